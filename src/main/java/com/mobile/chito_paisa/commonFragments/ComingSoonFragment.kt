package com.mobile.chito_paisa.commonFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment

/**
 * The "coming soon" screen shown for a service with no products yet.
 */
class ComingSoonFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_comming_soon, container, false)
}
