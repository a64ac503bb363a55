/*
 * Listener called with one flag giving the new online state.
 */
package com.mobile.chito_paisa.interfaces;

public interface OnNetworkChangeListener {
    void onNetworkChanged(boolean isOnline);
}
