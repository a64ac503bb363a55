package com.mobile.chito_paisa.customview

/**
 * Base of the app's full-screen dialogs under the name their classes give; FullScreenDialogFragment
 * sizes the window and routes progress and alerts to the hosting SessionActivity.
 */
abstract class BaseDialogFragment : FullScreenDialogFragment()
