/*
 * Immutable value for one circle, built either from the server's answer or from the local table;
 * its status is one of the three constants below and picks the join button's label.
 */
package com.evdazo.f3.android.module.snsb;

/**
 * 圈子
 */
public class YYCircle {

	/**
	 * These numbers match the server's Status field and the status column stored locally.
	 */
	public static final int STATUS_NOT_JOINED = 0;
	public static final int STATUS_JOINED = 1;
	public static final int STATUS_REFUSED = 2;

	private final int id;
	private final String name;
	private final int newMsgCount; // 未读的新消息数
	private final int status; // 当前用户的加入状态
	private final String auditRemark; // 拒绝加入时的审核意见

	public YYCircle(int id, String name, int newMsgCount, int status, String auditRemark) {
		this.id = id;
		this.name = name;
		this.newMsgCount = newMsgCount;
		this.status = status;
		this.auditRemark = auditRemark;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getNewMsgCount() {
		return newMsgCount;
	}

	public int getStatus() {
		return status;
	}

	public String getAuditRemark() {
		return auditRemark;
	}
}
