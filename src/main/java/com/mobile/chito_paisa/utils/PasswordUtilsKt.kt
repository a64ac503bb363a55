/*
 * Sets an image view's drawable to a check or a cross, to show whether a rule passed.
 */
@file:JvmName("PasswordUtilsKt")

package com.mobile.chito_paisa.utils

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.mobile.chito_paisa.R

/**
 * true shows checked_icon_round_bg and false shows cross_icon_round_bg, and the drawable is loaded
 * again on every call.
 */
fun AppCompatImageView.changeLeftDrawable(value: Boolean) {
    if(value){
        this.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.checked_icon_round_bg))
    }else{
        this.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.cross_icon_round_bg))
    }
}
