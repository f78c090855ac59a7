/*
 * Stand-in for PinField of the pin EditText library com.poovam.pinedittextfield, which no
 * registry here serves. Written from the app's use in OTPActivity: setOnTextCompleteListener with
 * a PinField.OnTextCompleteListener, and getText() of the EditText.
 * The number of fields is the view's android:maxLength (4 when the layout sets none).
 */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import org.jetbrains.annotations.NotNull;

public class PinField extends AppCompatEditText {

    /** Told when every field is filled; returning true closes the keyboard. */
    public interface OnTextCompleteListener {
        boolean onTextComplete(@NotNull String enteredText);
    }

    private static final int DEFAULT_FIELDS = 4;

    protected int numberOfFields = DEFAULT_FIELDS;
    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context) {
        super(context);
        init(null);
    }

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // The library reads its noOfFields attribute; this stub takes android:maxLength.
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
            numberOfFields = a.getInt(0, DEFAULT_FIELDS);
            a.recycle();
        }
        if (numberOfFields < 1) {
            numberOfFields = DEFAULT_FIELDS;
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
        setCursorVisible(false);
        setLongClickable(false);
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        onTextCompleteListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the superclass constructor, before the listener can be set.
        if (onTextCompleteListener != null && text != null && text.length() == numberOfFields
                && onTextCompleteListener.onTextComplete(text.toString())) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Digits are typed and erased at the end only.
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }
}
