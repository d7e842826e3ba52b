/*
 * Background task that posts the given JSON parameters as a form, parses the Circles array,
 * replaces the module's stored circles with it and returns the new list; any exception gives null
 * instead. onPostExecute then passes the list, or null, to the callback on the main thread.
 */
package com.evdazo.f3.android.module.snsb;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.ResponseJsonClient;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 从服务器取圈子列表并保存到本地；参数依次为 CallBack、Context、JSONObject 请求参数、模块类型
 */
public class YYGetCircleListFromServerTask extends AsyncTask<Object, Void, LinkedList<YYCircle>> {

	private CallBack callBack;

	@Override
	protected LinkedList<YYCircle> doInBackground(Object... params) {
		// The callback is kept in a field because onPostExecute receives only the result, not the
		// params.
		callBack = (CallBack) params[0];
		Context context = (Context) params[1];
		JSONObject jsonParams = (JSONObject) params[2];
		int moduleType = (Integer) params[3];
		try {
			ContentValues values = new ContentValues();
			// Every value is sent as a string: getString turns a JSON number such as 5 into "5".
			Iterator<String> keys = jsonParams.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				values.put(key, jsonParams.getString(key));
			}
			String content = ResponseJsonClient.post(
					Constants.SNSB_SERVER_DOMAIN + Constants.METHOD_GETCIRCLES, values);
			JSONArray array = new JSONObject(content).getJSONArray("Circles");
			LinkedList<YYCircle> circles = new LinkedList<YYCircle>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				circles.add(new YYCircle(item.getInt("CID"), item.getString("Name"),
						item.getInt("MsgCount"), item.getInt("Status"), item.optString("AuditRemark")));
			}
			// Saving happens only after every item has parsed, so a bad item leaves the stored
			// list as it was.
			YYCircleListManager.saveCircleList(context, circles, moduleType);
			return circles;
		} catch (Exception e) {
			Log.w("YYGetCircleListFromServerTask", "获取圈子列表失败", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(LinkedList<YYCircle> result) {
		callBack.doCallBack(result);
	}
}
