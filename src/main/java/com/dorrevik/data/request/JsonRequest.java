package com.dorrevik.data.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * A request whose JSON reply gson parses into a TO; a POST sends postParams as its form body.
 */
public class JsonRequest<T> extends BaseRequest<T> {

    private final Response.Listener<T> listener;

    private final Map<String, String> postParams;

    private final Class<T> clazz;

    public JsonRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener,
                       Map<String, String> postParams, Class<T> clazz) {
        // Headers start as an empty map; postParams travel in the body, not the headers.
        super(method, url, new HashMap<String, String>(), errorListener);
        this.listener = listener;
        this.postParams = postParams;
        this.clazz = clazz;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley form-encodes this map as the body, and a null or empty map sends no body at all.
        return postParams;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the reply's Content-Type, or UTF-8 when that header names
            // none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // Any failure, malformed JSON included, becomes a ParseError for the error listener
            // rather than a thrown exception.
            return Response.success(new Gson().fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // With a null listener the parsed reply is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
