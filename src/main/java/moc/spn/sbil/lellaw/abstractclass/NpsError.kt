package moc.spn.sbil.lellaw.abstractclass

/**
 * One error of a response: the server's code and the text shown to the user.
 */
class NpsError(val errorCode: String, val errorMessage: String)
