/*
 * Callback that answers a back press with a boxed Boolean, which callers must also handle when it
 * is null.
 */
package com.mobile.chito_paisa.interfaces;

public interface OnActivityBackPressed {

    Boolean onBackPressed();
}
