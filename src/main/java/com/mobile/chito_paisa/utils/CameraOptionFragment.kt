/*
 * Inflates a list layout whose root is used as a RecyclerView and gives it an adapter with two
 * fixed rows, Camera at position 0 and Gallery at position 1, each with its own icon. Tapping a
 * row dismisses the sheet first and then passes the row position to the listener set through the
 * chaining setter, so callers set the listener before showing the sheet.
 */
package com.mobile.chito_paisa.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.chito_paisa.R

/**
 * Bottom sheet that lets the user pick the camera or the gallery;
 * the choice is reported through [OnCameraOptionSelected].
 */
class CameraOptionFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_camera_option_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root view of the layout must itself be the RecyclerView, or this cast throws
        // ClassCastException.
        val view1: RecyclerView = view as RecyclerView
        with(view1) {
            layoutManager = LinearLayoutManager(this@CameraOptionFragment.context)
            adapter = CameraOptionFragmentAdapter()
        }
    }

    private var onCameraOptionSelected: OnCameraOptionSelected? = null

    /**
     * Returns this so the listener can be set inline when the sheet is created; with a null
     * listener, a tap only dismisses.
     */
    fun setOnCameraOptionSelected(onCameraOptionSelected: OnCameraOptionSelected?) : CameraOptionFragment{
        this.onCameraOptionSelected = onCameraOptionSelected
        return this
    }

    private inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup)
        : RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_camera_option_list_dialog_item, parent, false)) {

        val text: TextView = itemView.findViewById(R.id.text)
    }

    interface OnCameraOptionSelected {
        fun onCameraSelected(position: Int)
    }

    private inner class CameraOptionFragmentAdapter :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            return ViewHolder(LayoutInflater.from(parent.context), parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.text.text = if (position == 0) {
                "Camera"
            } else {
                "Gallery"
            }

            // context!! throws if a row is bound after the fragment is detached.
            var drawable = context!!.resources.getDrawable(if (position == 0) R.drawable.ic_round_camera else R.drawable.ic_baseline_photo)
            holder.text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            holder.itemView.setOnClickListener {
                dismiss()
                // adapterPosition is read at click time: 0 means camera and 1 means gallery.
                if (onCameraOptionSelected != null) onCameraOptionSelected!!.onCameraSelected(
                    holder.adapterPosition
                )
            }
        }

        override fun getItemCount(): Int {
            return 2
        }
    }
}
