package com.mobile.chito_paisa.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object ImageUtils {
    private const val TAG = "ImageUtils"
    /**
     * Caps the longer side at 800 px and keeps the aspect ratio. A square bitmap, or one whose
     * longer side is already at most 800 px, is returned as the same instance, not a copy.
     */
    fun scaleDownLargeBitmap(bitmap: Bitmap): Bitmap {
        val maxDefaultSize = 800
        val newBitmap: Bitmap
        val currentBitmapWidth = bitmap.width
        val currentBitmapHeight = bitmap.height
        val ratio = currentBitmapWidth.toFloat() / currentBitmapHeight.toFloat()
        Log.d(TAG, "Before compression ${getImageFileSize(bitmap)} Height ${bitmap.height} Width ${bitmap.width}")
        newBitmap = when {
            ratio > 1 && currentBitmapWidth > maxDefaultSize -> {
                // Landscape example: 1600x1200 gives a ratio of 1.333, so the height is 800 /
                // 1.333 = 600 and the result is 800x600.
                val scaledHeight = maxDefaultSize / ratio
                Bitmap.createScaledBitmap(bitmap, maxDefaultSize, Math.round(scaledHeight), false)
            }
            ratio < 1 && currentBitmapHeight > maxDefaultSize -> {
                // Portrait example: 900x1800 gives a ratio of 0.5, so the width is 800 * 0.5 = 400
                // and the result is 400x800.
                val scaledWidth = maxDefaultSize * ratio
                Bitmap.createScaledBitmap(bitmap, Math.round(scaledWidth), maxDefaultSize, false)
            }
            else -> bitmap
        }
        val os = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
        Log.d(TAG, "After compression ${getImageFileSize(newBitmap)} Height ${newBitmap.height} Width ${newBitmap.width}")
        return newBitmap
    }
    /**
     * Size in KB of the bitmap when encoded as JPEG at quality 100, rounded to two decimals. For
     * example, 51,712 bytes becomes 50.5.
     */
    fun getImageFileSize(bitmap: Bitmap): Float {
        val os = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
        val length = os.toByteArray().size / 1024.0
        // Fixed symbols so the formatted number can always be parsed back
        return DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(length).toFloat()
    }
    /**
     * Writes the bitmap as a JPEG into app-specific external storage, adds it to the MediaStore
     * image collection and returns a file Uri. Shows a toast and returns null when storage is not
     * mounted writable or an IOException is thrown.
     */
    fun saveBitmapAndGetUri(context: Context, bitmap: Bitmap, fileName: String?): Uri? {
        val uri: Uri? = if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
            try {
                val extFileDir = File(context.getExternalFilesDir(""), "data/images")
                val dirExists: Boolean = extFileDir.exists()
                if (!dirExists)
                    extFileDir.mkdirs()
                val file: File = File(context.getExternalFilesDir("data/images"), fileName)
                val fOut = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.flush()
                fOut.close()
                // Registers the saved file with the shared image collection so other apps can list
                // it.
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    file.absolutePath, file.name, file.name
                )
                Uri.fromFile(file)
            } catch (ex: IOException) {
                Toast.makeText(context, ex.message, Toast.LENGTH_SHORT).show()
                Log.d(TAG, ex.message!!)
                ex.printStackTrace()
                null
            }
        } else {
            Toast.makeText(context, "Cannot access device storage", Toast.LENGTH_SHORT).show()
            null
        }
        return uri
    }

    private fun isExternalStorageReadOnly(): Boolean {
        val extStorageState: String = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED_READ_ONLY == extStorageState
    }

    private fun isExternalStorageAvailable(): Boolean {
        val extStorageState: String = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == extStorageState
    }

    /**
     * Loads imageResId into expandedImageView with Glide, then animates the view from the
     * thumbnail's bounds to rootLayout's bounds. btnBack must not be null, because its click
     * listener is the only path that reverses the zoom.
     */
    fun zoomImage(
        context: Context,
        thumbView: View,
        imageResId: String,
        expandedImageView: ImageView,
        rootLayout: View,
        enlargeLayout: View,
        btnBack: View?
    ) {
        Glide.with(context).load(imageResId)
            .into(expandedImageView)
        // Captured by every listener and the back click, so a running zoom can be cancelled before
        // the reverse starts.
        var currentAnimator: Animator? = null
        val globalOffset = Point()

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view. Also set the container view's offset as the origin for the
        // bounds, since that's the origin for the positioning animation
        // properties (X, Y).
        val startBounds = Rect()
        val finalBounds = Rect()

        thumbView.getGlobalVisibleRect(startBounds)
        rootLayout
            .getGlobalVisibleRect(finalBounds, globalOffset)
        startBounds.offset(-globalOffset.x, -globalOffset.y)
        finalBounds.offset(-globalOffset.x, -globalOffset.y)

        // Adjust the start bounds to be the same aspect ratio as the final
        // bounds using the "center crop" technique. This prevents undesirable
        // stretching during the animation. Also calculate the start scaling
        // factor (the end scaling factor is always 1.0).
        val startScale: Float
        val startBoundsF = RectF(startBounds)
        val finalBoundsF = RectF(finalBounds)
        if (finalBoundsF.width() / finalBoundsF.height()
            > startBoundsF.width() / startBoundsF.height()
        ) {
            // Extend start bounds horizontally

            startScale = startBoundsF.height() / finalBoundsF.height()
            val startWidth: Float = startScale * finalBoundsF.width()
            // toInt truncates, so up to one pixel of the widening can be dropped on each side.
            val deltaWidth = ((startWidth - startBoundsF.width()) / 2).toInt()
            startBoundsF.left -= deltaWidth
            startBoundsF.right += deltaWidth
        } else {
            // Extend start bounds vertically
            startScale = startBoundsF.width() / finalBoundsF.width()
            // Example: a final size of 1080x1920 and a thumbnail of 200x200 give startScale =
            // 200/1080 ≈ 0.185 and startHeight ≈ 356. That makes deltaHeight 77, added to the top
            // and bottom.
            val startHeight = startScale * finalBoundsF.height()
            val deltaHeight = ((startHeight - startBoundsF.height()) / 2).toInt()
            startBoundsF.top -= deltaHeight
            startBoundsF.bottom += deltaHeight
        }


        // Hide the thumbnail and show the zoomed-in view. When the animation
        // begins, it will position the zoomed-in view in the place of the
        // thumbnail.
        thumbView.alpha = 0f
        // enlargeLayout is only hidden here, on the way back. Showing it is left to the caller.
        expandedImageView.visibility = View.VISIBLE

        // Set the pivot point for SCALE_X and SCALE_Y transformations
        // to the top-left corner of the zoomed-in view (the default
        // is the center of the view).
        expandedImageView.pivotX = 0f
        expandedImageView.pivotY = 0f

        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        currentAnimator =
            AnimatorSet().apply {
                // Start values match the scaled start bounds only because the pivot was moved to
                // the top-left corner above.
                play(ObjectAnimator.ofFloat(expandedImageView, View.X, startBoundsF.left, finalBoundsF.left))
                    .apply {
                        with(ObjectAnimator.ofFloat(expandedImageView, View.Y, startBoundsF.top, finalBoundsF.top))
                        with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale, 1f))
                        with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale, 1f))
                    }
                // Uses the platform's short animation time so the duration follows the system
                // setting.
                duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                interpolator = DecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        currentAnimator = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        currentAnimator = null
                    }
                })
                start()
            }


        // Upon clicking the back button, zoom back down to the original
        // bounds and show the thumbnail instead of the expanded image.
        btnBack!!.setOnClickListener() {
            // Cancelling fires onAnimationCancel, which clears currentAnimator before it is
            // replaced below.
            currentAnimator?.cancel()

            // Animate the four positioning/sizing properties in parallel,
            // back to their original values.
            currentAnimator = AnimatorSet().apply {
                // Single-value animators start from the current property value, so a back press
                // mid-zoom reverses from wherever the view is.
                play(ObjectAnimator.ofFloat(expandedImageView, View.X, startBoundsF.left))
                    .apply {
                        with(
                            ObjectAnimator.ofFloat(expandedImageView, View.Y, startBoundsF.top)
                        )
                        with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale))
                        with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale))
                    }
                duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                interpolator = DecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        thumbView.alpha = 1f
                        expandedImageView.visibility = View.GONE
                        enlargeLayout.visibility = View.GONE

                        currentAnimator = null
                    }

                    // Restores the same state as onAnimationEnd, so an interrupted zoom-out never
                    // leaves the thumbnail transparent.
                    override fun onAnimationCancel(animation: Animator) {
                        thumbView.alpha = 1f
                        expandedImageView.visibility = View.GONE
                        enlargeLayout.visibility = View.GONE

                        currentAnimator = null
                    }
                })
                start()
            }
        }

    }

}
