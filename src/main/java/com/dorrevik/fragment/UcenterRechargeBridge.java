package com.dorrevik.fragment;

import android.webkit.JavascriptInterface;

import com.dorrevik.data.to.BaseTO;
import com.dorrevik.util.Util;

/**
 * 充值页面的 JS 对象 android：每个页面加载完成后，页面把正文交给 onResult。
 * 正文是服务端的回复（BaseTO 的 JSON）而不是页面时，即是这笔订单的结果：2000 成功，其他失败。
 */
public class UcenterRechargeBridge {

	private final PaymentFragment mFragment;

	public UcenterRechargeBridge(PaymentFragment fragment) {
		mFragment = fragment;
	}

	@JavascriptInterface
	public void onResult(String result) {
		// Only text that starts with "{" after trimming counts as a reply; any other page body is
		// ignored.
		if (result == null || !result.trim().startsWith("{")) {
			return;
		}
		final BaseTO reply;
		try {
			reply = Util.fromJson(result.trim(), BaseTO.class);
		} catch (Exception e) {
			// A body that does not parse is dropped without a report.
			return;
		}
		// JS 回调在 JavaBridge 线程上，回到主线程再回报
		mFragment.mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Once mIsPayFinished is set or the fragment has no activity, later results are
				// dropped.
				if (mFragment.mIsPayFinished || mFragment.getActivity() == null) {
					return;
				}
				mFragment.onPayResult(mFragment.getActivity(), reply.isSuccess() ? "SUCCESS" : "FAILED");
			}
		});
	}
}
