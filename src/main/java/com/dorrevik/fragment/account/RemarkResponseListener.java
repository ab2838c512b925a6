package com.dorrevik.fragment.account;

import com.android.volley.Response;
import com.dorrevik.data.to.AccountRemarkTO;
import com.dorrevik.data.to.RemarkListTO;
import com.dorrevik.fragment.GameFragment;

/**
 * Keeps the remarks the server holds for the saved accounts.
 */
final class RemarkResponseListener implements Response.Listener<RemarkListTO> {

    private final AccountLoginPanel panel;

    RemarkResponseListener(AccountLoginPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onResponse(RemarkListTO response) {
        // A failed or empty reply leaves the cache untouched.
        if (response == null || !response.isSuccess() || response.getList() == null) {
            return;
        }
        for (AccountRemarkTO remark : response.getList()) {
            // Keyed by uid: a later remark for the same uid replaces the earlier one, and accounts
            // missing from the reply keep their old entries.
            GameFragment.ACCOUNT_REMARK_CACHE.put(remark.getUid(), remark);
        }
    }
}
