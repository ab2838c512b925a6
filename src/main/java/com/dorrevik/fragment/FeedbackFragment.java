package com.dorrevik.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.BaseTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈: the player's text goes to the server, with the account's token when logged in.
 */
public class FeedbackFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(ResourceIds.Layout2.feedback_fragment, container, false);
		final EditText input = (EditText) rootView.findViewById(ResourceIds.Id.feedback_input);
		rootView.findViewById(ResourceIds.Id.feedback_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed, so input that is only whitespace counts as empty and is not sent.
				String content = input.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					Toast.makeText(context, ResourceIds.Str.feedback_empty, Toast.LENGTH_SHORT).show();
				} else {
					send(content, input);
				}
			}
		});
		return rootView;
	}

	private void send(String content, final EditText input) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("content", content);
		UserTO user = Util.getUserTO(context);
		if (user != null) {
			// Without a saved account, the request goes out with no token.
			params.put("token", user.getToken());
		}
		showLoading();
		RequestSender.send(context, new JsonRequest<BaseTO>(Method.POST, ApiUrls.buildFeedbackUrl(context),
				new Response.Listener<BaseTO>() {
					@Override
					public void onResponse(BaseTO response) {
						hideLoading();
						// 2000 is the success code. The input is cleared only then, so a failed
						// send keeps the text for another try.
						if (response.getMsgCode() == 2000) {
							input.setText("");
							Toast.makeText(context, ResourceIds.Str.feedback_sent, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(context, ResourceIds.Str.feedback_failed, Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Both the reply path and the error path hide the loading box first.
						hideLoading();
						Toast.makeText(context, ResourceIds.Str.feedback_failed, Toast.LENGTH_SHORT).show();
					}
				}, params, BaseTO.class));
	}
}
