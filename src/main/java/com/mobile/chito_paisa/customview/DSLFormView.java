/*
 * Implements a read-only form field that acts as a drop-down. Tapping it starts SearchActivity
 * with the current option list and this view's request code. The pick comes back through the
 * host's activity-result observer list, which the view joins on attach and leaves on detach. A
 * matching result shows the picked name in the text box, keeps its value in actualValue and stores
 * the name, value and extra in selectedItemData before calling the optional listener. Only the
 * displayed text is saved and restored with the view state.
 */
package com.mobile.chito_paisa.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.chito_paisa.R;
import com.mobile.chito_paisa.customview.intent_result_controller.interfaces.ActivityResultObservable;
import com.mobile.chito_paisa.customview.intent_result_controller.interfaces.ActivityResultObserver;
import com.mobile.chito_paisa.customview.search.NameValue;
import com.mobile.chito_paisa.customview.search.SearchActivity;

import java.util.ArrayList;
import java.util.Map;

public class DSLFormView extends FormInputBase implements ActivityResultObserver {
    private static final String TAG = "DSLFormView";
    private TextInputEditText mInputView;
    private TextInputLayout mInputLayout;
    private Map<String, String> dropdownData;
    private OnDSLItemSelected listener;
    /**
     * Holds the last chosen item. It is replaced by a result, setSelectedItem or
     * setSelectionFromId, and reset to an empty NameValue by removeSelectionData.
     */
    private NameValue selectedItemData = new NameValue();
    private ArrayList<NameValue> searchData = new ArrayList<>();
    /**
     * Holds either the picked item's value or, after any getValue or setValue call, the displayed
     * text, because those methods overwrite it too.
     */
    private String actualValue = "";
    private String extraValue = "";
    private String title = "";

    public DSLFormView(Context context) {
        super(context);
        init(context, null);
    }

    public DSLFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // inflate layout resource into this custom view
        setContentView(R.layout.form_input_dsl);

        mInputView = (TextInputEditText) findViewById(R.id.dsl_text_area);
        mInputLayout = (TextInputLayout) findViewById(R.id.text_input_layout);

        setMainInputView(mInputView);

        // Saving is turned off on the children so the text comes back only through this view's
        // SavedState. Otherwise several instances that share the same child ids would restore each
        // other's text.
        mInputView.setSaveEnabled(false);
        mInputLayout.setSaveEnabled(false);

        // Making the field unfocusable and giving it input type 0 means no keyboard opens, so a
        // tap can only open the picker.
        mInputView.setFocusable(false);
        mInputView.setInputType(0);

