/*
 * Carries one bank's institution, instrument, logo, URL and type strings as a Parcelable.
 * getInstance copies the seven fields from a Bank.Data object, writeToParcel writes them in
 * declaration order, and the Parcel constructor reads them back in that same order through
 * CREATOR.
 */
package com.mobile.chito_paisa.module

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.loadfund.model.Bank

class ModelBank(
    var InstitutionName: String?,
    var InstrumentName: String?,
    var InstrumentCode: String?,
    var InstrumentValue: String?,
    var LogoUrl: String?,
    var BankUrl: String?,
    var BankType: String?
) : Parcelable {
    /**
     * Reads seven strings in the exact order writeToParcel writes them; adding or reordering a
     * field means changing both places together.
     */
    protected constructor(`in`: Parcel) : this(
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString(),
        `in`.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(InstitutionName)
        dest.writeString(InstrumentName)
        dest.writeString(InstrumentCode)
        dest.writeString(InstrumentValue)
        dest.writeString(LogoUrl)
        dest.writeString(BankUrl)
        dest.writeString(BankType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModelBank?> = object : Parcelable.Creator<ModelBank?> {
            override fun createFromParcel(`in`: Parcel): ModelBank {
                return ModelBank(`in`)
            }

            override fun newArray(size: Int): Array<ModelBank?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies each field of Bank.Data one to one into a new ModelBank, including any null
         * values.
         */
        fun getInstance(data: Bank.Data): ModelBank {
            return ModelBank(
                data.InstitutionName,
                data.InstrumentName,
                data.InstrumentCode,
                data.InstrumentValue,
                data.LogoUrl,
                data.BankUrl,
                data.BankType
            )
        }
    }
}
