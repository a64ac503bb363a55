/*
 * Shows a read-only form field that opens a popup list of options and remembers the pick by its
 * position. Each of the three data setters builds an ordered key-to-label map and passes the
 * labels to updateListAdapter. That method wires the click and item-click handlers; an item click
 * stores the position, shows its label and notifies the ItemSelectionListener. getValue, getKey
 * and getSelectedItem read the map or the source list at that stored position, so a data setter
 * has to run before a position is set. NameValue holds name, value and id triples with lookup
 * helpers, and SavedState keeps the shown label across state saves.
 */
package com.mobile.chito_paisa.customview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.chito_paisa.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DropdownFormView extends FormInputBase {
    private TextInputLayout mInputLayout;
    public MaterialAutoCompleteTextView mInputView;
    public View.OnClickListener onClickListener;


    /**
     * Ordered key-to-label map that the stored position indexes into. For string arrays each key
     * is also its label; for NameValue lists the key is Value and the label is Name.
     */
    private Map<String, String> dropdownData;
    /**
     * Source list and array are kept only for getSelectedItem and the NameValue lookups; the list
     * setter and the array setter each clear the other one.
     */
    private List<NameValue> listData;
    private String[] arrayData;
    public ItemSelectionListener itemSelectionListener;

    /**
     * Index into the map's key order, or -1 when nothing is picked.
     */
    private int selectedItemPosition = -1;

    public DropdownFormView(Context context) {
        super(context);
        this.init(context, null);
    }

    public DropdownFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setContentView(R.layout.form_input_dropdown);

        mInputView = this.findViewById(R.id.text_input_autocomplete);
        mInputLayout = this.findViewById(R.id.text_input_layout);
        setMainInputView(mInputView);

        // Child state saving is turned off, so the text comes back only through this view's own
        // SavedState.
        mInputView.setSaveEnabled(false);
        mInputLayout.setSaveEnabled(false);

        // The field is not focusable and has no input type, so no keyboard opens and the text
        // changes only through picks or setters.
        mInputView.setFocusable(false);
        mInputView.setInputType(0);
        mInputView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);

    }


    @Override
    public void setHint(String text) {
        mInputLayout.setHint(text);
    }

    @Override
    public String getValue() {
        // Returns the label, not the key; for NameValue data that is Name. A position past the end
        // of the map gives "" instead of an index error. Each call copies the key set to an array
        // in order to index it.
        if (selectedItemPosition == -1 || selectedItemPosition > dropdownData.size() - 1) return "";
        String[] keys = dropdownData.keySet().toArray(new String[0]);
        return dropdownData.get(keys[selectedItemPosition]);
    }


    /**
     * Returns the key at the selected position: Value for NameValue data, or the string itself for
     * array data.
     */
    public String getKey() {
        if (selectedItemPosition == -1 || selectedItemPosition > dropdownData.size() - 1) return "";
        String[] keys = dropdownData.keySet().toArray(new String[0]);
        return keys[selectedItemPosition];
    }

    /**
     * Clears the position as well as the text, so getValue returns "" and a required field fails
     * isValid again.
     */
    public void resetDropDown() {
        selectedItemPosition = -1;
        mInputView.setText("");
    }

    @Override
    public void setValue(String value) {
        mInputView.setText(value);
    }

    @Override
    public void setEnabled(boolean enabled) {
        mInputView.setEnabled(enabled);
    }


    public String getTextValue() {
        return mInputView.getText().toString();
    }

    @Override
    public boolean isValid() {
        // Only the position counts here: text set through setValue without a pick still fails a
        // required check.
        if (mRequired && selectedItemPosition == -1) {
            this.setError("Required");
            return false;
        } else {
            this.clearError();
            return true;
        }
    }

    /**
     * Labels are taken in the map's own iteration order, which has to match the order getValue
     * indexes; a LinkedHashMap keeps insertion order. listData and arrayData are left as they
     * were.
     */
    public void setDropdownData(Map<String, String> data) {
        this.dropdownData = data;
        String[] dropdownValues = new String[data.size()];
        int i = 0;
        for (String key : data.keySet()) {
            dropdownValues[i] = data.get(key);
            i++;
        }
        updateListAdapter(dropdownValues);
    }


    public void setDropdownData(String[] data) {
        this.arrayData = data;
        this.listData = null;
        // Each string is both key and label; a repeated string keeps a single map entry.
        dropdownData = new LinkedHashMap<>();
        for (String key : data) {
            dropdownData.put(key, key);
        }
        updateListAdapter(data);
    }


    public void setDropDownData(List<NameValue> nameValues) {
        this.listData = nameValues;
        this.dropdownData = new LinkedHashMap<>();
        for (NameValue nv : nameValues) {
            // Keyed by Value, so two items with the same Value share one map entry.
            dropdownData.put(nv.Value, nv.Name);
        }
        this.arrayData = null;
        updateListAdapter(NameValue.getNamesFromList(nameValues));
    }


    public String getDisplayValue() {
        if (selectedItemPosition == -1 || selectedItemPosition > dropdownData.size() - 1) return "";
        String[] keys = dropdownData.keySet().toArray(new String[0]);
        return dropdownData.get(keys[selectedItemPosition]);
    }


    /**
     * No bounds check is done; an out-of-range position sets the text to "" because getValue
     * returns "".
     */
    public void setSelection(int position) {
        selectedItemPosition = position;
        mInputView.setText((getValue()));
    }


    /**
     * Matches against keys, not labels. With no match, including a null text, the selection and
     * the text are unchanged.
     */
    public void setSelection(String text) {
        Set<String> keys = dropdownData.keySet();
        String[] keysAsArray = keys.toArray(new String[0]);
        for (int i = 0; i < keysAsArray.length; i++) {
            if (keysAsArray[i].equals(text)) {
                setSelection(i);
                break;
            }
        }
    }

    /**
     * These lookups read listData, so they need data set through setDropDownData. This one returns
     * the Value of the item whose Id matches, or null.
     */
    public String getNameFromId(String id) {
        return NameValue.getNameValueFromId(id, listData);
    }

    /**
     * Takes a Name and returns that item's Value, or null.
     */
    public String getNameFromValue(String id) {
        return NameValue.getValueOfName(id, listData);
    }

    /**
     * Returns val itself when some item has that Value, otherwise null.
     */
    public String getNameFromVal(String val) {
        return NameValue.getNameFromValue(val, listData);
    }

    /**
     * Selects by Name: the Name becomes its Value, which is the map key that setSelection(String)
     * matches.
     */
    public void setSelectionFromValue(String value) {
        setSelection(getNameFromValue(value));
    }

    /**
     * Selects by Value; an unknown value gives null and leaves the selection unchanged.
     */
    public void setSelectionByValue(String val) {
        setSelection(getNameFromVal(val));
    }

    /**
     * Selects by Id through that item's Value.
     */
    public void setSelectionFromId(String id) {
        setSelection(getNameFromId(id));
    }


    private void updateListAdapter(final String[] strArr) {

        // Each data change builds a new adapter and sets new listeners in place of the old ones.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.dropdown_list_item, android.R.id.text1, strArr);
        mInputView.setAdapter(adapter);

        mInputView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear any filter left by the current text so every option is shown
                if (!mInputView.getText().toString().equals("")) adapter.getFilter().filter(null);
                mInputView.showDropDown();
                // The external click listener runs after the popup has been shown.
                if (onClickListener != null) onClickListener.onClick(view);
            }

        });

        mInputView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Example: with items (A,1) and (B,2), a tap on position 1 stores 1 and shows "B".
                // The listener gets a copy of B, and setSelection("2") then finds key "2" at index
                // 1 again. When no list or array data is held, getSelectedItem is empty, so the
                // last call matches only a key "".
                clearError();
                setSelection(position);
                if (itemSelectionListener != null)
                    itemSelectionListener.onItemSelected(getSelectedItem());

                DropdownFormView.this.setSelection(getSelectedItem().Value);
            }
        });

        clearError();
    }

    public NameValue getSelectedItem() {
        // Returns a fresh copy, so callers can change it without touching the source data. With no
        // pick, or when neither list nor array data is held, it is an empty NameValue whose Id is
        // null.
        NameValue sel = new NameValue();
        if (selectedItemPosition == -1) return sel;
        if (listData != null) {
            sel.Name = listData.get(selectedItemPosition).Name;
            sel.Value = listData.get(selectedItemPosition).Value;
            sel.Id = listData.get(selectedItemPosition).Id;
        }
        if (arrayData != null) {
            sel.Name = arrayData[selectedItemPosition];
            sel.Value = arrayData[selectedItemPosition];
            sel.Id = arrayData[selectedItemPosition];
        }
        return sel;
    }

    public void setOnItemSelectedListener(ItemSelectionListener listener) {
        itemSelectionListener = listener;
    }

    public interface ItemSelectionListener {
        void onItemSelected(NameValue nameValue);
    }

    public static class NameValue implements Comparable<NameValue> {
        /**
         * Name and Value default to "", so an empty item never has null Name or Value; Id stays
         * null.
         */
        public String Name = "";
        public String Value = "";
        public String Id;

        public NameValue() {
        }

        public NameValue(String name, String value) {
            this.Name = name;
            this.Value = value;
        }

        public NameValue(String name, String value, String idParam) {
            this.Name = name;
            this.Value = value;
            this.Id = idParam;
        }

        public static String[] getNamesFromList(List<NameValue> list) {
            String[] arr = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                arr[i] = list.get(i).Name;
            }
            return arr;
        }

        /**
         * Compares by Value only; a null list gives -1.
         */
        public static int findIndexOf(NameValue find, List<NameValue> list) {
            if (list == null) return -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).Value.equals(find.Value)) return i;
            }
            return -1;
        }

        /**
         * Returns the Name of the first item with this Value, or null.
         */
        public static String getNameOfValue(String value, List<NameValue> list) {
            for (NameValue item : list) {
                if (item.Value.equals(value)) {
                    return item.Name;
                }
            }
            return null;
        }

        public static String getNameValueFromId(String uniqueId, List<NameValue> list) {
            for (NameValue item : list) {
                if (item.Id.equals(uniqueId)) {
                    return item.Value;
                }
            }
            return null;
        }

        public static String getNameFromValue(String value, List<NameValue> list) {
            for (NameValue item : list) {
                if (item.Value.equals(value)) {
                    return item.Value;
                }
            }
            return null;
        }

        public static String getValueOfName(String value, List<NameValue> list) {
            for (NameValue item : list) {
                if (item.Name.equals(value)) {
                    return item.Value;
                }
            }
            return null;
        }

        /**
         * Same search as findIndexOf, but it takes the value string directly.
         */
        public static int getIndexOfValue(String value, List<NameValue> list) {
            if (list == null) return -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).Value.equals(value)) return i;
            }
            return -1;
        }

        private static int findIndexInArray(String[] array, String value) {
            for (int i = 0; i < array.length; i++) {
                if (array[i].equals(value)) return i;
            }
            return -1;
        }


        @Override
        public int compareTo(NameValue o) {
            // A null Name on either side makes the two items compare as equal.
            if (Name != null && o.Name != null) {
                return Name.compareTo(o.Name);
            }
            return 0;
        }
    }


    /////////////////////////save and restore data///////////////////

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // The value is saved, not the position; on restore the position is found again by
        // matching the value against the current data.
        ss.value = this.getValue();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // States not made by this view go straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // The text is restored first. The position stays as it was when no data is set yet or no
        // label matches, and with repeated labels the first one wins.
        this.setValue(savedState.value);
        if (dropdownData != null) {
            int i = 0;
            for (String label : dropdownData.values()) {
                if (savedState.value != null && savedState.value.equals(label)) {
                    selectedItemPosition = i;
                    break;
                }
                i++;
            }
        }
    }

    static class SavedState extends BaseSavedState {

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
            // The value is written after the superclass state and is read back in the same order
            // by the Parcel constructor.
            super.writeToParcel(out, flags);
            out.writeString(value);
        }

        /**
         * Android's Parcel machinery uses this CREATOR to rebuild the saved state.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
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
}
