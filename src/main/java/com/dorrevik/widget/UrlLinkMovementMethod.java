/*
 * Handles taps on links in a TextView, sending URLSpan links to the menu fragment, or to a static
 * web-page opener when no fragment is set, and other clickable spans to their own onClick.
 */
package com.dorrevik.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dorrevik.fragment.DrogueMenuFragment;

public final class UrlLinkMovementMethod extends LinkMovementMethod {
	public DrogueMenuFragment linkHandler;

	public UrlLinkMovementMethod (DrogueMenuFragment handler) {
		super();
		this.linkHandler = handler;
	}

	@Override
	public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			// The touch point becomes text coordinates by removing padding and adding scroll, then
			// a character offset via the line under it. Down on a span is consumed with no action;
			// the action fires on up. Other event types return false without base class handling.
			int x = (int) event.getX();
			int y = (int) event.getY();
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();
			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);
			URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					if (linkHandler != null) {
						linkHandler.openLinkOrToast("", link[0].getURL(), "");
					} else {
						DrogueMenuFragment.openWebPage(widget.getContext(), link[0].getURL(), "");
					}
				}
				return true;
			}

			ClickableSpan[] cspan = buffer.getSpans(off, off, ClickableSpan.class);
			if (cspan.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					cspan[0].onClick(widget);
				}
				return true;
			}

			Selection.removeSelection(buffer);
		}

		return false;
	}
}
