package com.dorrevik.android.volley;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Each retry grows the timeout by timeout times backoffMultiplier. With the defaults, 10000 ms
 * becomes 20000 ms after the first retry, and a second failure throws.
 */
public final class DefaultRetryPolicy implements RetryPolicy {
    public static final int DEFAULT_TIMEOUT_MS = 10000;

    public static final int DEFAULT_MAX_RETRIES = 1;

    public static final float DEFAULT_BACKOFF_MULT = 1f;

    private int currentTimeoutMs;

    private int currentRetries;

    private final int maxRetries;

    private final float backoffMultiplier;

    public DefaultRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        currentTimeoutMs = initialTimeoutMs;
        maxRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetries;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        currentRetries++;
        // The float product is truncated when added to the int field. A multiplier of 0 keeps the
        // timeout fixed.
        currentTimeoutMs += (currentTimeoutMs * backoffMultiplier);
        if (!hasAttemptRemaining()) {
            throw error;
        }
    }

    /**
     * Returns true if this policy has attempts remaining, false otherwise.
     */
    private boolean hasAttemptRemaining() {
        // Uses <=, so maxRetries retries are allowed after the first attempt, which makes
        // maxRetries + 1 attempts in total.
        return currentRetries <= maxRetries;
    }
}
