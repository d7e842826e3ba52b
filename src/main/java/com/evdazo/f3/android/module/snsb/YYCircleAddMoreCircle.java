/*
 * Shows the circles a user can join for one module type in a pull-to-refresh list, filled first
 * from the local database and then from the server. A refresh sends each listed circle's id with
 * its highest stored message id, and the task's callback posts the result to the handler, which
 * rebuilds the adapter. A join request posts to the server and refreshes the list when it
 * succeeds. When a join fails, a dialog leads to the user card screen for a result, and on
 * RESULT_OK the join is retried for the remembered circle.
 */
package com.evdazo.f3.android.module.snsb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.DataBaseHelper;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.ResponseJsonClient;
import com.evdazo.f3.android.util.async_http.AsyncHttpResponseHandler;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.android.util.udview.PullToRefreshBaseNew;
import com.evdazo.f3.android.util.udview.PullToRefreshListView;
import com.evdazo.f3.ec600881.android.R;

import java.util.LinkedList;

import org.json.JSONObject;

@SuppressLint("HandlerLeak")
@SuppressWarnings("unchecked")
public class YYCircleAddMoreCircle extends UI implements OnClickListener {
	/**
	 * Message codes dispatched by the handler; MODULE_SNSB_JOINCIRCLE_RETURN_FROM_USERCARD also
	 * serves as the startActivityForResult request code.
	 */
	public static final int GET_CIRCLE_SUCCESS = 1;
	private static final int GET_CIRCLE_FAIL = 2;
	public static final int MODULE_SNSB_JOINCIRCLE = 102;
	public static final int MODULE_SNSB_JOINCIRCLE_FAILED = 100;
	public static final int MODULE_SNSB_JOINCIRCLE_RETURN_FROM_USERCARD = 101;
	/**
	 * Starts with the database rows and is replaced by each successful server result; refreshes
	 * read it to build the CInfo summary.
	 */
	private LinkedList<YYCircle> itemList = new LinkedList<YYCircle>();
	private int moduleType;
	private ListView list;
	private SNS_AddMoreCircleListAdapter adapter;
	private PullToRefreshListView mPullToRefresh;
	private Button headBtn = null;
	PreferencesManager preferences = null;
	SNSPreferencesManager snsManager;
	protected boolean isRefreshing;
	private View llNocircle;
	private View llCircle;
	/**
	 * The circle whose failed join opened the dialog, kept so onActivityResult can retry the join
	 * after the user card screen returns.
	 */
	private YYCircle yyCircle;


	@Override
	public void setTopBarAndAction() {
		setContentView(R.layout.module_snsb_addcircle_list);
		// Defaults to 4 when the intent carries no module_type; initUIResource reads it again.
		moduleType = getIntent().getIntExtra("module_type", 4);
		initHead();
	}

	private void initHead() {
		headBtn = findViewById(R.id.btn_top_right);
		headBtn.setVisibility(View.VISIBLE);
		headBtn.setText("名片");
		headBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("module_type", moduleType);
				intent.setClass(YYCircleAddMoreCircle.this, YYUserCardUI.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void initUIResource() {
		super.initUIResource();
		moduleType = getIntent().getIntExtra("module_type", 4);
		llCircle = findViewById(R.id.ll_circle);
		llNocircle = findViewById(R.id.ll_nocircle);
		preferences = new PreferencesManager(getApplicationContext());
		snsManager = new SNSPreferencesManager(getApplicationContext());
		mPullToRefresh = findViewById(R.id.pullable_scroll);
		list = mPullToRefresh.getRefreshableView();
		mPullToRefresh.setOnRefreshListener(new PullToRefreshBaseNew.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Pulling the list, or requestUpdate calling this listener directly, is what
				// starts a server fetch.
				isRefreshing = true;
				getCircleListFromServer();
			}
		});
	}

	@Override
	public void initUIData() {
		super.initUIData();
		// Creates the module's table before initCircleList reads from it.
		new DataBaseHelper(this).createSNSTable(moduleType);
		new SNSPreferencesManager(getApplicationContext());
		initCircleList(); // 初始化列表
		// Both branches end in an automatic refresh; only the else branch records update stats
		// first.
		if (Constants.hasUpdate(this, moduleType)) {
			requestUpdate();
		} else {
			Constants.setUpdateStats(this, moduleType);
			requestUpdate();
		}
	}


