/*
 * Drives the withdraw amount screen. It wires a back button and an amount input, and shows a
 * horizontal row of preset amounts below them. Tapping a preset writes that value into the amount
 * field, where the user can still edit it.
 */
package com.mobile.chito_paisa.featureProduct.withdraw

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.adapters.AmountAdapterList
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.EditTextFormView
import moc.spn.sbil.lellaw.utils.Utils

class WithdrawFragment : BaseFragment() {

    private lateinit var back_button: AppCompatImageView
    private lateinit var amount: EditTextFormView
    private lateinit var list: RecyclerView
    private lateinit var listContainer: CardView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_withdraw, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        back_button = view.findViewById(R.id.back_button)
        listContainer = view.findViewById(R.id.listContainer)
        list = view.findViewById(R.id.list)
        amount = view.findViewById(R.id.layout_amountET)
        setAmountView()
        back_button.setOnClickListener {
            // The back button goes through the activity's normal back handling instead of being
            // handled by this fragment.
            requireActivity().onBackPressed()
        }
    }

    private fun setAmountView(){
        // This local list shadows the RecyclerView field of the same name, which is why the field
        // is reached as this.list further down.
        val list = ArrayList<String>()
        list.add("1000")
        list.add("2000")
        list.add("3000")
        list.add("4000")
        list.add("5000")
        // An alpha of 00 makes the colour fully transparent, and with zero elevation the card
        // draws neither a background nor a shadow behind the presets.
        listContainer.setCardBackgroundColor(Color.parseColor("#00FFFFFF"))
        listContainer.cardElevation=0f
        listContainer.radius = Utils.pxToDp(0).toFloat()
        // The callback receives the tapped preset's string. Because editText is nullable, the
        // amount is simply not filled if the form view has no inner field.
        this.list.adapter = AmountAdapterList(list,{
            amount.editText?.setText(it)
        })
        this.list.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL,false)
    }

}
