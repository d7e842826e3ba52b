/*
 * SQLite helper for a single database file whose tables are created per module on demand rather
 * than in onCreate. Table names end in the module type, so module 4 uses sns_circle_4 and
 * sns_message_4.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：每个 SNS 模块一张圈子表和一张消息表
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "f3_sns.db";

	private static final int DATABASE_VERSION = 1;

	public DataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static String circleTable(int moduleType) {
		return "sns_circle_" + moduleType;
	}

	public static String messageTable(int moduleType) {
		return "sns_message_" + moduleType;
	}

	/**
	 * Nothing is created here, so createSNSTable must run for a module before YYCircleListManager
	 * reads or writes its tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 创建模块的圈子表和消息表（已存在则跳过）
	 */
	public void createSNSTable(int moduleType) {
		SQLiteDatabase db = getWritableDatabase();
		db.execSQL("CREATE TABLE IF NOT EXISTS " + circleTable(moduleType)
				+ " (id INTEGER, name TEXT, msg_count INTEGER, status INTEGER, audit_remark TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS " + messageTable(moduleType)
				+ " (id INTEGER PRIMARY KEY, circle_id INTEGER)");
		// Closing here means later helpers open the database again; IF NOT EXISTS turns repeated
		// calls for the same module into no-ops.
		close();
	}
}
