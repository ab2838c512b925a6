package com.dorrevik.data.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorrevik.android.volley.DefaultRetryPolicy;

/**
 * The SDK's one request queue: every request is sent through it, with the SDK's retry policy.
 */
public final class RequestSender {

    /** The queue, made on the first send. */
    static RequestQueue queue;

    private RequestSender() {
    }

    /**
     * Synchronized so that two first sends racing each other still make only one queue.
     */
    public static synchronized void send(Context context, Request<?> request) {
        if (queue == null) {
            // The application context keeps the long-lived queue from holding on to an Activity.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        // This replaces any retry policy the caller set on the request.
        request.setRetryPolicy(new DefaultRetryPolicy());
        queue.add(request);
    }
}
