/*
 * Supplies fixed lists of status labels: getStatus gives Success, Pending and Failed, and
 * getStatusDrCr gives Dr and Cr.
 */
package com.mobile.chito_paisa.module

class ItemStatus(var title: String){
    companion object {
        fun getStatus(): ArrayList<ItemStatus> {
            // Each call builds a new list of new objects, so a caller may change its copy without
            // affecting later calls.
            val data = ArrayList<ItemStatus>()
            data.add(
                ItemStatus("Success")
            )
            data.add(
                ItemStatus("Pending")
            )
            data.add(
                ItemStatus("Failed")
            )

            return data
        }

        fun getStatusDrCr(): ArrayList<ItemStatus> {
            val data = ArrayList<ItemStatus>()
            data.add(
                ItemStatus("Dr")
            )
            data.add(
                ItemStatus("Cr")
            )

            return data
        }

    }
}