	public void requestUpdate() {
		// 自动发起更新
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mPullToRefresh.setRefreshing();
				mPullToRefresh.getOnRefreshListener().onRefresh();
				isRefreshing = true;
			}
		}, 200);
	}

	private void initCircleList() {
		// 获取列表
		adapter = new SNS_AddMoreCircleListAdapter(this);
		// Database rows appear at once, before any server answer.
		itemList = getCircleListFromDB();
		adapter.setItemListDefault(itemList);
		list.setAdapter(adapter);
		adapter.setNotLookMsgVisble(false);
		list.setTextFilterEnabled(true);
	}

	private LinkedList<YYCircle> getCircleListFromDB() {
		return YYCircleListManager.getCircleListFromDB(this,
				moduleType);
	}

	public void getCircleListFromServer() {
		// 向服务器请求圈子列表
		JSONObject jsonParams = new JSONObject();
		try {
			jsonParams.put("ECID", "600881");
			jsonParams.put("Msisdn", preferences.getUserId("9999"));
			// cInfo：列表中每个圈子的 圈子ID:消息ID，中间用半角逗号隔开
			String cInfo = "";
			if (itemList.size() != 0) {
				for (int i = 0; i < itemList.size(); i++) {
					// Only the last entry is written without a trailing comma.
					if (i < itemList.size() - 1) {
						int circleId = itemList.get(i).getId();
						int maxMsgID = YYCircleListManager.getCircleMaxMsgId(this,
								circleId, moduleType);
						Log.i("CircleListUI", "取到的最大消息ID为：" + maxMsgID);
						cInfo += circleId + ":" + maxMsgID + ",";
					} else {
						int circleId = itemList.get(i).getId();
						int maxMsgID = YYCircleListManager.getCircleMaxMsgId(this,
								circleId, moduleType);
						Log.i("CircleListUI", "取到的最大消息ID为：" + maxMsgID);
						cInfo += circleId + ":" + maxMsgID;
					}
				}
			}
			jsonParams.put("CInfo", cInfo);
			Log.d("YYCircleAddMoreCircle", "cInfo === " + cInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}

		new YYGetCircleListFromServerTask().execute(
				new CallBack() {
					public void doCallBack(LinkedList obj) {
						Message msg = Message.obtain();
						// Pull-to-refresh is re-enabled whether or not the fetch returned data.
						mPullToRefresh.setPullToRefreshEnabled(true);
						if (obj != null) {
							msg.what = GET_CIRCLE_SUCCESS;
							msg.obj = obj;
							handler.sendMessage(msg);
						} else {
							handler.sendEmptyMessage(GET_CIRCLE_FAIL);
						}
					}
				}, this, jsonParams, moduleType);
	}

	/**
	 * Created on the main thread, so every branch can touch views directly.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case GET_CIRCLE_SUCCESS:
					// A null result shows the no-data toast and leaves itemList null, so the empty
					// view is then shown.
					itemList = (LinkedList<YYCircle>) msg.obj;
	
					if (itemList != null) {
						// The returned flag is stored back so the refresh indicator is stopped
						// once per refresh.
						isRefreshing = StringUtil.finishedRefresh(
								isRefreshing, mPullToRefresh);
	
						// A new adapter is built for every result rather than updating the old
						// one.
						adapter = new SNS_AddMoreCircleListAdapter(
								YYCircleAddMoreCircle.this, itemList, moduleType);
						adapter.setItemListDefault(itemList);
						list.setAdapter(adapter);
						list.setTextFilterEnabled(true);
					} else {
						Toast.makeText(getApplicationContext(),
								getString(R.string.global_request_nodata),
								Toast.LENGTH_SHORT).show();
					}
					break;
				case GET_CIRCLE_FAIL:
					Toast.makeText(getApplicationContext(), "网络连接失败了~",
							Toast.LENGTH_SHORT).show();
					break;
				case MODULE_SNSB_JOINCIRCLE:
					// 申请加入圈子申请
					requestJoinCircle((YYCircle) msg.obj);
	
					break;
				case MODULE_SNSB_JOINCIRCLE_FAILED:
					// Stored in the field because the retry after the user card screen needs it.
					yyCircle = (YYCircle) msg.obj;
					Dialog dialog = YYCircleAddMoreCircle.this.buildDialog(
							YYCircleAddMoreCircle.this, R.style.MyDialog,
							yyCircle);
					dialog.setCanceledOnTouchOutside(true);
					dialog.show();
					break;
				case MODULE_SNSB_JOINCIRCLE_RETURN_FROM_USERCARD:
					yyCircle = (YYCircle) msg.obj;
					Intent intent = new Intent(YYCircleAddMoreCircle.this,
							YYUserCardUI.class);
					intent.putExtra("isFromCircle", true);
					intent.putExtra("module_type", moduleType);
					YYCircleAddMoreCircle.this.startActivityForResult(intent,
							MODULE_SNSB_JOINCIRCLE_RETURN_FROM_USERCARD);
					break;
	
			}
			// This runs after every message, so even join and dialog messages re-sync the empty
			// view with itemList.
			if (itemList != null && itemList.size() > 0) {
				llNocircle.setVisibility(View.GONE);
			} else {
				llNocircle.setVisibility(View.VISIBLE);
			}
			isRefreshing = StringUtil
					.finishedRefresh(isRefreshing, mPullToRefresh);
		}
	
	};


	public Handler getHandler() {
		return handler;
	}

	/**
	 * buildDialog's click listener reads this field when the button is pressed, so a replaced
	 * handler receives the dialog's message.
	 */
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Posts the user's UID and the circle id. A Result of "true" triggers a list refresh, and the
	 * server's Notice is toasted in both cases. A parse error is swallowed, so no toast is shown.
	 */
	private void requestJoinCircle(YYCircle circle) {
		ContentValues values = new ContentValues();
		values.put("ECID", "600881");
		values.put("UID", "" + snsManager.getUID()); // UID：请求用户的UID
		values.put("CID", "" + circle.getId()); // CID：请求加入的圈子的ID
		values.put("Msisdn", preferences.getUserId("9999"));
		ResponseJsonClient.post(Constants.SNSB_SERVER_DOMAIN + Constants.JOIN_CIRCLE,
				values, false, new AsyncHttpResponseHandler() {
					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onSuccess(int statusCode, String content) {
						super.onSuccess(statusCode, content);
						try {
							JSONObject json = new JSONObject(content);
							// The Result value is compared as a string, so only the exact text
							// "true" counts as success.
							if (json.getString("Result").equals("true")) {
								requestUpdate();
							}
							showToast(json.getString("Notice"));
						} catch (Exception e) {

						}
					}

					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
					}
				});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code leaves the remembered circle without a retry.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case MODULE_SNSB_JOINCIRCLE_RETURN_FROM_USERCARD:
					if (yyCircle != null) {
						requestJoinCircle(yyCircle);
					}
					break;
			}
		}
	}

	/**
	 * Builds the failed-join dialog; the confirm button posts the circle to the handler as a
	 * user-card request, and cancel only dismisses the dialog.
	 */
	Dialog buildDialog(Context context, int theme, final YYCircle item) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.module_snsb_dialog, null);
		LinearLayout ll = layout
				.findViewById(R.id.ll_main_layout);
		// The cast assumes ll's parent in module_snsb_dialog is a RelativeLayout; otherwise it
		// throws.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll
				.getLayoutParams();
		// Eighty percent of the screen width, e.g. 1080 px gives 864 px.
		params.width = (int) (screenWidth * 0.8);
		ll.setLayoutParams(params);
		Button bt_recode = layout.findViewById(R.id.dialog_button_ok);
		Button bt_cancle = layout
				.findViewById(R.id.dialog_button_cancle);
		TextView tvRemark = layout.findViewById(R.id.tv_auditRemark);
		String auditRemark = item.getAuditRemark();
		// The remark line is hidden when the circle has no audit remark, so no bare label is
		// shown.
		if (TextUtils.isEmpty(auditRemark)) {
			tvRemark.setVisibility(View.GONE);
		} else {
			tvRemark.setVisibility(View.VISIBLE);
			tvRemark.setText(getString(R.string.remark) + auditRemark);
		}

		final Dialog dialog = new Dialog(context, theme);
		dialog.setContentView(layout);
		dialog.setCancelable(true);

		OnClickListener listener = new OnClickListener() {

			public void onClick(View v) {
				switch (v.getId()) {
					// Confirming goes through the handler, which opens the user card screen for a
					// result, and then dismisses the dialog.
					case R.id.dialog_button_ok:
						Message msg = new Message();
						msg.obj = item;
						msg.what = MODULE_SNSB_JOINCIRCLE_RETURN_FROM_USERCARD;
						handler.sendMessage(msg);
						dialog.dismiss();
						break;
					case R.id.dialog_button_cancle:
						dialog.dismiss();
				}

			}
		};
		bt_recode.setOnClickListener(listener);
		bt_cancle.setOnClickListener(listener);
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("onDestroy");
	}

	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("onPause");
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("onStop");
	}
}
