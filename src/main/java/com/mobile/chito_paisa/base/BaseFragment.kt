/*
 * Gives fragments a common toolbar with large and small titles, a back button and a
 * collapsing-title effect. It also provides progress and alert calls that delegate to the hosting
 * BaseActivity. Attaching registers the fragment as a back-press listener of that activity, and
 * detaching removes it, so the fragment takes part in the activity's listener chain. Views are
 * looked up by id in onViewCreated; any the layout lacks stay null and are skipped.
 * getPersistentView lets a subclass reuse one inflated view when its view is re-created.
 */
package com.mobile.chito_paisa.base

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.interfaces.OnActivityBackPressed

/**
 * Base class for fragments, holding the common toolbar, title, progress
 * and alert operations so derived classes can use them.
 *
 * @see OnActivityBackPressed
 */
abstract class BaseFragment : Fragment(), OnActivityBackPressed {
    private var rootView: View? = null
    protected var hasInitializedRootView = false

    /**
     * Set in onAttach only when the host is a BaseActivity. Every delegating helper below uses !!
     * on it, so each one throws before attach or under any other host.
     */
    private var mActivity: BaseActivity? = null
    private var mBackButton: ImageView? = null
    private var mScrollView: NestedScrollView? = null
    private var mSmallTitle: TextView? = null
    private var mLargeTitle: TextView? = null
    private var toolbar: ConstraintLayout? = null
    private val TAG: String = "BaseFragment"


    /**
     * Fades the small title in once scrollY passes 70 pixels and hides it again at 70 or below.
     * For example, scrollY 71 shows it, and scrolling back to 70 hides it without animation. The
     * INVISIBLE check keeps the fade from restarting on every scroll event.
     */
    private val scrollChangeListener = View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // scrollY measured from top-left of NestedScrollView
            if (mSmallTitle != null) {
                if (scrollY > 70) {
                    if (mSmallTitle!!.visibility == View.INVISIBLE) {
                        val animation = AnimationUtils.loadAnimation(
                            getContext(), android.R.anim.fade_in
                        )
                        mSmallTitle!!.setAnimation(animation)
                        mSmallTitle!!.visibility = View.VISIBLE
                    }
                } else {
                    mSmallTitle!!.visibility = View.INVISIBLE
                }
            }
        }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the passed context and then getActivity(), so either one can supply the host. The
        // fragment is registered for back presses only when one of them is a BaseActivity.
        if (context is BaseActivity) {
            mActivity = context
        }
        if (getActivity() is BaseActivity) {
            mActivity = getActivity() as BaseActivity?
        }
        if (mActivity != null) mActivity!!.setOnBackPressedListener(this)
        Log.i(TAG, "onAttach: $this")
    }

    override fun onDetach() {
        mActivity?.removeOnBackPressedListener(this)
        super.onDetach()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById<ConstraintLayout>(R.id.toolbar)
        mLargeTitle = view.findViewById<TextView>(R.id.title_large)
        mSmallTitle = view.findViewById<TextView>(R.id.title_small)
        mBackButton = view.findViewById<ImageView>(R.id.back_button)
        mScrollView = view.findViewById<NestedScrollView>(R.id.scrollView)

        if (mBackButton != null) {
            // Goes through the activity so that every registered listener, this fragment included,
            // is asked before the default back handling runs.
            mBackButton!!.setOnClickListener(View.OnClickListener { v: View? ->
                mActivity!!.onBackPressed()
            })
        }

        setTitle("")

        // View.setOnScrollChangeListener needs API 23. On older devices the large title is removed
        // and the small title keeps its layout visibility, with no scroll effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mScrollView != null) {
            setSmallTitleVisibility(View.INVISIBLE)
            mScrollView!!.setOnScrollChangeListener(scrollChangeListener)
        } else {
            setLargeTitleVisibility(View.GONE)
        }


        super.onViewCreated(view, savedInstanceState)
    }


    fun setTitle(title: String?) {
        if (mSmallTitle != null) mSmallTitle!!.text = title
        if (mLargeTitle != null) mLargeTitle!!.text = title
    }

    fun setToolbarVisibility(visibility: Int) {
        if (toolbar != null) toolbar!!.visibility = visibility
    }

    fun setSmallTitleVisibility(visibility: Int) {
        if (mSmallTitle != null) mSmallTitle!!.visibility = visibility
    }

    fun setLargeTitleVisibility(visibility: Int) {
        if (mLargeTitle != null) mLargeTitle!!.visibility = visibility
    }


    protected fun getPersistentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?, layout: Int
    ): View? {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Inflated once and kept. Later calls return the same view after detaching it from its
            // previous parent, because adding a view that still has a parent throws.
            rootView = inflater.inflate(layout, container, false)
        } else {
            val parent = rootView!!.parent
            (parent as? ViewGroup)?.removeView(rootView)
        }
        return rootView
    }


    fun updateStatusBarColor(color: String) {// Color must be in hexadecimal fromat
        mActivity!!.updateStatusBarColor(color)
    }


    fun showProgress() {
        mActivity!!.showProgress()
    }

    fun dismissProgress() {
        mActivity!!.dismissProgress()
    }


    fun showAlert(message: String?) {
        mActivity!!.showAlert(message)
    }


    fun showAlert(
        message: String?,
        isCancellable: Boolean,
        listener: DialogInterface.OnClickListener?
    ) {
        mActivity!!.showAlert(message, isCancellable, listener)
    }

    fun showAlert(
        title: String?,
        message: String?,
        isCancellable: Boolean,
        onOutsideTouchCancel: Boolean,
        listener: DialogInterface.OnClickListener?
    ) {
        mActivity!!.showAlert(title, message, isCancellable, onOutsideTouchCancel, listener)
    }

    fun showRetryAlert(
        message: String?,
        isCancellable: Boolean,
        listener: DialogInterface.OnClickListener?
    ) {
        mActivity!!.showRetryAlert(message, isCancellable, listener)
    }


    /**
     * Returning true lets the activity move on to the next listener and, if all of them return
     * true, to the default back handling. A subclass that returns false stops both.
     */
    override fun onBackPressed(): Boolean {
        return true
    }
}
