/*
 * Shows a list of NpsCatalog entries as labels on a NumberPicker wheel inside a dialog and reports
 * the chosen entry through OnCatalogClicked. The companion factories store a title and a
 * parcelable list in the arguments Bundle. onCreate reads them back, and onViewCreated fills the
 * title, turns each entry's displayValue() into a label and wires the Done and Cancel buttons. The
 * wheel's value is used directly as an index into the same items list, so the label shown at
 * position i and the model returned for i come from the same entry. setOnCatalogClicked returns
 * the fragment, so the listener can be set in a chain before the dialog is shown.
 */
package com.mobile.chito_paisa.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import androidx.appcompat.widget.AppCompatTextView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.BaseDialogFragment

import java.util.ArrayList

import moc.spn.sbil.lellaw.catalog.NpsCatalog
import moc.spn.sbil.lellaw.catalog.model.TextValue

class CatalogDialogFragment : BaseDialogFragment() {
    /**
     * Receives the picked entry when Done is pressed; when it is null, Done only closes the
     * dialog.
     */
    var onCatalogClicked: OnCatalogClicked? = null
    private var items: ArrayList<NpsCatalog>? = null
    private var tvTitle: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields stay null when the fragment is built without an arguments Bundle rather than
        // through a companion factory.
        if (arguments != null) {
            items = requireArguments().getParcelableArrayList(KEY_ITEM)
            tvTitle = requireArguments().getString(KEY_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_catalog_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val picker = view.findViewById<NumberPicker>(R.id.pickerView)
        (view.findViewById<View>(R.id.titleTV) as AppCompatTextView).text = tvTitle
        // The labels are set before the range, so wheel index i shows items[i]; with 3 items the
        // wheel runs from the default minimum 0 up to 2.
        picker.displayedValues = convert()
        picker.wrapSelectorWheel = true
        picker.maxValue = items!!.size - 1
        val fragment = this
        view.findViewById<View>(R.id.doneBtn)
            .setOnClickListener {
                // The dialog is dismissed first, but picker.value is still read from the captured
                // view, so the reported selection is unaffected.
                fragment.dismiss()
                if (fragment.onCatalogClicked != null) {
                    val model: NpsCatalog = findModel(picker.value)
                    fragment.onCatalogClicked!!.CatalogClicked(model)
                }
            }
        view.findViewById<View>(R.id.cancelBtn).setOnClickListener { fragment.dismiss() }
    }

    private fun findModel(value: Int): NpsCatalog {
        val model = items!![value]
        return model
    }

    /**
     * Builds one label per entry in list order, matching the index that findModel later looks up.
     */
    private fun convert(): Array<String?> {
        val str = arrayOfNulls<String>(
            items!!.size
        )
        for (i in 0 until items!!.size) {
            str[i] = items!![i].displayValue()
        }
        return str
    }

    interface OnCatalogClicked {
        fun CatalogClicked(model: NpsCatalog)
    }

    fun setOnCatalogClicked(onCatalogClicked: OnCatalogClicked?): CatalogDialogFragment {
        this.onCatalogClicked = onCatalogClicked
        return this
    }

    companion object {
        const val KEY_ITEM = "items"
        const val KEY_TITLE = "title"
        fun newInstance(
            tvTitle: String?,
            items: ArrayList<out NpsCatalog>?
        ): CatalogDialogFragment {
            val args = Bundle()
            args.putParcelableArrayList(KEY_ITEM, items)
            args.putString(KEY_TITLE, tvTitle)
            val fragment = CatalogDialogFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstanceList(
            tvTitle: String?,
            items: java.util.ArrayList<TextValue.TextValueData?>
        ): CatalogDialogFragment {
            val args = Bundle()
            args.putParcelableArrayList(KEY_ITEM, items)
            args.putString(KEY_TITLE, tvTitle)
            val fragment = CatalogDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
