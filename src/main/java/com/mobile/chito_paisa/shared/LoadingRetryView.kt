/*
 * Provides a full-white overlay that switches between a progress indicator and an error message
 * with a retry control, both living inside one inflated layout. The inflated layout's root is one
 * child of this FrameLayout, and any other children (for example ones declared inside it in XML)
 * are shown or hidden opposite to that root. Call showLoading or showError to bring the layout
 * forward, and hide to show the other children again.
 */
package com.mobile.chito_paisa.shared

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.databinding.LoadingRetryViewBinding

class LoadingRetryView : FrameLayout {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Attaching to this view makes the inflated root a child of it with FrameLayout parameters;
     * this initializer runs before each constructor body, so the binding already exists there.
     */
    private val binding = LoadingRetryViewBinding.inflate(layoutInflater, this, true)

    constructor(context: Context) : super(context) {

        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // Reassigning the modified params centres the inflated root; if the params are not
        // FrameLayout ones, the safe cast leaves them unchanged.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            (this as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        binding.root.layoutParams = binding.root.layoutParams.apply {
            (this as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        binding.root.layoutParams = binding.root.layoutParams.apply {
            (this as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        binding.root.layoutParams = binding.root.layoutParams.apply {
            (this as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        }
    }

    fun showLoading() {
        hideEveryChildrenExceptRoot()
        showView(binding.progressBar)
    }

    /**
     * Makes exactly the given view visible among the progress bar and error container; passing any
     * other view hides both.
     */
    private fun showView(view: View) {
        for (v in listOf(binding.progressBar, binding.errorContainer)) {
            v.isVisible = view == v
        }
    }

    /**
     * Inverse of hideEveryChildrenExceptRoot: the inflated root is hidden and every other child
     * becomes visible.
     */
    fun hide() {
        for (view in children) {
            view.isVisible = view != binding.root
        }
    }

    private fun hideEveryChildrenExceptRoot() {
        for (view in children) {
            view.isVisible = view == binding.root
        }
    }

    fun showError(errorMsg: String, onErrorClick: OnClickListener) {
        hideEveryChildrenExceptRoot()
        showView(binding.errorContainer)
        binding.errorMsgTV.text = errorMsg
        // Each call replaces the previous retry listener, so only the latest callback runs on tap.
        binding.errorRetryIV.setOnClickListener(onErrorClick)
    }
}
