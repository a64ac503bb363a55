/*
 * Holds a water bill payment response. Its Data combines database results, an agent text, and an
 * HTTP result with bill month, address, penalty, name, connection number and net amount. Data and
 * HttpResult can be created empty and filled field by field, or rebuilt from a Parcel. Data nests
 * HttpResult through writeParcelable and readParcelable, so the read and write orders of both
 * classes must stay paired.
 */
package moc.spn.sbil.lellaw.gov.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class WaterBillPaymentDetail: NpsModel() {
  var data: Data? = null

  class Data: ServicesResponse {

    /**
     * These two results are not written to the parcel, so a Data rebuilt from one has them null.
     */
    var MSSQLResult : MSSQLResult? = null
    var OracleResult: OracleResult? = null
    var Agent: String? = null
    var HttpResult: HttpResult? = null

    constructor()

    // Only Agent and HttpResult are carried through the parcel
    constructor(parcel: Parcel) : this() {
      Agent = parcel.readString()
      // The class loader lets the parcel find HttpResult by the class name that writeParcelable
      // stored. A null HttpResult written out reads back as null.
      HttpResult = parcel.readParcelable(WaterBillPaymentDetail.HttpResult::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(Agent)
      parcel.writeParcelable(HttpResult, flags)
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Naming the companion CREATOR gives Data the static CREATOR field that Android requires for
     * Parcelable types.
     */
    companion object CREATOR : Parcelable.Creator<Data> {
      override fun createFromParcel(parcel: Parcel): Data {
        return Data(parcel)
      }

      override fun newArray(size: Int): Array<Data?> {
        return arrayOfNulls(size)
      }
    }

  }

  class MSSQLResult : ResponseData()

  class OracleResult : ResponseData()


  class HttpResult: ServicesResponse{

    var billMonth: String? = null
    var address : String? = null
    var penalty : String? = null

    var name   : String? = null
    var connection_no : String? = null
    var net_amount    : String? = null

    constructor()

    /**
     * Reads the six strings in the order writeToParcel writes them. Nulls stay null here, unlike
     * the fields in WaterBillEnquiry.
     */
    constructor(parcel: Parcel) : this() {
      billMonth = parcel.readString()
      address = parcel.readString()
      penalty = parcel.readString()
      name = parcel.readString()
      connection_no = parcel.readString()
      net_amount = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(billMonth)
      parcel.writeString(address)
      parcel.writeString(penalty)
      parcel.writeString(name)
      parcel.writeString(connection_no)
      parcel.writeString(net_amount)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<HttpResult> {
      override fun createFromParcel(parcel: Parcel): HttpResult {
        return HttpResult(parcel)
      }

      override fun newArray(size: Int): Array<HttpResult?> {
        return arrayOfNulls(size)
      }
    }
  }
}
