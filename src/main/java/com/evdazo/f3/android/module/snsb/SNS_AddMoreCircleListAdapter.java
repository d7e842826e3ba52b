/*
 * Adapter that turns a list of YYCircle into rows showing the name, the new-message count and a
 * join button. A click is not handled here: it sends a message carrying the circle to the handler
 * of the hosting YYCircleAddMoreCircle, so the context passed in must be that activity. One flag
 * shared by all rows decides whether the count is shown, and changing the list or the flag redraws
 * every row.
 */
package com.evdazo.f3.android.module.snsb;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.evdazo.f3.ec600881.android.R;

import java.util.LinkedList;

/**
 * 可加入的圈子列表：每行为圈子名、新消息数和加入按钮；context 为 YYCircleAddMoreCircle
 */
public class SNS_AddMoreCircleListAdapter extends BaseAdapter {

	private final Context context;
	private LinkedList<YYCircle> itemList = new LinkedList<YYCircle>();
	private boolean notLookMsgVisble = true;

	public SNS_AddMoreCircleListAdapter(Context context) {
		this.context = context;
	}

	public SNS_AddMoreCircleListAdapter(Context context, LinkedList<YYCircle> itemList, int moduleType) {
		this.context = context;
		this.itemList = itemList;
	}

	public void setItemListDefault(LinkedList<YYCircle> itemList) {
		this.itemList = itemList;
		notifyDataSetChanged();
	}

	/** 是否显示未读的新消息数 */
	public void setNotLookMsgVisble(boolean visible) {
		notLookMsgVisble = visible;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public YYCircle getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return itemList.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows keep their old views, but every text, visibility, state and listener is
		// set again below, so nothing from a previous circle remains.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.module_snsb_addcircle_item,
					parent, false);
		}
		final YYCircle circle = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_circle_name)).setText(circle.getName());
		TextView tvCount = convertView.findViewById(R.id.tv_new_msg_count);
		tvCount.setText(circle.getNewMsgCount() + "条新消息");
		tvCount.setVisibility(notLookMsgVisble ? View.VISIBLE : View.GONE);
		Button btnJoin = convertView.findViewById(R.id.btn_join);
		// Only a joined circle disables the button; a refused circle stays clickable so its audit
		// remark can be shown and the join tried again.
		btnJoin.setEnabled(circle.getStatus() != YYCircle.STATUS_JOINED);
		switch (circle.getStatus()) {
			case YYCircle.STATUS_JOINED:
				btnJoin.setText("已加入");
				break;
			case YYCircle.STATUS_REFUSED:
				btnJoin.setText("被拒绝");
				break;
			default:
				btnJoin.setText("加入");
		}
		btnJoin.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 申请加入；被拒绝过的圈子先显示审核意见
				Message.obtain(((YYCircleAddMoreCircle) context).getHandler(),
						circle.getStatus() == YYCircle.STATUS_REFUSED
								? YYCircleAddMoreCircle.MODULE_SNSB_JOINCIRCLE_FAILED
								: YYCircleAddMoreCircle.MODULE_SNSB_JOINCIRCLE,
						circle).sendToTarget();
			}
		});
		return convertView;
	}
}
