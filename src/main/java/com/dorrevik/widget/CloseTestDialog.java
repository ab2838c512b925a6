/*
 * Shows a dialog with a message, an optional details link and a code input, posts the entered code
 * for verification, and lets the user go back to the account page or exit the game. Every button
 * routes to one onClick, which tells the buttons apart by identity. CloseTestResponseListener and
 * CloseTestErrorListener read the package-private context, user and fragment fields to finish the
 * login, switch to showRetryState or show a toast. Once a state method hides the input field, the
 * exit button no longer asks for confirmation.
 */
package com.dorrevik.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.dorrevik.Dorrevik;
import com.dorrevik.data.ApiUrls;
import com.dorrevik.data.request.JsonRequest;
import com.dorrevik.data.request.RequestSender;
import com.dorrevik.data.to.BaseTO;
import com.dorrevik.data.to.CloseTestTO;
import com.dorrevik.data.to.UserTO;
import com.dorrevik.dialog.ConfirmDialog;
import com.dorrevik.fragment.DrogueMenuFragment;
import com.dorrevik.fragment.GameFragment;
import com.dorrevik.util.ActionHelper;
import com.dorrevik.util.CallbackHolder;
import com.dorrevik.util.EventReporter;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("InflateParams")
public class CloseTestDialog extends Dialog implements View.OnClickListener {
	public static final int STATE_INITIAL = 0;
	public static final int STATE_VERIFY = 1;
	public static final int STATE_LOCKED = 2;

	private LayoutInflater inflater;
	private View contentView;
	Context context;
	private TextView titleView, messageView;
	private Button learnMoreButton;
	private Button verifyButton;
	private View closeView;
    private EditText inputField;
    private TextView hintView;
    private Button backButton;
    private Button exitButton;
    
	UserTO user;
	private CloseTestTO testInfo;
	private boolean autoLogin;
	GameFragment fragment;

