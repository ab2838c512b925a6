package com.dorrevik.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.RequestSender;

/**
 * Reports what the player did on the SDK's screens (an event id such as C006, with a label such
 * as the menu tapped) to the server's collect call.
 */
public final class EventReporter {

	private EventReporter() {
	}

	public static void report(Context context, String eventId) {
		// Sent with an empty label.
		report(context, eventId, "");
	}

	public static void report(Context context, String eventId, String label) {
		String url = ApiUrls.buildCollectUri(eventId, label == null ? "" : label).toString();
		// The reply is ignored and there is no error listener, so a failed report goes unheard.
		RequestSender.send(context, new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
			}
		}, null));
	}
}
