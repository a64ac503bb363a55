/*
 * Supplies a fixed catalogue of six airline entries, each built from a display name, a short code,
 * an icon drawable and a flag, which adapters use to find an airline's icon.
 */
package com.mobile.chito_paisa.services.bookings.flight

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.services.bookings.flight.model.FlightTime

object FlightContracts {
  val airlines: ArrayList<FlightTime>
    /**
     * This getter has no backing field, so every access builds a fresh list of new items, and
     * selection flags changed on one result never carry over to the next call.
     */
    get (){
      val list = ArrayList<FlightTime>()
      list.add(FlightTime("Buddha Airlines","U4",R.drawable.ic_buddhaairlines,true))
      list.add(FlightTime("Yeti Airlines","YT",R.drawable.ic_yeti,false))
      list.add(FlightTime("Simrik Airlines","RMK",R.drawable.ic_simrik,false))
      list.add(FlightTime("Shree Airlines","SHA",R.drawable.ic_shree_airlines,false))
      list.add(FlightTime("Saurya Airlines","S1",R.drawable.ic_saurya,false))
      list.add(FlightTime("Gunna Airlines","GUA",R.drawable.ic_gunna,false))
      return list
  }
}
