package com.dorrevik.fragment;

import android.app.Activity;

import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.dorrevik.data.request.RequestSender;

import java.util.concurrent.TimeUnit;

/**
 * 查询一次订单的支付结果：在调用它的线程上等待服务端的回答
 */
public class OrderQueryRequest implements Runnable {

	private static final long TIMEOUT_SECONDS = 20;

	private final Activity mActivity;
	private final String mUrl;
	private final OrderQueryListener mListener;

	public OrderQueryRequest(Activity activity, String url, OrderQueryListener listener) {
		mActivity = activity;
		mUrl = url;
		mListener = listener;
	}

	/**
	 * Blocks the calling thread for up to 20 seconds, so it has to run off the main thread. Both
	 * start callbacks fire on every run.
	 */
	@Override
	public void run() {
		mListener.onQueryStart(mUrl);
		mListener.onStartQuery(mUrl);
		RequestFuture<String> future = RequestFuture.newFuture();
		try {
			RequestSender.send(mActivity, new StringRequest(mUrl, future, future));
			mListener.onQuerySuccess(future.get(TIMEOUT_SECONDS, TimeUnit.SECONDS));
		} catch (Exception e) {
			// A timeout, an interruption or a server error all end up here. A null message is
			// passed on as "null".
			mListener.onQueryError(mUrl, String.valueOf(e.getMessage()));
		}
	}
}
