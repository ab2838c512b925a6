/*
 * Base for Volley requests that keeps the caller's headers and returns them as the request
 * headers. Subclasses supply the parsing, and neither getHeaders nor deliverError can be
 * overridden. When a request fails, the error first goes to the normal listener. Then, unless the
 * URL contains one of three excluded fragments, the URL is recorded and, if RequestSender's shared
 * queue exists, an error report is posted on that queue. Whether the report is labelled HTTPS or
 * HTTP follows ApiUrls.useHttps.
 */
package com.dorrevik.data.request;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrevik.Dorrevik;
import com.dorrevik.collect.CollectEvent;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.to.BaseTO;
import com.dorrevik.util.UrlRecorder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest<T> extends Request<T> {
    /**
     * 请求头
     */
    protected Map<String, String> headers;

    public BaseRequest(int method, String url, Map<String, String> headers, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.headers = headers;
    }

    /**
     * 生成序列化null字段的Gson对象
     */
    private static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        return builder.create();
    }

    @Override
    public final void deliverError(VolleyError error) {
        super.deliverError(error);
        String url = getUrl();
        // Failures on URLs containing any of these fragments still reach the error listener but
        // are neither recorded nor reported.
        if (!url.contains("api/common/getso") && !url.contains("sdkv4/coll") && !url.contains("sdkv4/saveNetCheckInfo")) {
            UrlRecorder.record(Dorrevik.getContext(), url);
            // Reporting needs the shared queue; while it is null, the URL is still recorded but
            // nothing is posted.
            if (RequestSender.queue != null) {
                //错误信息上报
                String codeDesc = null;
                Uri uri = null;
                // The description text and the collect event kind both follow the scheme flag:
                // HTTPS maps to CC_HTTPS, anything else to CC_HTTP.
                if (ApiUrls.useHttps) {
                    codeDesc = "HTTPS ERROR";
                    uri = ApiUrls.buildCollectUri(CollectEvent.CC_HTTPS, codeDesc);
                } else {
                    codeDesc = "HTTP ERROR";
                    uri = ApiUrls.buildCollectUri(CollectEvent.CC_HTTP, codeDesc);
                }
                Map<String, String> postMap = new HashMap<String, String>();
                postMap.put("code_desc", codeDesc);
                // The report is a POST request with no response or error listener, so its own
                // failure is only skipped by the path check above.
                JsonRequest<BaseTO> jsonRequest = new JsonRequest<BaseTO>(Request.Method.POST, uri.toString(), null, null, postMap, BaseTO.class);
                RequestSender.queue.add(jsonRequest);
            }
        }
    }

    @Override
    public final Map<String, String> getHeaders() {
        return headers;
    }
}
