package com.dorrevik.collect;

/**
 * Events reported to the server's collect call (ApiUrls.buildCollectUri).
 */
public final class CollectEvent {
    /** A request over HTTP failed. */
    public static final String CC_HTTP = "CC_HTTP";

    /** A request over HTTPS failed. */
    public static final String CC_HTTPS = "CC_HTTPS";

    /**
     * Holds constants only; the private constructor keeps it from being made.
     */
    private CollectEvent() {
    }
}
