/*
 * Base for the account screens that GameFragment hosts. Each page wraps an inflated view and keeps
 * the host and its application context, and the host queries it through overridable hooks for
 * keep-alive, slot and size hints.
 */
package com.dorrevik.fragment.account;

import android.content.Context;
import android.view.View;

import com.dorrevik.fragment.GameFragment;

public abstract class BasePage {

    protected static final String BASE_PACKAGE = "com.dorrevik";
    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_SECONDARY = 1;
    public static final int TYPE_TERTIARY = 2;
    protected GameFragment host;
    protected Context context;
    public View view;

    /**
     * initViews runs inside this constructor, before a subclass's field initializers, so a
     * subclass field set in initViews must not also have an initializer, which would overwrite it
     * afterwards.
     */
    public BasePage(GameFragment host, View view) {
        super();
        this.host = host;
        this.context = host.getAppContext();
        this.view = view;
        initViews();
    }

    protected abstract void initViews();

    public void onAttached() {

    }

    public boolean isKeepAlive() {
        return false;
    }

    public final void setVisibility(int visibility) {
        this.view.setVisibility(visibility);
    }

    public int getSlot() {
        return TYPE_TERTIARY;
    }
    
    /**
     * Both size hints default to -1.
     */
    public int getWidthHint() {
        return -1;
    }
    public int getHeightHint() {
    	return -1;
    }
}
