/*
 * A form field that wraps a Material text input inside the base form frame and reconfigures the
 * inner edit text for one of many field kinds. The base constructor inflates the frame first;
 * localInit then inflates the text input into its container, pushes the attribute values through
 * setMainInputView and applies the attribute's kind through setInputType. setInputType picks the
 * allowed characters, keyboard type, length limit and watchers. The watchers clear errors as the
 * user types and report empty or non-empty text to a single EmptyTextListener. The rule check runs
 * when the field loses focus, and text and hint survive recreation through SavedState.
 */
package com.mobile.chito_paisa.customview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.utils.Utils;
import com.mobile.chito_paisa.utils.validator.Validate;

import java.util.Locale;

public class EditTextFormView extends FormInputBaseEdittext {
    /**
     * Kind codes for setInputType, matching the integers the input_type attribute supplies to
     * mInputType. A code with no case in setInputType, such as INPUT_TYPE_TEXT (also the attribute
     * default 0), gets only the plain text raw type.
     */
    public static final int INPUT_TYPE_MIDDLE_LAST_NAME = 11;

    public static final int INPUT_TYPE_TEXT = 0;
    public static final int INPUT_TYPE_NAME = 1;
    public static final int INPUT_TYPE_ADDRESS = 2;
    public static final int INPUT_TYPE_NUMBER = 3;
    public static final int INPUT_TYPE_DECIMAL = 4;
    public static final int INPUT_TYPE_ALPHA_NUMERIC = 5;
    public static final int INPUT_TYPE_EMAIL = 6;
    public static final int INPUT_TYPE_PHONE = 7;
    public static final int INPUT_TYPE_PASSWORD = 8;
    public static final int INPUT_TYPE_PIN = 9;



    public static final int INPUT_TYPE_DATE = 12;
    public static final int INPUT_TYPE_REMARKS = 13;
    public static final int INPUT_TYPE_SC_NO = 14;
    public static final int INPUT_TYPE_SINGLE_NAME = 15;
    public static final int INPUT_TYPE_AMOUNT=16;
    public static final int INPUT_TYPE_MULTILINE=17;
    public static final int INPUT_TYPE_USERNAME=18;
    public static final int INPUT_TYPE_ACCOUNT_NO=19;
    public static final int INPUT_TYPE_CUSTOMER_CONNECTION_NO=20;
    public static final int INPUT_TYPE_OTP=21;
    public static final int INPUT_TYPE_CALENDAR=22;
    public static final int INPUT_TYPE_BANK_ACCOUNT_NO=23;
    public static final int INPUT_TYPE_AMOUNT_NON_DECIMAL=26;



    /**
     * True while dateChangeTextWatcher rewrites the text. The clear and insert it makes fire the
     * watchers again, and this flag makes those nested calls return early instead of reformatting
     * in a loop.
     */
    private boolean editing;

