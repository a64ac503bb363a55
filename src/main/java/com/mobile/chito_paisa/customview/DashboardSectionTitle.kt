/*
 * Builds a dashboard section header from a fixed layout holding a title text and a "see all" text,
 * both filled from the title and seeAll XML attributes when the view is created. Every constructor
 * goes through init, which has to run before either setter because it binds the two lateinit text
 * views. Tapping the see-all text always opens AllServicesActivity, whatever the section shows.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.allServices.AllServicesActivity

class DashboardSectionTitle : LinearLayout {
    private val TAG = "DashboardSectionTitle"
    private lateinit var seeAllTxt: AppCompatTextView
    private lateinit var sectionTitle: AppCompatTextView
    var title: String? = null
    var seeAll: String? = null

    /**
     * Starts the activity from the view's own context, so the screen hosting this header is the
     * one that launches it.
     */
    private val onClick = OnClickListener{
        val intent = Intent(context, AllServicesActivity::class.java)
        context.startActivity(intent)
    }

    constructor(context: Context) : super(context) {
        init(context,null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }


    private fun init(context: Context, attributeSet: AttributeSet?) {
        inflate(context, R.layout.layout_dashboard_title, this)
        this@DashboardSectionTitle.seeAllTxt = findViewById(R.id.section_seeall)
        this@DashboardSectionTitle.sectionTitle = findViewById(R.id.section_title)
        // The TypedArray is recycled in finally so it is released even if reading an attribute
        // throws; attributes missing from the XML come back as null.
        context.obtainStyledAttributes(
            attributeSet, R.styleable.DashboardSectionTitle, 0, 0).apply {
            try {
                this@DashboardSectionTitle.title = getString(R.styleable.DashboardSectionTitle_title)
                this@DashboardSectionTitle.seeAll = getString(R.styleable.DashboardSectionTitle_seeAll)
            } finally {
                recycle()
            }
        }
        seeAllTxt.setOnClickListener(onClick)
        setSectionTitle(title)
        setSectionSeeAll(seeAll)
    }


    fun setSectionTitle(title: String?) {
        // Null or empty input shows the "Title" placeholder but leaves the title property as it
        // was.
        if (title.isNullOrEmpty()) {
            sectionTitle.text = "Title"
            return
        }
        this.title = title
        sectionTitle.text = title
    }

    private fun setSectionSeeAll(seeAll: String?) {
        // An absent seeAll value only blanks the text; the click listener set in init stays
        // attached.
        if (seeAll.isNullOrEmpty()) {
            seeAllTxt.text = ""
            return
        }
        this.seeAll = seeAll
        seeAllTxt.text = seeAll
    }

}
