/*
 * Implements EmptyTextListener, with both onEmpty and onValue doing nothing.
 */
package com.mobile.chito_paisa.services.service.internet

import com.mobile.chito_paisa.customview.EmptyTextListener

class UserInputPaymentViewListener : EmptyTextListener {

    override fun onEmpty() = Unit

    override fun onValue() = Unit
}
