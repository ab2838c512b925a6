/*
 * Result panel that inflates its layout into itself and switches among four states: loading,
 * success, empty and error. showState makes one state view VISIBLE and the other three GONE, and
 * for the error state also fills the message text. Callers can load a picture into the network
 * image by URL and attach click listeners to seven image buttons. Every view is looked up once in
 * the constructor, so the inflated layout must contain each id used there.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.util.ImageLoader;
import com.dorrevik.util.ResourceIds;

public class LotteryResult extends FrameLayout {

	/**
	 * State codes accepted by showState; any other value leaves all four views as they were.
	 */
	public static final int STATE_LOADING = 10001;
	public static final int STATE_SUCCESS = 10002;
	public static final int STATE_EMPTY = 10003;
	public static final int STATE_ERROR = 10004;

	private View successView;
	private View loadingView;
	private View emptyView;
	private View errorView;
	
	private ImageView firstButton;
	private ImageView fourthButton;
	private ImageView thirdButton;
	private ImageView secondButton;
	private NetworkImageView image;
	private ImageView fifthButton;
	private ImageView sixthButton;
	private ImageView seventhButton;
	private TextView messageView;

	public LotteryResult(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Inflating with this as root puts the layout's views directly under this FrameLayout, so
		// findViewById below can reach them.
		LayoutInflater.from(context)
				.inflate(ResourceIds.Layout2.lotteryResult, this);
		
		successView = findViewById(ResourceIds.Id.lotterySuccess);
		loadingView = findViewById(ResourceIds.Id.lotteryLoading);
		emptyView = findViewById(ResourceIds.Id.lotteryEmpty);
		errorView = findViewById(ResourceIds.Id.lotteryError);
		
		firstButton = (ImageView) findViewById(ResourceIds.Id.lotteryFirstButton);
		secondButton = (ImageView) findViewById(ResourceIds.Id.lotterySecondButton);
		thirdButton = (ImageView) findViewById(ResourceIds.Id.lotteryThirdButton);
		image = (NetworkImageView) findViewById(ResourceIds.Id.lotteryImage);
		fourthButton = (ImageView) findViewById(ResourceIds.Id.lotteryFourthButton);
		fifthButton = (ImageView) findViewById(ResourceIds.Id.lotteryFifthButton);
		sixthButton = (ImageView) findViewById(ResourceIds.Id.lotterySixthButton);
		seventhButton = (ImageView) findViewById(ResourceIds.Id.lotterySeventhButton);
		messageView = (TextView) findViewById(ResourceIds.Id.lotteryMessage);
	}

	public LotteryResult(Context context, AttributeSet attrs) {
		// The one- and two-argument constructors both end in the three-argument one, passing -1 as
		// the default style attribute.
		this(context, attrs, -1);
	}

	private LotteryResult(Context context) {
		this(context, null);
	}

	private void bindViews(){
		successView = findViewById(ResourceIds.Id.lotterySuccess);
		loadingView = findViewById(ResourceIds.Id.lotteryLoading);
		emptyView = findViewById(ResourceIds.Id.lotteryEmpty);
		errorView = findViewById(ResourceIds.Id.lotteryError);
		
		firstButton = (ImageView) findViewById(ResourceIds.Id.lotteryFirstButton);
		secondButton = (ImageView) findViewById(ResourceIds.Id.lotterySecondButton);
		thirdButton = (ImageView) findViewById(ResourceIds.Id.lotteryThirdButton);
		image = (NetworkImageView) findViewById(ResourceIds.Id.lotteryImage);
		fourthButton = (ImageView) findViewById(ResourceIds.Id.lotteryFourthButton);
		fifthButton = (ImageView) findViewById(ResourceIds.Id.lotteryFifthButton);
		sixthButton = (ImageView) findViewById(ResourceIds.Id.lotterySixthButton);
		seventhButton = (ImageView) findViewById(ResourceIds.Id.lotterySeventhButton);
		messageView = (TextView) findViewById(ResourceIds.Id.lotteryMessage);
	}
	
	public final void showState(int state, String msg) {
		switch (state) {
			case STATE_LOADING: {
				// Each case sets all four views, so the result does not depend on the previous
				// state.
				loadingView.setVisibility(VISIBLE);
				successView.setVisibility(GONE);
				emptyView.setVisibility(GONE);
				errorView.setVisibility(GONE);
				break;
			}
			case STATE_SUCCESS: {
				successView.setVisibility(VISIBLE);
				loadingView.setVisibility(GONE);
				emptyView.setVisibility(GONE);
				errorView.setVisibility(GONE);
				break;
			}
			case STATE_EMPTY: {
				emptyView.setVisibility(VISIBLE);
				successView.setVisibility(GONE);
				loadingView.setVisibility(GONE);
				errorView.setVisibility(GONE);
				break;
			}
			case STATE_ERROR: {
				errorView.setVisibility(VISIBLE);
				successView.setVisibility(GONE);
				loadingView.setVisibility(GONE);
				emptyView.setVisibility(GONE);
				// A null or empty msg falls back to the lotteryErrorDefault string; msg is ignored
				// for every other state.
				if(TextUtils.isEmpty(msg)){
					messageView.setText(getResources().getString(ResourceIds.Str.lotteryErrorDefault));
				} else {
					messageView.setText(msg);
				}
				break;
			}
		}
	}

	private void setMessage(String msg){
		if(TextUtils.isEmpty(msg)){
			messageView.setText(getResources().getString(ResourceIds.Str.lotteryErrorDefault));
		} else {
			messageView.setText(msg);
		}
	}
	
	public final void loadImage(String url){
		// Passes the URL to ImageLoader.load together with the lotteryDefaultImage resource and
		// false.
		ImageLoader.load(getContext(), image, url, ResourceIds.Drawable2.lotteryDefaultImage, false);
	}

	/**
	 * Each setter replaces any listener already on that button; passing null removes it.
	 */
	public final void setFirstButtonListener(View.OnClickListener listener){
		firstButton.setOnClickListener(listener);
	}
	public final void setFourthButtonListener(View.OnClickListener listener){
		fourthButton.setOnClickListener(listener);
	}
	public final void setThirdButtonListener(View.OnClickListener listener){
		thirdButton.setOnClickListener(listener);
	}
	public final void setSecondButtonListener(View.OnClickListener listener){
		secondButton.setOnClickListener(listener);
	}
	public final void setFifthButtonListener(View.OnClickListener listener){
		fifthButton.setOnClickListener(listener);
	}
	public final void setSixthButtonListener(View.OnClickListener listener){
		sixthButton.setOnClickListener(listener);
	}
	public final void setSeventhButtonListener(View.OnClickListener listener){
		seventhButton.setOnClickListener(listener);
	}
}