    /**
     * Clears the error on each change, then sets it again unless the whole text is two or more
     * words of 2 to 40 ASCII letters joined by spaces. For example, "Ab Cd" passes, while "Ab" or
     * "A Cd" fails.
     */
    private final TextWatcher fullNameWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearError();
            String regex = "^[a-zA-Z]{2,40}(?: +[a-zA-Z]{2,40})+$";
            if (!s.toString().matches(regex)){
                setError("Full Name Required");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Added by every setInputType call. It clears any shown error on each change and, after the
     * change, tells the listener from addTextWatcher whether the text is now empty.
     */
    private final TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearError();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (textChanged!=null){
                if (s.toString().isEmpty()){
                    textChanged.onEmpty();
                }else {
                    textChanged.onValue();
                }
            }
        }

    };

    /**
     * Found in form_input_edittext; they hold views from addItemOnRightContainer and are separate
     * from rightItemsContainer, which addViewOnRight fills.
     */
    RelativeLayout rightLayoutContainer;
    LinearLayout extraLayout;

    // Formats typed digits as yyyy-MM-dd
    private final TextWatcher dateChangeTextWatcher = new TextWatcher() {

        // Formatted text computed in onTextChanged and written in afterTextChanged. It is kept
        // between changes, so when the text already equals it, onTextChanged skips the work and
        // afterTextChanged writes the same string back.
        private String updatedText;


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            clearError();

            if (s.toString().equals(updatedText) || editing)
                return;

            // Strips every non-digit, including dashes typed or inserted earlier, and rebuilds
            // from the digits alone. "12345678" gives "1234-56-78", "12345" gives "1234-5", and
            // four or fewer digits stay as they are.
            String digits = s.toString().replaceAll("\\D", "");
            int length = digits.length();

            if (length > 4) {
                String year = digits.substring(0, 4);
                if (length <= 6) {
                    String month = digits.substring(4);
                    updatedText = String.format(Locale.US, "%s-%s", year, month);
                } else {
                    String month = digits.substring(4, 6);
                    String day = digits.substring(6);
                    updatedText = String.format(Locale.US, "%s-%s-%s", year, month, day);
                }
            }else {
                updatedText=digits;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editing)
                return;

            // Set before clear and insert so the change callbacks they cause return at once; it is
            // reset afterwards so the next user edit is formatted.
            editing = true;

            s.clear();
            s.insert(0, updatedText);

            editing = false;

        }
    };

    private static final String TAG = "EditTextFormView";
    public TextInputEditText mEditText;
    TextInputLayout mTextInputLayout;
    /**
     * The one listener from addTextWatcher, or null, in which case textWatcher reports nothing.
     */
    EmptyTextListener textChanged;


    private LinearLayout rightItemsContainer;
    private Validate.validatas[] validatas;


    /**
     * super runs FormInputBase's own private localInit first, so attributes are read and
     * mInputContainer exists before this class's localInit inflates into it.
     */
    public EditTextFormView(Context context) {
        super(context);
        localInit(context, null);
    }

    public EditTextFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        localInit(context, attrs);
    }


    public TextInputEditText getEditText() {
        return mEditText;
    }

    /**
     * Order matters here. The inner views must be found before setMainInputView, whose setHint,
     * setEnabled and setValue calls are overridden here to act on them, and setInputType needs
     * mEditText to exist.
     */
    public void localInit(Context mContext, AttributeSet attrs) {
        this.mContext = mContext;

        setContentView(R.layout.form_input_edittext);

        mTextInputLayout = findViewById(R.id.text_input_layout);

        mEditText = findViewById(R.id.text_input_edittext);

        rightLayoutContainer=findViewById(R.id.right_container);

        extraLayout=findViewById(R.id.extra_layout);



        setMainInputView(mTextInputLayout);

        // The children keep no state of their own; text and hint come back only through this
        // view's SavedState.
        mEditText.setSaveEnabled(false);
        mTextInputLayout.setSaveEnabled(false);

        // mInputType and mMaxLength hold the XML attribute values, or 0 and 9999 when the view is
        // built in code.
        setInputType(mInputType);

        // Added after the inflated input, so the container is the last child of mInputContainer
        // and draws over it at the end edge.
        setupRightItemsContainer();

        mEditText.setOnFocusChangeListener((view, hasFocus) -> {
            // The character counter shows only while the field has focus and the limit is
            // non-zero. Losing focus runs the rule check.
            mTextInputLayout.setCounterEnabled((mMaxLength != 0 && hasFocus));

            if (hasFocus) {
                return;
            }

            isValid();

        });


    }

    public void addItemOnRightContainer(View view){

        // Each added view gets a square of pxToDp(50) on each side, centred in extraLayout. The
        // right container is made visible once anything is added, and nothing here hides it again.
        int viewSize=Utils.INSTANCE.pxToDp(50);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(viewSize, viewSize);
        layoutParams1.gravity= Gravity.CENTER;

        extraLayout.addView(view,layoutParams1);
        rightLayoutContainer.setVisibility(VISIBLE);

    }

    public void setValidationArgs(Validate.validatas... validatas) {
        this.validatas = validatas;
    }

    /**
     * Most cases set the allowed characters with a DigitsKeyListener and then the keyboard type.
     * mMaxLength keeps its old value in any case that does not assign it, so switching kinds can
     * carry a limit over.
     */
    public void setInputType(int inputType) {
        // textWatcher is removed before it is added, so calling this more than once still
        // reports every change to textChanged once.
        mEditText.removeTextChangedListener(textWatcher);
        mEditText.addTextChangedListener(textWatcher);

        switch (inputType) {
            case INPUT_TYPE_NAME:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("QWERTYUIOPASDFGHJKLZXCVBNM qwertyuiopasdfghjklzxcvbnm"));
                // setRawInputType only changes what the keyboard is told, so the DigitsKeyListener
                // set just before stays in force. setInputType, used in some cases below, replaces
                // the key listener instead.
                mEditText.setRawInputType(532576);
                break;
            case INPUT_TYPE_SINGLE_NAME:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("QWERTYUIOPASDFGHJKLZXCVBNM" +
                        "qwertyuiopasdfghjklzxcvbnm"));

                mEditText.setRawInputType(532480);
                break;
            case INPUT_TYPE_ADDRESS:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("QWERTYUIOPASDFGHJKLZXCVBNM " +
                        "qwertyuiopasdfghjklzxcvbnm 0123456789 - / ."));

                mEditText.setRawInputType(532480);
                break;
            case INPUT_TYPE_NUMBER:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789/-"));
                mEditText.setRawInputType(532483);
                break;
            case INPUT_TYPE_AMOUNT:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                mEditText.setRawInputType(532483);
                mEditText.setSingleLine(true);
                // Assigns mMaxLength and calls setMaxLength so the counter maximum matches. PHONE,
                // OTP, SC_NO and USERNAME only assign mMaxLength; the filter installed at the end
                // still enforces it, but the counter maximum is not updated.
                mMaxLength = 5;
                setMaxLength(mMaxLength);
                break;
            case INPUT_TYPE_AMOUNT_NON_DECIMAL:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                mEditText.setRawInputType(532483);
                mEditText.setSingleLine(true);
                break;

            case INPUT_TYPE_DECIMAL:
                mEditText.setInputType(524290 | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case INPUT_TYPE_ALPHA_NUMERIC:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("QWERTYUIOPASDFGHJKLZXCVBNM " +
                        "qwertyuiopasdfghjklzxcvbnm " +
                        "0123456789"));

                mEditText.setRawInputType(532480);
                break;
            case INPUT_TYPE_EMAIL:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_.@"));
                mEditText.setRawInputType(524321);
                mMaxLength = 256;
                setMaxLength(mMaxLength);
                mEditText.setSingleLine(true);
                break;

            case INPUT_TYPE_MIDDLE_LAST_NAME:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("QWERTYUIOPASDFGHJKLZXCVBNM" +
                        " qwertyuiopasdfghjklzxcvbnm.()"));
                mEditText.setRawInputType(532576);
                mMaxLength = 75;
                setMaxLength(mMaxLength);
                break;
            case INPUT_TYPE_PHONE:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                mEditText.setRawInputType(532483);
                mMaxLength = 10;
                break;
            case INPUT_TYPE_DATE:
                mMaxLength=10;
                mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                // Removed before being added, so repeated calls with this kind leave one date
                // watcher. Nothing in this class removes it when switching to another kind.
                mEditText.removeTextChangedListener(dateChangeTextWatcher);
                mEditText.addTextChangedListener(dateChangeTextWatcher);
                mEditText.setSingleLine(true);
                setMaxLength(mMaxLength);
                break;
            case INPUT_TYPE_OTP:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                mEditText.setRawInputType(532483);
                mMaxLength = 6;
                break;
            case INPUT_TYPE_CALENDAR:
                mEditText.setInputType(InputType.TYPE_NULL); // disable soft keyboard
                // Not focusable, so the field never gains or loses focus, and the focus listener's
                // counter and validation do not run for it.
                mEditText.setClickable(true);
                mEditText.setFocusable(false);
                break;
            case INPUT_TYPE_MULTILINE:

                mEditText.setKeyListener(DigitsKeyListener.getInstance("QWERTYUIOPASDFGHJKLZXCVBNM " +
                        "qwertyuiopasdfghjklzxcvbnm" +
                        "0123456789"
                        + ".():-,"                                                   ));

                mMaxLength =300;

                // Full width, wrap height, at least pxToDp(100) tall, with text at the top and a
                // Done action on the keyboard.
                FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                mEditText.setLayoutParams(layoutParams);
                mEditText.setMinHeight(Utils.INSTANCE.pxToDp(100));

                mEditText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

                mEditText.setSingleLine(false);
                mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

                mEditText.setGravity(Gravity.TOP);

                mEditText.setTypeface(ResourcesCompat.getFont(mContext, R.font.poppins_regular));


                mEditText.setFilters(new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(mMaxLength)});

                break;

            case INPUT_TYPE_REMARKS:
                mMaxLength = 300;
                mEditText.setFilters(new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(mMaxLength)});

                mEditText.setKeyListener(DigitsKeyListener.getInstance("QWERTYUIOPASDFGHJKLZXCVBNM " +
                        "qwertyuiopasdfghjklzxcvbnm" +
                        "0123456789"
                        + ".():-,"
                ));


                mEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);


                break;

            case INPUT_TYPE_SC_NO:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789."
                        + "QWERTYUIOPASDFGHJKLZXCVBNM " +
                        "qwertyuiopasdfghjklzxcvbnm"
                ));
                mEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                mEditText.setSingleLine(true);
                mMaxLength=30;

                break;


            case INPUT_TYPE_PASSWORD:
                mTextInputLayout.setPasswordVisibilityToggleEnabled(true);
                // setInputType with a password variation switches the TextView to a monospace
                // typeface, so the app font is applied after it.
                mEditText.setInputType(524417);
                mEditText.setTypeface(ResourcesCompat.getFont(mContext, R.font.poppins_regular));
                mMaxLength = 16;
                setMaxLength(mMaxLength);
                break;

            case INPUT_TYPE_PIN:
                mTextInputLayout.setPasswordVisibilityToggleEnabled(true);
                mEditText.setInputType(524306);
                mEditText.setTypeface(ResourcesCompat.getFont(mContext, R.font.poppins_regular));
                mMaxLength = 4;
                setMaxLength(mMaxLength);
                break;
            case INPUT_TYPE_USERNAME:
                mEditText.setFilters(new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(25)});
                mEditText.setKeyListener(DigitsKeyListener.getInstance("QWERTYUIOPASDFGHJKLZXCVBNM " +
                        "qwertyuiopasdfghjklzxcvbnm" +
                        "0123456789"
                        + ".-_"));
                mEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                mMaxLength = 25;
                break;
            case INPUT_TYPE_ACCOUNT_NO:
            // Both kinds share one setup; unlike INPUT_TYPE_BANK_ACCOUNT_NO, their allowed set
            // includes spaces.
            case INPUT_TYPE_CUSTOMER_CONNECTION_NO:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("QWERTYUIOPASDFGHJKLZXCVBNM " +
                        "qwertyuiopasdfghjklzxcvbnm " +
                        "0123456789"));
                mEditText.setRawInputType(532480);
                mMaxLength = 25;
                setMaxLength(mMaxLength);
                break;
            case INPUT_TYPE_BANK_ACCOUNT_NO:
                mEditText.setKeyListener(DigitsKeyListener.getInstance("QWERTYUIOPASDFGHJKLZXCVBNM" +
                        "qwertyuiopasdfghjklzxcvbnm" +
                        "0123456789"));
                mEditText.setRawInputType(532480);
                mMaxLength = 25;
                setMaxLength(mMaxLength);
                break;
            default:
                // INPUT_TYPE_TEXT and any unlisted code land here with no key listener change, so
                // a listener left by an earlier call stays.
                mEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }

        // Calls this class's override, which sets the filter list to a single LengthFilter of
        // mMaxLength; that is the length limit in force after every case.
        invalidate();
    }

    public void setRightDrawable(int drawable) {
        mEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
    }

    public void setLeftDrawable(int drawable) {
        mEditText.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }

    @Override
    public void setHint(String hint) {
        mTextInputLayout.setHint(hint);
    }

    public String getHint() {

        // A null or empty hint gives "". Otherwise whitespace runs collapse to one space, so
        // "Full\n  Name" becomes "Full Name".
        if (TextUtils.isEmpty(mTextInputLayout.getHint())) {
            return "";
        }
        return mTextInputLayout.getHint().toString().replaceAll("\\s+", " ");
    }

    public void setMaxLength(int maxlength) {
        // Sets the length filter, the emoji filter and the counter maximum together. A value of 0
        // also keeps the counter hidden on focus, since the focus listener tests mMaxLength.
        mMaxLength = maxlength;
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength), new EmojiExcludeFilter()});

        mTextInputLayout.setCounterMaxLength(mMaxLength);
    }

    @Override
    public String getValue() {
        // Null or empty text gives "". Otherwise every run of whitespace, newlines included,
        // becomes one space, so "a  b\nc" returns "a b c".
        if (TextUtils.isEmpty(mEditText.getText())) {
            return "";
        }

        return mEditText.getText().toString().replaceAll("\\s+", " ");
    }

    @Override
    public void setValue(String value) {
        // setText fires the text watchers, so a value set in code clears the error, notifies the
        // EmptyTextListener and, for dates, is reformatted.
        mEditText.setText(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner edit text is disabled; this FrameLayout itself keeps its enabled state.
        mEditText.setEnabled(enabled);
    }

    @Override
    public boolean isValid() {
        // Runs the base class rules list through Validate; the focus listener calls this when the
        // field loses focus.
        return validate.validateRules(this, rules);
    }

    private boolean isMatchingWithRegex(String text, String regex, String errorMsg) {
        // matches() needs the whole text to match, so "ab1" fails "[a-z]+". On failure it shows
        // errorMsg and returns false.
        if (!text.matches(regex)) {
            setError(errorMsg);
            return false;
        }

        return true;
    }


    @Override
    public void invalidate() {
        super.invalidate();
        // Runs on every invalidate() call on this view, not only from setInputType, and each time
        // it replaces the whole filter list.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
    }

    private void setupRightItemsContainer() {
        // Built in code as a horizontal row, wrap width and full height, placed at the end and
        // vertically centred in mInputContainer.
        rightItemsContainer = new LinearLayout(mContext);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

        rightItemsContainer.setOrientation(LinearLayout.HORIZONTAL);
        rightItemsContainer.setLayoutParams(layoutParams);

        mInputContainer.addView(rightItemsContainer);
    }

    public void addViewOnRight(View view) {
        // The view gets default LinearLayout params unless the overload below is used.
        rightItemsContainer.addView(view);
    }

    public void addViewOnRight(View view, LinearLayout.LayoutParams layoutParams) {
        rightItemsContainer.addView(view, layoutParams);
    }

    public void showHideViewOnRight(boolean value){
        if (value){
            rightItemsContainer.setVisibility(VISIBLE);
        }else {
            // GONE removes the container from layout entirely, not just from view.
            rightItemsContainer.setVisibility(GONE);
        }
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superSave = super.onSaveInstanceState();

        SavedState savedState = new SavedState(superSave);
        // Stores the raw text, so the restored text keeps its line breaks and spacing.
        savedState.value = mEditText.getText() == null ? "" : mEditText.getText().toString();
        // The saved hint is the whitespace-collapsed one from getHint.
        savedState.hint = getHint();
        return savedState;
    }

    public void setDigits(String digits,int type) {
        // Key listener first and raw type second, so the keyboard type changes without replacing
        // the allowed characters.
        mEditText.setKeyListener(DigitsKeyListener.getInstance(digits));
        mEditText.setRawInputType(type);
    }


    /**
     * Checks each character of the incoming range. A surrogate half (from any character outside
     * the Basic Multilingual Plane) or an OTHER_SYMBOL character makes it return "", which drops
     * the whole insertion, not just that character. Returning null keeps the text as typed, so a
     * paste of plain letters plus one such symbol inserts nothing.
     */
    public static class EmojiExcludeFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int index = start; index < end; index++) {

                int type = Character.getType(source.charAt(index));

                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }

    /**
     * Carries the raw text and hint across recreation. The Parcel constructor reads value then
     * hint, in the same order writeToParcel writes them, and the two must stay in step.
     */
    static class SavedState extends BaseSavedState {
        String value;
        String hint;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.value = in.readString();
            this.hint = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.value);
            out.writeString(this.hint);
        }

        /**
         * Parcelable needs this static CREATOR so the framework can rebuild the state from a
         * Parcel.
         */
        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a SavedState goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Restoring the text runs the watchers like any setValue call.
        setValue(savedState.value);
        setHint(savedState.hint);
    }

    public void addTextWatcher(EmptyTextListener textChanged){
        // Only one listener is kept; a second call replaces the first, and null stops the
        // callbacks.
        this.textChanged=textChanged;
    }

}
