/*
 * Shows one of four fixed states in a non-cancelable dialog: a single package code, a plain
 * notice, up to three package codes, or a retry row. setState picks the title and the visible row,
 * and binds codes into localized text with copy handlers. Tapping a code copies it to the
 * clipboard, shows a toast and dismisses the dialog. The close button and the back key both run
 * the optional dismiss callback first. Every view is found once at construction, so setState can
 * be called again to switch state.
 */
package com.dorrevik.dialog;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrevik.data.to.PackageTO;
import com.dorrevik.util.ResourceIds;

/**
 * 多状态提示对话框，点击编号可复制到剪贴板
 */
public final class ErrorDialog extends Dialog {

    /** 显示单个编号 */
    public static final int TYPE_PACKAGE = 100001;

    /** 提示信息 */
    public static final int TYPE_TEXT = 100002;

    /** 显示多个编号信息 */
    public static final int TYPE_PACKAGES = 100003;
    
    /** 显示重试行 */
    public static final int TYPE_HINT =100004;

    // 上下文环境
    private Context context;
    // 布局加载器
    private LayoutInflater inflater;
    // 根布局对像
    private View rootView;
    // 标题
    private TextView titleView;
    private Button closeButton;
    // 行数据布局
    private View packageRow;
    private View noticeRow;
    private View packagesRow;
    private View retryRow;

    // 编号文本显示
    private TextView packageNameView;
    // 编号复制链接
    private TextView packageNameLink;
    // 操作文本
    private TextView actionView;

    // 多个编号信息
    private TextView firstNameView;
    private TextView secondNameView;
    private TextView thirdNameView;

    private TextView firstCopyView;
    private TextView secondCopyView;
    private TextView thirdCopyView;

    private View firstRow;
    private View secondRow;
    private View thirdRow;

    /**
     * Called with the tapped view by the close button and with null by the back key, so an
     * implementation must not rely on the view argument.
     */
    private View.OnClickListener dismissListener;

