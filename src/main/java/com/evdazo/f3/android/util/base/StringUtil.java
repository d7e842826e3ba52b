/*
 * Small static helpers: a test for null or empty strings, and ending a pull-to-refresh.
 */
package com.evdazo.f3.android.util.base;

import com.evdazo.f3.android.util.udview.PullToRefreshListView;

public class StringUtil {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 正在刷新时结束列表的刷新状态，返回新的刷新标志（false）
	 */
	public static boolean finishedRefresh(boolean isRefreshing, PullToRefreshListView listView) {
		if (isRefreshing) {
			listView.onRefreshComplete();
		}
		// Always returns false, so a caller can write isRefreshing = finishedRefresh(isRefreshing,
		// list) in one step.
		return false;
	}
}
