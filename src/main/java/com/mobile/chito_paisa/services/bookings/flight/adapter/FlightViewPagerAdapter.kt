/*
 * Feeds a two-page pager with flight booking forms. Page 0 is the one-way form and page 1 is the
 * two-way form, and both get two empty strings plus the same product, nationality and location
 * lists.
 */
package com.mobile.chito_paisa.services.bookings.flight.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.services.bookings.flight.fragments.FlightOneWayFormFragment
import com.mobile.chito_paisa.services.bookings.flight.fragments.FlightTwoWayFormFragment

import moc.spn.sbil.lellaw.services.model.Services

class FlightViewPagerAdapter(fragmentActivity: FragmentActivity, val productList:ArrayList<Services.Data>,val nationalityList:ArrayList<NameValue>,val locationList:ArrayList<NameValue>):FragmentStateAdapter(fragmentActivity){
  override fun createFragment(position: Int): Fragment {
      // Any position other than 0 gets the two-way form, and with a count of 2 that is only
      // position 1.
      if(position==0){
          return FlightOneWayFormFragment.newInstance("","",productList,nationalityList,locationList)
      }
      else
        return FlightTwoWayFormFragment.newInstance("","",productList,nationalityList,locationList)
  }

  override fun getItemCount(): Int {
    // This count is fixed, so adding a third form would need both this value and the branch in
    // createFragment changed.
    return 2
  }
}