    public ErrorDialog(Context context) {
	super(context, ResourceIds.Style.defaultDialogTheme);
	this.context = context;
	inflater = LayoutInflater.from(this.context);

	rootView = inflater.inflate(ResourceIds.Layout2.errorDialog, null);
	setContentView(rootView);

	// An outside touch cannot close this dialog, and neither can the default back handling; only
	// the close button, a copy tap or an explicit dismiss() closes it.
	setCanceledOnTouchOutside(false);
	setCancelable(false);

	// 标题
	titleView = (TextView) rootView.findViewById(ResourceIds.Id.titleText);
	// 关闭按钮
	closeButton = (Button) rootView.findViewById(ResourceIds.Id.okButton);
	// 包内容Element
	packageRow = rootView.findViewById(ResourceIds.Id.packageRow);
	// 失败重试
	retryRow = rootView.findViewById(ResourceIds.Id.retryRow);
	// 提示内容Element
	noticeRow = rootView.findViewById(ResourceIds.Id.noticeRow);
	// 多个编号信息
	packagesRow = rootView.findViewById(ResourceIds.Id.packagesRow);

	packageNameView = (TextView) rootView.findViewById(ResourceIds.Id.packageNameText);
	packageNameLink = (TextView) rootView.findViewById(ResourceIds.Id.packageCopyLink);

	actionView = (TextView) rootView.findViewById(ResourceIds.Id.actionText);

	firstNameView = (TextView) rootView.findViewById(ResourceIds.Id.firstNameText);
	secondNameView = (TextView) rootView.findViewById(ResourceIds.Id.secondNameText);
	thirdNameView = (TextView) rootView.findViewById(ResourceIds.Id.thirdNameText);

	firstCopyView = (TextView) rootView.findViewById(ResourceIds.Id.firstCopyText);
	secondCopyView = (TextView) rootView.findViewById(ResourceIds.Id.secondCopyText);
	thirdCopyView = (TextView) rootView.findViewById(ResourceIds.Id.thirdCopyText);

	firstRow = rootView.findViewById(ResourceIds.Id.firstRow);
	secondRow = rootView.findViewById(ResourceIds.Id.secondRow);
	thirdRow = rootView.findViewById(ResourceIds.Id.thirdRow);

	// The callback runs before dismiss(), so it still sees the dialog showing.
	closeButton.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		if (dismissListener != null) {
		    dismissListener.onClick(v);
		}
		dismiss();
	    }
	});
    }

    /**
     * Attached directly to the action text; unlike the close button, this listener is not wrapped
     * and does not dismiss the dialog.
     */
    public void setActionListener(View.OnClickListener listener) {
	actionView.setOnClickListener(listener);
    }

    /**
     * 设置显示不同对话框
     * 
     * @param type
     */
    public void setState(int type, PackageTO to) {
	// A type other than the four constants matches no case and changes nothing. Each case sets the
	// visibility of all four top-level rows, so only the chosen one is shown.
	switch (type) {
	case TYPE_PACKAGE:
	    titleView.setText(getContext().getResources().getString(
		    ResourceIds.Str.packageTitle));
	    packageRow.setVisibility(View.VISIBLE);

	    // 获取编号
	    String code = to.getPackageCode();
	    // The code is placed into the localized format string. For a null or empty code the text
	    // is still set, but the name gets no copy handler.
	    packageNameView.setText(String.format(
		    context.getResources().getString(ResourceIds.Str.codeFormat), code));
	    if (!TextUtils.isEmpty(code)) {
		packageNameView.setOnClickListener(new CopyListener(code));
	    }
	    noticeRow.setVisibility(View.GONE);
	    retryRow.setVisibility(View.GONE);
	    packagesRow.setVisibility(View.GONE);

	    // The copy link gets a handler whatever the code's value.
	    packageNameLink.setOnClickListener(new CopyListener(code));
	    break;

	// This case sets only the title and visibility; it reads nothing from the package object.
	case TYPE_TEXT:
	    titleView.setText(getContext().getResources().getString(
		    ResourceIds.Str.noticeTitle));
	    packageRow.setVisibility(View.GONE);
	    noticeRow.setVisibility(View.VISIBLE);
	    retryRow.setVisibility(View.GONE);
	    packagesRow.setVisibility(View.GONE);
	    break;

	case TYPE_PACKAGES:
	    titleView.setText(getContext().getResources().getString(
		    ResourceIds.Str.packagesTitle));
	    // The three slots are bound one by one. For example, with codes A, empty and C, the second
	    // row is hidden and the first and third get text and copy handlers.
	    bindPackage(to.getFirstCode(), firstRow, firstNameView,
		    firstCopyView);
	    bindPackage(to.getSecondCode(), secondRow, secondNameView,
		    secondCopyView);
	    bindPackage(to.getThirdCode(), thirdRow, thirdNameView,
		    thirdCopyView);
	    packageRow.setVisibility(View.GONE);
	    noticeRow.setVisibility(View.GONE);
	    retryRow.setVisibility(View.GONE);
	    packagesRow.setVisibility(View.VISIBLE);
	    break;
	case TYPE_HINT:
        titleView.setText(getContext().getResources().getString(
                    ResourceIds.Str.hintTitle));
        packageRow.setVisibility(View.GONE);
        noticeRow.setVisibility(View.GONE);
        retryRow.setVisibility(View.VISIBLE);
        packagesRow.setVisibility(View.GONE);
	}
    }

    /**
     * Hides the row for a null or empty code. Otherwise it fills in the name and the copy handler
     * and leaves the row's visibility unchanged.
     */
    private void bindPackage(String code, View row, TextView nameView,
	    TextView copyView) {
	if (!TextUtils.isEmpty(code)) {
	    nameView.setText(String.format(context.getResources().getString(
		    ResourceIds.Str.codeFormat), code));
	    copyView.setOnClickListener(new CopyListener(code));
	} else {
	    row.setVisibility(View.GONE);
	}
    }

    /**
     * Holds the code captured when the handler was made, so a later setState does not change what
     * an existing handler copies.
     */
    private final class CopyListener implements View.OnClickListener {

	String text;

	CopyListener(String text) {
	    this.text = text;
	}

	@Override
	public void onClick(View v) {
	    copyToClipboard(text);
	    // The toast appears even if copying failed, because copyToClipboard catches the exception
	    // and only prints it.
	    Toast.makeText(
		    context,
		    ErrorDialog.this.getContext().getString(
			    ResourceIds.Str.copiedToast), Toast.LENGTH_LONG).show();
	    // Closing by a copy tap does not call the dismiss callback.
	    ErrorDialog.this.dismiss();
	}
    }

    private void closeDialog() {
	ErrorDialog.this.dismiss();
    }

    /**
     * 对话框关闭监听事件
     * 
     * @param listener
     *            关闭按钮或返回键触发的监听事件
     */
    public void setDismissListener(View.OnClickListener listener) {
	this.dismissListener = listener;
    }

    /**
     * Runs the dismiss callback with a null view and then defers to Dialog. Because the
     * constructor made the dialog non-cancelable, the super call does not close it, so the
     * callback runs on each back press.
     */
    @Override
    public void onBackPressed() {
	if (dismissListener != null) {
	    dismissListener.onClick(null);
	}
	super.onBackPressed();
    }

    /**
     * 复制文本到剪贴板
     * 
     * @param text
     */
    public void copyToClipboard(String text) {
	// Uses the application context's clipboard service. Any failure, such as a null service, is
	// printed and swallowed, and the caller carries on.
	try {
	    ClipboardManager clipboard = (ClipboardManager) context
		    .getApplicationContext().getSystemService(
			    Context.CLIPBOARD_SERVICE);
	    clipboard.setText(text);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
}
