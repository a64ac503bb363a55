/*
 * Builds fixed lists of settings rows, each pairing a title with a short description line. Every
 * getter returns a new mutable ArrayList of new objects, in the order they are added, so callers
 * may edit their copy freely.
 */
package com.mobile.chito_paisa.module

class ItemsText(
    var title: String,
    var description: String
) {
    companion object {
        /**
         * Five rows in order: Change Password, Change Transaction PIN, Device List, Biometric
         * Login, Biometric Payment.
         */
        fun getTopListSettings(): ArrayList<ItemsText> {
            val data = ArrayList<ItemsText>()
            data.add(
                ItemsText(
                    "Change Password",
                    "Change your old password here"
                )
            )    // add 1st item
            data.add(
                ItemsText(
                    "Change Transaction PIN",
                    "Change your old Transaction pin here"
                )
            )
            data.add(
                ItemsText(
                    "Device List",
                    "View your logged in device"
                )
            )
            data.add(
                ItemsText(
                    "Biometric Login",
                    "Set your biometric for Login"
                )
            )
            data.add(
                ItemsText(
                    "Biometric Payment",
                    "Set your biometric for transaction"
                )
            )
            return data
        }

        /**
         * Holds only the two biometric rows, built as separate objects with the same text as the
         * last two rows of getTopListSettings, so changing one list's wording does not change the
         * other.
         */
        fun getTFirstTimeSetting(): ArrayList<ItemsText> {
            val data = ArrayList<ItemsText>()
            data.add(
                ItemsText(
                    "Biometric Login",
                    "Set your biometric for Login"
                )
            )    // add 1st item
            data.add(
                ItemsText(
                    "Biometric Payment",
                    "Set your biometric for transaction"
                )
            )
            return data
        }

        /**
         * Two rows, App Notification then Check For Update; the update row's description is a
         * literal here, so it changes only when this text is edited.
         */
        fun getBottomListSettings(): ArrayList<ItemsText> {
            val data = ArrayList<ItemsText>()
            data.add(
                ItemsText(
                    "App Notification",
                    "Turn off all the notification"
                )
            )
            data.add(
                ItemsText(
                    "Check For Update",
                    "Version 0.0.1 beta"
                )
            )
            return data
        }
    }
}
