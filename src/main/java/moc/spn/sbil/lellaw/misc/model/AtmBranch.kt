/*
 * Holds the parsed response to the ATM/branch request as nested, nullable models and lets each
 * nested part travel through an Android Parcel. AtmBranch wraps a Data object with status, error
 * and a Result. Result combines banner details, page details and a list of PageContent entries.
 * Each nested class writes its fields in one fixed order in writeToParcel and reads them back in
 * that same order in its Parcel constructor. A CREATOR companion rebuilds instances and arrays,
 * and the read and write calls chosen keep null distinct from a real value.
 */
package moc.spn.sbil.lellaw.misc.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class AtmBranch() : NpsModel() {


    var data: Data? = null

    /**
     * status and error are separate nullable flags, so a reader has to handle null for each as
     * well as true and false.
     */
    class Data() : ServicesResponse() {

        var result: Result? = null
        var status: Boolean? = null
        var error: Boolean? = null

        /**
         * The reads follow the write order exactly (result, status, error); swapping two would
         * hand one field's bytes to another. readValue with as? gives null both for a written null
         * and for a value of another type.
         */
        constructor(parcel: Parcel) : this() {
            result = parcel.readParcelable(Result::class.java.classLoader)
            status = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            error = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable records the class name before the content, which is why the read
            // side passes a class loader able to load Result.
            parcel.writeParcelable(result, flags)
            parcel.writeValue(status)
            parcel.writeValue(error)
        }

        /**
         * Returning 0 means no file descriptors are carried in the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Data, which is
         * what the Parcelable machinery looks up to rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            /**
             * This only allocates the array, and every slot stays null until the caller fills it.
             */
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Result() : ServicesResponse() {

        var bannerDetails: BannerDetails? = null
        var pageDetails: PageDetails? = null
        var pageContent: ArrayList<PageContent>? = null

        constructor(parcel: Parcel) : this() {
            bannerDetails = parcel.readParcelable(BannerDetails::class.java.classLoader)
            pageDetails = parcel.readParcelable(PageDetails::class.java.classLoader)
            // A null list written by writeTypedList is read back as null
            pageContent = parcel.createTypedArrayList(PageContent.CREATOR)
        }

        /**
         * The order bannerDetails, pageDetails, pageContent must match the constructor.
         * writeTypedList writes a length and then each PageContent through its own writeToParcel,
         * which createTypedArrayList reverses with PageContent.CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(bannerDetails, flags)
            parcel.writeParcelable(pageDetails, flags)
            parcel.writeTypedList(pageContent)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result {
                return Result(parcel)
            }

            override fun newArray(size: Int): Array<Result?> {
                return arrayOfNulls(size)
            }
        }
    }

    class PageContent() : ServicesResponse() {

        /**
         * atmId starts at 0 on a new instance but can become null after a Parcel round trip if
         * null was written, so code reading it must handle both.
         */
        var atmId: Int? = 0
        var locationName: String? = null
        var address: String? = null
        var longitude: String? = null
        var latitude: String? = null
        var phoneNumber: String? = null
        var faxNumber: String? = null
        var isInsideValley: Boolean? = null

        constructor(parcel: Parcel) : this() {
            // For example, atmId 7 with locationName null is written as a typed value and a null
            // string and read back as 7 and null; the eight reads pair one-for-one with the eight
            // writes.
            atmId = parcel.readValue(Int::class.java.classLoader) as? Int
            locationName = parcel.readString()
            address = parcel.readString()
            longitude = parcel.readString()
            latitude = parcel.readString()
            phoneNumber = parcel.readString()
            faxNumber = parcel.readString()
            isInsideValley = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        }

        /**
         * A field added to PageContent has to be written here and read in the constructor at the
         * same position, or every later field shifts.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(atmId)
            parcel.writeString(locationName)
            parcel.writeString(address)
            parcel.writeString(longitude)
            parcel.writeString(latitude)
            parcel.writeString(phoneNumber)
            parcel.writeString(faxNumber)
            parcel.writeValue(isInsideValley)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PageContent> {
            override fun createFromParcel(parcel: Parcel): PageContent {
                return PageContent(parcel)
            }

            override fun newArray(size: Int): Array<PageContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    class PageDetails() : ServicesResponse() {

        /**
         * pageId and parentId default to 0 on construction but, like atmId, may come back null
         * from a parcel.
         */
        var pageId: Int? = 0
        var parentId: Int? = 0
        var pageTitle: String? = null
        var pageDescription: String? = null
        var metaTitle: String? = null
        var metaKeyword: String? = null
        var metaDescription: String? = null
        var slug: String? = null
        var isFooterMenu: Boolean? = null
        var hasPageContent: Boolean? = null
        var templateName: String? = null

        /**
         * Eleven fields are read in write order: two Ints, six Strings, two Booleans, then
         * templateName last.
         */
        constructor(parcel: Parcel) : this() {
            pageId = parcel.readValue(Int::class.java.classLoader) as? Int
            parentId = parcel.readValue(Int::class.java.classLoader) as? Int
            pageTitle = parcel.readString()
            pageDescription = parcel.readString()
            metaTitle = parcel.readString()
            metaKeyword = parcel.readString()
            metaDescription = parcel.readString()
            slug = parcel.readString()
            isFooterMenu = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            hasPageContent = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            templateName = parcel.readString()
        }

        /**
         * templateName is written after the two Booleans, so it has to stay last in both this
         * method and the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(pageId)
            parcel.writeValue(parentId)
            parcel.writeString(pageTitle)
            parcel.writeString(pageDescription)
            parcel.writeString(metaTitle)
            parcel.writeString(metaKeyword)
            parcel.writeString(metaDescription)
            parcel.writeString(slug)
            parcel.writeValue(isFooterMenu)
            parcel.writeValue(hasPageContent)
            parcel.writeString(templateName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PageDetails> {
            override fun createFromParcel(parcel: Parcel): PageDetails {
                return PageDetails(parcel)
            }

            override fun newArray(size: Int): Array<PageDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    class BannerDetails() : ServicesResponse() {

        /**
         * All five fields are Strings, so writeString and readString alone carry nulls through
         * unchanged.
         */
        var bannerTitle: String? = null
        var bannerCaption: String? = null
        var bannerAlt: String? = null
        var bannerImage: String? = null
        var bannerUrl: String? = null

        /**
         * The five reads match the five writes below in the same title, caption, alt, image, url
         * order.
         */
        constructor(parcel: Parcel) : this() {
            bannerTitle = parcel.readString()
            bannerCaption = parcel.readString()
            bannerAlt = parcel.readString()
            bannerImage = parcel.readString()
            bannerUrl = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bannerTitle)
            parcel.writeString(bannerCaption)
            parcel.writeString(bannerAlt)
            parcel.writeString(bannerImage)
            parcel.writeString(bannerUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Like the other companions, naming this CREATOR gives BannerDetails the static field that
         * readParcelable in Result relies on.
         */
        companion object CREATOR : Parcelable.Creator<BannerDetails> {
            override fun createFromParcel(parcel: Parcel): BannerDetails {
                return BannerDetails(parcel)
            }

            override fun newArray(size: Int): Array<BannerDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
