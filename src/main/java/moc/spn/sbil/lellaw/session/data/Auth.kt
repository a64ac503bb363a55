/*
 * Mutable pair of strings; data-class equality compares both token and encryption.
 */
package moc.spn.sbil.lellaw.session.data

data class Auth(var token: String, var encryption: String)
