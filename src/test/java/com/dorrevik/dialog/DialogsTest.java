package com.dorrevik.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.dorrevik.data.to.PackageTO;
import com.dorrevik.data.to.QQGroup;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.dorrevik.widget.OptionPopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Issue 12: each dialog shown and its buttons pressed. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private Activity activity;
	/**
	 * Listener names in the order they fired.
	 */
	private final List<String> clicks = new ArrayList<String>();

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
	}

	private View.OnClickListener record(final String name) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicks.add(name);
			}
		};
	}

	private DialogInterface.OnClickListener recordWhich(final String name) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is appended so the test sees which button constant came.
				clicks.add(name + which);
			}
		};
	}

	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static int visibility(Dialog dialog, int id) {
		return dialog.findViewById(id).getVisibility();
	}

	@Test
	public void buttonDialogHasTwoButtonsOrOne() {
		ButtonDialog dialog = new ButtonDialog(activity);
		dialog.setTwoButtons("好", "不", record("positive"), null);
		dialog.show();
		click(dialog, ResourceIds.Id.buttonDialogPositive);
		// The negative listener is null, so this tap adds nothing.
		click(dialog, ResourceIds.Id.buttonDialogNegative);
		// before setSingleButton the single button stands for the positive one
		click(dialog, ResourceIds.Id.buttonDialogSingle);
		dialog.setSingleButton("知道了", record("single"));
		// setSingleButton swaps the two-button row for the single one.
		assertEquals(View.GONE, visibility(dialog, ResourceIds.Id.twoButtonLayout));
		assertEquals(View.VISIBLE, visibility(dialog, ResourceIds.Id.oneButtonLayout));
		click(dialog, ResourceIds.Id.buttonDialogSingle);
		assertEquals(Arrays.asList("positive", "positive", "single"), clicks);
		assertEquals("知道了", text(dialog, ResourceIds.Id.buttonDialogSingle));
		// None of these buttons closes this dialog.
		assertTrue(dialog.isShowing());
		// a single button with no listener does nothing when tapped
		dialog.setSingleButton("关闭", null);
		click(dialog, ResourceIds.Id.buttonDialogSingle);
		assertEquals(3, clicks.size());
	}

	@Test
	public void choiceDialogTellsWhichButton() {
		ChoiceDialog dialog = new ChoiceDialog(activity);
		dialog.setPositiveListener(recordWhich("choice"));
		dialog.setNegativeListener(recordWhich("choice"));
		dialog.show();
		click(dialog, ResourceIds.Id.choicePositiveButton);
		click(dialog, ResourceIds.Id.choiceNegativeButton);
		assertEquals(Arrays.asList("choice" + DialogInterface.BUTTON_POSITIVE,
				"choice" + DialogInterface.BUTTON_NEGATIVE), clicks);
		// The window width comes from the dimension resource, truncated to int.
		assertEquals((int) activity.getResources().getDimension(ResourceIds.Dimen.choiceDialogWidth),
				dialog.getWindow().getAttributes().width);
	}

	@Test
	public void errorDialogShowsEachStateAndCopiesATappedCode() {
		// code2 is empty, so its row stays hidden; code3 fills the third row.
		PackageTO to = new Gson().fromJson("{\"code\":\"A1\",\"code1\":\"B1\",\"code2\":\"\",\"code3\":\"C3\"}",
				PackageTO.class);
		ErrorDialog dialog = new ErrorDialog(activity);
		dialog.setActionListener(record("retry"));
		// In the hint state the retry row's action text calls the action listener.
		dialog.setState(ErrorDialog.TYPE_HINT, null);
		dialog.show();
		assertEquals(View.VISIBLE, visibility(dialog, ResourceIds.Id.retryRow));
		click(dialog, ResourceIds.Id.actionText);
		assertEquals(Arrays.asList("retry"), clicks);
		dialog.setState(ErrorDialog.TYPE_TEXT, null);
		assertEquals(View.VISIBLE, visibility(dialog, ResourceIds.Id.noticeRow));
		assertEquals(View.GONE, visibility(dialog, ResourceIds.Id.retryRow));
		assertEquals(activity.getString(ResourceIds.Str.noticeTitle), text(dialog, ResourceIds.Id.titleText));

		dialog.setState(ErrorDialog.TYPE_PACKAGES, to);
		assertEquals(View.VISIBLE, visibility(dialog, ResourceIds.Id.packagesRow));
		assertEquals(View.GONE, visibility(dialog, ResourceIds.Id.secondRow));
		assertEquals(activity.getString(ResourceIds.Str.codeFormat, "C3"), text(dialog, ResourceIds.Id.thirdNameText));
		// Copying puts the code on the clipboard, shows a toast and closes the dialog.
		click(dialog, ResourceIds.Id.thirdCopyText);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("C3", clipboard.getText().toString());
		assertEquals(activity.getString(ResourceIds.Str.copiedToast), ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());

		dialog = new ErrorDialog(activity);
		dialog.setState(ErrorDialog.TYPE_PACKAGE, to);
		dialog.setDismissListener(record("closed"));
		dialog.show();
		assertEquals(activity.getString(ResourceIds.Str.codeFormat, "A1"), text(dialog, ResourceIds.Id.packageNameText));
		click(dialog, ResourceIds.Id.packageCopyLink);
		assertEquals("A1", clipboard.getText().toString());
		dialog.show();
		click(dialog, ResourceIds.Id.okButton);
		// "closed" comes once, from the OK button; the copy link does not call this listener.
		assertEquals(Arrays.asList("retry", "closed"), clicks);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void loadingDialogFallsBackToTheDefaultMessage() {
		LoadingDialog dialog = new LoadingDialog(activity);
		// An empty message falls back to the default text.
		dialog.setMessageText("");
		dialog.show();
		assertEquals(activity.getString(ResourceIds.Str.defaultMessage), text(dialog, ResourceIds.Id.messageText));
		dialog.setMessageText("正在登录");
		assertEquals("正在登录", text(dialog, ResourceIds.Id.messageText));
	}

	@Test
	public void noRemindDialogSavesTheHidePeriodAndReadsItBack() {
		// Nothing saved yet, so the hint is due.
		assertTrue(NoRemindDialog.shouldShowHint(activity));
		NoRemindDialog dialog = new NoRemindDialog(activity);
		dialog.show();
		// The second option is selected before any choice.
		assertEquals(OptionPopup.titles[1], text(dialog, ResourceIds.Id.selectedOption));
		click(dialog, ResourceIds.Id.optionsRow);
		PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView list = (ListView) popup.getContentView().findViewById(ResourceIds.Id.optionList);
		// The row view handles its own click: it selects option 2 and closes the popup.
		list.getAdapter().getView(2, null, list).performClick();
		assertFalse(popup.isShowing());
		assertEquals(OptionPopup.titles[2], text(dialog, ResourceIds.Id.selectedOption));
		click(dialog, ResourceIds.Id.hideButton);
		assertFalse(dialog.isShowing());
		// Pending main-thread work runs before the static flag is read.
		ShadowLooper.idleMainLooper();
		assertFalse(NoRemindDialog.showing);
		// hidden for a week from now, shown again after it
		assertFalse(NoRemindDialog.shouldShowHint(activity));
		// 8 × 24 × 3600 × 1000 = 691,200,000 ms ago, one day past the week.
		Util.sharedPreferencesSave(NoRemindDialog.HIDE_TIME_TAG, System.currentTimeMillis() - 8 * 24 * 3600 * 1000L, activity);
		assertTrue(NoRemindDialog.shouldShowHint(activity));
	}

	@Test
	public void noticeDialogShowsHtmlAndConfirms() {
		NoticeDialog dialog = new NoticeDialog(activity);
		dialog.setTitleText("公告");
		dialog.setContentHtml("<b>维护</b>通知");
		dialog.setConfirmListener(record("ok"));
		dialog.show();
		assertEquals("公告", text(dialog, ResourceIds.Id.titleText));
		// The HTML tags are applied, not shown as text.
		assertEquals("维护通知", text(dialog, ResourceIds.Id.contentText));
		click(dialog, ResourceIds.Id.okButton);
		assertEquals(Arrays.asList("ok"), clicks);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void optionDialogButtonsEachCallTheirListenerAndClose() {
		// A fresh dialog per button, since each tap closes its dialog.
		int[] ids = { ResourceIds.Id.okButton, ResourceIds.Id.leftButton, ResourceIds.Id.rightButton };
		for (int id : ids) {
			OptionDialog dialog = new OptionDialog(activity);
			dialog.setPositiveListener(record("ok"));
			dialog.setNegativeListener(record("left"));
			dialog.setNeutralListener(record("right"));
			dialog.show();
			// With no title set the title view is gone.
			assertEquals(View.GONE, visibility(dialog, ResourceIds.Id.titleText));
			click(dialog, id);
			assertFalse(dialog.isShowing());
		}
		assertEquals(Arrays.asList("ok", "left", "right"), clicks);
	}

	@Test
	public void pictureDialogLoadsItsPictureAndConfirms() {
		PictureDialog dialog = new PictureDialog(activity);
		dialog.setTitleText("发现新版本");
		dialog.loadImage("http://127.0.0.1/upgrade.png", ResourceIds.Drawable2.lotteryDefaultImage);
		dialog.setNegativeButton("稍后", record("later"));
		dialog.setPositiveListener(record("update"));
		dialog.show();
		NetworkImageView image = dialog.getImageView();
		assertEquals("http://127.0.0.1/upgrade.png", image.getImageURL());
		assertEquals("发现新版本", text(dialog, ResourceIds.Id.title));
		// The action button carries the negative listener and leaves the dialog open; only OK
		// closes it.
		click(dialog, ResourceIds.Id.actionButton);
		assertTrue(dialog.isShowing());
		click(dialog, ResourceIds.Id.okButton);
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("later", "update"), clicks);
	}

	@Test
	public void promptDialogConfirmsOrCancels() {
		PromptDialog dialog = new PromptDialog(activity, ResourceIds.Style.prompt_dialog);
		dialog.setListener(recordWhich("prompt"));
		dialog.show();
		click(dialog, ResourceIds.Id.promptConfirmButton);
		assertEquals(Arrays.asList("prompt" + DialogInterface.BUTTON_POSITIVE), clicks);
		// Confirm reports but leaves the dialog open; cancel closes it without calling the
		// listener.
		assertTrue(dialog.isShowing());
		click(dialog, ResourceIds.Id.promptCancelButton);
		assertFalse(dialog.isShowing());
		assertEquals(1, clicks.size());
	}

	@Test
	public void qqGroupDialogListsTheGroupsAndTellsWhichIsTapped() {
		List<QQGroup> groups = new Gson().fromJson(
				"[{\"name\":\"一群\",\"qq\":\"10001\"},{\"name\":\"二群\",\"qq\":\"10002\"}]",
				new TypeToken<List<QQGroup>>() {
				}.getType());
		QQGroupDialog dialog = new QQGroupDialog(activity, groups);
		final List<Integer> tapped = new ArrayList<Integer>();
		dialog.setItemListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
				tapped.add(position);
			}
		});
		dialog.setConfirmButton("关闭", record("close"));
		dialog.show();
		// With setConfirmButton the OK button is hidden and the action button takes the listener.
		assertEquals(View.GONE, visibility(dialog, ResourceIds.Id.okButton));
		ListView list = (ListView) dialog.findViewById(ResourceIds.Id.groupList);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("10002", ((TextView) row.findViewById(ResourceIds.Id.groupNumber)).getText().toString());
		// A tap on the row's name reports that row's position, 1, to the item listener.
		row.findViewById(ResourceIds.Id.groupName).performClick();
		click(dialog, ResourceIds.Id.actionButton);
		assertEquals(Arrays.asList(1), tapped);
		assertEquals(Arrays.asList("close"), clicks);
	}

	@Test
	public void restartDialogSendsTheRestartBroadcast() {
		RestartDialog dialog = new RestartDialog(activity, ResourceIds.Style.prompt_dialog);
		dialog.show();
		// The shown dialog is the current one until restart is tapped, then there is none.
		assertSame(dialog, RestartDialog.getCurrentDialog());
		click(dialog, ResourceIds.Id.restartButton);
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		// The newest broadcast is the restart one.
		assertEquals("com.dorrevik.ACTION_RESTART_GAME", sent.get(sent.size() - 1).getAction());
		assertNull(RestartDialog.getCurrentDialog());
	}
}
