/*
 * Hosts a WebView that shows the SDK's pages and turns payment URLs and page callbacks into native
 * payment flows. Page navigations go through shouldOverrideUrlLoading, which either intercepts a
 * URL and runs one of the request methods or lets the WebView load it. Each request method fetches
 * a payload with Volley, guards itself with its own busy flag, and hands the result to a payment
 * SDK, the WebView or an activity. Results come back through onActivityResult, the agreement
 * broadcast or the Alipay pay thread, and all reach notifyPayResult, which loads the order result
 * page for the stored seqId. Page JavaScript reaches the fragment through PayBridge, and its UI
 * work is posted to mHandler on the main thread.
 */
package com.dorrevik.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorrevik.Dorrevik;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.FloatMenuItemTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.db.DatabaseUtil;
import com.dorrevik.dialog.RestartDialog;
import com.dorrevik.file.UriUtil;
import com.dorrevik.util.ActivityHelper;
import com.dorrevik.util.EventReporter;
import com.dorrevik.util.ResourceIds.Anim;
import com.dorrevik.util.ResourceIds.Drawable2;
import com.dorrevik.util.ResourceIds.Id;
import com.dorrevik.util.ResourceIds.Integers;
import com.dorrevik.util.ResourceIds.Layout2;
import com.dorrevik.util.ResourceIds.Str;
import com.dorrevik.util.ResourceIds.Style;
import com.dorrevik.util.Util;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.widget.FloatMenuPopup;
import com.google.gson.Gson;
import com.ipaynow.wechatpay.plugin.api.WechatPayPlugin;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.wepayplugin.nfcstd.WepayPlugin;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CommonWebviewFragment extends BaseFragment implements OnClickListener, OnCheckedChangeListener {

	/**
	 * Codes passed to notifyPayResult; RESULT_CANCEL makes it do nothing, and the other two are
	 * handed to ApiUrls.buildOrderResultUrl.
	 */
	private final static int RESULT_SUCCESS = 200;
	private final static int RESULT_FAIL = -1;
	private final static int RESULT_CANCEL = -2;
	private final static String MSG_PAY_SUCCESS = "支付成功";
	private final static String MSG_PAY_FAIL = "支付失败";
	public final static String MSG_PAY_CANCEL = "支付取消";
	/**
	 * Format for the suffix added to the WebView user agent; "4.5.0" gives " dorrevik_sdk(4.5.0)".
	 */
	private static final String USER_AGENT_APPEND = " dorrevik_sdk(%s)";
	
	/* file chooser callbacks */
	ValueCallback<Uri> uploadMessage;
	/**
	 * At most one of these is set while the chooser is open; onActivityResult answers whichever is
	 * set and then clears it to null.
	 */
	ValueCallback<Uri[]> uploadMessageArray;
	/**
	 * Request code for the file chooser; it is below 65536, so it survives the low-16-bit mask in
	 * onActivityResult.
	 */
	private static final int FILECHOOSER = 13520;
	
	WebView mWebView;
	private TextView mTitleTextView;
	private View mTitleBar;
	private View mMenuButton;
	private View mAgreementLayout;

	ProgressBar progressBar;
	/**
	 * URL from the "_url" argument, with the query parameters from configUrl added before the
	 * first load.
	 */
	private String mUrl = null;
	String mTitle = null;
	String title;
	private boolean hasMenu = false;
	private View mRootView;
	Handler mHandler = null;
	private ImageView mCloseButton;

	List<FloatMenuItemTO> menuItems = null;
	private CheckBox agreeCheckBox;
	FloatMenuPopup menuPopup;
	/**
	 * Working URL that configUrl and appendParam build on; it is also replaced whenever the page
	 * navigates to a URL that is not intercepted.
	 */
	private String mCurrentURL = null;
	boolean switchingTab = false;
	boolean goingBack = false;
	private boolean urlConfigured = false;
	/**
	 * Empties the WebView back stack and ends the tab-switch state; onCheckedChanged removes any
	 * pending run of it before loading a new tab.
	 */
	Runnable clearHistoryTask = new Runnable() {
		@Override
		public final void run() {
			mWebView.clearHistory();
			switchingTab = false;
		}
	};

	/**
	 * Busy flags, one per request method, so each payment kind has at most one Volley request in
	 * flight; each flag is set before sending and cleared in both the response and error
	 * listeners.
	 */
	private boolean loadingUrl = false;
	private boolean unionPayBusy = false;
	private boolean wePayBusy = false;
	boolean sdkRequestBusy = false;
	private boolean alipayBusy = false;

	/**
	 * Order id taken from the "seqId" query parameter of the last payment request URL;
	 * notifyPayResult puts it in the result page URL.
	 */
	String seqId;

	/**
	 * Object registered under the JavaScript name "android", so page script calls these methods as
	 * android.showTip(...) and so on.
	 */
	class PayBridge {
		BaseFragment mFragment;

		public PayBridge(CommonWebviewFragment fragment) {
			mFragment = fragment;
		}
		
		// The page calls these on the bridge's thread; their dialogs are shown and closed on the
		// main thread, as every other dialog of the fragment is.
		@JavascriptInterface
		public void showTip(final String tip, int type) {
			// Only type 1 shows a message; any other type is ignored.
			if (type == 1) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mFragment.showMessage(tip, null, true);
					}
				});
			}
		}

		@JavascriptInterface
		public void hideTip(int type) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mFragment.hideLoading();
				}
			});
		}
		
		@JavascriptInterface
		public void onResult(String result) {
			// Shows the restart dialog only for a JSON-looking result that contains the restart
			// keyword string resource; anything else is dropped.
			if (result != null && result.startsWith("{")
					&& result.contains(mFragment.getHostContext().getString(Str.restart_keyword))) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						RestartDialog dialog = new RestartDialog(mFragment.getActivity(), Style.dialog_theme);
						WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
						// The dialog width is an integer resource read as dp and converted to
						// pixels for the current screen.
						lp.width = Util.dip2px(mFragment.getActivity(),
								mFragment.getHostContext().getResources().getInteger(Integers.dialog_width));
						dialog.getWindow().setAttributes(lp);
						mFragment.showDialog(dialog, RestartDialog.class.getName(), null);
					}
				});
			}
		}
		
		@JavascriptInterface
		  public void closeDialog() {
		    if(drogueMenuFragment != null) {
		      mHandler.post(new Runnable() {
		        @Override
		        public void run() {
		          drogueMenuFragment.popFragment();
		          if(agreeCheckBox.isChecked()) {
	                  agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
		          }
		        }
		      });
		    } else {
		      closeFragment();
		    }
		  }
		
		@JavascriptInterface
		public void goBack() {
			// The page calls this on the bridge's thread; the WebView is used on its own.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mFragment.goBackInWebView();
				}
			});
		}
	}

	/**
	 * Read only by initViews, so showAgreement must be called before the view is first created for
	 * the agreement row to appear.
	 */
	private boolean agreementVisible = false;

	/**
	 * Gets the outcome of the agreement step: success is reported as a paid order, and failure is
	 * passed to the page by calling its agreementFail() function.
	 */
	private BroadcastReceiver agreementResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean success = intent.getBooleanExtra("KEY_DATA", false);
			if (success) {
				notifyPayResult(RESULT_SUCCESS, MSG_PAY_SUCCESS);
			} else {
				mWebView.loadUrl("javascript:agreementFail();");
			}
		}
	};

	/**
	 * 微信支付方式用到的第三方插件对象
	 */
	WechatPayPlugin wechatPayPlugin = null;

	private WebView getWebView() {
		return mWebView;
	}

	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		IntentFilter agreementResultFilter = new IntentFilter(
				"com.dorrevik.action.alipay_agreement_result");
		// RECEIVER_NOT_EXPORTED exists from API 33 and stops broadcasts from other apps reaching
		// this receiver; older versions use the plain call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(agreementResultReceiver, agreementResultFilter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(agreementResultReceiver, agreementResultFilter);
		}
		// The plugin is created once per fragment instance and released in onDestroy.
		if (wechatPayPlugin == null) {
			wechatPayPlugin = WechatPayPlugin.getInstance().init(getActivity());
		}
	}

	@Override
	public void onDestroy() {
		// Matches the registration in onCreate; unregistering a receiver that was never registered
		// throws.
		context.unregisterReceiver(agreementResultReceiver);
		if (wechatPayPlugin != null) {
			wechatPayPlugin.onActivityDestroy();
		}
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		// The root view is built once and reused when the view is created again, so the WebView
		// keeps its page and history.
		if (mRootView == null) {
			mUrl = args.getString("_url");
			mTitle = args.getString("_title");
			hasMenu = args.getBoolean("_has_menu", false);

			mRootView = LayoutInflater.from(getActivity()).inflate(Layout2.common_webview_fragment, null);
			mRootView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					/* swallow clicks so they do not reach views underneath */
				}
			});
			menuItems = DatabaseUtil.getInstance(context).getFloatMenuItems(4);
			
			urlConfigured = false;
			// Adds the token, app id, "_f" and "nfc" parameters to the starting URL before
			// initWebView loads it.
			mUrl = configUrl(mUrl);
			initMainHandler();
			initWebView();
		}
		ActivityHelper.setup(getActivity());
		// A view can have only one parent, so the cached root is detached from its old container
		// before it is returned for reuse.
		ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
        	parent.removeView(mRootView);
        }
		return mRootView;
	}

	/**
	 * Rebuilds mCurrentURL from the given URL and returns it; an empty or null URL is returned
	 * unchanged with nothing appended. The token and app id are added only when a user is stored.
	 */
	final String configUrl(String url) {
		mCurrentURL = url;
		if (!TextUtils.isEmpty(mCurrentURL)) {
			UserTO userTO = Util.getUserTO(context);
			if (userTO != null) {
				String token = userTO.getToken();
				appendParam("oa_at", token);
				appendParam("oa_appid", Dorrevik.getAppId());
			}
			appendParam("_f", "sdk");
			appendParam("nfc", new StringBuilder().append(ApiUrls.getNfcFlag(context)).toString());
		}
		return mCurrentURL;
	}
	
	/**
	 * Extra headers for loadUrl: a single header named "HEAD" holding the Gson JSON of the encoded
	 * request parameters for this URL.
	 */
	final HashMap<String, String> createHeads(String url) {
		HashMap<String, String> extra = new HashMap<String, String>();
		String json = new Gson().toJson(ApiUrls.buildEncodedParams(context, url));
		extra.put("HEAD", json);
		return extra;
	}

	private void appendParam(String key, String value) {
		String param = key+"="+value;
		// The check is a substring match, so a pair already in the URL is not added again and
		// repeated configUrl calls do not grow the URL.
		if (!mCurrentURL.contains(param)) {
			mCurrentURL = mCurrentURL+(mCurrentURL.contains("?") ? "&" : "?");
			mCurrentURL = mCurrentURL+param;
		}
	}

	private void initMainHandler() {
		if (getActivity() != null) {
			mHandler = new Handler(getActivity().getMainLooper());
		} else {
			// With no activity attached, the handler uses the calling thread's looper;
			// onCreateView runs on the main thread, so it is still the main looper there.
			mHandler = new Handler(Looper.myLooper());
		}
	}
	
	/**
	 * The WebView must be looked up before configureWebView, which sets it up and starts the first
	 * load.
	 */
	private void initWebView() {
		mWebView = (WebView) mRootView.findViewById(Id.webview);
		initViews();
		configureWebView();
	}
	
	private void initViews() {
		mTitleBar = mRootView.findViewById(Id.title_bar);

		new ImageLoader(context);
		// Uses a title bar background cached under the preference "dj_float_title_pic_url"; when
		// nothing is cached, the layout's own background stays.
		Drawable drawable = ImageLoader.getCachedDrawable(
				Util.getFromSharedPreferences("dj_float_title_pic_url", context, null));
		if (drawable != null) {
			mTitleBar.setBackgroundDrawable(drawable);
		}

		progressBar = (ProgressBar) mRootView.findViewById(Id.progress_bar);

		mMenuButton = mRootView.findViewById(Id.menu_button);
		mMenuButton.setOnClickListener(this);

		mTitleTextView = (TextView) mRootView.findViewById(Id.title_text);
		mTitleTextView.setOnClickListener(this);
		mTitleTextView.setText(mTitle);
		
		mAgreementLayout = mRootView.findViewById(Id.agreement_layout);
		mAgreementLayout.setOnClickListener(this);

		agreeCheckBox = (CheckBox) mRootView.findViewById(Id.agreement_checkbox);
		
		// Visibility is set from agreementVisible only here, when the views are first built.
		if (agreementVisible) {
			mAgreementLayout.setVisibility(View.VISIBLE);
		} else {
			mAgreementLayout.setVisibility(View.GONE);
		}

		// Starts unchecked and attaches the listener after that, so the initial setChecked does
		// not trigger the delayed full-screen switch.
		agreeCheckBox.setChecked(false);
		agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener());

		mMenuButton.setVisibility(View.VISIBLE);

		mCloseButton = (ImageView) mRootView.findViewById(Id.close_button);

		mCloseButton.setOnClickListener(this);

	}

	public final void uncheckAgreement() {
		agreeCheckBox.setChecked(false);
	}

	public final void showAgreement() {
		agreementVisible = true;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebView() {
		// Software rendering is used when the SDK flag asks for it and always on API 19 (KITKAT);
		// otherwise hardware layers are used.
		if (Dorrevik.getInstance().isWebLayerSoftware || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
			mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		} else {
			mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		// Removes the "Mozilla/5.0" token, then appends the SDK suffix, so the server can tell
		// pages opened from this SDK.
		String ua = webSettings.getUserAgentString().replace("Mozilla/5.0", "");
		String appendUa = String.format(USER_AGENT_APPEND, "4.5.0");
		webSettings.setUserAgentString(ua.concat(appendUa));
		
		// Online, the page is always fetched fresh; offline, cached copies are used when present.
		if (Util.checkNet(context)) {
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		} else {
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.addJavascriptInterface(new PayBridge(this), "android");
		// Downloads are not handled in the WebView; the URL is handed to whatever app handles
		// ACTION_VIEW for it.
		mWebView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition,
					String mimetype,long contentLength) {
				Uri uri = Uri.parse(url);// 解析下载链接
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling stops a page with a certificate error from loading at all.
				handler.cancel();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressBar.setVisibility(View.VISIBLE);
				progressBar.bringToFront();
				super.onPageStarted(view, url, favicon);
			}
			
			// 支付宝
			private static final String kAlipayPrefix = "alipays://platformapi/startapp?appId=";
			private static final String kWechatPrefix = "weixin://wap/pay?";
			private static final String kUnionPayPrefix = "http://unionpay.example/";
			
			private static final String kWapAlipay = "m.alipay.com";
			private static final String kWapWechatPay = "wap-pay.example";
			private static final String kWapUnionPay = "uac.95516.com";

			// Returning true means the fragment has handled the URL and the WebView will not load
			// it; only the fall-through at the end lets the WebView navigate.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The Weibo login's redirect goes back to the login screen that opened this page.
				if (url.startsWith("weiboconnect://") && getActivity() != null) {
					getActivity().setResult(Activity.RESULT_OK, new Intent().setData(Uri.parse(url)));
					getActivity().finish();
					return true;
				}
				// A page-side close request arriving as a navigation, with the same handling as
				// PayBridge.closeDialog.
				if (url.startsWith("Dorrevik://") && url.contains("key=closeDialog")) {
					if (drogueMenuFragment != null) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								drogueMenuFragment.popFragment();
								if(agreeCheckBox.isChecked()) {
				                  agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
		          				}
							}
						});
					} else {
						closeFragment();
					}
					return true;
				}
				/*
				 * 拦截支付宝支付方式
				 */
				url = URLDecoder.decode(url);
				// The checks from here on run on the decoded URL, so percent-encoded prefixes and
				// hosts also match.
				if (url.startsWith(kAlipayPrefix)) {
					return launchAlipay(context, url);
				}

				/*银联支付*/
				if(isUnionPayEnabled() && url.startsWith(kUnionPayPrefix)) {
					// Fetches the payment payload from this URL; requestUnionPay always returns
					// true, so the page itself is never shown.
					return requestUnionPay(context, view, url);
				}

				if (url.contains("m.wepay.com.cn") || url.contains("open.weixin.qq.com")) {
					return requestWePay(context, url);
				}
				// After handing the URL to the plugin, the WebView goes back so the page that
				// started the payment stays on screen.
				if (url != null && url.startsWith(kWechatPrefix)) {
					wechatPayPlugin.requestWCPay(CommonWebviewFragment.this, url);
					mWebView.goBack();
					return true;
				}
				// The wap payment pages are told by their host.
				String host = Uri.parse(url).getHost();
				// Hosts are compared exactly; a subdomain of one of these hosts does not match and
				// is loaded normally.
				if (kWapAlipay.equals(host) || kWapWechatPay.equals(host) || kWapUnionPay.equals(host)) {
					return requestPageUrl(context, url);
				}
				// Records the plain navigation as the current URL; the return value is not needed
				// here.
				configUrl(url);
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				progressBar.setVisibility(View.GONE);

				// The order result page only closes the loading dialog; any other page gets its
				// onDorrevikReady() function called once loading ends.
				if (isOrderResultUrl(url)) {
					hideLoading();
				} else {
					view.loadUrl("javascript:onDorrevikReady();");
				}
				
				super.onPageFinished(view, url);
				
				String title = view.getTitle();
				if (!TextUtils.isEmpty(title) && !title.equalsIgnoreCase("about:blank")
						&& !title.startsWith("http://")) {
					setTitleText(title);
				}
			}
		});
		
    	mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                // Returning true consumes console messages, so page logs do not reach logcat.
                return true;
            }
        	
            @Override
            public void onProgressChanged(WebView view, int progress) {
            	progressBar.setProgress(progress);
            	progressBar.bringToFront();
            	super.onProgressChanged(view, progress);
            }
            
			// Not an override of the public WebChromeClient API; it stores the single-Uri callback
			// and opens the same chooser as onShowFileChooser.
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				uploadMessage = uploadMsg;
				CommonWebviewFragment.this.openFileChooser();
			}

			// Returning true obliges the fragment to call filePathCallback itself, which
			// onActivityResult does with the picked file or with null.
			@Override
			public boolean onShowFileChooser(WebView webView,
					ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				uploadMessageArray = filePathCallback;
				CommonWebviewFragment.this.openFileChooser();
				return true;
			}
        });

		mWebView.addJavascriptInterface(new CommonWebviewBridge(this), "androidtojs");
        // The first load carries the extra "HEAD" header; later page navigations go through the
        // WebView without it.
        mWebView.loadUrl(mUrl, createHeads(mUrl));
	}
	
	private void openFileChooser() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		// Files of any type can be picked; the result comes back to onActivityResult under
		// FILECHOOSER.
		startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILECHOOSER);
	}
	
	public final void setTitleText(String title) {
		if (mTitleTextView != null) {
			mTitleTextView.setText(title);
		}
	}
	
	/**
	 * Always returns true, so the WebView never loads the URL, even when the request is skipped
	 * because one is busy or the network is down.
	 */
	private synchronized boolean launchAlipay(final Context context, final String orderStringUrl) {
		if (alipayBusy) {
			hideLoading();
		} else if (!Util.checkNet(context)) {
			hideLoading();
		} else {
			alipayBusy = true;
			final StringRequest strReq = new StringRequest(orderStringUrl, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						setSeqIdFromUrl(orderStringUrl);
						hideLoading();
						String ORDER_PREFIX = "alipays://platformapi/startapp?appId=20000067&url=";
						// The response body is appended to the fixed alipays: prefix, and the
						// result is opened with ACTION_VIEW, which hands it to the app that
						// handles that scheme.
						Uri uri = Uri.parse(ORDER_PREFIX.concat(response));  
		                Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
		                startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						alipayBusy = false;
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					hideLoading();
					alipayBusy = false;
				}
			});
			RequestSender.send(context, strReq);
		}
		return true;
	}
	
	/**
	 * A response carrying the marker address is treated as an Alipay order string and paid
	 * natively; any other non-empty response is loaded as a URL.
	 */
	private synchronized boolean requestAndLoadUrl(final Context context, final WebView webView, final String url) {
		if(loadingUrl) {
			hideLoading();
		} else if (!Util.checkNet(context)) { 
			hideLoading();
		} else {
			loadingUrl = true;
			final StringRequest strReq = new StringRequest(url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						hideLoading();
						if (!TextUtils.isEmpty(response)) {
							if (response.contains("android@dorrevik.com")) {
								setSeqIdFromUrl(url);
								startPayThread(response);
							} else {
								webView.loadUrl(response);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						loadingUrl = false;
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					hideLoading();
					loadingUrl = false;
				}
			});
			RequestSender.send(context, strReq);
		}
		return true;
	}
	
	final synchronized boolean requestUnionPay(final Context context, final WebView webView, final String url) {
		if(unionPayBusy) {
			hideLoading();
		} else if (!Util.checkNet(context)) {
			hideLoading();
		} else {
			unionPayBusy = true;
			final StringRequest strReq = new StringRequest(url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						hideLoading();
						if (!TextUtils.isEmpty(response)) {
							if (response.contains("http://")) {
								webView.loadUrl(response);
								return;
							}
							setSeqIdFromUrl(url);
							// The result comes back through onActivityResult in its last branch,
							// as "pay_result" or "respCode".
							UPPayAssistEx.startPayByJAR(getActivity(), PayActivity.class, null, null, response, RESP_CODE_SUCCESS);
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						unionPayBusy = false;
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					hideLoading();
					unionPayBusy = false;
				}
			});
			RequestSender.send(context, strReq);
		}
		return true;
	}	

	/**
	 * The response is URL-decoded and parsed as a JSON object; if parsing fails, the inner catch
	 * skips the payment and the busy flag is still cleared.
	 */
	final synchronized boolean requestWePay(final Context context, final String url) {
		if(wePayBusy) {
			hideLoading();
		} else if (!Util.checkNet(context)) {
			hideLoading();
		} else {
			wePayBusy = true;
			final StringRequest strReq = new StringRequest(url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						hideLoading();
						if (!TextUtils.isEmpty(response)) {
							try {
								// 解析返回的JSON
								JSONObject payRequest = new JSONObject(URLDecoder.decode(response));
								setSeqIdFromUrl(url);
								// The plugin reports back through onActivityResult with
								// WepayPlugin.reqCod.
								WepayPlugin.getInstance().genWepayPayRequestJar(getActivity(),
										payRequest.toString(), true);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						wePayBusy = false;
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					hideLoading();
					wePayBusy = false;
				}
			});
			RequestSender.send(context, strReq);
		}
		return true;
	}
	
	/**
	 * 向服务器请求SDK页面。
	 */
	final synchronized boolean requestPageUrl(final Context context, final String url) {
		// Used for the wap payment hosts: the server returns the page HTML instead of the WebView
		// fetching it directly.
		if(sdkRequestBusy) {
			hideLoading();
		} else if (!Util.checkNet(context)) {
			hideLoading();
		} else {
			sdkRequestBusy = true;
			final StringRequest strReq = new StringRequest(url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						hideLoading();
						if (!TextUtils.isEmpty(response)) {
							// The HTML is unicode-unescaped and then base64-encoded, so loadData
							// needs no percent-escaping for characters such as '#' or '%'.
							mWebView.loadData(Util.encodeBase64(Util.decodeUnicode(response)), "text/html; charset=utf-8", "base64");
							// The page URL becomes mCurrentURL even though the content came from
							// loadData.
							configUrl(url);
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						sdkRequestBusy = false;
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					hideLoading();
					sdkRequestBusy = false;
				}
			});
			RequestSender.send(context, strReq);
		}
		return true;
	}
	
	/**
	 * payV2 blocks until the payment ends, so it runs on a new thread and only the result is
	 * posted back to the main thread.
	 */
	private void startPayThread(final String orderInfo) {
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(getActivity());
				final Map<String, String> map = alipay.payV2(orderInfo, true);
				// report the result on the main thread, where the WebView lives
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// Only resultStatus "9000" counts as success; a null map or any other
						// status is reported as a failure.
						if (map != null && "9000".equals(map.get("resultStatus"))) {
							notifyPayResult(RESULT_SUCCESS, MSG_PAY_SUCCESS);
						} else {
							notifyPayResult(RESULT_FAIL, MSG_PAY_FAIL);
						}
					}
				});
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
		// Runs right after the thread starts, without waiting for the payment to end.
		hideLoading();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// With the agreement box checked, the close button leaves the whole flow; unchecked, it
		// steps back one level: a menu fragment, then web history, then the fragment itself.
		if (id == Id.close_button) {

			if (agreeCheckBox.isChecked()) {
				mCloseButton.setImageResource(Drawable2.close_normal);
				if (drogueMenuFragment != null) {
					Activity activity = getActivity();
					activity.finish();
					activity.overridePendingTransition(0, Anim.exit);
					
					try {
						// The listener is detached while the box is unchecked so the 1.5 s
						// full-screen change is not scheduled for a screen that is finishing.
						agreeCheckBox.setOnCheckedChangeListener(null);
						agreeCheckBox.setChecked(false);
						agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener());
						drogueMenuFragment.setFullScreen(false);
						drogueMenuFragment.popToRoot();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					closeFragment();
				}
			} else {
				// popFragment returning false means there was nothing to pop, so the activity is
				// finished instead.
				if (drogueMenuFragment != null) {
					if (!drogueMenuFragment.popFragment()) {
						Activity activity = getActivity();
						activity.finish();
						activity.overridePendingTransition(0, Anim.exit);
					}
				} else if (!goBackInWebView()) {
					closeFragment();
				}
			}

		} else if (id == Id.menu_button) {
			// A rapid second tap does nothing and is not reported.
			if (Util.isFastDoubleClick()) {
				return;
			} else {
				EventReporter.report(context, "B005");
			}
			
			menuPopup = new FloatMenuPopup(context, mWebView, menuItems);
			menuPopup.setCallback(new FloatMenuPopup.MenuCallback() {
				@Override
				public void onItemSelected() {
					menuPopup.dismiss();
				}
			});
			
			int fixMargin = Util.dip2px(context, 50);
			if (drogueMenuFragment != null) {
				if (!drogueMenuFragment.isFullScreen()) {
					// Worked example at density 2 with a 300 px menu: 300 + 100 - 370 = 30 px from
					// the left of the title bar.
					int gravityX = drogueMenuFragment.getMenuWidth() + Util.dip2px(drogueMenuFragment.getHostContext(), 50);
					gravityX -= Util.dip2px(getHostContext(), 185.0F);
					menuPopup.showAtLocation(mTitleBar, Gravity.TOP|Gravity.LEFT, gravityX, fixMargin);                  
				} else {
					menuPopup.showAtLocation(mTitleBar, Gravity.TOP|Gravity.RIGHT, 0, fixMargin);
				}
			} else {
				menuPopup.showAtLocation(mTitleBar, Gravity.TOP|Gravity.RIGHT, 0, fixMargin);
			}
			// dim the window behind the popup
			View rootView = menuPopup.getContentView().getRootView();
			// The popup's window is found through its content view's root, and its layout params
			// are updated so the screen behind it is dimmed to 0.6.
			WindowManager windowManager = (WindowManager) menuPopup.getContentView().getContext()
					.getSystemService(Context.WINDOW_SERVICE);
			WindowManager.LayoutParams lp = (WindowManager.LayoutParams) rootView.getLayoutParams();
			lp.dimAmount = 0.6F;
			lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			windowManager.updateViewLayout(rootView, lp);
		} else if (id == Id.agreement_layout) {
			// Tapping anywhere on the agreement row flips the box, which in turn triggers
			// AgreementCheckListener.
			if (!Util.isFastDoubleClick()) {
				agreeCheckBox.setChecked(!agreeCheckBox.isChecked());
			}
		}
	}

	/**
	 * Applies a check change after a 1.5 s loading pause: reports event B003 or B004, switches the
	 * menu fragment's full-screen mode and swaps the close icon to match.
	 */
	private final class AgreementCheckListener implements OnCheckedChangeListener {
		@Override
		public final void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
			// With no menu fragment, a check change has no effect at all.
			if (drogueMenuFragment != null) {
				showLoading();
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						hideLoading();
						if (isChecked) { // checked
							EventReporter.report(context, "B003");
						} else { // unchecked
							EventReporter.report(context, "B004");
						}
						drogueMenuFragment.setFullScreen(isChecked);
						if (isChecked) {
							mCloseButton.setImageResource(Drawable2.close_fullscreen);
						} else {
							mCloseButton.setImageResource(Drawable2.close_normal);
						}
					}
				}, 1500);
			}
		}

	}

	/**
	 * Handles tab radio buttons, each tagged with its FloatMenuItemTO; only a newly checked button
	 * loads its item URL and title.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			if (buttonView instanceof RadioButton) {
				FloatMenuItemTO item = (FloatMenuItemTO) buttonView.getTag();
				switchingTab = true;
				mWebView.removeCallbacks(clearHistoryTask);
				mUrl = item.getUrl();
				mWebView.loadUrl(mUrl);
				setTitleText(item.getTitle());
			}
		}
	}

	@Override
	public final boolean goBackInWebView() {
		if (mWebView != null && mWebView.canGoBack()) {
			String url = mWebView.getUrl();
			// Going back from the order result page is refused, so callers close instead of
			// returning to a finished payment page.
			if (TextUtils.isEmpty(url) || !url.contains("/order/getResult.do")) {
				goingBack = true;
				mWebView.goBack();
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Closes first and logs out 1 s later on the main handler.
	 */
	public final void logoutDelayed() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				closeFragment();
				final Dorrevik dorrevik = Dorrevik.getInstance();
				if (dorrevik != null) {
					dorrevik.logout(context);
				}
			}
		}, 1000);
	}

	/**
	 * Routes results by request code: the WePay plugin code and FILECHOOSER are matched on the low
	 * 16 bits, and any other result with data is read as a UnionPay result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/*插件支付结果*/
		if ((requestCode&0xFFFF) == WepayPlugin.reqCod) {
			// A null data intent leaves the outcome unreported, and so do result strings other
			// than the four listed.
			if (data != null) {
				Bundle bundle = data.getExtras();
				String result = bundle.getString("result");
				if ("success".equals(result)) {
					notifyPayResult(RESULT_SUCCESS, MSG_PAY_SUCCESS);
				} else if ("cancel".equals(result)) {
					notifyPayResult(RESULT_CANCEL, MSG_PAY_CANCEL);
				} else if ("fail".equals(result)) {
					notifyPayResult(RESULT_FAIL, MSG_PAY_FAIL);
				} else if ("error".equals(result)) {
					notifyPayResult(RESULT_FAIL, MSG_PAY_FAIL);
				}
			}
		} else if ((requestCode&0xFFFF) == FILECHOOSER) {
			/*file op*/
			Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (result != null) {
            	String filePath = UriUtil.getPath(getActivity(), result);
				result = Uri.fromFile(new File(filePath));
            }
			// A cancelled or failed pick still answers the page's callback, with null, so the
			// chooser request is finished.
			if (uploadMessage != null) {
				uploadMessage.onReceiveValue(result);
				uploadMessage = null;
			} else if (uploadMessageArray != null) {
				if (result != null)
					uploadMessageArray.onReceiveValue(new Uri[]{result});
				else
					uploadMessageArray.onReceiveValue(null);
				uploadMessageArray = null;
			}
		} else if (data != null) {
			/*银联支付结果*/
			String result = data.getStringExtra("pay_result");
			// "pay_result" is checked first; "respCode" is read only when "pay_result" is absent
			// or empty.
			hideLoading();
			if (!TextUtils.isEmpty(result)) {
				
				if (result.equalsIgnoreCase("success")) {
					// 支付成功
					notifyPayResult(RESULT_SUCCESS, MSG_PAY_SUCCESS);
				} else if (result.equalsIgnoreCase("fail")) {
					// 支付失败
					notifyPayResult(RESULT_FAIL, MSG_PAY_FAIL);
				} else if (result.equalsIgnoreCase("cancel")) {
					notifyPayResult(RESULT_CANCEL, MSG_PAY_CANCEL);
				}
				
			} else {			
				String respCode = data.getStringExtra("respCode");
				
				hideLoading();
				if (!TextUtils.isEmpty(respCode)) {
					
					// "00" counts as success, "02" as cancel, and any other non-empty code as
					// failure.
					if (respCode.equals(RESP_CODE_SUCCESS)) {
						// 支付成功
						notifyPayResult(RESULT_SUCCESS, MSG_PAY_SUCCESS);
					} else if(respCode.equals("02")){
						notifyPayResult(RESULT_CANCEL, MSG_PAY_CANCEL);
					} else {
						notifyPayResult(RESULT_FAIL, MSG_PAY_FAIL);
					}
				}
			}
		}
	}
	
	private static final String RESP_CODE_SUCCESS = "00";

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Cancellations stay on the current page; success and failure load the order result page built
	 * from the stored seqId, which is null if no request URL carried one.
	 */
	private void notifyPayResult(int code, String msg) {
		if (code != RESULT_CANCEL) {
			if (mWebView != null) {
				mWebView.loadUrl(ApiUrls.buildOrderResultUrl(context, seqId, code, msg));
			}
		}
	}

	/**
	 * Leaves seqId unchanged for an empty URL; for a URL without the parameter it sets seqId to
	 * null.
	 */
	private void setSeqIdFromUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			Uri uri = Uri.parse(url);
			seqId = uri.getQueryParameter("seqId");
		}
	}

	private static boolean isUnionPayEnabled() {
		return true;
	}

	/**
	 * Used by onPageFinished to find the order result page; goBackInWebView uses the same path
	 * check.
	 */
	private static boolean isOrderResultUrl(String url) {
		return TextUtils.isEmpty(url) ? false : url.contains("/order/getResult.do");
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// After a rotation, the WebView container is reset to fill its parent in both directions.
		mWebView.getRootView().findViewById(com.dorrevik.util.ResourceIds.Id.webview_container)
							 .setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}
}
