/*
 * Lists banks in a three-column grid and passes the chosen bank on to the load screen. The
 * arguments choose the bank type (pos), give a load channel (via) that is forwarded unchanged, and
 * set the heading. onViewCreated shows a spinner and asks LoadFundViewModel for the bank list. On
 * success the response is split by BankType into mobile and e-banking lists, and one of them fills
 * banks and a new BankAdapter. On error an alert is shown whose callback goes back. Tapping a cell
 * reads its ModelBank from the view tag and navigates with it.
 */
package com.mobile.chito_paisa.featureProduct.loadfund

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.module.ModelBank
import moc.spn.sbil.lellaw.loadfund.LoadFundViewModel
import moc.spn.sbil.lellaw.loadfund.model.Bank
import moc.spn.sbil.lellaw.utils.ModelProvider

class ChooseBankFragment : BaseFragment() {

    // 0 shows mobile banking, anything else shows e-banking
    var pos: Int = 0
    /**
     * Read from BANK_LOAD_VIA and copied unchanged into the bundle for the next screen.
     */
    var via: String? = null
    var tvTitle: String? = null
    /**
     * Needs a LoadFundActivity host, because it is set only in onAttach; the grid layout, the back
     * button and the API callback all read it.
     */
    lateinit var mActivity: LoadFundActivity
    private var loadFundViewModel: LoadFundViewModel? = null
    lateinit var navController: NavController
    /**
     * Holds only the banks of the selected type, refilled on every successful response.
     */
    val banks = ArrayList<ModelBank>()
    val eBankingList = ArrayList<ModelBank>()
    val mBankingList = ArrayList<ModelBank>()
    private lateinit var recyclerview: RecyclerView
    private lateinit var backBtn: AppCompatImageView
    private lateinit var titleSmall: AppCompatTextView
    private lateinit var prog: ProgressBar
    private lateinit var adapter: BankAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoadFundActivity)
            mActivity = context
        if (activity is LoadFundActivity)
            mActivity = activity as LoadFundActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_choose, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys are read only when arguments exist; otherwise pos stays 0, so mobile banking is
        // shown, and via and tvTitle stay null.
        arguments?.let {
            via = requireArguments().getString("BANK_LOAD_VIA")
            pos = requireArguments().getInt("load_type")
            tvTitle = requireArguments().getString("title")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFundViewModel = ModelProvider.get(this, LoadFundViewModel::class.java)
        navController = NavHostFragment.findNavController(this)
        backBtn = view.findViewById(R.id.back_button)
        recyclerview = view.findViewById(R.id.recyclerview)
        titleSmall = view.findViewById(R.id.title_small)
        prog = view.findViewById(R.id.prog)
        // Three banks per row, so for example 7 banks fill rows of 3, 3 and 1.
        recyclerview.layoutManager = androidx.recyclerview.widget.GridLayoutManager(mActivity, 3)
        backBtn.setOnClickListener {
            mActivity.onBackPressed()
        }
        // The spinner stays until the request returns, and both callbacks swap it back for the
        // grid.
        prog.visibility = View.VISIBLE
        recyclerview.visibility = View.GONE
        getBankList()
        titleSmall.text = tvTitle
    }

    private fun getBankList() {

        loadFundViewModel!!.getBankList(object : ApiResponse<Bank>(mActivity) {
            override fun onSuccess(data: Bank) {
                recyclerview.visibility = View.VISIBLE
                prog.visibility = View.GONE
                // Clearing first keeps a repeated response from adding duplicate entries.
                banks.clear()
                mBankingList.clear()
                eBankingList.clear()
                data.data!!.forEach {
                    // The match ignores case, so "mbanking" counts as mobile; any other BankType
                    // value goes to e-banking.
                    if (it.BankType.equals("MBanking", true)) {
                        mBankingList.add(ModelBank.getInstance(it))
                    } else {
                        eBankingList.add(ModelBank.getInstance(it))
                    }
                }
                // Example: with 5 MBanking banks and 3 others, pos 0 gives 5 cells and pos 2 gives
                // 3.
                banks.addAll(if (pos == 0) mBankingList else eBankingList)
                setAdapter()

            }

            override fun onError(throwable: Throwable) {

                recyclerview.visibility = View.VISIBLE
                prog.visibility = View.GONE
                // The alert's callback calls onBackPressed, which takes the user away from a
                // screen that has no banks.
                showAlert(throwable.localizedMessage, false) { dialog, which -> mActivity.onBackPressed() }

            }
        })

    }


    /**
     * Builds a fresh adapter on each call; later edits to banks do not reach it, because
     * BankAdapter copies the list when it is constructed.
     */
    fun setAdapter() {
        adapter = BankAdapter(banks, View.OnClickListener { view->
            val bank = view.tag as ModelBank
            val b = Bundle()
            b.putString("BANK_LOAD_VIA", via)
            b.putParcelable("key_bank", bank)
            navController.navigate(R.id.action_chooseBankFragment_to_loadMainFragment, b)
        })
        recyclerview.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Copies the given list into modelBankList at construction, so bankList must not be null.
     */
    private class BankAdapter(
        bankList: ArrayList<ModelBank>?,
        var onClickListener: View.OnClickListener
    ) : RecyclerView.Adapter<BankAdapter.ChooseBankVH>() {

        var modelBankList = ArrayList<ModelBank>()
        var dummy = ArrayList<ModelBank>()

        init {
            modelBankList.addAll(bankList!!)
            dummy.addAll(bankList)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseBankVH {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_choose_bank, parent, false)
            return ChooseBankVH(view)
        }

        override fun onBindViewHolder(holder: ChooseBankVH, position: Int) {
            val bank = modelBankList.get(position)
            holder.name.text = bank.InstitutionName
            // Banks without a logo URL skip the Glide load.
            if (!bank.LogoUrl.isNullOrEmpty()) {
                Glide.with(holder.itemView.context)
                    .load(bank.LogoUrl)
                    .fitCenter().into(holder.img)
            }

            holder.cashback.visibility = View.GONE
            holder.itemView.tag = bank
            // One shared listener serves every cell and tells the cells apart by the tag set just
            // above.
            holder.itemView.setOnClickListener(onClickListener)
        }

        override fun getItemCount(): Int {
            return modelBankList.size
        }

        private class ChooseBankVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var name: TextView = itemView.findViewById(R.id.title)
            var cashback: TextView = itemView.findViewById(R.id.cashBackTV)
            var img: AppCompatImageView = itemView.findViewById(R.id.icon)


        }
    }
}
