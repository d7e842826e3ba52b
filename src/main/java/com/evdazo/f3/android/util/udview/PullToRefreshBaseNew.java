/*
 * Vertical layout that puts a text header above a child view supplied by createRefreshableView.
 * onInterceptTouchEvent takes over a downward move past the touch slop while the child is at its
 * top. onTouchEvent then updates the header text and, when the finger is released beyond the
 * header height, enters refreshing and calls the listener. refreshing stays true, which blocks
 * further pulls, until onRefreshComplete clears it.
 */
package com.evdazo.f3.android.util.udview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新：可刷新的视图上方有一个提示头，从顶部下拉超过提示头的高度后松开即开始刷新
 */
public abstract class PullToRefreshBaseNew<T extends View> extends LinearLayout {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private final TextView header;
	private final int headerHeight;
	private final int touchSlop;
	private final T refreshableView;
	private OnRefreshListener onRefreshListener;
	private boolean pullToRefreshEnabled = true;
	private boolean refreshing;
	private float downY;

	public PullToRefreshBaseNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 50 dp in pixels: at density 2.0 the header is 100 px high, and that is also the pull
		// distance a refresh needs.
		headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setVisibility(GONE);
		// The header is added first so it sits above the refreshable view in the vertical layout.
		addView(header, LayoutParams.MATCH_PARENT, headerHeight);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 可刷新的视图是否已在顶部 */
	protected abstract boolean isReadyForPull();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public OnRefreshListener getOnRefreshListener() {
		return onRefreshListener;
	}

	public void setPullToRefreshEnabled(boolean enabled) {
		pullToRefreshEnabled = enabled;
	}

	public void setRefreshing() {
		refreshing = true;
		showHeader("正在刷新...");
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
	}

	private void showHeader(String text) {
		header.setText(text);
		header.setVisibility(VISIBLE);
	}

	private boolean canPull() {
		return pullToRefreshEnabled && !refreshing && isReadyForPull();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A down event is never intercepted, so the child still receives taps and scrolls; its
			// y is kept as the start of any pull.
			downY = event.getY();
			return false;
		}
		// With a slop of 16 and a down at 20, a move to 30 goes on to the child, while a move to
		// 40 is taken over if canPull holds.
		return event.getAction() == MotionEvent.ACTION_MOVE && event.getY() - downY > touchSlop
				&& canPull();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Distance from the down point, which is negative when dragging upwards.
		float pulled = event.getY() - downY;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = event.getY();
				// Returning true here is what lets later moves arrive when no child consumed the
				// down.
				return canPull();
			case MotionEvent.ACTION_MOVE:
				if (!canPull()) {
					return false;
				}
				showHeader(pulled > headerHeight ? "松开刷新" : "下拉刷新");
				return true;
			case MotionEvent.ACTION_UP:
				// A release short of the header height, such as 10 px against a 100 px header,
				// falls through and only hides the header.
				if (canPull() && pulled > headerHeight) {
					setRefreshing();
					if (onRefreshListener != null) {
						onRefreshListener.onRefresh();
					}
					return true;
				}
				// fall through
			case MotionEvent.ACTION_CANCEL:
				// The header stays visible while a refresh runs, because it is showing the
				// refreshing text.
				if (!refreshing) {
					header.setVisibility(GONE);
				}
				return true;
		}
		return false;
	}
}
