/*
 * Shows a bottom sheet with a searchable list of ModelService entries and passes the chosen one to
 * a CatalogServiceDialogFragment.OnCatalogClicked listener. newInstanceT puts the title and the
 * list into the arguments. onCreate reads the list into items, and onViewCreated builds the
 * adapter, the search field and the buttons. When the dialog is shown, the sheet is stretched to
 * the window height and expanded. The adapter keeps an unfiltered copy (dummy) and a shown list
 * (itemService). Typing refilters the shown list; tapping a row stores it as selected and, when a
 * listener is set, reports it and dismisses the sheet.
 */
package com.mobile.chito_paisa.catalog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.module.ModelService
import java.util.Locale

class CatalogService : BottomSheetDialogFragment() {
    var onCatalogClicked: CatalogServiceDialogFragment.OnCatalogClicked? = null

    /**
     * The resize is done in a show listener because the sheet's container view can only be looked
     * up once the dialog is on screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        Log.d(TAG, "onCreateDialog: ")
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bSDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(bSDialog)
        }
        return dialog
    }

    /**
     * Sets the material sheet container (design_bottom_sheet) to the full window height and forces
     * STATE_EXPANDED, so the list opens at full size rather than at the peek height. The !! throws
     * if that container view is not found.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        val layoutParams: ViewGroup.LayoutParams? = bottomSheet!!.layoutParams
        val windowHeight = windowHeight
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Window height in pixels, read from the default display of the hosting Activity. The cast and
     * !! throw if the fragment's context is not an Activity.
     */
    private val windowHeight: Int
        /**
         * @return the Height of the phone
         */
        get() {
            val displayMetrics = DisplayMetrics()
            (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, items stays empty. With arguments, a list must be stored under
        // KEY_ITEM, or the !! throws.
        if (arguments != null) {
            items = requireArguments().getParcelableArrayList(KEY_ITEM)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_catalog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleTV = view.findViewById<AppCompatTextView>(R.id.titleTV)
        val searchET = view.findViewById<AppCompatEditText>(R.id.searchET)
        // The adapter copies the contents of items when it is built, so later changes to items do
        // not reach the list.
        val adapter = CatalogAdapter(items, this)

        searchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Refilters on every keystroke using the whole current text, not only the changed
            // part.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                adapter.onSearch(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // requireArguments throws if the fragment was created without arguments. The same title is
        // used for the heading, the search hint and the alert text.
        val title = requireArguments().getString(KEY_TITLE)
        titleTV.text = String.format("Choose Your %s", title)
        searchET.hint = title
        view.findViewById<View>(R.id.backIcon).setOnClickListener { v: View? -> dismiss() }
        val recycler = view.findViewById<RecyclerView>(R.id.list)
        recycler.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        // Done first closes the sheet. It then does nothing when no listener is set, shows an
        // alert when no row has been tapped, and otherwise reports the selected model.
        view.findViewById<View>(R.id.doneBtn).setOnClickListener { v: View? ->
            dismiss()
            if (onCatalogClicked == null) return@setOnClickListener
            if (adapter.selected == null) {
                showAlert(title)
                return@setOnClickListener
            }
            onCatalogClicked!!.CatalogClicked(adapter.selected)
        }
    }

    /**
     * requireActivity throws if the fragment is no longer attached.
     */
    private fun showAlert(title: String?) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage("Select $title").show()
    }

    /**
     * Filled in onCreate from the arguments and read once, when the adapter is built in
     * onViewCreated.
     */
    var items: ArrayList<ModelService> = ArrayList()

    /**
     * Lists the services, filters them by plan name and reports the tapped one.
     */
    private class CatalogAdapter(
        items: ArrayList<ModelService>?,
        var frag: CatalogService
    ) :
        RecyclerView.Adapter<CatalogVH>() {
        // The last tapped model, or null until a row is tapped. Rows are compared with it by
        // servicePlan, not by identity.
        var selected: ModelService? = null
        // itemService is what the list shows; dummy is the full source that onSearch filters from.
        var itemService: ArrayList<ModelService> = ArrayList()
        var dummy: ArrayList<ModelService> = ArrayList()

        init {
            itemService.addAll(items!!)
            dummy.addAll(items)
        }


        // Appends to both lists rather than replacing them, then redraws everything.
        fun setItems(items: ArrayList<ModelService>?) {
            itemService.addAll(items!!)
            dummy.addAll(items)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogVH {
            val itemViewRow: View =
                LayoutInflater.from(parent.context).inflate(R.layout.catalog_item, parent, false)
            return CatalogVH(itemViewRow)
        }

        override fun onBindViewHolder(holder: CatalogVH, position: Int) {
            val item = itemService[position]
            holder.titleTV.text = item.servicePlan
            // A row's tick is shown when its servicePlan equals the selected one's, so two entries
            // with the same plan, for example both "Basic", are both ticked.
            if (selected != null) {
                holder.tickIcon.visibility =
                    if (item.servicePlan.equals(selected?.servicePlan)) VISIBLE else GONE
            } else
                holder.tickIcon.visibility = GONE
            // A tap always stores the row as selected. The model is reported and the sheet closed
            // only when the fragment has a listener.
            holder.itemView.setOnClickListener { v: View? ->
                selected = item
                if (frag.onCatalogClicked != null) {
                    Log.d(TAG, "onBindViewHolder: $selected")
                    if (selected == null) {
                        val builder = AlertDialog.Builder(
                            holder.itemView.context
                        )
                        builder.setMessage("Select Item").show()
                        return@setOnClickListener
                    }
                    frag.onCatalogClicked!!.CatalogClicked(selected)

                    frag.dismiss()
                }
            }
        }

        override fun getItemCount(): Int {
            return itemService.size
        }

        // Rebuilds itemService from dummy, keeping every model whose servicePlan contains the
        // text, compared in lower case in the default locale. An empty text keeps all models; for
        // example "NET" keeps "Internet Basic". The !! throws on a model whose servicePlan is
        // null.
        fun onSearch(txt: String) {
            itemService.clear()
            for (model in dummy) {
                if (model.servicePlan?.lowercase(Locale.getDefault())!!
                        .contains(txt.lowercase(Locale.getDefault()))
                ) itemService.add(model)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Holds the row's title and tick views; the tick starts hidden until onBindViewHolder decides.
     */
    private class CatalogVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var titleTV: AppCompatTextView
        var tickIcon: AppCompatImageView

        init {
            titleTV = itemView.findViewById(R.id.titleTV)
            tickIcon = itemView.findViewById(R.id.tickIcon)
            tickIcon.visibility = GONE
        }
    }

    /**
     * Returns this so the call can be chained after newInstanceT.
     */
    fun setOnCatalogClicked(onCatalogClicked: CatalogServiceDialogFragment.OnCatalogClicked): CatalogService {
        this.onCatalogClicked = onCatalogClicked
        return this
    }

    companion object {
        private const val TAG = "CatalogFragment"
        const val KEY_ITEM = "items"
        const val KEY_TITLE = "title"

        @SuppressLint("SuspiciousIndentation")
        fun newInstanceT(
            title: String?,
            services: ArrayList<ModelService>

        ): CatalogService {
            // Stores the title and list under KEY_TITLE and KEY_ITEM, the keys read back in
            // onViewCreated and onCreate.
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putParcelableArrayList(KEY_ITEM, services)
            val fragment = CatalogService()
            fragment.arguments = args
            return fragment
        }
    }
}
