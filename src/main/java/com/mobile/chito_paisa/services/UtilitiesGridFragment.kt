/*
 * Lists the host UtilityActivity's services of one product type in a three-column grid and routes
 * a tap to the matching bill form. onAttach must first capture the host as mActivity.
 * onViewCreated then sets the title, builds the grid from mActivity.services filtered by
 * mActivity.getProductId(), and wires the back button. Taps go to the anonymous
 * OnGridItemSelected, which packs the chosen product into a bundle and navigates by its
 * product_type_id. The backing list is cleared and refilled each time the view is created.
 */
package com.mobile.chito_paisa.services

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.presentation.utilities.adapters.ProductGridRecyclerAdapter
import com.mobile.chito_paisa.services.service.OnGridItemSelected
import com.mobile.chito_paisa.services.service.UtilityActivity
import java.util.Locale
import kotlin.jvm.JvmStatic
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * A simple [Fragment] subclass.
 * Use the [UtilitiesGridFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class UtilitiesGridFragment : BaseFragment() {
    /**
     * Set only in onAttach when the host is a UtilityActivity. setUpRecyclerView reads it, so with
     * any other host that call throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: UtilityActivity
    private val TAG = "UtilitiesGridFragment"
    private var category:String? = null
    var name: String? = null
    private lateinit var backBtn:AppCompatImageView
    lateinit var recyclerViewUtilities: RecyclerView
    /**
     * Passed to the adapter by reference, and setUpRecyclerView refills it before creating each
     * new adapter.
     */
    private val dataListOfProducts = ArrayList<Services.Data>()
    lateinit var servicesViewModel : ServicesViewModel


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
            category = it.getString(ARG_PARAM1)
            name = it.getString("name")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_utilities_grid, container, false)
    }


    private fun initUI(view: View) {
        recyclerViewUtilities = view.findViewById(R.id.recyclerViewUtilities)

        setUpRecyclerView()
    }

    private fun setUpRecyclerView(){
        val productId = mActivity.getProductId()

        // Clearing first keeps items from piling up when the view is recreated, for example on
        // return from a form, because this field outlives the view.
        dataListOfProducts.clear()
        dataListOfProducts.addAll(filterProductsWithCategory(mActivity.services,category,productId))
        recyclerViewUtilities.layoutManager = GridLayoutManager(requireContext(),3)
        recyclerViewUtilities.adapter = ProductGridRecyclerAdapter(requireContext(),dataListOfProducts,object: OnGridItemSelected {
            override fun clickGridItem(utility: Services.Data) {
                val bundle = Bundle()
                // The form destinations get the whole product object, plus its label under "name".
                bundle.putParcelable("INTENT_PRODUCT_OBJECT", utility)
                bundle.putString("name",utility.product_label)


                val navController: NavController = NavHostFragment.findNavController(this@UtilitiesGridFragment)

                // Type ids "3", "4" and "6" open the television, internet and electricity forms.
                // Any other id matches no branch, so the tap does nothing.
                when (utility.product_type_id) {
                    "3" -> {
                        navController.navigate(
                            R.id.action_utilitiesGridFragment_to_televisionFormFragment,
                            bundle
                        )
                    }
                    "4" -> {
                        navController.navigate(
                            R.id.action_utilitiesGridFragment_to_internetFormFragment,
                            bundle
                        )
                    }
                    "6" ->{
                        navController.navigate(
                            R.id.action_utilitiesGridFragment_to_electricityFormFragment,
                            bundle
                        )
                    }
                }

            }

        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        category.equals("rcpin", true)
        Log.d(TAG, "onViewCreated: "+category)

        setTitle(category)
        initUI(view)

        // The on-screen back button runs the same path as the system back key.
        backBtn = view.findViewById(R.id.back_button)
        backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }


        servicesViewModel = ModelProvider.get(
            this, ServicesViewModel::class.java
        )
    }

    // Keeps only the products whose type id matches the given one, ignoring case
    private fun filterProductsWithCategory(
        list: ArrayList<Services.Data>,
        categoryName: String?,
        productTypeId:String?
    ): ArrayList<Services.Data> {

        val finalList = ArrayList<Services.Data>()
        for (data in list) {
            // Both sides are uppercased with the default locale, so "ab" matches "AB". If both are
            // null, the comparison is true, so a null product id keeps the products that have no
            // type id.
            if (data.product_type_id?.uppercase(Locale.getDefault()) == productTypeId?.uppercase(
                    Locale.getDefault()
                )) finalList.add(data);
        }
        return finalList
    }


    /**
     * newInstance stores the category and the product type id under the keys from
     * UtilitiesGridFragmentKt, and onCreate reads the category back from ARG_PARAM1.
     */
    companion object {
        @JvmStatic
        fun newInstance(category: String?,product_type_id:String) =
            UtilitiesGridFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, category)
                    putString(ARG_PRODUCT_TYPE_ID, product_type_id)
                }
            }
    }
}
