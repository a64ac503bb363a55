/*
 * Shows the wallet load options as a three-column grid and sends a tap to the next screen.
 * onViewCreated binds the views and builds a RecyclerAdapter from Items.getHomeLoadFund() with one
 * shared click listener. The adapter stores each row's position in its view tag, and the listener
 * reads that tag to choose where to go. Positions 0, 1 and 3 go to the bank chooser with a load
 * type and a title. Position 2 goes straight to the load screen with a fixed ModelBank. onAttach
 * must set mActivity before onViewCreated uses it for the layout manager and the back button.
 */
package com.mobile.chito_paisa.featureProduct.loadfund

import android.content.Context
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
import com.mobile.chito_paisa.module.ModelBank

class LoadFundFragment : BaseFragment() {


    /**
     * Set in onAttach only when the host is a LoadFundActivity; if it was never assigned, reading
     * this lateinit field throws.
     */
    private lateinit var mActivity: LoadFundActivity
    private lateinit var backBtn: AppCompatImageView
    private lateinit var recyclerview: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_load_fund, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoadFundActivity) {
            mActivity = context
        }

        if (activity is LoadFundActivity) {
            mActivity = activity as LoadFundActivity
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backBtn = view.findViewById<AppCompatImageView>(R.id.back_button)

        recyclerview = view.findViewById(R.id.recyclerview)

        recyclerview.layoutManager = GridLayoutManager(mActivity, 3)

        setTitle("Load Wallet")
        // The tag holds the adapter position, so this mapping follows the order of
        // Items.getHomeLoadFund(); a position above 3 matches no branch and the tap does nothing.
        setupRecyclerview(Items.getHomeLoadFund()) { view ->
            val data = view.tag as Int
            when (data) {
                0 -> {
                    navigateToNext(data)
                }

                1 -> {
                    navigateToNext(data)
                }

                2 -> {
                    navigateToConnectIPS(data)
                }

                3 -> {
                    navigateToNext(data)
                }
            }
        }

        backBtn.setOnClickListener() {
            mActivity.onBackPressed()
        }
    }

    private fun navigateToNext(data: Int) {
        // The Int passed to the Bundle constructor is only its initial capacity; the putInt below
        // stores the load type itself.
        val bundle = Bundle(data)
        bundle.putInt("load_type", data)
        // Example: data 1 gives load_type 1 and the title "E-Banking"; data 3, or any other value
        // above 2, gives "Load Via Card".
        bundle.putString(
            "title", when (data) {
                0 -> "Mobile Banking"
                1 -> "E-Banking"
                2 -> "ConnectIPS"
                else -> "Load Via Card"
            }
        )
        findNavController().navigate(
            R.id.action_loadfundFragment_to_chooseBankFragment,
            bundle
        )
    }

    private fun navigateToConnectIPS(data: Int) {
        // Every ModelBank field gets a ConnectIPS label, and the bank is passed under key_bank
        // together with BANK_LOAD_VIA, so this route skips the bank chooser.
        val modal = ModelBank("Connect IPS", "Connect IPS", "ConnectIPS",  "Connect IPS", "Connect IPS", "ConnectIPS", "Connect IPS"
        )
        val arg = Bundle()
        arg.putString("BANK_LOAD_VIA", "ConnectIPS")
        arg.putParcelable("key_bank", modal)
        findNavController().navigate(R.id.action_loadfundFragment_to_loadMainFragment, arg)
    }


    private fun setupRecyclerview(
        list: ArrayList<Items>,
        onClickListener: View.OnClickListener
    ) {


        recyclerview.adapter = RecyclerAdapter(list, onClickListener)

    }


    /**
     * Binds each Items row to item_load_fund_inner and sends every tap to the single listener
     * supplied by the fragment.
     */
    class RecyclerAdapter(
        private val list: ArrayList<Items>, private val onClickListener: View.OnClickListener,
    ) : RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_load_fund_inner, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val o = list[position]
            holder.bindItems(o)
            // The listener and tag are set again on every bind, so a recycled view always carries
            // the position of the row it is showing now.
            holder.itemView.setOnClickListener(onClickListener)
            holder.itemView.tag = position
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            fun bindItems(profile: Items) {

                val icon = itemView.findViewById<AppCompatImageView>(R.id.icon)
                val title = itemView.findViewById<AppCompatTextView>(R.id.title)

                title.text = profile.title

                icon.setImageResource(profile.icon)
            }
        }
    }

}
