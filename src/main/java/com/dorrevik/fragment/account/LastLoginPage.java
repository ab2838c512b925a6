/*
 * Shows the waiting screen during a login: a title, a subtitle and the last-login nickname. load
 * starts a three-second timer; when it ends, a button appears that cancels the pending login and
 * goes back to the account page. Attaching the page hides the host's status panel and help button
 * and shows the host's progress. The confirmed flag is only stored here, for other pages to set
 * and read.
 */
package com.dorrevik.fragment.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrevik.fragment.GameFragment;
import com.dorrevik.util.ResourceIds;

public final class LastLoginPage extends BasePage {

    private TextView titleView;
    private TextView subtitleView;
    private Button actionButton;
    private TextView lastLoginView;
    private ValueAnimator animator;
    private boolean confirmed;

    public LastLoginPage(GameFragment host, View view) {
        super(host, view);
    }

    @Override
    protected void initViews() {
        titleView = (TextView) view.findViewById(ResourceIds.Id.dj_title);
        subtitleView = (TextView) view.findViewById(ResourceIds.Id.dj_subtitle);
        lastLoginView = (TextView) view.findViewById(ResourceIds.Id.dj_last_login);
        actionButton = (Button) view.findViewById(ResourceIds.Id.dj_action_button);
        // The account page is told to cancel before the host switches to it.
        actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                host.accountPage.cancelLogin();
                host.switchPage(host.accountPage);
            }
        });
        // INVISIBLE, not GONE, keeps the button's space, so the layout does not shift when the
        // timer reveals it.
        actionButton.setVisibility(View.INVISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    /**
     * GONE collapses the button's space. A later load makes it INVISIBLE again and then VISIBLE
     * when the timer ends.
     */
    public void hideActionButton() {
        actionButton.setVisibility(View.GONE);
    }

    public void setLastLogin(String lastLoginNickname) {
        // A null or empty nickname hides the line but keeps its space.
        if (TextUtils.isEmpty(lastLoginNickname)) {
            lastLoginView.setVisibility(View.INVISIBLE);
        }else {
            lastLoginView.setText(String.format("最近登录: %s", lastLoginNickname));
            lastLoginView.setVisibility(View.VISIBLE);
        }
    }

    private void hideStatusPanel() {
        host.leftPanel.setVisibility(View.INVISIBLE);
        host.helpButton.setVisibility(View.GONE);
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean isConfirmed() {
    	return confirmed;
    }
    /**
     * Starts the wait: a login that takes longer than a moment shows the action button, so that
     * it can be cancelled.
     */
    public void load() {
        // Cancelling a running ValueAnimator still calls onAnimationEnd, which shows the button,
        // so the next line hides it again. That is why the hiding must come after the cancel.
        cancelAnimation();
        actionButton.setVisibility(View.INVISIBLE);
        animator = ValueAnimator.ofFloat(0f, 1f);
        // The animated value is not used; the animator only serves as a 3000 ms timer whose end
        // reveals the button.
        animator.setDuration(3000L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                actionButton.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * If the timer is still running, cancel() also fires the listener's onAnimationEnd, so calling
     * this makes the action button visible.
     */
    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onAttached() {
        hideStatusPanel();
        host.showProgress();
    }
}
