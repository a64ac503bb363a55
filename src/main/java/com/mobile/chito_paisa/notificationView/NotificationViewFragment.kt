/*
 * Shows the user's notifications in a searchable list where they can accept or reject request
 * notifications and delete several at once. onViewCreated binds the views, builds a
 * NotificationAdapter with an accept/reject callback, and calls populateData. populateData fetches
 * the list through NotificationViewModel and passes it to the adapter, which keeps a full copy and
 * a filtered copy. The edit button switches the adapter into checkbox mode, and pressing it again
 * removes the checked ids locally before sending them to the server. Accepting opens
 * SendRequestActivity, and once that has happened every later onResume reloads the list.
 */
package com.mobile.chito_paisa.notificationView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.featureProduct.transaction.SendRequestActivity
import com.mobile.chito_paisa.featureProduct.transaction.TransactionType
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.AppUtils
import com.mobile.chito_paisa.utils.currencyFormat

import java.util.Locale

import moc.spn.sbil.lellaw.notification.NotificationViewModel
import moc.spn.sbil.lellaw.notification.model.Notification
import moc.spn.sbil.lellaw.notification.model.NotificationRemove
import moc.spn.sbil.lellaw.notification.model.UpdateNotificationEvent
import moc.spn.sbil.lellaw.utils.ModelProvider

class NotificationViewFragment : BaseFragment() {

    /**
     * Set only in onAttach and only when the host is a NotificationViewActivity; every callback,
     * the adapter and the intents use it, so the fragment must live in that activity or the first
     * access throws.
     */
    private lateinit var notificationActivity: NotificationViewActivity
    private lateinit var search_notification: AppCompatEditText
    private lateinit var edit: AppCompatTextView
    private lateinit var cardView_second: CardView
    private lateinit var emptyFragment: ConstraintLayout
    private lateinit var back_button: AppCompatImageView
    private lateinit var backToHomeBtn: Button
    private var notificationViewModel: NotificationViewModel? = null

    internal lateinit var prog: ProgressBar

    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Replaced by a fresh copy on each successful load; the adapter holds its own lists, so
     * changing this one does not change what is shown.
     */
    var notificationList: ArrayList<Notification.Data> = ArrayList()

    internal var notificationAdapter: NotificationAdapter? = null
    internal lateinit var list: RecyclerView
    /**
     * False means normal mode and true means checkbox selection mode; updateButtonTitle and the
     * adapter's editSelect follow it.
     */
    var isSelectedEdit = false
    private val TAG = "NotificationBillPayment"

    /**
     * Both checks assign the same activity, so whichever matches first wins and the second only
     * repeats it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NotificationViewActivity) {
            notificationActivity = context as NotificationViewActivity
        }
        if (activity is NotificationViewActivity) {
            notificationActivity = activity as NotificationViewActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notification_view, container, false)
    }

    /**
     * Set to true by navigateToSendMoney. Nothing in this class sets it back to false, so every
     * resume after the first accept reloads the list.
     */
    var isButtonPressed: Boolean = false

