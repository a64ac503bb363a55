/*
 * Mutable record of seven strings and an isDebug flag; the generated equals and copy use every
 * property.
 */
package moc.spn.sbil.lellaw.session.data

data class Nps(
    var url: String,
    var username: String,
    var password: String,
    var privateKey: String,
    var appName: String,
    var packageName: String,
    var versionName: String,
    var isDebug: Boolean
)
