/*
 * Passes the QQ user-info result to QqLoginFragment.loginWithQqInfo, which sends the server login;
 * errors and cancels are only logged under the "run" tag.
 */
package com.dorrevik.fragment.account;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ用户信息请求结果监听
 */
final class QqUserInfoListener implements IUiListener {
    final QqLoginFragment qqLoginFragment;

    QqUserInfoListener(QqLoginFragment qqLoginFragment) {
        this.qqLoginFragment = qqLoginFragment;
    }

    @Override
    public void onError(UiError error) {
        Log.e("run", "fail");
    }

    @Override
    public void onComplete(Object info) {
        // The SDK result is used directly as the user-info JSON object.
        qqLoginFragment.loginWithQqInfo((JSONObject)info);
    }

    @Override
    public void onCancel() {
        Log.e("run", "cancel");
    }

}
