package com.mobile.chito_paisa.customview

import androidx.fragment.app.DialogFragment
import com.mobile.chito_paisa.base.BaseActivity

/**
 * Base of the app's full-screen dialogs: progress and alerts go through the hosting activity, as
 * BaseFragment's do.
 */
abstract class BaseDialogFragment : DialogFragment() {

    fun showProgress(message: String?) {
        (activity as? BaseActivity)?.showProgress()
    }

    fun dismissProgress() {
        (activity as? BaseActivity)?.dismissProgress()
    }

    fun showAlert(message: String?) {
        (activity as? BaseActivity)?.showAlert(message)
    }
}
