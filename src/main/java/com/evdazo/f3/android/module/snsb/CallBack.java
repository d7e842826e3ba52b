/*
 * Callback through which YYGetCircleListFromServerTask hands its circle list back from
 * onPostExecute, on the main thread.
 */
package com.evdazo.f3.android.module.snsb;

import java.util.LinkedList;

public interface CallBack {

	/** obj 为结果列表，失败时为 null */
	void doCallBack(LinkedList obj);
}
