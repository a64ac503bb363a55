/*
 * Stand-in for com.canhub.cropper.CropImageActivity (see CropImage.kt): asks the system for a
 * picture (camera or gallery) unless it was handed one, crops it and returns the result.
 */
package com.canhub.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.File
import java.io.IOException

class CropImageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val source = intent.getParcelableExtra<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE)
        if (source != null) {
            crop(source)
            return
        }
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val gallery = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        startActivityForResult(
            Intent.createChooser(gallery, "Select source").putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(camera)),
            PICK_IMAGE,
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_IMAGE) return
        // The gallery answers with the picture's Uri, the camera (asked for no file) with the photo itself.
        val photo = data?.extras?.get("data") as? Bitmap
        when {
            resultCode != RESULT_OK || (data?.data == null && photo == null) -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            photo != null -> crop { photo }
            else -> crop(data!!.data!!)
        }
    }

    private fun crop(source: Uri) = crop {
        contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) } ?: throw IOException("The picture could not be read")
    }

    /**
     * Saves the picture at once, cropped to the centre, unlike the library's activity, which shows
     * it in a crop view for the user to adjust before saving.
     */
    private fun crop(picture: () -> Bitmap) {
        try {
            val image = picture()
            val ratio = intent.getIntArrayExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS)
            val cropped = if (ratio == null) image else centred(image, ratio[0], ratio[1])
            val out = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
            out.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(Uri.fromFile(out), null)))
        } catch (e: Exception) {
            setResult(
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE,
                Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(null, e)),
            )
        }
        finish()
    }

    /** The largest centred rectangle of the image with the ratio x:y. */
    private fun centred(image: Bitmap, x: Int, y: Int): Bitmap {
        val width = minOf(image.width, image.height * x / y)
        val height = minOf(image.height, image.width * y / x)
        return Bitmap.createBitmap(image, (image.width - width) / 2, (image.height - height) / 2, width, height)
    }

    private companion object {
        const val PICK_IMAGE = 200
    }
}
