/*
 * Base frame for form fields. It inflates a layout with a label, an error line and an input
 * container, reads the shared XML attributes, and leaves value, hint and enabled handling to
 * subclasses. A subclass inflates its widget into the container with setContentView, then passes
 * it to setMainInputView, which applies the attribute values and later makes it the view whose
 * background shows error state. Errors are shown through a shared handler and cleared directly,
 * and isValid runs the rules list through Validate.
 */
package com.mobile.chito_paisa.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.utils.validator.Validate;

import java.util.ArrayList;
import java.util.List;

public abstract class FormInputBase extends FrameLayout {

    protected FrameLayout mInputContainer;
    protected Context mContext;
    protected TextView mLabelView;
    protected TextView mErrorView;
    public List<Validate.Rule>rules = new ArrayList<>();
    protected String mLabel;
    protected String mHint;
    protected String mValue;
    protected String mError = "Invalid";
    protected int mInputType;
    protected boolean mRequired = true;
    protected boolean mEnabled = true;
    protected int mMaxLength = 9999;
    /**
     * Shared by every instance and created with the looper of the thread that first loads the
     * class. setError and setMainInputView post work to it, so their effects happen after the
     * current call returns.
     */
    private static Handler mHandler = new Handler();
    private View mInputWrapper;



    Validate validate = new Validate();


    public FormInputBase(Context context) {
        super(context);
        localInit(context, null);
    }

    public FormInputBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        localInit(context, attrs);
    }

    public void clearView()
    {
        mLabelView.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
    }
    /**
     * Runs from the base constructor before any subclass constructor body. Without attrs the
     * fields keep their defaults, e.g. mMaxLength 9999 and mRequired true.
     */
    private void localInit(Context mContext, AttributeSet attrs) {
        this.mContext = mContext;

        if (attrs != null) {
            TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FormInputView, 0, 0);
            mLabel = mTypedArray.getString(R.styleable.FormInputView_label);
            mValue = mTypedArray.getString(R.styleable.FormInputView_value);
            mHint = mTypedArray.getString(R.styleable.FormInputView_hint);
            mInputType = mTypedArray.getInt(R.styleable.FormInputView_input_type, 0);
            mRequired = mTypedArray.getBoolean(R.styleable.FormInputView_required, true);
            mEnabled = mTypedArray.getBoolean(R.styleable.FormInputView_enabled, true);
            mMaxLength = mTypedArray.getInteger(R.styleable.FormInputView_maxlength, mMaxLength);
            mTypedArray.recycle();
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.form_input_view, this, true);

        mInputContainer = (FrameLayout) findViewById(R.id.input_container);
        mLabelView = (TextView) findViewById(R.id.label);
        // The label starts hidden; setLabel only sets its text and does not show it.
        mLabelView.setVisibility(GONE);

        mErrorView = (TextView) findViewById(R.id.error);
        setLabel(mLabel);

        // A FrameLayout skips onDraw by default; this turns drawing on for it.
        setWillNotDraw(false);
    }

    void setContentView(int layout) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layout, mInputContainer, true);
    }

    void setMainInputView(final View viewRes) {
        setHint(mHint);
        setEnabled(mEnabled);
        setValue(mValue);

        // Posted, so mInputWrapper stays null until the runnable runs; a clearError before then
        // leaves the background unchanged.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mInputWrapper = viewRes;
                clearError();
            }
        });

    }

    public void setLabel(String value) {
        mLabelView.setText(value);
    }

    public abstract void setValue(String value);

    public abstract String getValue();

    @Override
    public abstract void setEnabled(boolean enabled);

    public abstract void setHint(String hint);

    public void setError(String errorMsg) {
        // Because this is posted, a clearError called right after setError in the same pass runs
        // first, and the error still appears.
        mHandler.post(() -> {

            // A null or empty message acts as clearError. Otherwise clearError runs first, so an
            // error already shown is reset before the new one.
            if (errorMsg != null && !errorMsg.equals("")) {
                clearError();
                mLabelView.setTextColor(getColorFromAttr(R.attr.colorError));

                Animation fadeIn = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
                fadeIn.setDuration(100);
                mErrorView.setAnimation(fadeIn);
                mErrorView.setVisibility(VISIBLE);
                mErrorView.setText(errorMsg);

                if (mInputWrapper != null) {
                    mInputWrapper.setBackgroundResource(R.drawable.bg_text_input_error);
                }
            } else {
                clearError();
            }
        });
    }

    private int getColorFromAttr(int attr) {
        TypedValue typedValue = new TypedValue();
        mContext.getTheme().resolveAttribute(attr, typedValue, true);
        int color = typedValue.data;
        return color;
    }

    public void setRequired(boolean required) {
        mRequired = required;
    }

    public void clearError() {
        // Acts only while the error line is VISIBLE. INVISIBLE keeps its space in the layout,
        // unlike clearView, which uses GONE.
        if (mErrorView.getVisibility() == VISIBLE) {
            mLabelView.setTextColor(getResources().getColor(R.color.textColorDark));
            mErrorView.setVisibility(INVISIBLE);

            Animation fadeOut = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_out);
            fadeOut.setDuration(50);
            mErrorView.setAnimation(fadeOut);

            if (mInputWrapper != null) {
                mInputWrapper.setBackgroundResource(R.drawable.bg_text_input);

            }
        }


    }


    public boolean isValid() {
        return validate.validateRules(this, rules);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
