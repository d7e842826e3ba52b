/*
 * Static helpers over the per-module circle and message tables that DataBaseHelper names. Each
 * helper opens its own DataBaseHelper and closes it before returning, so callers never hold a
 * connection. The tables must already have been created with createSNSTable, because a query on a
 * missing table throws.
 */
package com.evdazo.f3.android.module.snsb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdazo.f3.android.util.DataBaseHelper;

import java.util.LinkedList;

/**
 * 本地数据库中的圈子列表
 */
public class YYCircleListManager {

	/**
	 * 模块保存的圈子，按保存顺序
	 */
	public static LinkedList<YYCircle> getCircleListFromDB(Context context, int moduleType) {
		LinkedList<YYCircle> circles = new LinkedList<YYCircle>();
		DataBaseHelper helper = new DataBaseHelper(context);
		Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id, name, msg_count, status, audit_remark FROM "
				+ DataBaseHelper.circleTable(moduleType) + " ORDER BY rowid", null);
		try {
			while (cursor.moveToNext()) {
				circles.add(new YYCircle(cursor.getInt(0), cursor.getString(1), cursor.getInt(2),
						cursor.getInt(3), cursor.getString(4)));
			}
		} finally {
			// Both are closed in finally, so a read that throws still releases the cursor and the
			// database.
			cursor.close();
			helper.close();
		}
		return circles;
	}

	/**
	 * 用新列表替换模块保存的圈子
	 */
	public static void saveCircleList(Context context, LinkedList<YYCircle> circles, int moduleType) {
		DataBaseHelper helper = new DataBaseHelper(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		String table = DataBaseHelper.circleTable(moduleType);
		// The delete and all the inserts run in one transaction. If anything throws,
		// endTransaction runs without setTransactionSuccessful and rolls back, so the old list
		// stays.
		db.beginTransaction();
		try {
			db.delete(table, null, null);
			for (YYCircle circle : circles) {
				ContentValues values = new ContentValues();
				values.put("id", circle.getId());
				values.put("name", circle.getName());
				values.put("msg_count", circle.getNewMsgCount());
				values.put("status", circle.getStatus());
				values.put("audit_remark", circle.getAuditRemark());
				db.insert(table, null, values);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			helper.close();
		}
	}

	/**
	 * 模块中该圈子已保存的最大消息 ID，没有消息时为 0
	 */
	public static int getCircleMaxMsgId(Context context, int circleId, int moduleType) {
		DataBaseHelper helper = new DataBaseHelper(context);
		Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT MAX(id) FROM " + DataBaseHelper.messageTable(moduleType)
				+ " WHERE circle_id = ?", new String[] { "" + circleId });
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
			helper.close();
		}
	}
}
