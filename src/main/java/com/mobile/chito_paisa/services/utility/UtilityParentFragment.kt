/*
 * Hosts a nested navigation graph for utility payments inside the activity's
 * R.id.utility_payment_host_fragment container. A category name and a list of Services.Data come
 * in through arguments set by newInstance and are read back in onCreate. Once the view exists,
 * they are handed to the grid screen as the UTILITY_TYPE and PRODUCT_LIST start arguments.
 * onBackPressed then decides whether a back press stays inside the nested graph.
 */
package com.mobile.chito_paisa.services.utility

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment

import java.io.Serializable

import moc.spn.sbil.lellaw.services.model.Services

class UtilityParentFragment : BaseFragment(), Serializable {
    private val TAG = "UtilityParentFragment"

    lateinit var mActivity: UtilityActivity
    private var name : String? = null
    private var dataListOfProducts : ArrayList<Services.Data> = arrayListOf()

    // Nested navigation host for the utility payment screens
    private lateinit var navController: NavController
    private lateinit var navGraph : NavGraph

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mActivity is set only when the host is a UtilityActivity; otherwise the lateinit stays
        // unset and its first use in onViewCreated throws UninitializedPropertyAccessException.
        if(context is UtilityActivity){
            mActivity = context
        }
        if(requireActivity() is UtilityActivity){
            mActivity = requireActivity() as UtilityActivity
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(category : String?, services : ArrayList<Services.Data>)  : UtilityParentFragment{
            return UtilityParentFragment().apply {
                arguments = Bundle().apply {
                    putString("name", category)
                    putParcelableArrayList("service", services)
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            name = it.getString("name")
            // The double-bang makes a missing "service" entry throw, so arguments must be built
            // through newInstance or must carry that key.
            dataListOfProducts = it.getParcelableArrayList("service")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_utility_parent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(mActivity,R.id.utility_payment_host_fragment)
        navGraph = navController.navInflater.inflate(R.navigation.nav_utility_new)
        val bundle = Bundle().apply {
            putString("UTILITY_TYPE", name)
            putParcelableArrayList("PRODUCT_LIST", dataListOfProducts)
        }
        // Overriding the start destination before setGraph makes utilitiesGridFragment the first
        // screen, and setGraph delivers the bundle as that screen's arguments.
        navGraph.setStartDestination(R.id.utilitiesGridFragment)
        navController.setGraph(navGraph, bundle)
    }
    
    override fun onBackPressed(): Boolean {
        // At the grid screen nothing is popped and true is returned; on any deeper screen one
        // entry is popped and false is returned, so a detail screen opened from the grid goes back
        // to the grid.
        if(Navigation.findNavController(mActivity,R.id.utility_payment_host_fragment).currentDestination?.id == R.id.utilitiesGridFragment) {
            return true
        } else {
            Navigation.findNavController(mActivity,R.id.utility_payment_host_fragment).popBackStack()
            return false
        }
    }

}
