/*
 * Shows ModelService plan names on a NumberPicker wheel and passes the picked model to an
 * OnCatalogClicked listener when Done is pressed. newInstance stores the title and list under the
 * literal keys "title" and "items", which onCreate reads back. onViewCreated fills the wheel from
 * convert(), and findModel maps the wheel index back to the model at the same position.
 */
package com.mobile.chito_paisa.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatTextView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.module.ModelService

class CatalogServiceDialogFragment : BaseFragment() {
    private var items: ArrayList<ModelService>? = null
    var onCatalogClicked: OnCatalogClicked? = null
    private var tvTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the literals used in newInstance.
        if (arguments != null) {
            items = requireArguments().getParcelableArrayList("items")
            tvTitle = requireArguments().getString("title")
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
        view.findViewById<AppCompatTextView>(R.id.titleTV).text = tvTitle
        // maxValue is size minus one, so wheel values run over the list indices. For example,
        // three items give values 0 to 2, matching the three names.
        picker.displayedValues = convert()
        picker.wrapSelectorWheel = true
        picker.maxValue = items!!.size - 1
        // Nothing happens when no listener is set; otherwise the wheel value picks the model.
        view.findViewById<View>(R.id.doneBtn).setOnClickListener { v: View? ->
            onCatalogClicked ?: return@setOnClickListener
            onCatalogClicked!!.CatalogClicked(findModel(picker.value))
        }
        view.findViewById<View>(R.id.cancelBtn).setOnClickListener { v: View? -> }
    }

    private fun findModel(value: Int): ModelService {
        return items!![value]
    }

    /**
     * Keeps list order, so wheel position i shows items[i].servicePlan.
     */
    private fun convert(): Array<String?> {
        val names = arrayOfNulls<String>(items!!.size)
        for (i in 0 until items!!.size) names[i] = items!![i].servicePlan
        return names
    }

    /**
     * A fun interface, so callers can pass a lambda. The model passed to it may be null.
     */
    fun interface OnCatalogClicked {
        fun CatalogClicked(model: ModelService?)
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setOnCatalogClicked(onCatalogClicked: OnCatalogClicked?): CatalogServiceDialogFragment {
        this.onCatalogClicked = onCatalogClicked
        return this
    }

    companion object {
        fun newInstance(
            tvTitle: String?,
            items: ArrayList<ModelService?>?
        ): CatalogServiceDialogFragment {
            val args = Bundle()
            args.putParcelableArrayList("items", items)
            args.putString("title", tvTitle)
            val fragment = CatalogServiceDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
