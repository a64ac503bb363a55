/*
 * Inflates layout_dashboard_offer into itself and adds no behaviour of its own; both constructors
 * go through init, and the attribute set plays no part in it.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.mobile.chito_paisa.R

class DashboardOfferView : LinearLayout {


    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        LinearLayout.inflate(context, R.layout.layout_dashboard_offer, this)
    }


}
