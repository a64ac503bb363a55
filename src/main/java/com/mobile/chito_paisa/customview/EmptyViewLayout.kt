/*
 * Reusable empty-state view that inflates its own layout, fills the image, title and description
 * from XML attributes when they are present, and makes its button go back. Both constructors
 * funnel into create, which reads the styled attributes, applies only non-empty text and loads the
 * drawable through Glide. The setters let code replace the texts or change the button's visibility
 * afterwards.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

class EmptyViewLayout : FrameLayout {
    private lateinit var imageView: ImageView
    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var btnOk: Button
    /**
     * Stays uninitialized when the attribute is absent; create checks isInitialized before loading
     * it.
     */
    lateinit var backgroundImage: Drawable
    var title = ""
    var body = ""

    constructor(context: Context) : super(context) {
        create(context,null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        create(context,attrs)
    }

    fun create(context: Context, attrs: AttributeSet?) {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true the returned view is this layout itself, so the lookups below
        // search its children.
        val view = mInflater.inflate(R.layout.component_empty_view, this, true)

                imageView = view.findViewById(R.id.image_view)
        titleView = view.findViewById(R.id.title_view)
        descriptionView = view.findViewById(R.id.description_view)
        btnOk = view.findViewById(R.id.button)

        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.EmptyViewLayout, 0, 0
        )

        // The indices follow the entry order in R.styleable.EmptyViewLayout. Each attribute
        // is read on its own, so a missing one does not skip the others.
        try {
            title = ta.getString(2) ?: ""
            body = ta.getString(1) ?: ""

                    ta.getDrawable(0)?.let { backgroundImage = it }
        } catch (e: Exception) {
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            ta.recycle()
        }
        // Empty values keep whatever text the inflated layout already shows.
        if (title.isNotEmpty()) {
            titleView.text = title
        }

        if (body.isNotEmpty()) {
            descriptionView.text = body
        }
        if (::backgroundImage.isInitialized) {
            Glide.with(context).load(backgroundImage.let {
                it
            }).into(imageView)
        }
        // The tap casts the view's context to SessionActivity, so the view must be hosted by one
        // or the cast throws.
        btnOk.setOnClickListener {
            (context as SessionActivity).onBackPressed()
        }
    }

    fun setTitleView(title :String){
        titleView.text = title
    }

    fun setDescription(description:String){
        descriptionView.text = description
    }

    /**
     * Takes a View visibility constant, so View.VISIBLE shows the button again.
     */
    fun hideButton(visibility:Int){
        btnOk.visibility = visibility
    }
}
