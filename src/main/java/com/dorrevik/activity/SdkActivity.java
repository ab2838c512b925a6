package com.dorrevik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dorrevik.fragment.BaseFragment;
import com.dorrevik.fragment.DrogueMenuFragment;
import com.dorrevik.fragment.GameFragment;
import com.dorrevik.fragment.PaymentFragment;

/**
 * Hosts one of the SDK's screens. The intent's extras choose it and are handed to it as its
 * arguments: KEY_POSITION the screen, KEY_THEME the activity's theme, and the screen's own keys
 * (KEY_TYPE, KEY_TITLE, KEY_LINK, ...).
 */
public class SdkActivity extends FragmentActivity {

	public static final int POSITION_LOGIN = 0;
	public static final int POSITION_PAYMENT = 1;
	public static final int POSITION_LINK = 10;
	/** The float menu's pages: the member center, a web page or the feedback page (KEY_TYPE). */
	public static final int POSITION_MENU = 17;
	public static final int POSITION_PAYMENT_ORDER = 111;

	private BaseFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate to take effect; 0 keeps the manifest's
		// theme.
		int theme = getIntent().getIntExtra("KEY_THEME", 0);
		if (theme != 0) {
			setTheme(theme);
		}
		super.onCreate(savedInstanceState);
		// After a restore the fragment manager has already re-added the screen, so one is made
		// only on first creation.
		fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
		if (fragment == null) {
			fragment = createFragment(getIntent().getIntExtra("KEY_POSITION", POSITION_LOGIN));
			if (fragment == null) {
				// An unknown position closes the activity instead of leaving it empty.
				finish();
				return;
			}
			Bundle arguments = getIntent().getExtras();
			fragment.setArguments(arguments == null ? new Bundle() : arguments);
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}

	/**
	 * The screen for a KEY_POSITION, or null when there is none.
	 */
	protected BaseFragment createFragment(int position) {
		switch (position) {
		case POSITION_LOGIN:
			return new GameFragment();
		case POSITION_PAYMENT:
		case POSITION_PAYMENT_ORDER:
			return new PaymentFragment();
		case POSITION_MENU:
		case POSITION_LINK:
			return new DrogueMenuFragment();
		default:
			return null;
		}
	}

	public BaseFragment getFragment() {
		return fragment;
	}

	/**
	 * The payment SDKs a screen calls start their own activity from this one: their results go to
	 * the screen. Results of the screen's own starts (an index in the upper bits) reach it as is.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Support fragments' own requests carry an index in the upper 16 bits, and super already
		// delivers them. For example, 0x10001 goes only through super, while 100 comes only here.
		if (fragment != null && (requestCode >> 16) == 0) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		if (fragment != null && fragment.onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}
}
