/*
 * Declares an enum type that has no constants at all.
 */
package moc.spn.sbil.lellaw.merchant.model

enum class Test
