/*
 * Supplies the shared shell for activities: every layout set by resource id is wrapped in a common
 * base layout that also holds a loading overlay. The progress and alert helpers work on that
 * shell. Back presses pass through an ordered list of registered listeners before the default
 * handling runs. Touches outside the focused view clear its focus and hide the keyboard. Activity
 * results and stop events are forwarded to BioManager.
 */
package com.mobile.chito_paisa.base

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.interfaces.OnActivityBackPressed
import com.mobile.chito_paisa.bio.BioManager
import com.mobile.chito_paisa.customview.AlertDialog

abstract class BaseActivity : AppCompatActivity() {
    private val TAG: String = "BaseActivity"

    private var view: RelativeLayout? = null
    /**
     * The overlay toggled by showProgress and dismissProgress. Both dereference it with !!, so
     * they throw if called before setContentView(Int) has run.
     */
    private var loadingLayout: RelativeLayout? = null
    /**
     * Kept in registration order; onBackPressed asks the listeners in that order.
     */
    private val onBackPressListener = ArrayList<OnActivityBackPressed>()
    private var progressBar: ProgressBar? = null


    override fun setContentView(layoutResID: Int) {
        // Inflated without a parent, so the base root's own layout params are not applied. The
        // caller's layout is then added into the content_view frame inside it.
        view = LayoutInflater.from(this).inflate(R.layout.base_layout, null) as RelativeLayout
        view!!.findViewById<FrameLayout>(R.id.content_view)
            .addView(layoutInflater.inflate(layoutResID, view, false))
        // Throws if the activity has no support action bar, for example under a theme without one.
        getSupportActionBar()!!.hide()

        // loadingLayout must be assigned before dismissProgress runs, because that call
        // dereferences it. The call hides the overlay so each screen starts without it.
        loadingLayout = view!!.findViewById<RelativeLayout>(R.id.loading_layout)

        dismissProgress()
        super.setContentView(view)
    }

    protected override fun onStop() {
        super.onStop()
        BioManager.deregisterResult()
    }

    /**
     * Listeners are appended on attach and removed on detach.
     */
    fun setOnBackPressedListener(onBackPressedListener: OnActivityBackPressed) {
        onBackPressListener.add(onBackPressedListener)
    }

    fun removeOnBackPressedListener(onBackPressedListener: OnActivityBackPressed) {
        onBackPressListener.remove(onBackPressedListener)
    }

    /**
     * Asks the listeners in registration order and stops at the first one that returns false. The
     * default back handling runs only when there are no listeners or every listener returned true.
     * Example: with A returning true and B returning false, A runs, B stops the chain, and
     * super.onBackPressed is skipped. If both return true, both run and then the default runs.
     */
    public override fun onBackPressed() {
        var superResult = true
        var onBackPressResult = false
        for (backPressed in onBackPressListener) {
            if (onBackPressListener.size == 0) {
                onBackPressResult = true
            }
            superResult = backPressed.onBackPressed()
            if (!superResult) {
                break
            }
            onBackPressResult = true
        }
        if ((onBackPressListener.size == 0 || onBackPressResult) && superResult) {
            super.onBackPressed()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            val currentFocusedView = getCurrentFocus()
            val touchCoordinates = Rect()
            if (currentFocusedView == null) {
                return super.dispatchTouchEvent(event)
            }
            currentFocusedView.getGlobalVisibleRect(touchCoordinates)
            // Compares the raw touch point with the focused view's global visible rectangle. A tap
            // outside it clears focus and hides the keyboard, and the event is still dispatched
            // normally either way.
            if (!touchCoordinates.contains(
                    event.getRawX().toInt(),
                    event.getRawY().toInt()
                )
            ) {
                currentFocusedView.clearFocus()
                dismissKeyboard(currentFocusedView)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        BioManager.onActivityResult(requestCode, resultCode, data)
    }

    fun dismissKeyboard(view: View) {
        //keyboard is hided as touched outside keyboard
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    fun showProgress() {
        // Both progress methods set a fade animation on the overlay and then switch its
        // visibility.
        loadingLayout!!.setAnimation(
            AnimationUtils.loadAnimation(
                getApplicationContext(),
                android.R.anim.fade_in
            )
        )
        loadingLayout!!.setVisibility(View.VISIBLE)
    }

    fun dismissProgress() {
        loadingLayout!!.setAnimation(
            AnimationUtils.loadAnimation(
                getApplicationContext(),
                android.R.anim.fade_out
            )
        )
        loadingLayout!!.setVisibility(View.GONE)
    }


    fun showAlert(message: String?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("Ok", null)
            .show()
    }


    fun updateStatusBarColor(color: String?) {// Color must be in hexadecimal fromat

        val window = getWindow()
        // The flag is needed for setStatusBarColor to take effect. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.parseColor(color))
    }

    fun showAlert(
        message: String?,
        isCancellable: Boolean,
        listener: DialogInterface.OnClickListener?
    ) {
        // A single flag controls both back-button cancel and outside-touch cancel here. The
        // five-argument overload sets them separately.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancellable(isCancellable)
            .setCancelOnOutsideTouch(isCancellable)
            .setPositiveButton("Ok", listener)
            .show()
    }

    fun showAlert(
        title: String?,
        message: String?,
        isCancellable: Boolean,
        onOutsideTouchCancel: Boolean,
        listener: DialogInterface.OnClickListener?
    ) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancellable(isCancellable)
            .setCancelOnOutsideTouch(onOutsideTouchCancel)
            .setPositiveButton("Ok", listener)
            .show()
    }

    fun showUpdateAlert(
        title: String?,
        message: String?,
        isCancellable: Boolean,
        listener: DialogInterface.OnClickListener?,
        dismissListener: DialogInterface.OnDismissListener
    ) {
        // Unlike the other alerts, this one also reports dismissal through dismissListener, and it
        // does not set outside-touch cancel.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancellable(isCancellable)
            .setPositiveButton("Ok", listener)
            .setOnDismissListener(dismissListener)
            .show()
    }

    fun showRetryAlert(
        message: String?,
        isCancellable: Boolean,
        listener: DialogInterface.OnClickListener?
    ) {
        // Same as the three-argument showAlert, except the button reads RETRY and outside-touch
        // cancel is not set.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancellable(isCancellable)
            .setPositiveButton("RETRY", listener)
            .show()
    }

}