        mInputView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_drop_down,0);

        mInputView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<NameValue> keyValueData = new ArrayList<>();
                // With an empty option list, a tap does nothing.
                if(searchData != null && searchData.isEmpty()){
                    return;
                }
                keyValueData = searchData;
                Intent i = new Intent(getContext(), SearchActivity.class);
                // REORDER_TO_FRONT brings an existing SearchActivity instance forward instead of
                // stacking a new one.
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.putExtra(Intent.EXTRA_TITLE, title);
                i.putParcelableArrayListExtra("SEARCH_DATA_LIST", keyValueData);
                // The request code is sent both as an extra and as the result code.
                // onActivityResult compares it, so each of several fields in one activity takes
                // only its own result; setReqCode must be called first, otherwise the code is 0.
                i.putExtra("REQUEST_CODE", requestCode);
                ((Activity) mContext).startActivityForResult(i, requestCode);
            }
        });
    }

    public void setLeftIcon(int res) {
        mInputView.setCompoundDrawablesWithIntrinsicBounds(res, 0, R.drawable.ic_drop_down, 0);
    }

    public void clearValue(){
        // This empties the option list, so taps do nothing until setDSLValue supplies a new list.
        // selectedItemData is left unchanged.
        searchData = new ArrayList<>();
        mInputView.setText("");
    }

    public void setHint(String hint){
        mInputLayout.setHint(hint);
    }

    public void setListener(OnDSLItemSelected listener) {
        this.listener = listener;
    }

    /**
     * This returns the trimmed displayed text, which is the item name, not its value. For example,
     * " Item A " gives "Item A", and that text also replaces actualValue.
     */
    public String getValue() {
        actualValue = mInputView.getText().toString().trim();
        if(TextUtils.isEmpty(actualValue)){
            return "";
        }
        return actualValue;
    }

    public void setDSLValue(ArrayList<NameValue> data) {
        this.searchData = data;
    }

    public void setDSLTitle(String title){
        this.title = title;
    }

    public void setValue(String value) {
        this.actualValue = value;
        mInputView.setText(actualValue);
    }

    public String getTextValue(){
        return mInputView.getText().toString();
    }

    /**
     * Only the inner text box is enabled or disabled; the container's own enabled state is not
     * changed.
     */
    public void setEnabled(boolean flag){
        mInputView.setEnabled(flag);
    }

    @Override
    public boolean isValid() {
        // An empty or whitespace-only field fails validation only when mRequired is set.
        if (mRequired && getValue().equals("")) {
            setError("Required");
            return false;
        }
        clearError();
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((ActivityResultObservable)getContext()).addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((ActivityResultObservable)getContext()).removeObserver(this);
    }

    int requestCode;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with null data is ignored. Any non-null result clears the error, even one meant
        // for a different request code.
        if (data != null) {
            clearError();
            if (requestCode == this.requestCode) {
                // setValue shows the name and puts it in actualValue, and the next line replaces
                // it with the value. The extras must hold RETURN_NAME, RETURN_VALUE and
                // RETURN_EXTRA, because a missing key makes toString throw.
                setValue(data.getExtras().get("RETURN_NAME").toString());
                actualValue = data.getExtras().get("RETURN_VALUE").toString();
                selectedItemData.setName(data.getExtras().get("RETURN_NAME").toString());
                selectedItemData.setValue(data.getExtras().get("RETURN_VALUE").toString());
                selectedItemData.setExtra(data.getExtras().get("RETURN_EXTRA").toString());
                if(listener != null)
                    listener.selection(data.getExtras().get("RETURN_NAME").toString(), data.getExtras().get("RETURN_VALUE").toString(), data.getExtras().get("RETURN_EXTRA").toString());
            }
        }
    }

    public void removeSelectionData() {
        selectedItemData = new NameValue();
        mInputView.setText("");
        actualValue = "";
    }

    /**
     * Each item whose value equals the argument is passed to setSelectedItem through the same temp
     * object, so the last match wins and its extra is not copied. With no match, nothing changes.
     */
    public void setSelectionFromId(String value) {
        NameValue temp = new NameValue();
        for(NameValue item : searchData){
            if(item.getValue().equals(value)){
                temp.setName(item.getName());
                temp.setValue(item.getValue());
                setSelectedItem(temp);
            }
        }
    }

    public void setSelectedItem(NameValue item){
        selectedItemData = item;
        mInputView.setText(selectedItemData.getName());
        actualValue = selectedItemData.getValue();
    }

    public NameValue getSelectedItem(){return selectedItemData;}

    public void setReqCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public interface OnDSLItemSelected{
        void selection(String name, String value, String extra);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Only the trimmed display text is saved. On restore, setValue puts that name into both
        // the text box and actualValue, and selectedItemData is not restored.
        ss.value = this.getValue();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State that did not come from this class is handed unchanged to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());
        setValue(ss.value);
    }

    /**
     * Writes the superclass state first and then the value string; the Parcel constructor reads
     * them back in that same order.
     */
    static class SavedState extends android.view.View.BaseSavedState {
        String value;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.value);
        }

        /**
         * Parcelable requires this CREATOR so that the framework can rebuild SavedState from a
         * Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
