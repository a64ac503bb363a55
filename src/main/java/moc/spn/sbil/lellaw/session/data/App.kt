/*
 * Mutable holder for two Boolean flags, with generated equals, hashCode and copy.
 */
package moc.spn.sbil.lellaw.session.data

data class App(var firstTimeUser: Boolean, var firstTimeDialog: Boolean)
