/*
 * Exposes an error code string through a companion object, without instantiation.
 */
package moc.spn.sbil.lellaw.utils

class ErrorConstants {

    companion object{
        val ERROR_IMAGE_PATH: String = "100"
    }

}
