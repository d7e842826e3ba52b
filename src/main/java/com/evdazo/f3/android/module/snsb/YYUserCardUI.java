/*
 * Screen that loads the user's SNS card when it opens and posts an edited name back to the server.
 * The load stores the UID the server returns, and the save sends whatever UID is stored at the
 * moment of the click. Both requests run off the main thread and answer on it through
 * AsyncHttpResponseHandler. A successful save closes the screen with RESULT_OK.
 */
package com.evdazo.f3.android.module.snsb;

import android.app.Activity;
import android.content.ContentValues;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.ResponseJsonClient;
import com.evdazo.f3.android.util.async_http.AsyncHttpResponseHandler;
import com.evdazo.f3.ec600881.android.R;

import org.json.JSONObject;

/**
 * 用户名片：显示并修改用户姓名，保存成功后返回 RESULT_OK
 */
public class YYUserCardUI extends UI {
	private EditText etUserName;
	private SNSPreferencesManager snsManager;

	@Override
	public void setTopBarAndAction() {
		// The layout is set in the first hook so that initUIResource, which runs next, can find
		// its views.
		setContentView(R.layout.module_snsb_usercard);
	}

	@Override
	public void initUIResource() {
		super.initUIResource();
		snsManager = new SNSPreferencesManager(getApplicationContext());
		etUserName = findViewById(R.id.et_user_name);
		findViewById(R.id.btn_save).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				saveUserCard();
			}
		});
	}

	@Override
	public void initUIData() {
		super.initUIData();
		// 取名片
		ContentValues values = new ContentValues();
		values.put("ECID", "600881");
		// The UID is 0 until a load has stored one, and the phone user id falls back to a fixed
		// default when none is stored.
		values.put("UID", "" + snsManager.getUID());
		values.put("Msisdn", new PreferencesManager(getApplicationContext()).getUserId("9999"));
		ResponseJsonClient.post(Constants.SNSB_SERVER_DOMAIN + Constants.METHOD_GETUSERBYID,
				values, false, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String content) {
						try {
							JSONObject json = new JSONObject(content);
							// Only a Result of "true" stores the UID and fills in the name; any
							// other answer, or content that fails to parse, leaves both unchanged.
							if (json.getString("Result").equals("true")) {
								snsManager.setUID(json.getInt("UID"));
								etUserName.setText(json.getString("Name"));
							}
						} catch (Exception e) {

						}
					}
				});
	}

	private void saveUserCard() {
		ContentValues values = new ContentValues();
		values.put("ECID", "600881");
		values.put("UID", "" + snsManager.getUID());
		// The name is sent exactly as typed. When the server rejects it, for example for an empty
		// name, its Notice is shown as a toast.
		values.put("Name", etUserName.getText().toString());
		ResponseJsonClient.post(Constants.SNSB_SERVER_DOMAIN + Constants.METHOD_UPDATEUSERBYUID,
				values, false, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, String content) {
						try {
							JSONObject json = new JSONObject(content);
							if (json.getString("Result").equals("true")) {
								// RESULT_OK tells the caller the card was saved; the circle
								// screen's tests show it retrying the join on this result.
								setResult(Activity.RESULT_OK);
								finish();
							} else {
								showToast(json.getString("Notice"));
							}
						} catch (Exception e) {

						}
					}
				});
	}
}
