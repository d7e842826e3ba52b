/*
 * Robolectric tests of the circle screen, run against a local SnsServer that serves circles from a
 * temporary file. They cover stored circles shown before the server answers, the failure toast and
 * empty view when no server is running, and message counts derived from stored messages. They also
 * cover refreshing by pulling down, the refused join that goes through the user card and back, the
 * audit dialog, and the card opened from the top button. Helpers from ScreenLauncher run the
 * screen's delayed refresh and keep idling the main looper while network answers arrive on other
 * threads.
 */
package com.evdazo.f3.android.module.snsb;

import static com.evdazo.f3.android.module.snsb.ScreenLauncher.refresh;
import static com.evdazo.f3.android.module.snsb.ScreenLauncher.row;
import static com.evdazo.f3.android.module.snsb.ScreenLauncher.rows;
import static com.evdazo.f3.android.module.snsb.ScreenLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evdazo.f3.android.util.DataBaseHelper;
import com.evdazo.f3.ec600881.android.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sns.SnsServer;

@RunWith(RobolectricTestRunner.class)
public class YYCircleAddMoreCircleTest {

	private static final int MODULE = 4; // the screen's module when opened with no extras

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HttpServer server;

	@After
	public void stopServer() {
		// Tests that never call startServer leave server null; stopping with a delay of 0 frees
		// the fixed port for the next test.
		if (server != null) {
			server.stop(0);
		}
	}

	private void startServer(String circles) throws Exception {
		Path file = folder.newFile().toPath();
		Files.write(file, circles.getBytes(StandardCharsets.UTF_8));
		server = SnsServer.start(SnsServer.PORT, file);
	}

	private static void storeCircles(YYCircle... circles) {
		// The tables must exist before saving, because the helper's onCreate creates none.
		new DataBaseHelper(RuntimeEnvironment.getApplication()).createSNSTable(MODULE);
		YYCircleListManager.saveCircleList(RuntimeEnvironment.getApplication(),
				new LinkedList<YYCircle>(Arrays.asList(circles)), MODULE);
	}

	private static YYCircleAddMoreCircle open() {
		return Robolectric.buildActivity(YYCircleAddMoreCircle.class).setup().get();
	}

	private static String clickAndWaitForToast(View view) {
		// Counting toasts before the click lets the wait notice a new toast even when an earlier
		// one in this test had the same text.
		int toasts = ShadowToast.shownToastCount();
		view.performClick();
		// Idling runs the messages the click posted before the wait for the network answer begins.
		shadowOf(Looper.getMainLooper()).idle();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void storedCirclesShowBeforeTheServerAnswers() {
		storeCircles(new YYCircle(1, "跑步", 3, YYCircle.STATUS_NOT_JOINED, ""),
				new YYCircle(2, "读书", 0, YYCircle.STATUS_JOINED, ""));
		YYCircleAddMoreCircle screen = open();
		// Rows list only visible texts, so these stored circles appear without a message count
		// before any refresh.
		assertEquals(Arrays.asList("跑步 | 加入", "读书 | 已加入"), rows(screen));
		assertEquals(View.GONE, screen.findViewById(R.id.ll_nocircle).getVisibility());
	}

	@Test
	public void withoutAServerTheRefreshFailsAndTheEmptyViewShows() {
		YYCircleAddMoreCircle screen = open();
		// Nothing listens on the port, so the request fails and the screen shows its network toast
		// and empty view.
		refresh(screen);
		assertEquals("网络连接失败了~", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_nocircle).getVisibility());
		assertFalse(screen.isRefreshing);
	}

	@Test
	public void refreshShowsAndStoresTheServersCirclesCountedFromStoredMessages() throws Exception {
		// The stored old name must be replaced by the server's name.
		storeCircles(new YYCircle(1, "旧名字", 0, YYCircle.STATUS_NOT_JOINED, ""));
		ContentValues message = new ContentValues();
		message.put("id", 3);
		message.put("circle_id", 1);
		// Stores message id 3 for circle 1 in the module's message table.
		new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
				.insert(DataBaseHelper.messageTable(MODULE), null, message);
		startServer("1,跑步,5\n2,读书,12\n");
		YYCircleAddMoreCircle screen = open();
		refresh(screen);
		// Circle 1 shows 2, the server's 5 minus the stored maximum message id 3; circle 2 has no
		// stored messages and keeps 12.
		assertEquals(Arrays.asList("跑步 | 2条新消息 | 加入", "读书 | 12条新消息 | 加入"), rows(screen));
		LinkedList<YYCircle> stored = YYCircleListManager.getCircleListFromDB(screen, MODULE);
		assertEquals("跑步", stored.get(0).getName());
		// The stored list is replaced rather than merged: two circles, carrying the new name.
		assertEquals(2, stored.size());
	}

