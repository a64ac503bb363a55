/*
 * Four mutable strings and two Booleans; the generated equals and copy cover all six.
 */
package moc.spn.sbil.lellaw.session.data

data class Bio(
    var username: String,
    var password: String,
    var mpinBio: String,
    var loginBio: Boolean,
    var paymentBio: Boolean,
    var lastUser: String
)
