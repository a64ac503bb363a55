/*
 * Shows the products of one utility category as a three-column grid and routes a tapped product to
 * its payment screen. newInstance stores the category and product list in arguments, and onCreate
 * reads them back. onViewCreated then titles the screen and builds the grid, whose tap listener
 * chooses a navigation action from the product's type id. Each chosen screen receives the tapped
 * product and its label in a bundle.
 */
package com.mobile.chito_paisa.services.utility

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.presentation.utilities.adapters.ProductGridRecyclerAdapter
import com.mobile.chito_paisa.services.service.OnGridItemSelected
import moc.spn.sbil.lellaw.services.model.Services

class UtilityGridFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(category: String?, services: ArrayList<Services.Data>) =
            UtilityGridFragment().apply {
                arguments = Bundle().apply {
                    putString("UTILITY_TYPE", category)
                    putParcelableArrayList("PRODUCT_LIST", services)
                }
            }
    }
    private val TAG = "UtilitiesGridFragment"
    /**
     * Starts empty so the adapter has a list even when no arguments were set; onCreate replaces
     * it.
     */
    private var dataListOfProducts = ArrayList<Services.Data>()
    private lateinit var backBtn: AppCompatImageView
    lateinit var navHostFragment: NavHostFragment
    lateinit var mActivity: UtilityActivity
    lateinit var recyclerViewUtilities: RecyclerView
    private var category: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            mActivity = context
        }
        if (requireActivity() is UtilityActivity) {
            mActivity = requireActivity() as UtilityActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            category = it.getString("UTILITY_TYPE")
            // The !! throws if arguments exist without a PRODUCT_LIST list, so newInstance is the
            // way to build this fragment.
            dataListOfProducts = it.getParcelableArrayList("PRODUCT_LIST")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_utilities_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the category straight to setTitle, even when it is null.
        setTitle(category)
        initUI(view)
        backBtn = view.findViewById(R.id.back_button)
        // Routes through the activity's back handling rather than popping the nav stack here, so
        // the same path runs as for the system back key.
        backBtn.setOnClickListener{
            requireActivity().onBackPressed()
        }
    }

    private fun initUI(view: View) {
        recyclerViewUtilities = view.findViewById(R.id.recyclerViewUtilities)
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        // Three columns: for example, seven products fill two full rows and leave one item on a
        // third.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerViewUtilities.layoutManager = layoutManager
        val listener = object : OnGridItemSelected {
            override fun clickGridItem(utility: Services.Data) {
                // Destination screens read the tapped product under INTENT_PRODUCT_OBJECT and its
                // label under name.
                val bundle = Bundle()
                bundle.putParcelable("INTENT_PRODUCT_OBJECT", utility)
                bundle.putString("name", utility.product_label)
                // The type id is matched as an exact string, so "23" matches but a value with
                // spaces or leading zeros falls to the else branch.
                when (utility.product_type_id) {
                    "23" -> {
                        // Type 23 branches again on product_id: 111 and 98 have their own screens,
                        // and any other product of this type does nothing when tapped.
                        if(utility.product_id.equals("111")){
                            NavHostFragment.findNavController(this@UtilityGridFragment)
                                .navigate(R.id.action_utilitiesGridFragment_to_trafficFineFragment, bundle)
                        }else if(utility.product_id.equals("98")){
                            NavHostFragment.findNavController(this@UtilityGridFragment)
                                .navigate(R.id.action_utilitiesGridFragment_to_governmentRevenueFragment, bundle)
                        }
                    }
                    "22" -> {
                        NavHostFragment.findNavController(this@UtilityGridFragment).navigate(
                            R.id.action_utilitiesGridFragment_to_rcPinFormFragment, bundle
                        )
                    }
                    "3" -> {
                        NavHostFragment.findNavController(this@UtilityGridFragment).navigate(
                            R.id.action_utilitiesGridFragment_to_televisionFormFragment, bundle
                        )
                    }
                    "4" -> {
                        NavHostFragment.findNavController(this@UtilityGridFragment).navigate(
                            R.id.action_utilitiesGridFragment_to_internetFormFragment, bundle
                        )
                    }
                    "6" -> {
                        NavHostFragment.findNavController(this@UtilityGridFragment).navigate(
                            R.id.action_utilitiesGridFragment_to_electricityFormFragment, bundle
                        )
                    }
                    "7" -> {
                        NavHostFragment.findNavController(this@UtilityGridFragment).navigate(
                            R.id.utilitiesGridFragment_to_waterFormFragment, bundle
                        )
                    }
                    "12" -> {
                        NavHostFragment.findNavController(this@UtilityGridFragment).navigate(
                            R.id.utilitiesGridFragment_to_antiVirusFormFragment, bundle
                        )
                    }
                    "24" -> {
                        NavHostFragment.findNavController(this@UtilityGridFragment).navigate(
                            R.id.utilitiesGridFragment_to_dataPackageListFragment, bundle
                        )
                    }
                    "31" -> {
                        NavHostFragment.findNavController(this@UtilityGridFragment).navigate(
                            R.id.utilitiesGridFragment_to_cableCarFormFragment, bundle
                        )
                    }
                    else -> {
                        // Any unlisted type opens the coming-soon screen without the bundle, so
                        // that screen gets no product data.
                        NavHostFragment.findNavController(this@UtilityGridFragment).navigate(
                            R.id.action_utility_to_comming_soon
                        )
                    }
                }
            }
        }
        // Hands the product list read in onCreate and the tap listener above to the grid adapter.
        val utilityGridAdapter = ProductGridRecyclerAdapter(requireContext(), dataListOfProducts, listener)
        recyclerViewUtilities.adapter = utilityGridAdapter
    }
}
