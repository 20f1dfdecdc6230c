// Stand-in for com.raycoarana.codeinputview.OnCodeCompleteListener (CodeInputView, not served).
package com.raycoarana.codeinputview;

public interface OnCodeCompleteListener {
    void onCompleted(String code);
}
