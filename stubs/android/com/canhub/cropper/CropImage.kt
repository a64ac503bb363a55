/*
 * Stand-in for the image cropper library com.canhub.cropper (CropImage, CropImageView,
 * CropImageActivity), which the registry does not serve at a version that links here. It keeps only
 * the members the app calls, and does their work: the cropper activity asks the system for a picture
 * (camera or gallery), crops it to the aspect ratio asked (centred) or hands it on unchanged when no
 * fixed ratio is asked, writes it as a JPEG in the cache and returns its Uri as the library does.
 * There is no crop window to drag: the crop is the one the code asks for.
 */
package com.canhub.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    const val CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204
    internal const val CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    internal const val CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS"
    internal const val CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"

    /** A builder for the cropper activity; with no source it asks the system for a picture first. */
    @JvmStatic
    @JvmOverloads
    fun activity(uri: Uri? = null) = ActivityBuilder(uri)

    /** The result the cropper activity returned, or null if the intent carries none. */
    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult? =
        data?.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT)

    class ActivityBuilder(private val source: Uri?) {
        private var aspectRatioX = 1
        private var aspectRatioY = 1
        private var fixAspectRatio = false

        fun setGuidelines(guidelines: CropImageView.Guidelines) = this

        fun setAllowFlipping(allowFlipping: Boolean) = this

        fun setCropMenuCropButtonIcon(drawableResource: Int) = this

        /** Sets the ratio and fixes it, as the library does. */
        fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) = apply {
            this.aspectRatioX = aspectRatioX
            this.aspectRatioY = aspectRatioY
            fixAspectRatio = true
        }

        fun setFixAspectRatio(fixAspectRatio: Boolean) = apply { this.fixAspectRatio = fixAspectRatio }

        fun getIntent(context: Context): Intent = Intent(context, CropImageActivity::class.java)
            .putExtra(CROP_IMAGE_EXTRA_SOURCE, source)
            .putExtra(CROP_IMAGE_EXTRA_OPTIONS, if (fixAspectRatio) intArrayOf(aspectRatioX, aspectRatioY) else null)

        fun start(activity: Activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }

        fun start(context: Context, fragment: Fragment) {
            fragment.startActivityForResult(getIntent(context), CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    /** The cropped image's Uri, or the error that stopped the crop. */
    class ActivityResult(val uri: Uri?, val error: Exception?) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Uri::class.java.classLoader),
            parcel.readSerializable() as Exception?,
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
            dest.writeSerializable(error)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ActivityResult> {
            override fun createFromParcel(parcel: Parcel) = ActivityResult(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ActivityResult>(size)
        }
    }
}
