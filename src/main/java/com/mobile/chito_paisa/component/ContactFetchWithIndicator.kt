package com.mobile.chito_paisa.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The phone or landline number field of the top-up forms; the type constants tell the forms which
 * number they take.
 */
class ContactFetchWithIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        const val PhoneTYPE = "PHONE"
        const val LandlineTYPE = "LANDLINE"
    }
}
