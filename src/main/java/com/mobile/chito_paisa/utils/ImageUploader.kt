/*
 * Shows a horizontal, page-snapping strip of image cards where tapping a card opens a crop screen
 * and the cropped picture replaces that card's image. setPages builds the adapter, whose click
 * listener calls startCropper; startCropper records the tapped index in positions and launches the
 * cropper on the activity given to setActivityCropper. The hosting context must implement
 * ActivityResultObservable, because the view registers itself there while attached. When the crop
 * result arrives, onActivityResult decodes, downsizes and saves the bitmap, then updateImage shows
 * it on the recorded card and stores the drawable back in pages. setActivityCropper must run
 * before any tap, since startCropper dereferences activity with !!.
 */
package com.mobile.chito_paisa.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.intent_result_controller.interfaces.ActivityResultObservable
import com.mobile.chito_paisa.customview.intent_result_controller.interfaces.ActivityResultObserver

class ImageUploader : LinearLayout, ActivityResultObserver {

    lateinit var recyclerView: RecyclerView
    /**
     * Replaced as a whole by setPages. updateImage writes each cropped drawable into its entry, so
     * a rebound card shows the crop instead of the placeholder.
     */
    var pages = arrayListOf<UploaderData>()

    var activity: Activity? = null
    /**
     * The crop result carries no card index, so the index of the last tapped card is kept here
     * between startCropper and onActivityResult. It stays 2 if a result arrives before any tap.
     */
    var positions = 2

    constructor(context: Context) : super(context) {
        create(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        create(context, attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as ActivityResultObservable).addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as ActivityResultObservable).removeObserver(this)
    }

    fun setActivityCropper(activity: Activity?): ImageUploader {
        this.activity = activity
        return this
    }

    /**
     * Needs recyclerView, which the constructors set up through create. Returns this so calls can
     * be chained.
     */
    fun setPages(pages: ArrayList<UploaderData>): ImageUploader {
        this.pages = pages
        recyclerView.adapter = UploaderRecycler(pages, object : OnPositionClickListener {
            override fun onClick(position: Int) {
                startCropper(context, position)
            }

        })
        return this
    }

    fun create(context: Context?, attrs: AttributeSet?) {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams = params

        recyclerView = RecyclerView(context!!)
        recyclerView.layoutParams = params
        // The 24dp side padding, with clipToPadding off, leaves room at both ends so the first and
        // last cards can still be snapped to the centre.
        recyclerView.setPadding(Utils.dpToPx(24), 0, Utils.dpToPx(24), 0)
        pagerSnaps().attachToRecyclerView(recyclerView)
        recyclerView.clipToPadding = false

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addView(recyclerView)
    }

    // Snaps the target item to the horizontal centre of the list
    private fun pagerSnaps(): PagerSnapHelper {
        return object : PagerSnapHelper() {

            override fun calculateDistanceToFinalSnap(
                layoutManager: RecyclerView.LayoutManager,
                targetView: View
            ): IntArray? {
                val out = IntArray(2)
                recyclerView.getChildAdapterPosition(targetView)
                // With a single child, the default PagerSnapHelper distance is used.
                if (recyclerView.childCount == 1) {
                    return super.calculateDistanceToFinalSnap(
                        layoutManager as LinearLayoutManager,
                        targetView
                    )
                }

                // Distance from the card's centre to the list's centre. For example, left 300,
                // width 200 and list width 600 give 300 + 100 - 300 = 100 px to scroll right.
                // Vertical distance is always 0.
                out[0] = targetView.left + (targetView.width / 2) - (recyclerView.width / 2)
                out[1] = 0
                Log.d("a", "calculateDistanceToFinalSnap: ${out[0]}")
                return out
            }
        }
    }


    fun startCropper(context: Context, position: Int) {
        // Stored before launch because the result comes back later through onActivityResult.
        positions = position
        CropImage.activity()
            .setGuidelines(CropImageView.Guidelines.ON)
            .setAspectRatio(2, 2)
            .setFixAspectRatio(false)
            .start(activity!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without an Intent, such as some cancels, are ignored.
        if (data == null) {
            return
        }
        // The observable may pass along results for other requests, so only the cropper's request
        // code is handled.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)!!
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val resultUri = result.uri!!
                    try {
                        var bitmap = MediaStore.Images.Media.getBitmap(
                            context.contentResolver,
                            resultUri
                        )
                        // The bitmap is decoded at full size, scaled down, then saved under a
                        // millisecond timestamp name so each crop gets its own file.
                        bitmap = ImageUtils.scaleDownLargeBitmap(bitmap)

                        val imgPath = ImageUtils.saveBitmapAndGetUri(
                            context,
                            bitmap,
                            fileName = "image_" + System.currentTimeMillis() + ".jpeg"
                        )
                        if (imgPath == null) {
                            Toast.makeText(context, "Error saving image", Toast.LENGTH_SHORT).show()
                        } else {
                            // Inside the try, so an exception from updateImage is reported by the
                            // toast below.
                            updateImage(imgPath, positions)
                        }

                    } catch (e: Exception) {
                        Toast.makeText(
                            context, e.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                }
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    val error = result.error
                    Toast.makeText(
                        context, error?.message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }


    fun updateImage(uri: Uri, position: Int) {
        // Returns null when the card at that position is not laid out, and the !! on the next line
        // then throws.
        val view = recyclerView.layoutManager?.findViewByPosition(position)
        val imageView = view!!.findViewById<ImageView>(R.id.image_holder)
        imageView.setImageURI(uri)
        // Read back from the ImageView so pages keeps the drawable that setImageURI produced.
        pages[position].image = imageView.drawable
        recyclerView.smoothScrollToPosition(position)
    }

    data class UploaderData(var image: Drawable?, var text: String?)

    class UploaderRecycler(
        val pages: ArrayList<UploaderData>?,
        val listener: OnPositionClickListener
    ) :
        RecyclerView.Adapter<UploaderRecycler.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.component_image_uploader, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return pages!!.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.text.text = pages!![position].text
            // Falls back to the drawable the inflated layout held when the holder was created.
            holder.image.setImageDrawable(pages[position].image ?: holder.placeholder)
            // The listener captures the position at bind time, and that index is later used by
            // startCropper.
            holder.itemView.setOnClickListener {
                Log.d("uploader:1===", position.toString() + "")
                listener.onClick(position)
            }
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val image: ImageView = itemView.findViewById(R.id.image_holder)
            val placeholder: Drawable? = image.drawable
            val text:TextView =itemView.findViewById(R.id.text)
        }
    }


}
