package com.mobile.chito_paisa.adapters;

/**
 * This is the interface to get the selected amount string.
 */
public interface OnAmountSelected {
    /**
     * This is the callBack to get the amount string
     * */
    void amountSelected(String amount);
}
