package com.mobile.chito_paisa.adapters;

/**
 * This callback set is use to get the selected status string.
 * */
public interface OnStatusSelected {
    /**
     * This is to get the status string
     * */
    void selected(String status);
}
