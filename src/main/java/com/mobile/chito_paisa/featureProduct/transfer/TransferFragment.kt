/*
 * Shows the bank transfer choices as a three-column grid and opens the matching form when one is
 * tapped. After the view is created, initView binds the list and the back button, then builds an
 * adapter from Items.getBankTransferOptions(). The adapter passes the tapped row's position back
 * through a callback, and the fragment maps that position to a navigation action.
 */
package com.mobile.chito_paisa.featureProduct.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.module.Items

class TransferFragment : BaseFragment() {

    lateinit var optionRecyclerView: RecyclerView
    lateinit var backButton:AppCompatImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_transfer, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("Bank Transfer")
        initView(view)

    }

    private fun initView(view: View) {
        optionRecyclerView = view.findViewById(R.id.recyclerview)
        backButton = view.findViewById(R.id.back_button)

        // Sends the tap through the activity's back dispatcher, the same path as the system back
        // key, instead of popping navigation here.
        backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        optionRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        optionRecyclerView.adapter = BankTransferOptionAdapter(Items.getBankTransferOptions()) {
            // The mapping depends on the order of Items.getBankTransferOptions(). Position 0 opens
            // the bank transfer pager and position 1 the CIPs form. Any other position, including
            // a third option, does nothing.
            when (it) {
                0 -> {
                    navigateToBankTransferForm()

                }

                1 -> {
                    navigateToBankTransferUsingCIPsForm()

                }
            }
        }
    }

    private fun navigateToBankTransferForm() {
        findNavController().navigate(R.id.action_bankTransferOptionListFragment_to_bankTransferViewPagerFragment)
    }

    private fun navigateToBankTransferUsingCIPsForm() {
        findNavController().navigate(R.id.action_bankTransferOptionListFragment_to_bankTransferCIPsFormFragment)
    }


    /**
     * The adapter is an inner class so its view holders can call onOptionClick. It only reports
     * positions and leaves their meaning to the callback passed in.
     */
    inner class BankTransferOptionAdapter(
        private val options: List<Items>, val onOptionClick: (Int) -> Unit
    ) : RecyclerView.Adapter<BankTransferOptionAdapter.ViewHolder>() {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
            val title: AppCompatTextView = itemView.findViewById(R.id.title)

            fun bindView(transferOption: Items) {

                itemView.setOnClickListener {
                    // adapterPosition is read when the tap happens, so it can be
                    // RecyclerView.NO_POSITION (-1) while the list is updating. That value matches
                    // no branch in the callback, so such taps are ignored.
                    onOptionClick(adapterPosition)
                }

                title.text = transferOption.title
                icon.setImageResource(transferOption.icon)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_load_fund_inner, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = options.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindView(options[position])
        }
    }

}