	@Test
	public void pullingDownPastTheHeaderStartsARefresh() throws Exception {
		YYCircleAddMoreCircle screen = open();
		// The first automatic refresh fails because no server is running yet; starting the server
		// only afterwards means that only the drag's refresh can load a circle.
		refresh(screen);
		startServer("1,跑步,0\n");
		View pull = screen.findViewById(R.id.pullable_scroll);
		// A 10 px pull stays below the header height, so releasing starts no refresh.
		drag(pull, 10);
		assertFalse(screen.isRefreshing);
		// A 300 px pull passes the header height, so releasing starts a refresh.
		drag(pull, 300);
		assertTrue(screen.isRefreshing);
		waitFor(() -> !screen.isRefreshing);
		assertEquals(Arrays.asList("跑步 | 0条新消息 | 加入"), rows(screen));
	}

	private static void drag(View view, int distance) {
		long time = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_UP };
		// A down at 20, a move to 40 that passes the touch slop so the layout intercepts, then a
		// move and a release at 20 plus the distance.
		float[] ys = { 20, 40, 20 + distance, 20 + distance };
		for (int i = 0; i < actions.length; i++) {
			MotionEvent event = MotionEvent.obtain(time, time, actions[i], 50, ys[i], 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	@Test
	public void refusedJoinOpensTheCardWhoseSavedNameMakesTheRetrySucceed() throws Exception {
		startServer("1,跑步,0\n");
		// Module 5 comes from the extra and must be passed on to the user card.
		YYCircleAddMoreCircle screen = Robolectric.buildActivity(YYCircleAddMoreCircle.class,
				new Intent().putExtra("module_type", 5)).setup().get();
		refresh(screen);

		// The server refuses the join because the card has no name, and the toast carries that
		// reason.
		assertEquals("申请被拒绝：名片没有填写姓名", clickAndWaitForToast(row(screen, 0).findViewById(R.id.btn_join)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertFalse("a refused join starts no refresh", screen.isRefreshing);
		// No automatic refresh follows the refusal, so requestUpdate and a refresh are what reload
		// the list, which now shows the circle as refused.
		screen.requestUpdate();
		refresh(screen);
		assertEquals(Arrays.asList("跑步 | 0条新消息 | 被拒绝"), rows(screen));

		// Clicking a refused circle opens the audit dialog instead of joining.
		row(screen, 0).findViewById(R.id.btn_join).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("审核意见：名片没有填写姓名",
				((TextView) dialog.findViewById(R.id.tv_auditRemark)).getText().toString());
		// OK closes the dialog and starts the user card for a result, flagged as coming from a
		// circle.
		dialog.findViewById(R.id.dialog_button_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		Intent cardIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(YYUserCardUI.class.getName(), cardIntent.getComponent().getClassName());
		assertTrue(cardIntent.getBooleanExtra("isFromCircle", false));
		assertEquals(5, cardIntent.getIntExtra("module_type", MODULE));

		YYUserCardUI card = Robolectric.buildActivity(YYUserCardUI.class, cardIntent).setup().get();
		SNSPreferencesManager sns = new SNSPreferencesManager(card);
		// The card loads its UID from the server, and waiting for a nonzero UID ensures the save
		// sends that UID.
		waitFor(() -> sns.getUID() != 0);
		((TextView) card.findViewById(R.id.et_user_name)).setText("张三");
		// Saving with a name filled in finishes the card with RESULT_OK.
		card.findViewById(R.id.btn_save).performClick();
		waitFor(card::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());

		int toasts = ShadowToast.shownToastCount();
		// Passing RESULT_OK back to the circle screen makes it retry the join, which now succeeds
		// and is confirmed by a toast.
		shadowOf(screen).receiveResult(cardIntent, Activity.RESULT_OK, null);
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("已加入跑步", ShadowToast.getTextOfLatestToast());
		refresh(screen);
		assertEquals(Arrays.asList("跑步 | 0条新消息 | 已加入"), rows(screen));
	}

	@Test
	public void dialogHidesAnEmptyRemarkAndCancelCloses() {
		YYCircleAddMoreCircle screen = open();
		// A refused circle with an empty remark hides the remark view, and Cancel closes the
		// dialog without starting any activity.
		Dialog dialog = screen.buildDialog(screen, R.style.MyDialog,
				new YYCircle(1, "跑步", 0, YYCircle.STATUS_REFUSED, ""));
		dialog.show();
		assertEquals(View.GONE, dialog.findViewById(R.id.tv_auditRemark).getVisibility());
		dialog.findViewById(R.id.dialog_button_cancle).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void cardFromTheTopButtonRefusesAnEmptyName() throws Exception {
		startServer("1,跑步,0\n");
		YYCircleAddMoreCircle screen = open();
		// The top-right button opens the card directly, carrying the screen's default module.
		screen.findViewById(R.id.btn_top_right).performClick();
		Intent cardIntent = shadowOf(screen).getNextStartedActivity();
		assertEquals(MODULE, cardIntent.getIntExtra("module_type", 0));

		YYUserCardUI card = Robolectric.buildActivity(YYUserCardUI.class, cardIntent).setup().get();
		SNSPreferencesManager sns = new SNSPreferencesManager(card);
		waitFor(() -> sns.getUID() != 0);
		// Saving an empty name shows the server's notice, and the card stays open with
		// RESULT_CANCELED.
		assertEquals("姓名不能为空", clickAndWaitForToast(card.findViewById(R.id.btn_save)));
		assertFalse(card.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(card).getResultCode());
	}
}
