package com.dorrevik.data.request;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * The SDK's request queue outlives a test: a reply still on its way when the test ends would be
 * delivered while the next test sets up, to a context that is gone. Each test cancels them as it
 * ends; Volley delivers no reply to a cancelled request.
 */
public final class PendingRequests {

    private PendingRequests() {
    }

    public static void cancelAll() {
        // The queue may not exist yet, and then there is nothing to cancel.
        if (RequestSender.queue != null) {
            RequestSender.queue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    // Matches every request, whatever its tag.
                    return true;
                }
            });
        }
    }
}
