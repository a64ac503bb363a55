package moc.spn.sbil.lellaw.abstractclass

/**
 * The envelope every call is sent in: the function name, the JSON body in base64 and its signature.
 */
class NpsData(val functionName: String, val data: String, val signature: String)
