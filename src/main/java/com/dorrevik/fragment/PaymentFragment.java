/*
 * Hosts a WebView checkout page for one purchase, links it to native payment channels and reports
 * the outcome through CallbackHolder.payCallback. onCreateView builds the checkout URL from the
 * fragment arguments, and PayWebViewClient watches each navigation: result-page URLs schedule a
 * report, while channel URLs are fetched with Volley and handed to the matching SDK, an external
 * app or back to the WebView. Outcomes return by several routes: SDK listeners, onActivityResult,
 * a broadcast after agreement signing, or a polling OrderQueryTask. Each route ends in
 * showPayResult, onPayResult or both. mIsPayFinished, set on success, decides whether back and
 * close leave at once or first ask to cancel.
 */
package com.dorrevik.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.dialog.PromptDialog;
import com.dorrevik.util.CallbackHolder;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.google.gson.Gson;
import com.ipaynow.wechatpay.plugin.api.WechatPayPlugin;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.wepayplugin.nfcstd.WepayPlugin;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Payment.
 *
 * Contained parameters:
 * <ul>
 * <li>Bundle.KEY_ORDER_NO</li>
 * <li>Bundle.KEY_POSITION</li>
 * <li>Bundle.KEY_MONEY</li>
 * <li>Bundle.KEY_BODY</li>
 * <li>Bundle.KEY_PRDUCTNAME</li>
 * <li>Bundle.KEY_TRANS_NO</li>
 * <li>Bundle.KEY_TRANS_EXT</li>
 * <li>Bundle.KEY_TRANS_ZONEID</li>
 * <li>Bundle.KEY_TRANS_ZONENAME</li>
 * <li>Bundle.KEY_TRANS_ROLEID</li>
 * <li>Bundle.KEY_TRANS_ROLENAME</li>
 * </ul>
 */
