// Stand-in for com.raycoarana.codeinputview.CodeInputView (not served): a digit field that calls its listeners when the 6-digit code is complete.
package com.raycoarana.codeinputview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class CodeInputView extends EditText {

    private static final int CODE_LENGTH = 6;

    private final List<OnCodeCompleteListener> listeners = new ArrayList<>();

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setMinEms(CODE_LENGTH);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == CODE_LENGTH) {
                    for (OnCodeCompleteListener listener : new ArrayList<>(listeners)) {
                        listener.onCompleted(s.toString());
                    }
                }
            }
        });
    }

    public void setEditable(boolean editable) {
        setEnabled(editable);
    }

    public void addOnCompleteListener(OnCodeCompleteListener listener) {
        listeners.add(listener);
    }

    public String getCode() {
        return getText().toString();
    }

    public void setCode(String code) {
        setText(code);
    }

    public void setError(String error) {
        super.setError(error);
    }

    public void clearError() {
        super.setError(null);
    }
}
