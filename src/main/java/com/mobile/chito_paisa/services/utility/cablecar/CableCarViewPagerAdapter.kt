/*
 * Supplies the two cable-car form pages, each a CableCarFormFragment given the same selected
 * service.
 */
package com.mobile.chito_paisa.services.utility.cablecar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import moc.spn.sbil.lellaw.services.model.Services

class CableCarViewPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    val selectedService: Services.Data?

) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment;
        if (position == 0)
            // The only difference between pages is the first argument: "1" for position 0, "2" for
            // position 1.
            fragment = CableCarFormFragment.newInstance("1", selectedService!!)
        else
            fragment = CableCarFormFragment.newInstance("2", selectedService!!)
        return fragment
    }
}
