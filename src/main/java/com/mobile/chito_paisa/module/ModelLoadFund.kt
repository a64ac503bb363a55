/*
 * Pairs an image resource id with an optional title and description, compared by value.
 */
package com.mobile.chito_paisa.module

data class ModelLoadFund(
    var image: Int,
    var title: String?,
    var description: String?
)