public class PaymentFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Request code that onActivityResult uses to tell a returning file picker apart from the
	 * payment SDK results.
	 */
	private final static int FILE_CHOOSER_REQUEST = 13520;

	private UserTO mUser;
	/**
	 * Becomes true once a success is seen; until then the back and close buttons and the system
	 * back key open the cancel dialog instead of leaving.
	 */
	boolean mIsPayFinished = false;
	WebView mWebView;
	private View mCloseButton;
	private View mBackButton;
	private View mRootView;
	private TextView mTitle;
	private String mOrderNo;
	private String mPayUrl;
	private float mMoney;
	private String mProductName;
	private String mBody;
	String mTransNo;
	private String mTransExt;
	private String mZoneId;
	private String mZoneName;
	private String mRoleId;
	private String mRoleName;
	Handler mHandler;
	private WebViewClient mWebViewClient;
	private boolean isAlipayRunning = false;
	private boolean isUnionPayRunning = false;
	private boolean isWePayRunning = false;
	boolean isWxPayRunning = false;
	private boolean isAgreementRunning = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver handles the agreement-signing outcome and must stay registered for the
		// fragment's whole life; onDestroy unregisters it, so the two calls have to remain paired.
		IntentFilter payResultFilter = new IntentFilter(
				"com.dorrevik.action.alipay_agreement_result");
		// From API 33 a runtime receiver must declare whether it is exported; marking it not
		// exported keeps this action to broadcasts from inside the app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(mPayResultReceiver, payResultFilter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(mPayResultReceiver, payResultFilter);
		}
		// Initialised once per fragment instance and released in onDestroy; requestWxPay relies on
		// this instance being non-null.
		if (wechatPayPlugin == null) {
			wechatPayPlugin = WechatPayPlugin.getInstance().init(getActivity());
		}
	}

	@Override
	public void onDestroy() {
		context.unregisterReceiver(mPayResultReceiver);
		if(wechatPayPlugin != null){
			wechatPayPlugin.onActivityDestroy();
		}
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	    Bundle arguments = getArguments();
		mUser = Util.getUserTO(context);
		// The root view is inflated and configured only on the first call, so the URL is built and
		// the WebView loaded only once even if the view is recreated.
		if (mRootView == null) {
			mRootView = LayoutInflater.from(getActivity()).inflate(
					ResourceIds.Layout2.payment_fragment, null);
			// Mode 1 builds the checkout URL from the individual purchase fields, while mode 111
			// builds it from an existing order number; any other value leaves mPayUrl null.
			int payMode = arguments.getInt("KEY_POSITION");
			if (payMode == 1) {// 构造支付页面url
				mMoney = arguments.getFloat("KEY_MONEY");
				mProductName = arguments.getString("KEY_PRDUCTNAME");
				mBody = arguments.getString("KEY_BODY");
				mTransNo = arguments.getString("KEY_TRANS_NO");
				mTransExt = arguments.getString("KEY_TRANS_EXT");
				mZoneId = arguments.getString("KEY_TRANS_ZONEID");
				mZoneName = arguments.getString("KEY_TRANS_ZONENAME");
				mRoleId = arguments.getString("KEY_TRANS_ROLEID");
				mRoleName = arguments.getString("KEY_TRANS_ROLENAME");
				mPayUrl = ApiUrls.buildConsumeV3Url(context,
						mUser.getMid(), mUser.getToken(), mMoney,
						mBody, mProductName, mTransNo,
						mUser.getUsername(), mTransExt, mZoneId, mZoneName,
						mRoleId, mRoleName);
			} else if (payMode == 111) {// 按订单号构建支付页面url
				mOrderNo = arguments.getString("KEY_ORDER_NO");
				// The order number doubles as the transaction number so that onPayResult reports
				// it on success.
				mTransNo = mOrderNo;
				mPayUrl = ApiUrls.buildServerConsumeUrl(context,
						mUser.getMid(), mUser.getToken(), mUser.getUsername(),
						mOrderNo);
			}
			initHandler();
			initViews();
		}
		com.dorrevik.util.ActivityHelper.setup(getActivity());
		// A reused root view may still be attached to the previous container, and a view can have
		// only one parent, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) mRootView.getParent();
		if (parent != null) {
			parent.removeView(mRootView);
		}
		return mRootView;
	}

	private void initViews() {
		mCloseButton = mRootView.findViewById(ResourceIds.Id.close_button);
		mCloseButton.setOnClickListener(this);
		mBackButton = mRootView.findViewById(ResourceIds.Id.back_button);
		mBackButton.setOnClickListener(this);
		mWebView = (WebView) mRootView.findViewById(ResourceIds.Id.web_view);
		mTitle = (TextView) mRootView.findViewById(ResourceIds.Id.title_text);
		mTitle.setText(context.getString(ResourceIds.Str.payment_title));

		// Starts every freshly built page as unfinished, so the cancel prompt guards leaving until
		// a success arrives.
		mIsPayFinished = false;
		initWebView();
	}

	@Override
	public final boolean onBackPressed() {
		// WebView history is walked first, except on the order result page, where going back would
		// return to a checkout that has already run.
		if (mWebView.canGoBack()) {
			String url = mWebView.getUrl();
			if (TextUtils.isEmpty(url) || !isOrderResultUrl(url)) {
				mWebView.goBack();
				return true;
			}
		}
		// Returning false lets the host handle the key normally once payment succeeded; otherwise
		// the key is consumed and the user must confirm cancelling.
		if (mIsPayFinished) {
			return false;
		} else {
			showCancelDialog();
		}
		return true;
	}

	private void showCancelDialog() {
		PromptDialog dialog = new PromptDialog(getActivity(),
				ResourceIds.Style.prompt_dialog);
		// Confirming the dialog reports the purchase as cancelled before the fragment closes, so
		// the callback always hears an outcome.
		dialog.setListener(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				onPayResult(context, RESULT_CANCEL);
				dialog.dismiss();
				closeFragment();
			}
		});
		WindowManager.LayoutParams lParams = dialog.getWindow()
				.getAttributes();
		// Dialog width is fixed at 440 dp, converted to pixels for this screen's density.
		lParams.width = Util.dip2px(context, 440);
		dialog.getWindow().setAttributes(lParams);
		showDialog(dialog, PromptDialog.class.getName(), null);
	}

	private void initHandler() {
		// The handler is built on the thread running onCreateView, which is the main thread, so
		// posting to it moves the file chooser launch onto the UI thread.
		mHandler = new Handler(new Handler.Callback(){

			@Override
			public boolean handleMessage(Message msg) {
				// 在主线程打开文件选择器
				openFileChooser();
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.Id.close_button) {
			if (!mIsPayFinished) {
				showCancelDialog();
			} else {
				closeFragment();
			}
		} else if (v.getId() == ResourceIds.Id.back_button) {
			// On an unfinished payment the back button behaves like close; after success it walks
			// WebView history and closes only when none is left.
			if (!mIsPayFinished) {
				showCancelDialog();
			} else {
				if (mWebView.canGoBack()) {
					mWebView.goBack();
				} else {
					closeFragment();
				}
			}
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		mWebViewClient = new PayWebViewClient();
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		// 禁止记录用户名和密码
		mWebView.getSettings().setSavePassword(false);
		mWebView.getSettings().setSaveFormData(false);
		// 设置WebView使用宽视图窗口（WideViewPort）
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setBuiltInZoomControls(false);
		// With a network the page is always fetched fresh; offline it falls back to any cached
		// copy.
		if (Util.checkNet(context)) {
			mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		} else {
			mWebView.getSettings().setCacheMode(
					WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
			applyWebCompat();
		}
		mWebView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}

			@TargetApi(Build.VERSION_CODES.KITKAT)
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
				// The array callback is kept in a field until onActivityResult receives the picked
				// file.
				filePathCallbacks = filePathCallback;
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					// 通过主线程打开文件选择器
					mHandler.sendEmptyMessage(0);
				} else {
					PaymentFragment.this.openFileChooser();
				}
				return true;
			}

			// Overloads matching the older file chooser hooks; each stores the single-Uri
			// callback, and onActivityResult checks it before the array one.
			public void openFileChooser(ValueCallback<Uri> filePathCallback) {
				openFileChooser(filePathCallback, "*/*");
			}

			public void openFileChooser(ValueCallback<Uri> filePathCallback,
					String acceptType) {
				PaymentFragment.this.filePathCallback = filePathCallback;
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					// 通过主线程打开文件选择器
					mHandler.sendEmptyMessage(0);
				} else {
					PaymentFragment.this.openFileChooser();
				}
			}

			public void openFileChooser(ValueCallback<Uri> filePathCallback,
					String acceptType, String capture) {
				openFileChooser(filePathCallback, acceptType);
			}
		});
		mWebView.setWebViewClient(mWebViewClient);
		mWebView.requestFocus();
		// The bridge is exposed under the name "android", which onPageFinished relies on when it
		// calls android.onResult from injected script.
		mWebView.addJavascriptInterface(new UcenterRechargeBridge(this),
				"android");
		// The checkout page is requested with the encoded parameters added as a header built by
		// buildHeaders.
		mWebView.loadUrl(mPayUrl, buildHeaders(mPayUrl));
		// 检测联网
		Util.checkNet(context);
	}

	private void applyWebCompat() {
	    new WebCompats.AddJavascriptInterfaceListener(mWebView).apply();// 必须在setWebChromeClient前调用
	}

	private HashMap<String, String> buildHeaders(String url) {
		// Produces a single header named "HEAD" whose value is the JSON form of the parameters
		// ApiUrls encodes for this URL.
		HashMap<String, String> headers = new HashMap<String, String>();
		headers.put("HEAD", new Gson().toJson(ApiUrls
				.buildEncodedParams(context, url)));
		return headers;
	}

	/**
	 * Pending result callbacks for the file chooser, one for each WebView hook style; each is
	 * cleared after it is answered so a value is delivered only once.
	 */
	ValueCallback<Uri> filePathCallback;
	ValueCallback<Uri[]> filePathCallbacks;

	/**
	 * 打开文件选择器
	 */
	private void openFileChooser() {
		// Accepts any openable content type; the result comes back through onActivityResult with
		// FILE_CHOOSER_REQUEST.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_REQUEST);
	}

	private final class PayWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, final String url) {
			super.shouldOverrideUrlLoading(view, url);
			// Only http, https and file URLs stay in the WebView; any other scheme is offered to
			// an external app.
			if (url.startsWith("http:") || url.startsWith("https:")
					|| url.startsWith("file:")) {
				// The report is delayed 3000 ms so the result page can load before the callback
				// fires; mIsPayFinished is set at once so back and close stop prompting.
				if (url.contains("189hi.cn:7011/djpay/callback")
								|| url.contains("wapcashier.alipay.com/cashier/asyn_payment_result.htm")
								|| url.contains("www.mo9.com.cn/gateway/wap_gateway.shtml?m=showPayResult")) {// 充值完成
					mIsPayFinished = true;
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							onPayResult(context, RESULT_SUCCESS);
						}
					}, 3000);
				}
				if (url.contains("/order/getResult.do?code=1")) {// 充值完成
					mIsPayFinished = true;
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							onPayResult(context, RESULT_SUCCESS);
						}
					}, 3000);
				} else if (url.contains("/order/getResult.do?code=0")) {// 充值失败
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							onPayResult(context, RESULT_FAILED);
						}
					}, 3000);
				}
				// 是否通过本地通道下单
				boolean needRequest = false;
				// Each channel method returns true on every path, so a matched channel URL is
				// never loaded in the WebView; the channel's Volley response decides what happens
				// next.
				if (url.contains("alipayclient.do")) {
					showMessage(context.getString(ResourceIds.Str.loading), null, true);
					needRequest = requestAlipay(context, url);
				} else if (url.contains("upmpclient.do")) {
					showMessage(context.getString(ResourceIds.Str.loading), null, true);
					needRequest = requestUnionPay(context, url);
				} else if (url.contains("nfcclient.do")) {
					showMessage(context.getString(ResourceIds.Str.loading), null, true);
					needRequest = requestWePay(context, url);
				} else if (url.contains("wxNowPayclient.do")) {
					showMessage(context.getString(ResourceIds.Str.loading), null, true);
					needRequest = requestWxPay(context, url);
				} else if(url.contains("alipayagreementsign.do")){
					showMessage(context.getString(ResourceIds.Str.loading), null, true);
					needRequest = requestAlipayAgreement(context, url);
				}
				// Unmatched web URLs are loaded explicitly, and returning true tells the WebView
				// that navigation was handled here.
				if (!needRequest) {
					view.loadUrl(url);
					return true;
				}
			} else {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// When no app can handle the scheme, the link is silently dropped.
				if (intent.resolveActivity(context.getPackageManager()) != null) {
					startActivity(intent);
				}
			}
			return true;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Any load error of the main page or a subresource is reported to the caller as a
			// failed payment.
			onPayResult(context, RESULT_FAILED);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// 显示加载等待
			showMessage(context.getString(ResourceIds.Str.loading), null, true);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			hideLoading();
			CookieSyncManager.getInstance().sync();
			// Sends the page's visible text to the JavaScript bridge after every page finishes
			// loading.
			mWebView.loadUrl("javascript:android.onResult(document.body.innerText);");
			if (mBackButton != null) {
				// The back button shows only when the WebView has history, and it is always hidden
				// on a result page.
				mBackButton.setVisibility(view.canGoBack() ? View.VISIBLE
						: View.INVISIBLE);
			}
			if (url.contains("getResult.do")) {
				mBackButton.setVisibility(View.INVISIBLE);
			}

		}
	}

	/**
	 * Each channel request method follows one pattern: a running flag ignores repeat taps while a
	 * request is out, offline calls just hide the loading notice, and the flag is cleared in both
	 * the success and error listeners.
	 */
	private synchronized boolean requestAlipayAgreement(final Context context,
			final String url) {
		if (isAgreementRunning) {
			hideLoading();
			return true;
		}
		if (!Util.checkNet(context)) {
			hideLoading();
			return true;
		}
		isAgreementRunning = true;
		StringRequest request = new StringRequest(
				url, new Response.Listener<String>() {
					@Override
					public void onResponse(final String response) {
						try {
							// The seqId from the tapped URL is kept so a later showPayResult can
							// build the result page for this order.
							parseSeqId(url);
							hideLoading();
							// The server response is appended to the app-launch URI; the signing
							// outcome arrives later through mPayResultReceiver.
							Uri alipayUri = Uri
									.parse("alipays://platformapi/startapp?appId=20000067&url="
											.concat(response));
							Intent intent = new Intent(Intent.ACTION_VIEW,
									alipayUri);
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							isAgreementRunning = false;
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						hideLoading();
						isAgreementRunning = false;
					}
				});
		RequestSender.send(context, request);
		return true;
	}

	private synchronized boolean requestAlipay(final Context context,
			final String url) {
		if (isAlipayRunning) {
			hideLoading();
			return true;
		}
		if (!Util.checkNet(context)) {
			hideLoading();
			return true;
		}
		isAlipayRunning = true;
		StringRequest request = new StringRequest(
				url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(final String response) {
						try {
							hideLoading();
							// A response without the marker text is treated as a URL to show in
							// the WebView; with it, the response itself is the URL that
							// OrderQueryTask polls.
							if (!TextUtils.isEmpty(response)) {
								if(!response.contains("pay@vendor.example")){
									mWebView.loadUrl(response);
								}else{// 本地下单，轮询支付结果
									parseSeqId(url);
									startOrderQuery(response);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							isAlipayRunning = false;
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						hideLoading();
						isAlipayRunning = false;
					}
				});
		RequestSender.send(context, request);
		return true;
	}

	private synchronized boolean requestUnionPay(final Context context,
			final String url) {
		if (isUnionPayRunning) {
			hideLoading();
			return true;
		}
		if (!Util.checkNet(context)) {
			hideLoading();
			return true;
		}
		isUnionPayRunning = true;
		StringRequest request = new StringRequest(
				url, new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							hideLoading();
							if (!TextUtils.isEmpty(response)) {
								if (response.contains("http://")) {
									// 判断获取支付数据的返回值是否为url，如果是，直接跳转H5页面
									mWebView.loadUrl(response);
								} else {
									parseSeqId(url);
									UPPayAssistEx.startPayByJAR(getActivity(),
											PayActivity.class, null, null,
											response, UPPAY_SUCCESS_CODE);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							isUnionPayRunning = false;
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						hideLoading();
						isUnionPayRunning = false;
					}
				});
		RequestSender.send(context, request);
		return true;
	}

	private synchronized boolean requestWePay(final Context context,
			final String url) {
		if (isWePayRunning) {
			hideLoading();
			return true;
		}
		if (!Util.checkNet(context)) {
			hideLoading();
			return true;
		}
		isWePayRunning = true;
		StringRequest request = new StringRequest(
				url, new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							hideLoading();
							if (!TextUtils.isEmpty(response)) {
								try {
									// The response is URL-decoded and parsed as JSON before being
									// passed on; the plugin's result returns through
									// onActivityResult under WepayPlugin.reqCod.
									JSONObject payRequest = new JSONObject(URLDecoder.decode(response));
									parseSeqId(url);
									WepayPlugin.getInstance().genWepayPayRequestJar(getActivity(),
											payRequest.toString(), true);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							isWePayRunning = false;
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						hideLoading();
						isWePayRunning = false;
					}
				});
		RequestSender.send(context, request);
		return true;
	}

	/**
	 * Created in onCreate and released in onDestroy.
	 */
	WechatPayPlugin wechatPayPlugin = null;
	private synchronized boolean requestWxPay(final Context context,
			final String url) {
		if (isWxPayRunning) {
			hideLoading();
			return true;
		}
		if (!Util.checkNet(context)) {
			hideLoading();
			return true;
		}
		isWxPayRunning = true;
		StringRequest request = new StringRequest(
				url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(final String response) {
						try {
							hideLoading();
							if (!TextUtils.isEmpty(response)) {
								if (response.contains("http://")) {
									mWebView.loadUrl(response);
								} else {
									parseSeqId(url);
									// Only the out trade number from the parsed order is passed to
									// the plugin, together with the notify URL from ApiUrls.
									String orderString = Util.fromJson(response,
											WxOrderTO.class).getOutTradeNo();
									wechatPayPlugin.pay(
											ApiUrls.getWxPayNotifyUrl(), orderString,
											new WechatPayPlugin.OnPluginPayListener() {
												@Override
												public void onSuccess(int code, String message) {
													// Each plugin outcome both shows the result page and
													// notifies the caller, mapping to success, failure
													// or cancel.
													showPayResult(PAY_SUCCESS_CODE, SUCCESS_MESSAGE);
													onPayResult(context, RESULT_SUCCESS);
												}

												@Override
												public void onFailed(int code, String message) {
													showPayResult(PAY_FAILED_CODE, FAILED_MESSAGE);
													onPayResult(context, RESULT_FAILED);
												}

												@Override
												public void onCancel() {
													showPayResult(PAY_CANCELLED_CODE, CANCEL_MESSAGE);
													onPayResult(context, RESULT_CANCEL);
												}
											});
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							isWxPayRunning = false;
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						hideLoading();
						isWxPayRunning = false;
					}
				});
		RequestSender.send(context, request);
		return true;
	}

	/**
	 * Turns an internal result string into a callback: success marks the payment finished and
	 * sends 2000 with the transaction number, while failure and cancel both send 2001 with the
	 * localized failure text; unknown strings send nothing.
	 */
	final boolean onPayResult(Context context, String result) {

		if (RESULT_SUCCESS.equals(result)) {
			mIsPayFinished = true;
			if(CallbackHolder.payCallback != null){
				CallbackHolder.payCallback.callback(
						2000, mTransNo);
			}
		} else if (RESULT_FAILED.equals(result) || RESULT_CANCEL.equals(result)) {
			if(CallbackHolder.payCallback != null){
				CallbackHolder.payCallback.callback(
						2001, context.getString(ResourceIds.Str.pay_failed));
			}
		}
		return true;
	}

	/**
	 * Order sequence id taken from the last channel URL by parseSeqId; showPayResult passes it to
	 * the result page URL.
	 */
	String seqId;

	/**
	 * 通过订单号查询支付结果
	 */
	private void startOrderQuery(String url) {
		OrderQueryTask orderQueryTask = new OrderQueryTask(url);

		// The task only sets up a main-looper handler, so the thread it starts ends almost at once
		// and the polling itself runs on the main thread.
		new Thread(orderQueryTask).start();
		hideLoading();
	}

	private BroadcastReceiver mPayResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing KEY_DATA extra counts as failure.
			boolean isSuccess = intent.getBooleanExtra("KEY_DATA",
					false);
			if (isSuccess) {
				// 支付成功
				showPayResult(PAY_SUCCESS_CODE, SUCCESS_MESSAGE);
				onPayResult(context, RESULT_SUCCESS);
			} else {
				// 支付失败
				onPayResult(context, RESULT_FAILED);
				// On failure the page's own agreementPayFail script is also called so the checkout
				// page can update itself.
				mWebView.loadUrl("javascript:agreementPayFail()");
			}
		}
	};
	/**
	 * Polls the order query URL until it confirms the purchase or the attempt counter runs out,
	 * then shows the result and notifies the caller.
	 */
	private class OrderQueryTask implements Runnable {
		private static final int ORDER_QUERY_START = 0;
		private static final int ORDER_QUERY_SUCCESS = 1;
		private static final int ORDER_QUERY_FAIL = 2;
		String mOrderQueryUrl;
		Handler handler = null;
		/**
		 * 超过了计划支付结果查询次数总执行次数，认为支付结果查询失败
		 */
		volatile boolean mQueryTimesOut;
		boolean mIntervalInited;
		private int mQueryTimes = 0;
		private long mQueryInterval = 2000L;

		public OrderQueryTask(String url){
			mOrderQueryUrl = url;
		}
		@Override
		public void run() {
			handler = new MyHandler();
			handler.postDelayed(checkEverySeconds, 0);
		}


		private Runnable checkEverySeconds = new Runnable() {
			public void run() {
				// The interval is set to 2000 ms only on the first run; later retries reuse the
				// current value.
				if (!mIntervalInited) {
					mQueryInterval = 2000L;
					mIntervalInited = true;
				}
				handler.sendEmptyMessage(ORDER_QUERY_START);
			}
		};

		private class MyHandler extends Handler {

			/**
			 * Binding to the main looper lets this handler be created from the worker thread while
			 * its messages still run where views can be touched.
			 */
			public MyHandler() {
				// 查询结果要更新页面，在主线程处理
				super(Looper.getMainLooper());
			}

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case ORDER_QUERY_FAIL:
					showPayResult(PAY_FAILED_CODE, FAILED_MESSAGE);
					onPayResult(context, RESULT_FAILED);
					break;
				case ORDER_QUERY_SUCCESS:
					showPayResult(PAY_SUCCESS_CODE, SUCCESS_MESSAGE);
					onPayResult(context, RESULT_SUCCESS);
					break;
				case ORDER_QUERY_START: {
					// Once timed out, the START message turns into a failure report instead of
					// another query.
					if (mQueryTimesOut) {
						handler.sendEmptyMessage(ORDER_QUERY_FAIL);
					} else {
						OrderQueryRequest queryRequest = new OrderQueryRequest(
								PaymentFragment.this.getActivity(),
								mOrderQueryUrl,
								new OrderQueryListener() {

									@Override
									public void onQueryError(String url,
											String message) {
										handler.sendEmptyMessageDelayed(
												ORDER_QUERY_START,
												mQueryInterval);
									}

									@Override
									public void onQueryStart(String url) {
										// 等待查询时就不再显示加载
									}

									@Override
									public void onQuerySuccess(String reply) {
										if (!TextUtils.isEmpty(reply)) {

											// Success needs both the "200" code text and the
											// purchase-success text in the reply; any other reply,
											// including an empty one, retries after
											// mQueryInterval.
											if (reply.contains("200")
													&& reply.contains("购买成功")) {
												handler.sendEmptyMessage(ORDER_QUERY_SUCCESS);
											} else {
												handler.sendEmptyMessageDelayed(
														ORDER_QUERY_START,
														mQueryInterval);
											}
										} else {
											handler.sendEmptyMessageDelayed(
													ORDER_QUERY_START,
													mQueryInterval);
										}
									}

									@Override
									public void onStartQuery(String url) {
										// Each started query lowers the remaining count, and the
										// task is marked timed out when it reaches zero or below.
										mQueryTimes--;
										if (mQueryTimes <= 0) {
											mQueryTimesOut = true;
										}
									}

								});
						// The query runs on its own thread, and its listener answers by posting
						// messages back to this handler.
						new Thread(queryRequest).start();
					}
					break;
				}
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == WepayPlugin.reqCod) {
			if(data != null){
				// The plugin's "result" extra is read; only success notifies the caller, while
				// cancel, fail and error only update the page.
				String result = data.getExtras().getString("result");
				if("success".equals(result)){
					showPayResult(PAY_SUCCESS_CODE, SUCCESS_MESSAGE);
					onPayResult(context, RESULT_SUCCESS);
				}else if("cancel".equals(result)){
					showPayResult(PAY_CANCELLED_CODE, CANCEL_MESSAGE);
				}else if("fail".equals(result)){
					showPayResult(PAY_FAILED_CODE, FAILED_MESSAGE);
				}else if("error".equals(result)){
					showPayResult(PAY_FAILED_CODE, FAILED_MESSAGE);
				}
			}
		}else if (requestCode == FILE_CHOOSER_REQUEST) {
			Uri contentUri = null;
			// A cancelled picker or missing data leaves both file callbacks pending; only a chosen
			// content URI is answered.
			if (data != null && resultCode == Activity.RESULT_OK) {
				contentUri = data.getData();
			}
			if (contentUri != null) {
				// The content URI is turned into a file path, and the WebView receives a file URI
				// built from that path.
				String pathString = com.dorrevik.file.UriUtil.getPath(
						getActivity(), contentUri);

				Uri realPathUri = Uri.fromFile(new File(pathString));
				// The single-Uri callback takes priority; the array callback gets a one-element
				// array.
				if (filePathCallback != null) {
					filePathCallback.onReceiveValue(realPathUri);
					filePathCallback = null;
				} else if (filePathCallbacks != null) {
					Uri[] realPathUris = null;
					if (realPathUri != null) {
						realPathUris = new Uri[]{realPathUri};
					}
					filePathCallbacks.onReceiveValue(realPathUris);
					filePathCallbacks = null;
				}
			}
		}  else {
			// Remaining results come from the payment SDKs: a "pay_result" extra is checked first,
			// then a UnionPay respCode, where "00" means success, "02" cancel and any other value
			// failure.
			if (data == null) {
				return;
			}
			String payResult = data.getStringExtra("pay_result");
			if (!TextUtils.isEmpty(payResult)) {
				if ("success".equalsIgnoreCase(payResult)) {
					showPayResult(PAY_SUCCESS_CODE, SUCCESS_MESSAGE);
					onPayResult(context, RESULT_SUCCESS);
				} else if ("fail".equalsIgnoreCase(payResult)) {
					// A pay_result of fail or cancel only updates the page; the caller is not
					// notified on this path.
					showPayResult(PAY_FAILED_CODE, FAILED_MESSAGE);
				} else if ("cancel".equalsIgnoreCase(payResult)) {
					showPayResult(PAY_CANCELLED_CODE, CANCEL_MESSAGE);
				}
			} else if (!TextUtils.isEmpty(data.getStringExtra("respCode"))) {
				String respCode = data.getStringExtra("respCode");
				if(respCode.equals(UPPAY_SUCCESS_CODE)){
					showPayResult(PAY_SUCCESS_CODE, SUCCESS_MESSAGE);
					onPayResult(context, RESULT_SUCCESS);
				}else if (respCode.equals("02")) {
					showPayResult(PAY_CANCELLED_CODE, CANCEL_MESSAGE);
					onPayResult(context, RESULT_CANCEL);
				} else {
					showPayResult(PAY_FAILED_CODE, FAILED_MESSAGE);
					onPayResult(context, RESULT_FAILED);
				}
			}
		}

	}

	private void showPayResult(int res, String errMsg) {
		// Hiding back keeps the user from returning to the checkout page once a result is being
		// shown.
		mBackButton.setVisibility(View.INVISIBLE);
		// Cancelled payments show nothing and leave the current page in place.
		if(res == PAY_CANCELLED_CODE){// 支付取消不做提示
			return;
		}
		// Test mode shows a toast and closes at once; otherwise the server's order result page is
		// loaded using seqId, the result code and message.
		if (ApiUrls.isTestMode()) {
			String result = "";
			if (res == PAY_SUCCESS_CODE){
				result = SUCCESS_MESSAGE;
			}else if (res == PAY_CANCELLED_CODE){
				result = CANCEL_MESSAGE;
			}else if (res == PAY_FAILED_CODE){
				result = FAILED_MESSAGE;
			}
			Toast.makeText(getHostContext(), result, Toast.LENGTH_SHORT).show();
			closeFragment();
		} else {// 正式模式显示web端支付结果页面
			if(mWebView != null){
				mWebView.loadUrl(ApiUrls.buildOrderResultUrl(context,
						seqId, res, errMsg));
			}
		}
	}

	private void parseSeqId(String url) {
		// An empty URL leaves the previous seqId unchanged; a URL without the parameter sets it to
		// null.
		if (!TextUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			seqId = uri.getQueryParameter("seqId");
		}
	}

	/**
	 * Matches any page under the order result path, whatever its code parameter.
	 */
	private static boolean isOrderResultUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		return url.contains("/order/getResult.do");
	}

	private static final String UPPAY_SUCCESS_CODE = "00";
	/**
	 * Result codes passed to ApiUrls.buildOrderResultUrl, whereas the RESULT_ strings below are
	 * only used between this fragment's methods and onPayResult.
	 */
	private static final int PAY_SUCCESS_CODE = 200;
	private static final int PAY_FAILED_CODE = -1;
	private static final int PAY_CANCELLED_CODE = -2;
	private static final String SUCCESS_MESSAGE = "支付成功";
	private static final String FAILED_MESSAGE = "支付失败";
	public static final String CANCEL_MESSAGE = "支付取消";
	private static final String RESULT_SUCCESS = "SUCCESS";
	private static final String RESULT_FAILED = "FAILED";
	private static final String RESULT_CANCEL = "CANCEL";
	private static final String PACKAGE_PREFIX = "com.dorrevik";
	private static final int TYPE_TRANSACTION = 1;
}
