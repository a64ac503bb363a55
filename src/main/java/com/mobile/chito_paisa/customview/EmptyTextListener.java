/*
 * Callback told after each text change whether the field is empty.
 */
package com.mobile.chito_paisa.customview;

public interface EmptyTextListener {
    void onEmpty();

    void onValue();
}
