/*
 * Picks the flow; SendRequestFragment branches its layout, lookups and navigation on it.
 */
package com.mobile.chito_paisa.featureProduct.transaction

enum class TransactionType {
    TRANSFER, REQUEST, CLIENT,PATHAO
}
