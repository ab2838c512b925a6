package com.dorrevik.fragment.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dorrevik.fragment.GameFragment;
import com.dorrevik.util.ResourceIds;

/**
 * GameFragment.verifyPage: the real-name check a login reply can ask for. It holds the bundle of
 * the login that asked and hands it back, with the name and id card number typed here, to that
 * login's listener, which sends the login again.
 */
public final class VerifyPage extends BasePage implements View.OnClickListener {

    public interface OnVerifyListener {
        void onVerificationResult(Bundle b, String realName, String idCard, int realStatus);
    }

    private EditText realNameInput;
    private EditText idCardInput;
    /**
     * Both fields stay as set by the last reply that asked for the check. Each such reply sets
     * them again before switching to this page.
     */
    private Bundle params;
    private OnVerifyListener listener;

    public VerifyPage(GameFragment host, View view) {
        super(host, view);
    }

    /**
     * The reply codes that ask for the real-name check: 3050 the account has none yet, 3051 the
     * one it has was refused.
     */
    public static boolean needsVerify(long code) {
        // Any other code, including 2000, means no check is needed.
        return code == 3050L || code == 3051L;
    }

    @Override
    protected void initViews() {
        realNameInput = (EditText) view.findViewById(ResourceIds.Id.realNameInput);
        idCardInput = (EditText) view.findViewById(ResourceIds.Id.idCardInput);
        view.findViewById(ResourceIds.Id.certSubmit).setOnClickListener(this);
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public void setOnVerifyListener(OnVerifyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both inputs are trimmed, so a name or number of spaces only counts as empty.
        String realName = realNameInput.getText().toString().trim();
        String idCard = idCardInput.getText().toString().trim();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard)) {
            host.showError(context.getString(ResourceIds.Str.certificationRequired));
        } else if (listener != null) {
            // status 1: a real name is handed in with the login
            listener.onVerificationResult(params, realName, idCard, 1);
        }
    }
}
