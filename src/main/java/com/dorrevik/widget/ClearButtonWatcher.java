/*
 * Shows a clear button only while its text field has focus and holds text, and empties the field
 * when the button is tapped. The constructor installs the focus and click listeners itself,
 * replacing any the field or button already had. The caller must add this object to the field with
 * addTextChangedListener so that edits update the button.
 */
package com.dorrevik.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public final class ClearButtonWatcher
		implements
			TextWatcher,
			View.OnClickListener {
	private EditText inputField;
	private View clearButton;
	private View.OnClickListener clickListener;

	public ClearButtonWatcher(EditText inputField, View clearButton,
			View.OnClickListener listener) {
		this.clearButton = clearButton;
		this.inputField = inputField;
		this.clickListener = listener;
		inputField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (ClearButtonWatcher.this.inputField.getText().length() > 0
						&& hasFocus) {
					ClearButtonWatcher.this.clearButton
							.setVisibility(View.VISIBLE);
				} else {
					ClearButtonWatcher.this.clearButton
							.setVisibility(View.GONE);
				}

			}
		});
		clearButton.setOnClickListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {

		// The check is repeated after every edit because focus changes alone would miss text typed
		// or deleted while the field keeps focus.
		if (inputField.isFocused() && inputField.getText().length() > 0)
			clearButton.setVisibility(View.VISIBLE);
		else
			clearButton.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {

		// Clearing the text runs afterTextChanged when the watcher is registered, and that hides
		// the button. requestFocus keeps the field ready for new input.
		inputField.setText("");
		inputField.requestFocus();
		// The extra listener is optional and runs after the field has been cleared.
		if(clickListener != null)
			clickListener.onClick(v);
	}

}
