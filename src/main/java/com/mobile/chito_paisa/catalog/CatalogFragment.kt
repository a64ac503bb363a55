/*
 * Presents NpsCatalog entries in a full-height bottom sheet with a search box and a scrolling
 * list, and hands the tapped entry to a CatalogDialogFragment.OnCatalogClicked listener before
 * closing. The companion factories put the list and title under the "items" and "title" keys,
 * which onCreate and onViewCreated read back. When the dialog is shown, its sheet container is
 * stretched to the window height and expanded. The private adapter keeps a full copy of the
 * entries and a filtered list that it displays, and each keystroke in the search box rebuilds the
 * filtered list from that copy. Tapping a row stores it as selected, calls the listener if one is
 * set, and dismisses the sheet.
 */
package com.mobile.chito_paisa.catalog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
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

import java.util.ArrayList
import java.util.Locale

import moc.spn.sbil.lellaw.catalog.NpsCatalog
import moc.spn.sbil.lellaw.catalog.model.TextValue

class CatalogFragment : BottomSheetDialogFragment() {
    /**
     * Uses the same callback type as the NumberPicker dialog, so one listener implementation
     * serves either picker.
     */
    var onCatalogClicked: CatalogDialogFragment.OnCatalogClicked? = null
    /**
     * Starts empty and is replaced in onCreate by the list from the arguments. The adapter copies
     * it when the view is built, so reassigning it later does not change the rows on screen.
     */
    var itemCatalog: ArrayList<out NpsCatalog> = ArrayList<NpsCatalog>()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val fragment = this
        // Resizing waits for the show listener, so the sheet container is looked up after the
        // dialog has built its views.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog =
                dialogInterface as BottomSheetDialog
            fragment.setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material library's id for the frame that holds this
        // fragment's view. Its height is set to the full window height in pixels, and the behavior
        // is then forced to expanded so the sheet does not open at its peek height.
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight: Int = windowHeight
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Reads the height from the hosting Activity's default display, so the fragment's context must
     * be an Activity when the sheet is shown.
     */
    private val windowHeight: Int
        private get() {
            val displayMetrics = DisplayMetrics()
            val activity = context as Activity
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            itemCatalog = requireArguments().getParcelableArrayList("items")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_catalog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleTV = view.findViewById<AppCompatTextView>(R.id.titleTV)
        val searchET = view.findViewById<AppCompatEditText>(R.id.searchET)
        val adapter = CatalogAdapter(itemCatalog, this)
        searchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Every change filters again from the full list; clearing the box brings back every
            // entry, because any string contains the empty string.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                adapter.onSearch(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        val title = requireArguments().getString("title")
        // With a title of "Bank", the heading reads "Choose Your Bank" and the search hint reads
        // "Bank".
        titleTV.text = String.format("Choose Your %s", title)
        searchET.hint = title
        val fragment = this
        view.findViewById<View>(R.id.backIcon).setOnClickListener { fragment.dismiss() }
        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        view.findViewById<View>(R.id.doneBtn).setOnClickListener { }
    }

    fun setOnCatalogClicked(onCatalogClicked: CatalogDialogFragment.OnCatalogClicked?): CatalogFragment {
        this.onCatalogClicked = onCatalogClicked
        return this
    }

    private class CatalogAdapter
        (itemCatalog: ArrayList<out NpsCatalog>?, var frag: CatalogFragment) :
        RecyclerView.Adapter<CatalogVH>() {
        // Holds the last tapped entry. Rows whose displayValue() equals its label show the tick,
        // so entries that share a label are all ticked.
        var selected: NpsCatalog? = null
        // itemCatalog is what the list shows and what getItemCount counts. dummy holds every entry
        // and is never filtered, so a later search can restore rows that an earlier search
        // removed.
        var itemCatalog = ArrayList<NpsCatalog>()
        var dummy = ArrayList<NpsCatalog>()
        private val TAG = "CatalogFragment"
        fun setitemCatalog(itemCatalog: java.util.ArrayList<NpsCatalog>?) {
            this.itemCatalog.addAll(itemCatalog!!)
            dummy.addAll(itemCatalog)
            notifyDataSetChanged()
        }

        // Copies the entries into both lists, so filtering itemCatalog never changes dummy or the
        // caller's list.
        init {
            this.itemCatalog.addAll(itemCatalog!!)
            dummy.addAll(itemCatalog)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogVH {
            return CatalogVH(
                LayoutInflater.from(parent.context).inflate(R.layout.catalog_item, parent, false)
            )
        }

        // The tick visibility is set on both branches because a recycled holder keeps the tick
        // state of the row it showed before.
        override fun onBindViewHolder(holder: CatalogVH, position: Int) {
            val model = itemCatalog[position]
            holder.titleTV.text = model.displayValue()
            if (selected != null) {
                holder.tickIcon
                    .visibility =
                    if (model.displayValue() == selected!!.displayValue()) View.VISIBLE else View.GONE
            } else {
                holder.tickIcon.visibility = View.GONE
            }
            // When no listener is set, a tap only records the selection and the sheet stays open.
            holder.itemView.setOnClickListener(View.OnClickListener {
                selected = model
                if (frag.onCatalogClicked != null) {
                    Log.d(TAG, "onBindViewHolder: $selected")
                    if (selected == null) {
                        AlertDialog.Builder(holder.itemView.context).setMessage("Select Item")
                            .show()
                        return@OnClickListener
                    }
                    frag.onCatalogClicked!!.CatalogClicked(selected!!)
                    frag.dismiss()
                }
            })
        }

        override fun getItemCount(): Int {
            return itemCatalog.size
        }

        fun onSearch(txt: String) {
            // Matching is a case-insensitive substring test on displayValue() in the default
            // locale. Typing "ne" keeps "Nepal" and "Pune" but drops "India".
            itemCatalog.clear()
            for (temp in dummy) {
                if (temp.displayValue()!!.lowercase(Locale.getDefault())
                        .contains(txt.lowercase(Locale.getDefault()))
                ) {
                    itemCatalog.add(temp)
                }
            }
            notifyDataSetChanged()
        }
    }

    private class CatalogVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTV: AppCompatTextView
        var tickIcon: AppCompatImageView

        /**
         * The tick starts hidden, and onBindViewHolder decides it for each row after that.
         */
        init {
            titleTV = itemView.findViewById(R.id.titleTV)
            tickIcon = itemView.findViewById(R.id.tickIcon)
            tickIcon.visibility = View.GONE
        }
    }

    companion object {
        fun newInstance(title: String?, itemCatalog: ArrayList<out NpsCatalog>?): CatalogFragment {
            val instance = CatalogFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("items", itemCatalog)
            bundle.putString("title", title)
            instance.arguments = bundle
            return instance
        }

        /**
         * Writes the same two keys as newInstance and differs only in accepting a list of
         * TextValue.TextValueData.
         */
        fun newInstanceList(
            title: String?,
            itemCatalog: java.util.ArrayList<TextValue.TextValueData?>
        ): CatalogFragment {
            val instance = CatalogFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("items", itemCatalog)
            bundle.putString("title", title)
            instance.arguments = bundle
            return instance
        }
    }
}