    /**
     * On the first resume the flag is still false, so there is no second fetch on top of the one
     * onViewCreated starts.
     */
    override fun onResume() {
        super.onResume()
        if (isButtonPressed) {
            populateData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before populateData and the click handlers, because they dereference the view
        // model with !!.
        notificationViewModel = ModelProvider.get(this, NotificationViewModel::class.java)

        list = view.findViewById(R.id.notificationList)

        search_notification = view.findViewById(R.id.search_notification)
        edit = view.findViewById(R.id.edit)
        back_button = view.findViewById(R.id.back_button)
        prog = view.findViewById(R.id.prog)
        cardView_second = view.findViewById(R.id.cardView_second)
        emptyFragment = view.findViewById(R.id.emptyFragment)
        backToHomeBtn = view.findViewById(R.id.backToHomeBtn)
        swipeRefreshLayout = view.findViewById(R.id.root_layout)

        setTitle("Notifications")

        list.layoutManager = LinearLayoutManager(context)
        // The adapter reports "Reject" or "Accept", and lowercasing makes them match these
        // branches. Any other type string is ignored.
        notificationAdapter = NotificationAdapter(notificationActivity) { type, data ->
            when (type.lowercase()) {
                "reject" -> {
                    updateNotificationId(data, false)
                }

                "accept" -> {
                    updateNotificationId(data, true)
                }
            }
        }
        list.adapter = notificationAdapter
        list.addItemDecoration(DividerItemDecoration(notificationActivity, DividerItemDecoration.VERTICAL))
        // The refresh spinner is cleared inside populateData's success and error callbacks, so it
        // stops whichever way the request ends.
        swipeRefreshLayout.setOnRefreshListener {
            populateData()
        }

        updateButtonTitle()

        // Every keystroke refilters the adapter by subject. An empty field restores the full list
        // because every subject contains the empty string.
        search_notification!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                notificationAdapter?.onSearch(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // The first press shows the checkboxes and relabels the button "DELETE". The second press
        // hides them and deletes the checked ids. If nothing is checked, an empty id array is
        // still sent.
        edit.setOnClickListener {
            isSelectedEdit = !isSelectedEdit
            updateButtonTitle()
            if (isSelectedEdit) {
                notificationAdapter?.setEditSelected(isSelectedEdit)
            } else {
                notificationAdapter?.setEditSelected(isSelectedEdit)
                deleteNotification()
            }

        }

        populateData()

        back_button.setOnClickListener {
            notificationActivity.onBackPressed()
        }

    }

    /**
     * Both outcomes pass true to updateNotificationEvent; shouldNavigate decides only what happens
     * after a successful reply. Accept opens the send screen, and reject reloads the list so the
     * handled request shows its new state.
     */
    private fun updateNotificationId(notification: Notification.Data, shouldNavigate: Boolean) {
        showProgress()
        // notification_id is force-unwrapped, so an item without an id throws before any request
        // is made.
        notificationViewModel!!.updateNotificationEvent(notification.notification_id!!, true, object : ApiResponse<UpdateNotificationEvent>(notificationActivity) {
            override fun onSuccess(data: UpdateNotificationEvent) {
                dismissProgress()
                if (data.isSuccessful) {
                    if (shouldNavigate) navigateToSendMoney(notification) else populateData()
                } else {
                    showAlert(data.message)
                }
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)
            }

        })
    }

    private fun updateButtonTitle() {
        edit.text = if (isSelectedEdit) "DELETE" else "EDIT"
    }

    /**
     * The extras are keyed by plain strings that SendRequestActivity reads. Setting
     * isButtonPressed first makes the list reload when the user returns.
     */
    internal fun navigateToSendMoney(notification: Notification.Data) {
        isButtonPressed = true
        val intent = Intent(notificationActivity, SendRequestActivity::class.java)
        intent.putExtra("type", "Balance_Request")
        intent.putExtra("body", notification.notification_body)
        intent.putExtra("amt", notification.amount)
        intent.putExtra("id", notification.notification_id)
        intent.putExtra("subscriber_no", notification.subscriber_no)
        intent.putExtra("selectedType", TransactionType.TRANSFER)
        intent.putExtra("from_notification", true)
        startActivity(intent)
    }

    /**
     * The success callback makes three paths end in the empty view: a failed response, a
     * successful one with null data, or an error. Only a successful response with data fills the
     * list.
     */
    internal fun populateData() {
        prog.visibility = View.VISIBLE
        notificationViewModel!!.getNotifications(object : ApiResponse<Notification>(notificationActivity) {
            override fun onSuccess(data: Notification) {
                swipeRefreshLayout.isRefreshing = false
                if (data.isSuccessful) {
                    if (data.data == null) {
                        showEmptyView()
                        return
                    }
                    if (data.isSuccessful) {
                        // Copies the response list so that later changes to notificationList
                        // cannot reach the response object.
                        notificationList = ArrayList(data.data!!)
                        notificationAdapter!!.setItems(notificationList)
                        prog.visibility = View.GONE
                        edit.visibility = View.VISIBLE
                        cardView_second.visibility = View.VISIBLE
                        emptyFragment.visibility = View.GONE
                        list.adapter?.notifyDataSetChanged()
                        dismissProgress()
                    } else {
                        prog.visibility = View.GONE
                        showEmptyView()
                    }
                } else {
                    prog.visibility = View.GONE
                    showEmptyView()
                }
            }

            override fun onError(throwable: Throwable) {
                swipeRefreshLayout.isRefreshing = false
                prog.visibility = View.GONE
                showEmptyView()
            }

        })
    }

    /**
     * Hides the edit button and list card and shows the empty layout, whose button leaves the
     * screen like the back arrow does. The listener is reassigned on each call, which simply
     * replaces the previous one.
     */
    internal fun showEmptyView() {
        edit.visibility = View.GONE
        cardView_second.visibility = View.GONE
        prog.visibility = View.GONE
        emptyFragment.visibility = View.VISIBLE
        backToHomeBtn.setOnClickListener {
            notificationActivity.onBackPressed()
        }
    }

    /**
     * Removes the checked items from the screen before the server call. If the request fails, only
     * an alert is shown and the removed rows are not put back until the next populateData.
     */
    private fun deleteNotification() {
        val selectedItem = notificationAdapter!!.selectedItem
        // Holds one id per checked item, so two checked items give an array of length two, filled
        // in selection order.
        val id = Array(selectedItem.size) { "" }
        for (i in notificationAdapter!!.selectedItem.indices) {
            id[i] = notificationAdapter!!.selectedItem[i]
            notificationAdapter!!.onRemove(notificationAdapter!!.selectedItem[i])
            notificationAdapter!!.notifyDataSetChanged()
        }
        // Cleared after copying, so the next edit session starts with nothing checked.
        notificationAdapter!!.selectedItem.clear()

        notificationViewModel!!.removeNotification(id, object : ApiResponse<NotificationRemove>(notificationActivity) {
            override fun onSuccess(data: NotificationRemove) {

            }

            override fun onError(throwable: Throwable) {
                showAlert(throwable.localizedMessage)
            }

        })
    }

    private class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Caches the child views of one item_notification_view row so binding does not look them up
     * again.
     */
    private class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView = itemView.findViewById(R.id.icon)
        var sectionTitle: AppCompatTextView = itemView.findViewById(R.id.sectionTitle)
        var desc: AppCompatTextView = itemView.findViewById(R.id.desc)
        var date: AppCompatTextView = itemView.findViewById(R.id.date)
        var amount: AppCompatTextView = itemView.findViewById(R.id.amount)
        var checkBox: CheckBox = itemView.findViewById(R.id.checkbox)
        val btnReject: MaterialButton = itemView.findViewById(R.id.btn_reject)
        val btnAccept: MaterialButton = itemView.findViewById(R.id.btn_accept)
        val buttonHolder: LinearLayout = itemView.findViewById(R.id.button_holder)
    }

