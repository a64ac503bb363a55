/*
 * Hosts a two-tab pager of cable-car forms. onCreate reads the display name and the selected
 * service from the arguments bundle, then onViewCreated finds the pager and tab views, builds the
 * adapter with that service and labels the tabs. The arguments must be read before initViewPager
 * runs, because the adapter takes selectedService at construction.
 */
package com.mobile.chito_paisa.services.utility.cablecar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.services.utility.UtilityActivity
import moc.spn.sbil.lellaw.services.model.Services

class CableCarFormHolderFragment : BaseFragment() {
    var name = "Cable Car"
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPagerAdapter: CableCarViewPagerAdapter
    private var selectedService: Services.Data? = null
    lateinit var mActivity: UtilityActivity
    private lateinit var cableCarViewpager: ViewPager2

    companion object {
        val ARG_PRODUCT_DATA = "ARG_PRODUCT_DATA"
    }

    /**
     * mActivity is set from the attaching context, then again from the host activity if that is a
     * UtilityActivity; if neither matches, the lateinit stays unset and reading it throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity)
            mActivity = context
        if (this.activity is UtilityActivity)
            mActivity = requireActivity() as UtilityActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A bundle without "name" gives an empty title, replacing "Cable Car"; only a missing
            // bundle keeps the default.
            name = it.getString("name") ?: ""
            selectedService = it.getParcelable("INTENT_PRODUCT_OBJECT")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cable_car_form_holder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cableCarViewpager = view.findViewById(R.id.cableCarViewpager)
        tabLayout = view.findViewById(R.id.tab_layout)
        initViewPager()
        setTitle(name)
    }

    private fun initViewPager() {
        // childFragmentManager and this fragment's lifecycle tie the pages to this fragment rather
        // than to the activity.
        viewPagerAdapter = CableCarViewPagerAdapter(childFragmentManager, lifecycle, selectedService)
        cableCarViewpager.adapter = viewPagerAdapter
        // Position 0 is labelled "One Way" and any other position "Two Way"; the adapter reports
        // exactly two pages.
        TabLayoutMediator(tabLayout, cableCarViewpager) { tab, position ->
            if (position == 0)
                tab.text = "One Way"
            else
                tab.text = "Two Way"
        }.attach()
        tabLayout.isTabIndicatorFullWidth = false
    }

}
