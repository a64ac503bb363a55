/*
 * Hosts the all-services screen by running SessionActivity's onCreate first and then inflating the
 * activity_all_services layout.
 */
package com.mobile.chito_paisa.allServices

import android.os.Bundle

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

class AllServicesActivity : SessionActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_services)

    }

}
