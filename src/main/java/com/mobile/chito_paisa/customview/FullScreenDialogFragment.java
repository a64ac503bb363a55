package com.mobile.chito_paisa.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.mobile.chito_paisa.base.BaseActivity;
import com.mobile.chito_paisa.base.SessionActivity;

import java.util.Objects;

public  abstract class FullScreenDialogFragment extends DialogFragment{
	private SessionActivity mActivity;

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			int width = ViewGroup.LayoutParams.MATCH_PARENT;
			int height = ViewGroup.LayoutParams.MATCH_PARENT;
			// Done in onStart, once the dialog window exists; throws if the dialog has no window.
			Objects.requireNonNull(dialog.getWindow()).setLayout(width, height);
		}
	}

	/**
	 * Call when attach
	 * @param activity context
	 */
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// The helpers below dereference mActivity, so the host must be a SessionActivity.
		if (activity instanceof SessionActivity) {
			mActivity = (SessionActivity) activity;
		}

		if (getActivity() instanceof BaseActivity) {
			mActivity = (SessionActivity) getActivity();
		}
	}

	/**
	 * Show progressDialog
	 */
	public void showProgress(String message) {
		// Skipped once the host's fragment manager is destroyed.
		if (!mActivity.getSupportFragmentManager().isDestroyed()) {
			mActivity.showProgress();
		}
	}

	/**
	 * Dismiss progressDialog
	 */
	public void dismissProgress() {
		mActivity.dismissProgress();
	}

	/**
	 * Show alert dialog
	 *
	 * @param message Alert message which need to show
	 * @param titleId unused flag
	 * @param retry click listener of the alert
	 */
	public void showAlert(String message, Boolean titleId, DialogInterface.OnClickListener retry) {
		if (!mActivity.getSupportFragmentManager().isDestroyed()) {
			// titleId is ignored; false is always passed.
			mActivity.showAlert(message,false, retry);
		}
	}

	public void showAlert(String message) {
		showAlert(message, false, null);
	}

	/**
	 * Dismiss keyboard from given view
	 *
	 * @param view View from which keyboard updates
	 */
	public void dismissKeyboard(View view) {
		mActivity.dismissKeyboard(view);
	}

}
