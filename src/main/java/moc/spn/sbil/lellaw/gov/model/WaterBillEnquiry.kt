/*
 * Holds a water bill enquiry response as text fields: customer and office details, totals, and a
 * list of per-period bill lines. Data and BillDetail each rebuild themselves from a Parcel in
 * their init block. They write their fields back in the same order. Data stores its BillDetail
 * list through BillDetail's CREATOR, so the read and write sequences in the two classes must
 * change together.
 */
package moc.spn.sbil.lellaw.gov.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class WaterBillEnquiry: NpsModel() {
  var data: Data? = null

  /**
   * Built only from a Parcel through CREATOR, and there is no empty constructor, so init sets
   * every field.
   */
  class Data protected constructor(parcel: Parcel) : ServicesResponse() {
    var CustomerId: String
    var CustomerName: String
    var Area: String
    var Lagat: String
    var OfficeCode: String
    var Office: String

    var TotalDueAmount: String
    var TotalServiceCharge : String
    var BillDetail: List<BillDetail>

    init {

      // String.valueOf turns a null read into the text "null", so these fields are never Kotlin
      // null. Each read must follow the order writeToParcel uses.
      CustomerId = java.lang.String.valueOf(parcel.readString())
      CustomerName = java.lang.String.valueOf(parcel.readString())
      Area = java.lang.String.valueOf(parcel.readString())
      Lagat = java.lang.String.valueOf(parcel.readString())
      OfficeCode = java.lang.String.valueOf(parcel.readString())
      Office = java.lang.String.valueOf(parcel.readString())
      TotalDueAmount = java.lang.String.valueOf(parcel.readString())
      TotalServiceCharge = java.lang.String.valueOf(parcel.readString())
      // Reads the list that writeTypedList wrote, building each element with BillDetail.CREATOR.
      // It must stay last to match the write order.
      BillDetail = parcel.createTypedArrayList(WaterBillEnquiry.BillDetail.CREATOR) as ArrayList<BillDetail>
    }

    /**
     * Writes in the same order init reads. Reordering either side shifts every later value into
     * the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(this.CustomerId)
      dest.writeString(this.CustomerName)
      dest.writeString(this.Area)
      dest.writeString(this.Lagat)
      dest.writeString(this.OfficeCode)
      dest.writeString(this.Office)
      dest.writeString(this.TotalDueAmount)
      dest.writeString(this.TotalServiceCharge)
      dest.writeTypedList(this.BillDetail)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      /**
       * JvmField exposes CREATOR as a static field, which is where Android looks up the creator
       * when unparcelling.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data? {
          return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
          return arrayOfNulls(size)
        }
      }
    }

  }

  class BillDetail protected constructor(parcel: Parcel) : ServicesResponse() {
    var BillFrom: String
    var BillTo: String
    var BillAmount: String

    var FineAmount: String
    var MeterRent: String

    var DiscountAmount: String
    var PayableAmount: String

    init {

      // The same null-to-"null" conversion and ordering rule as Data apply here: these seven reads
      // pair with the seven writes below.
      BillFrom = java.lang.String.valueOf(parcel.readString())
      BillTo = java.lang.String.valueOf(parcel.readString())
      BillAmount = java.lang.String.valueOf(parcel.readString())
      FineAmount = java.lang.String.valueOf(parcel.readString())
      MeterRent = java.lang.String.valueOf(parcel.readString())
      DiscountAmount = java.lang.String.valueOf(parcel.readString())
      PayableAmount = java.lang.String.valueOf(parcel.readString())
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(this.BillFrom)
      dest.writeString(this.BillTo)
      dest.writeString(this.BillAmount)
      dest.writeString(this.FineAmount)
      dest.writeString(this.MeterRent)
      dest.writeString(this.DiscountAmount)
      dest.writeString(this.PayableAmount)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<BillDetail> = object : Parcelable.Creator<BillDetail> {
        override fun createFromParcel(parcel: Parcel): BillDetail? {
          return BillDetail(parcel)
        }

        override fun newArray(size: Int): Array<BillDetail?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
