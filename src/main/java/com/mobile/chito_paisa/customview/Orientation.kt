/*
 * A direction enum with two values, LEFT and RIGHT.
 */
package com.mobile.chito_paisa.customview

enum class Orientation {
    LEFT,
    RIGHT
}
