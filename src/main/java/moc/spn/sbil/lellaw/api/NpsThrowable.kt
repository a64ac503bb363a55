/*
 * Carries an NpsError as a Throwable whose message is the error message; the fallback uses code
 * "1".
 */
package moc.spn.sbil.lellaw.api

import moc.spn.sbil.lellaw.abstractclass.NpsError

class NpsThrowable(val error: NpsError) : Throwable(error.errorMessage) {

    companion object {
        @JvmStatic
        fun getDefaultThrowable(): NpsThrowable {
            return NpsThrowable(NpsError("1",
                "Something went wrong!!!"
            ))
        }
    }
}
