package com.dorrevik.fragment.account;

import android.view.View;

import com.dorrevik.fragment.GameFragment;

/**
 * A login page with an account form, whose input the page checks as it changes.
 */
public abstract class AccountPanel extends BasePage {

    public AccountPanel(GameFragment host, View view) {
        super(host, view);
    }

    /**
     * The form the page opens in.
     */
    public abstract int getDefaultMode();

    /**
     * The input that has the focus when the page opens.
     */
    public abstract int getDefaultIndex();

    /**
     * Called whenever an input of the form changes, so the page can check the form again.
     */
    public abstract void onInputChanged();
}
