/*
 * Builds fixed lists of entries, each pairing a display title with a drawable resource id, grouped
 * by getter into profile, home, load-fund, service and bank-transfer lists. Every getter creates
 * fresh objects on each call, so nothing is shared between callers, and entries come back in the
 * order they are added. Every getter except getBankTransferOptions returns a mutable ArrayList.
 */
package com.mobile.chito_paisa.module

import com.mobile.chito_paisa.R

/**
 * icon holds a drawable resource id from the generated R class, not an image, so it must be
 * resolved through resources before drawing.
 */
class Items(
    var title: String,
    var icon: Int
) {
    companion object {
        /**
         * Returns five entries in order: View KYC, Account Settings, Limits, Contact us, Agents;
         * any code that picks an entry by position relies on this order.
         */
        fun getTopListProfile(): ArrayList<Items> {
            val data = ArrayList<Items>()
            data.add(
                Items(
                    "View KYC",
                    R.drawable.ic_kyc
                )
            )    // add 1st item
            data.add(
                Items(
                    "Account Settings",
                    R.drawable.ic_settings
                )
            )
            data.add(
                Items(
                    "Limits",
                    R.drawable.ic_limits
                )
            )
            data.add(
                Items(
                    "Contact us",
                    R.drawable.ic_contact_us_profile
                )
            )

            data.add(
                Items(
                    "Agents",
                    R.drawable.ic_cp_agents
                )
            )

            return data
        }

        /**
         * A one-element list holding only the log out entry, built apart from the five entries of
         * getTopListProfile.
         */
        fun getBottomListProfile(): ArrayList<Items> {
            val data = ArrayList<Items>()
            data.add(
                Items(
                    "Log out",
                    R.drawable.ic_logout
                )
            )
            return data
        }

        /**
         * Four entries in order: Load Wallet, Transfer/Request Fund, Customer, Pathao; the last
         * two reference the same drawable id.
         */
        fun getHomeUtility(): ArrayList<Items> {
            val data = ArrayList<Items>()
            data.add(
                Items(
                    "Load Wallet",
                    R.drawable.ic_load_wallet
                )
            )    // add 1st item
            data.add(
                Items(
                    "Transfer/Request Fund",
                    R.drawable.ic_send_and_request
                )
            )
            data.add(
                Items(
                    "Customer",
                    R.drawable.ic_pathao_
                )
            )
            data.add(
                Items(
                    "Pathao",
                    R.drawable.ic_pathao_
                )
            )
            return data
        }

        /**
         * Two entries, Mobile Banking then E-Banking, at positions 0 and 1.
         */
        fun getHomeLoadFund(): ArrayList<Items> {
            val data = ArrayList<Items>()
            data.add(
                Items(
                    "Mobile Banking",
                    R.drawable.ic_mbanking
                )
            )    // add 1st item
            data.add(
                Items(
                    "E-Banking",
                    R.drawable.ic_ebanking
                )
            )   // add 2nd item
            return data
        }

        /**
         * Eight entries in order: Top Up, Internet, Television, Insurance, Electricity, Water,
         * School Fee, Credit Card, so positions run from 0 to 7.
         */
        fun getHomeServices(): ArrayList<Items> {
            val data = ArrayList<Items>()
            data.add(
                Items(
                    "Top Up",
                    R.drawable.ic_mobile
                )
            )    // add 1st item
            data.add(
                Items(
                    "Internet",
                    R.drawable.ic_internetb_1
                )
            )
            data.add(
                Items(
                    "Television",
                    R.drawable.ic_television
                )
            )
            data.add(
                Items(
                    "Insurance",
                    R.drawable.ic_insurance
                )
            )
            data.add(
                Items(
                    "Electricity",
                    R.drawable.ic_eletricitiy
                )
            )
            data.add(
                Items(
                    "Water",
                    R.drawable.ic_water
                )
            )
            data.add(
                Items(
                    "School Fee",
                    R.drawable.ic_school_fee
                )
            )
            data.add(
                Items(
                    "Credit Card",
                    R.drawable.ic_card
                )
            )
            return data
        }

        /**
         * Built with buildList, so the result is typed as a read-only List holding one entry;
         * unlike the other getters, callers cannot add to it through this type.
         */
        fun getBankTransferOptions(): List<Items> {
            return buildList {
                add(
                    Items(
                        "Other bank",
                        R.drawable.ic_bank_transfer
                    )
                )
            }
        }
    }
}
