/*
 * Shows a bank transfer screen with two tabs, each tab backed by a child fragment in a ViewPager2.
 * After the layout is inflated, onViewCreated looks up the pager and tab layout, then
 * initViewPager attaches the adapter and links the tabs to the pager. Position 0 is the
 * account-number transfer form and position 1 is the mobile-number form. The adapter's page count
 * and the tab labels must agree on both positions.
 */
package com.mobile.chito_paisa.featureProduct.transfer.bank_transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment

class BankTransferViewPagerFragment : BaseFragment() {
    private lateinit var viewPagerAdapter: BankTransferViewPagerAdapter
    private lateinit var cableCarViewpager: ViewPager2
    private lateinit var tabLayout: TabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bank_transfer_view_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cableCarViewpager = view.findViewById(R.id.cableCarViewpager)
        tabLayout = view.findViewById(R.id.tab_layout)
        initViewPager()
        setTitle("Bank Transfer")
    }

    private fun initViewPager() {
        // Passing childFragmentManager and this fragment's own lifecycle ties the page fragments
        // to this fragment rather than to the host activity.
        viewPagerAdapter = BankTransferViewPagerAdapter(childFragmentManager, lifecycle)

        cableCarViewpager.adapter = viewPagerAdapter
        // The pager's adapter must be set before attach(), since attach() reads the adapter's item
        // count to build the tabs and throws if there is no adapter.
        TabLayoutMediator(
            tabLayout,
            cableCarViewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                if (position == 0) {
                    tab.text = "Using Account Number"
                }
                else{
                    tab.text = "Using Mobile Number"
                }
            }).attach()
        // The tab indicator is sized to the tab's content, and in fixed mode both tabs share the
        // bar's width equally.
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.tabMode = TabLayout.MODE_FIXED
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            BankTransferViewPagerFragment().apply {
                arguments = Bundle()
            }
    }

    inner class BankTransferViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
        FragmentStateAdapter(fragmentManager, lifecycle){
        /**
         * With getItemCount returning 2, only positions 0 and 1 arrive here, so the else branch
         * always means position 1.
         */
        override fun createFragment(position: Int): Fragment {
            return if(position==0){
                BankTransferFormFragment()
            } else{
                BankTransferByMobileNumberFragment()
            }
        }

        override fun getItemCount(): Int {
            // The count of two must change together with the tab labels above and the branches in
            // createFragment.
            return 2
        }
    }
}
