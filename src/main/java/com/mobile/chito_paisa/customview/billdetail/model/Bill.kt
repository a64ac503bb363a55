package com.mobile.chito_paisa.customview.billdetail.model

/**
 * One row of the bill table in BillDetailsView: up to five column values, the first row being the
 * headings.
 */
class Bill(
    var value1: String,
    var value2: String,
    var value3: String,
    var value4: String,
    var value5: String
)
