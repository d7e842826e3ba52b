package com.evdazo.f3.android.module.snsb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdazo.f3.android.util.udview.PullToRefreshListView;
import com.evdazo.f3.ec600881.android.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part: starts Robolectric, opens the circle screen as a phone's launcher would,
 * waits (bounded) for the automatic refresh to answer, prints what the screen shows and exits.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher {

	public static void main(String[] args) {
		// Runs through JUnitCore so that the Robolectric runner sets up the Android environment
		// first.
		JUnitCore.main(ScreenLauncher.class.getName());
	}

	@Test
	public void show() {
		YYCircleAddMoreCircle screen = Robolectric.buildActivity(YYCircleAddMoreCircle.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		refresh(screen);
		System.out.println("== 圈子 ==");
		for (String row : rows(screen)) {
			System.out.println(row);
		}
		View empty = screen.findViewById(R.id.ll_nocircle);
		if (empty.getVisibility() == View.VISIBLE) {
			System.out.println("[ll_nocircle] " + texts(empty));
		}
		if (ShadowToast.shownToastCount() > 0) {
			System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** Runs the screen's delayed automatic refresh and waits until its answer is handled. */
	static void refresh(YYCircleAddMoreCircle screen) {
		// Advances main looper time by 200 ms so that the screen's delayed refresh starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		waitFor(() -> !screen.isRefreshing);
	}

	/** Idles the main looper until the condition holds, for at most 10 s. */
	static void waitFor(BooleanSupplier condition) {
		// After 10 s this returns without failing, and the caller's assertions report the problem.
		long end = System.currentTimeMillis() + 10000;
		// Answers come from a real background thread and wait in the paused main looper until it
		// is idled, so the loop takes turns sleeping and idling.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Each row's shown texts, joined with " | ". */
	static List<String> rows(YYCircleAddMoreCircle screen) {
		ListAdapter adapter = ((PullToRefreshListView) screen.findViewById(R.id.pullable_scroll))
				.getRefreshableView().getAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(texts(row(screen, i)));
		}
		return rows;
	}

	/** The row's view for a position, as the list builds it. */
	static View row(YYCircleAddMoreCircle screen, int position) {
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pullable_scroll)).getRefreshableView();
		// A null convertView inflates a fresh row, independent of what the ListView has laid out.
		return list.getAdapter().getView(position, null, list);
	}

	private static String texts(View view) {
		// Hidden views add nothing, so a hidden count leaves only the name and button text, as in
		// "跑步 | 加入".
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		List<String> parts = new ArrayList<>();
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			String text = texts(((ViewGroup) view).getChildAt(i));
			if (!text.isEmpty()) {
				parts.add(text);
			}
		}
		return String.join(" | ", parts);
	}
}
