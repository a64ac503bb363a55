/*
 * Provides an abstract form field that inflates a shared frame layout, reads its label, value,
 * hint, input type, required flag, enabled flag and maximum length from XML, and hosts a
 * subclass's input view. A subclass inflates its own layout into the container with
 * setContentView, then passes its TextInputLayout to setMainInputView, which applies the stored
 * hint, enabled state and value. Error display goes through one static Handler, and validation
 * runs the public rule list against this view.
 */
package com.mobile.chito_paisa.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.utils.validator.Validate;

import java.util.ArrayList;
import java.util.List;

public abstract class FormInputBaseEdittext extends FrameLayout {
	private static final String TAG = "Form";

	protected int mInputType;

	protected String mLabel;
	protected String mValue;

	protected String mHint;
	protected FrameLayout mInputContainer;
	protected String mError = "Invalid";
	protected Context mContext;
	protected boolean mRequired = true;
	protected boolean mEnabled = true;
	protected int mMaxLength = 9999;

	public List<Validate.Rule> rules = new ArrayList<Validate.Rule>();
	Validate validate = new Validate();

	private TextInputLayout mInputWrapper;

	/**
	 * Static, so every field instance posts to the same handler, bound to the looper of the thread
	 * that initialises the class.
	 */
	private static Handler mHandler = new Handler();


	public FormInputBaseEdittext(Context context) {
		super(context);
		localInit(context, null);
	}

	public FormInputBaseEdittext(Context context, AttributeSet attrs) {
		super(context, attrs);

		localInit(context, attrs);
	}

	private void localInit(Context context, AttributeSet attrs) {
		mContext = context;

		// With no attributes, label, value and hint stay null and the field defaults apply.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FormInputView, 0, 0);

			// Values are read by position in the FormInputView styleable array, so these indexes
			// depend on that array's order.
			mLabel = a.getString(3);
			mValue = a.getString(8);
			mHint = a.getString(1);
			mInputType = a.getInt(2, 0);
			mRequired = a.getBoolean(7, true);
			mEnabled = a.getBoolean(0, true);
			mMaxLength = a.getInteger(5, mMaxLength);
			a.recycle();
		}

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.form_input_view, this, true);

		mInputContainer = (FrameLayout) findViewById(R.id.input_container);

		View error = findViewById(R.id.error);
		error.setVisibility(View.GONE);

		setLabel(mLabel);

		// FrameLayout skips onDraw by default, so this lets onDraw run.
		setWillNotDraw(false);

	}

	void setContentView(int id) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(id, mInputContainer, true);

	}

	void setMainInputView(TextInputLayout layout) {
		setHint(mHint);
		setEnabled(mEnabled);
		setValue(mValue);

		mInputWrapper = layout;
		// Posted so the clear runs after the current message.
		mHandler.post(new Runnable() {
			public void run() {
				clearError();
			}
		});
	}

	/**
	 * Sets error to input field depending on conditions
	 *
	 * @param error User input error
	 */
	public void setError(final String error) {
		// Deferred through the handler; a null or empty error only clears the existing one.
		mHandler.post(() -> {
			if (error != null && !error.equals("")) {
				clearError();
				mInputWrapper.setError(error);
			} else {
				clearError();
			}
		});

	}

	public void setRequired(boolean required) {
		mRequired = required;

	}

	public abstract void setHint(String hint);


	public void setLabel(String lbl) {
	}

	/**
	 * Remove error from input field
	 */
	public void clearError() {
		try {
			if (mInputWrapper != null) {
				mInputWrapper.setError("");
			}
		} catch (ClassCastException | NullPointerException e) {
			Log.e(TAG, "Issue while removing error UI.", e);
		}
	}

	public abstract void setValue(String val);

	/**
	 * Check whether user input is valid or not
	 *
	 * @return valid or not
	 */
	public boolean isValid() {
		// Passes this view so each rule can be checked against it; rules may be added to the
		// public list before calling.
		return validate.validateRules(this,rules);
	}

	@Override
	public abstract void setEnabled(boolean aFlag);

	/**
	 * Get user entered text
	 */
	public abstract String getValue();

	@Override
	protected void onDraw(Canvas canvas) {


		super.onDraw(canvas);
	}
}
