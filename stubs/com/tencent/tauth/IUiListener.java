/* Stand-in for the QQ Connect SDK's IUiListener (a sign-in service, not rebuilt): the answer of a QQ call. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