    /**
     * items is what the RecyclerView shows and dummy is the full loaded list that search and
     * removal work from. selectedItem holds the notification ids checked in edit mode. listener
     * gets the button label and the row's data.
     */
    internal class NotificationAdapter(var context: Context, val listener: (String, Notification.Data) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<Notification.Data>()
        /**
         * Read in onBindViewHolder to show or hide each row's checkbox.
         */
        var editSelect = false
        var dummy: ArrayList<Notification.Data> = ArrayList()
        var selectedItem: ArrayList<String> = ArrayList()

        fun setEditSelected(selected: Boolean) {
            editSelect = selected
            notifyDataSetChanged()
        }

        /**
         * Replaces both the shown list and the full list with the same contents, which also clears
         * any active search filter. A null argument throws.
         */
        fun setItems(items: ArrayList<out Notification.Data>?) {
            this.items.clear()
            this.items.addAll(items!!)
            dummy.clear()
            dummy.addAll(items)
            notifyDataSetChanged()
        }

        /**
         * Linear scan, so each bound row costs time in proportion to the number of checked ids.
         */
        public fun isSelectedItem(item: String): Boolean {
            for (s in selectedItem) {
                if (s == item) {
                    return true
                }
            }
            return false
        }

        /**
         * Matches ids by case-insensitive equality over the full list, and removes them from both
         * the full list and the shown items.
         */
        fun onRemove(txt: String) {

            // Iterates over a copy because removing from dummy while looping over it directly
            // would throw ConcurrentModificationException. Ids are compared case-insensitively, so
            // "AB1" removes an item whose id is "ab1".
            for (data in ArrayList(dummy)) {
                if (data.notification_id!!.lowercase(Locale.getDefault()) == txt.lowercase(Locale.getDefault())) {
                    items.remove(data)
                    dummy.remove(data)
                }
            }
            notifyDataSetChanged()
        }

        /**
         * Rebuilds items from dummy, so each search starts again from the full list rather than
         * narrowing the last result. For example, typing "pay" keeps a subject "Payment received"
         * and drops "Balance request".
         */
        fun onSearch(txt: String) {
            items.clear()
            for (data in dummy!!) {
                if (data.notification_subject!!.lowercase(Locale.getDefault()).contains(txt.lowercase(Locale.getDefault()))) {
                    items.add(data)
                }
            }
            notifyDataSetChanged()
        }

        /**
         * There is a single view type, so every row is a NotificationViewHolder and the type check
         * in onBindViewHolder always passes.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification_view, parent, false)
            return NotificationViewHolder(view)
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is NotificationViewHolder) {
                val item = items[position]

                // Recycled rows would keep the previous row's picture, so a missing or empty URL
                // clears the icon with resource id 0.
                if (item.notification_image_url != null && item.notification_image_url!!.isNotEmpty()) {
                    Glide.with(context).load(item.notification_image_url).fitCenter().into(holder.icon)
                } else {
                    holder.icon.setImageResource(0)
                }
                holder.sectionTitle.text = item.notification_subject
                holder.desc.text = item.notification_body
                holder.checkBox.visibility = if (editSelect) View.VISIBLE else View.GONE
                // Because holders are reused, the checked state is restored from selectedItem on
                // every bind instead of being kept in the view.
                holder.checkBox.isChecked = isSelectedItem(item.notification_id!!)

                // Adds or removes this row's id based on the state the click has just given the
                // box, then rebinds all rows.
                holder.checkBox.setOnClickListener {
                    if (!holder.checkBox.isChecked) {
                        selectedItem.remove(item.notification_id)
                    } else {
                        selectedItem.add(item.notification_id!!)
                    }
                    notifyDataSetChanged()
                }
                holder.date.text = AppUtils.getDate(item.date!!, AppUtils.dateFormat1)

                // Shows the date as a group header. The first row always shows it, and later rows
                // hide it when their date, parsed with timeFormat1, equals the previous row's.
                // With two items from the same day, only the first shows a date.
                if (position == 0) {
                    holder.date.visibility = View.VISIBLE
                    holder.date.text = AppUtils.getDate(item.date!!, AppUtils.dateFormat1)
                } else {
                    val currentItemDate = AppUtils.parseDateFromDT(items[position].date!!, AppUtils.timeFormat1)
                    val previousItemDate = AppUtils.parseDateFromDT(items[position - 1].date!!, AppUtils.timeFormat1)
                    if (currentItemDate == previousItemDate) {
                        holder.date.visibility = View.GONE
                    } else {
                        holder.date.visibility = View.VISIBLE
                    }
                }

                // The accept/reject buttons appear only when events is false; true hides them. A
                // null events value throws when it is unwrapped.
                holder.buttonHolder.visibility = View.GONE
                if (!items[position].events!!) {
                    holder.buttonHolder.visibility = View.VISIBLE
                } else {
                    holder.buttonHolder.visibility = View.GONE
                }

                // position is captured when the row is bound, so the callback reports whatever
                // item sits at that index in items when the button is clicked.
                holder.btnReject.setOnClickListener {
                    listener.invoke("Reject", items[position])
                }

                holder.btnAccept.setOnClickListener {
                    listener.invoke("Accept", items[position])
                }

                holder.itemView.setOnClickListener {
                }
            }
        }
        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Build label/value rows in a fixed order. The four-argument version formats the amount
         * with currencyFormat and places it between Title and Description. The three-argument
         * version leaves the amount row out.
         */
        companion object {
            fun getCompleteModel(date: String?, title: String?, description: String?, amount: String): ArrayList<CompleteModel> {
                val list = ArrayList<CompleteModel>()
                list.add(CompleteModel("Date and Time : ", date))
                list.add(CompleteModel("Title : ", title))
                list.add(CompleteModel("Amount : ", amount.currencyFormat()))
                list.add(CompleteModel("Description : ", description))
                return list
            }

            fun getCompleteModel(date: String?, title: String?, description: String?): ArrayList<CompleteModel> {
                val list = ArrayList<CompleteModel>()
                list.add(CompleteModel("Date and Time : ", date))
                list.add(CompleteModel("Title : ", title))
                list.add(CompleteModel("Description : ", description))
                return list
            }
        }

    }
}