	/**
	 * The fragment must already be attached, because its activity becomes the dialog's context.
	 * user.getCloseTest() must be non-null, because its title and message are read directly.
	 */
	public CloseTestDialog(GameFragment fragment, int theme,
			 UserTO user, boolean autoLogin) {
		super(fragment.getActivity(), theme);
		this.fragment = fragment;
		testInfo = user.getCloseTest();
		this.context = fragment.getActivity();
		this.user = user;
		this.autoLogin = autoLogin;
		inflater = LayoutInflater.from(context);
		this.contentView = inflater.inflate(
				ResourceIds.layout.dmpw_closetest_content, null);
		setContentView(contentView);

		titleView = (TextView) (contentView.findViewById(ResourceIds.id.dmpw_reg_closetest_title_tv));
		// An empty title keeps whatever text the layout supplies.
		if (!TextUtils.isEmpty(testInfo.getTitle())) {
			titleView.setText(testInfo.getTitle());
		}
		messageView = (TextView) (contentView.findViewById(ResourceIds.id.dmpw_reg_closetest_message_tv));
		messageView.setText(testInfo.getMessage());
		
		final String url = user.getCloseTest().getDetailUrl();
		if(!TextUtils.isEmpty(url)) {
			// The link text is appended after the message, so the span starts at the message's
			// length. A 10-character message gives a clickable range from 10 to 16, since the
			// suffix is 6 characters long.
			int start = testInfo.getMessage().length();
			int end =start + "了解详情>>".length();
			SpannableString ss = new SpannableString(testInfo.getMessage()+"了解详情>>");
			ClickableSpan clickSpan = new ClickableSpan() {
				
				@Override
				public void onClick(View v) {
					DrogueMenuFragment.openWebPage(context, url, "");
				}
			};
			ss.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// This span only recolours the link text and turns its underline off.
			ss.setSpan(new UnderlineSpan() {
				@Override
				public void updateDrawState(TextPaint ds) {
					ds.setColor(context.getResources().getColor(ResourceIds.color.dmpw_diglog_link_color));
					ds.setUnderlineText(false);
				}
			}, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			// A transparent highlight avoids a coloured block behind the link while it is pressed.
			// LinkMovementMethod is what delivers taps to the ClickableSpan.
			messageView.setHighlightColor(ResourceIds.getResources().getColor(android.R.color.transparent));
			messageView.setText(ss);
			messageView.setMovementMethod(LinkMovementMethod.getInstance());
		}
		
		
		learnMoreButton = (Button) (contentView.findViewById(ResourceIds.id.dmpw_reg_closetest_learnmore_bt));
		learnMoreButton.setOnClickListener(this);
		verifyButton = (Button) (contentView.findViewById(ResourceIds.id.dmpw_common_verify_bt));
		verifyButton.setOnClickListener(this);

		closeView = contentView.findViewById(ResourceIds.id.dmpw_login_iv_close);
		closeView.setOnClickListener(this);
        // Dialog.findViewById searches the content set above, so this lookup must run after
        // setContentView.
        this.inputField = (EditText) findViewById(ResourceIds.id.dmpw_reg_closetest_edt);
        hintView = (TextView) contentView.findViewById(ResourceIds.id.dmpw_common_failed_tips_tv);
        backButton = (Button) contentView.findViewById(ResourceIds.id.dmpw_common_back_bt);
        backButton.setOnClickListener(this);
        exitButton = (Button) contentView.findViewById(ResourceIds.id.dmpw_common_exit_bt);
        exitButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == learnMoreButton) {
			EventReporter.report(context, "M001");
			ActionHelper.openUrl(context, testInfo.getLearnMoreUrl());
		} else if (v == closeView) {
			 // The login callback receives 2002 first. The close view then reuses the exit
			 // button's path, including its event report and any confirmation.
			 if(CallbackHolder.loginCallback != null){
	                CallbackHolder.loginCallback.callback(2002, null);
	         		}
			exitButton.performClick();
		} else if (v == verifyButton) {
			EventReporter.report(context, "M002");
			// The code is trimmed, so input made only of spaces counts as empty and shows a
			// centred toast instead of sending a request.
			String code = inputField.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				Toast toast = Toast.makeText(context, ResourceIds.string.dmpw_closetest_code_empty, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				requestVerify(user, code, autoLogin);
			}
		} else if (v == backButton) {
			EventReporter.report(context, "M004");
			// Login is cancelled on the account page before the fragment switches to it, and only
			// then is this dialog dismissed.
			fragment.accountPage.cancelLogin();
			fragment.switchPage(fragment.accountPage);
			dismiss();
		} else if (v == exitButton) {
			EventReporter.report(context, "M003");
			// A hidden input field means showRetryState or showExitState has run, so the game
			// exits at once. While the field is visible, a confirmation dialog is raised first.
			if (inputField.getVisibility() != View.VISIBLE) {
				dismiss();
				fragment.onDismiss();
				// 告诉客户端退出游戏
				Dorrevik dorrevik = Dorrevik.getInstance();
				if (dorrevik != null) {
					dorrevik.finishGameActivity();
				}
			} else {
				ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity());
				dialog.setMessage(context.getString(ResourceIds.string.dmpw_closetest_exit_confirmmessage));
				// The positive button (确定) exits. The negative button (取消) only closes the
				// confirmation.
				dialog.setPositiveButton(context.getString(ResourceIds.string.dmpw_confirm), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						dismiss();
						fragment.onDismiss();
						// 告诉客户端退出游戏
						Dorrevik dorrevik = Dorrevik.getInstance();
						if (dorrevik != null) {
							dorrevik.finishGameActivity();
						}
					}
				});
				dialog.setNegativeButton(context.getString(ResourceIds.string.dmpw_cancel), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				// Touching outside does not dismiss the confirmation.
				dialog.setCanceledOnTouchOutside(false);
				fragment.showDialog(dialog, ConfirmDialog.class.getName(), null);
			}

		}
	}

	/**
	 * Called by the response listener on code 3052. The failure hint and the back and exit buttons
	 * replace the code input, verify and learn-more controls, and the close view is hidden too.
	 */
	public final void showRetryState() {
		hintView.setVisibility(View.VISIBLE);
		exitButton.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		verifyButton.setVisibility(View.GONE);
		learnMoreButton.setVisibility(View.GONE);
		inputField.setVisibility(View.GONE);
		closeView.setVisibility(View.GONE);
	}
	
    /**
     * Works like showRetryState, except that the failure hint stays hidden and the close view
     * keeps its current visibility.
     */
    public final void showExitState() {
		exitButton.setVisibility(View.VISIBLE);
		backButton.setVisibility(View.VISIBLE);
		verifyButton.setVisibility(View.GONE);
		learnMoreButton.setVisibility(View.GONE);
		inputField.setVisibility(View.GONE);
		hintView.setVisibility(View.GONE);
	}

	/**
	 * Shows a loading dialog that the response and error listeners hide. The token and the code
	 * travel in the URL built by ApiUrls.
	 */
	private void requestVerify(final UserTO user, String code, final boolean autoLogin) {
		String url = ApiUrls.buildValidateCodeUrl(context, user.getToken(), code);
		Map<String, String> postParams = new HashMap<String, String>();
		String loadingMsg = context.getString(ResourceIds.string.dmpw_loading_please_waiting);
		fragment.showLoadingDialog(loadingMsg);
		// A POST with an empty post-parameter map.
		JsonRequest<BaseTO> request = new JsonRequest<BaseTO>(Request.Method.POST,
				url, new CloseTestResponseListener(this, user, autoLogin), new CloseTestErrorListener(this), postParams,
				BaseTO.class);
		RequestSender.send(context, request);
	}
}
