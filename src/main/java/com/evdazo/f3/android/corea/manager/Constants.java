/*
 * Holds the app's shared constants and a small amount of mutable global state: status and type
 * codes, broadcast action strings, UDP command codes, directories under external storage, and
 * relative and absolute server endpoints. Absolute URLs are built once, when the class is
 * initialized, from SDCARD and domainUrl, which itself comes from ClientConfig.ModuleServer. Later
 * changes to those non-final fields therefore do not reach the final strings already derived from
 * them. Run-time values such as user credentials, the UDP server and port, registration numbers
 * and the two interface-server bases start at defaults and are filled from PreferencesManager by
 * InitValue and the lazy getters. A static list records per-activity update markers through
 * setUpdateStats and hasUpdate.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 定义常量
 * 
 * 
 */
public class Constants {

	/**
	 * Send-side message states take values 10 to 45. Receive-side states below take 50 to 90. The
	 * numbers do not follow the order of the lines: ARRIVED is 35, FAIL is 40 and READED is 45.
	 */
	public final static int MSG_STATUS_WRITING = 10;//正在编辑
	public final static int MSG_STATUS_SENDING = 20;//发送中
	public final static int MSG_STATUS_SEND_DONE = 30;//已发送到服务器
	public final static int MSG_STATUS_SEND_READED = 45;//已读收条
	public final static int MSG_STATUS_SEND_ARRIVED = 35;//送达收条

	public final static int MSG_STATUS_SEND_FAIL = 40;//发送到服务器失败

	/**
	 * Download and read states for incoming messages. These values are kept above every send-side
	 * value.
	 */
	public final static int MSG_STATUS_DOWNLOADING = 50;
	public final static int MSG_STATUS_DOWNLOAD_DONE_ERROR = 70;
	public final static int MSG_STATUS_DOWNLOAD_FAIL = 60;
	public final static int MSG_STATUS_DOWNLOAD_DONE = 80;
	public final static int MSG_STATUS_READED = 90;

	/**
	 * Status codes for a message type: 0 open, 1 blocked, 2 deletable.
	 */
	public final static int MSGTYPE_STATUS_OPEN = 0;
	public final static int MSGTYPE_STATUS_BLOCK = 1;
	public final static int MSGTYPE_STATUS_DELETE = 2;//可以删除的

	/**
	 * Attachment kind codes 1 to 4 for a message being edited. The two codes after them say
	 * whether the edit is an ordinary message edit (0) or a newly made one (1).
	 */
	public final static int NEW_EDIT_FILE_TYPE_PIC = 1;
	public final static int NEW_EDIT_FILE_TYPE_VOICE = 2;
	public final static int NEW_EDIT_FILE_TYPE_VIDEO = 3;
	public final static int NEW_EDIT_FILE_TYPE_ATTA = 4;
	public final static int COMMON_MEG_EDIT = 0;
	public final static int MADE_NEW_EDIT = 1;

	/**
	 * A company app is marked 10 once obtained and 0 before that.
	 */
	public final static int COMPANY_APP_STATUS_GOT = 10;
	public final static int COMPANY_APP_STATUS_NO_GET = 0;

	/**
	 * Filter codes for company type, where 0 selects all types.
	 */
	public final static int COMPANYTYPE_ALL = 0;
	public final static int COMPANYTYPE_COMPANY = 1;
	public final static int COMPANYTYPE_PERSONAL = 2;

	/**
	 * The two package-type codes are 2 and 5, not consecutive values.
	 */
	public final static int PACKAGETYPE_WITH_PICTURE = 2;
	public final static int PACKAGETYPE_WITHOUT_PICTURE = 5;

	/**
	 * Age limit used when deleting messages, paired with the 100-record cap below. No unit is
	 * stated here.
	 */
	public final static int DELETE_MSG_HOW_DATE = 15;
	//最高删除条数
	public final static int DELETE_MSG_HOW_RECORDS = 100;

	//口令发送距离
	public final static int TEST_CODE_SEND_DISTANCE = 180;

	/**
	 * UDP timing values. Login and delay are in seconds per the inline notes. The detect interval
	 * carries no unit.
	 */
	public final static int TT_UDP_LOGIN_INTERVAL = 20;//秒
	public final static int TT_UDP_DETECT_INNERVAL = 30;
	public final static int TT_UDP_DELAYTIME = 10;//秒

	//检查是否收到新消息的间隔
	public final static int TT_CHECK_RECEIVE_MESSAGE_INTERVAL = 150;

	/**
	 * Minutes between new-message notification checks, with a 3-day span for the same check.
	 */
	public final static int TT_GET_MESSAGE_NOTIFY_INTERVAL = 60;//检查是否有新消息的间隔：分钟
	public final static int TT_GET_MESSAGE_NOTIFY_DAYSPAN = 3;

	/**
	 * Name strings for joining and quitting circles. The agreement page address sits between them.
	 */
	public final static String JOIN_CIRCLE = "JoinCircles";
	public final static String PROTOCOL_ADDRESS = "http://bo.agreement-host.example/Mod/BackOffice/web/SNSA/Agreement.html";
	public final static String QUIT_CIRCLE = "QuitCircle";
	/**
	 * IP push switch values: 1 is open, 0 is closed.
	 */
	public static final int IPPUSH_FLAG_OPEN = 1;

	public static final int IPPUSH_FLAG_CLOSE = 0;

	/**
	 * The port is kept as a string, so it can be concatenated into addresses without conversion.
	 */
	public final static String SNSB_SERVER_PORT = "80";

	//文件缓存夹名称
	public final static String TT_CACHE_FOLDE_RNAME = "LocalCache";

	/**
	 * Kept as the string "1", not an int, so comparisons must be against a string.
	 */
	public final static String NativeTypeWeibo = "1";
	/**
	 * Registration type codes 1 to 3, and registration status codes 0, 1 and 9. Success is 9, not
	 * the next integer.
	 */
	public final static int REGISTER_TYPE_FORCE = 1;
	public final static int REGISTER_TYPE_ADVICE = 2;
	//游客身份进入
	public final static int REGISTER_TYPE_VIRTUAL = 3;
	public final static int REGISTER_STATUS_INVALID = 0;
	public final static int REGISTER_STATUS_VIRTUAL = 1;
	//成功注册
	public final static int REGISTER_STATUS_SUCCESS = 9;
	//消息列表类型
	public final static int LIST_VIEW_TYPE_LIST = 0;  //列表视图
	/**
	 * View mode of the message list: 0 is a list, 1 is icons.
	 */
	public final static int LIST_VIEW_TYPE_ICON = 1;  //图标视图

	//命令行交换服务器下载的log信息命令
	public final static String COMMAND_UPLOAD_ERROR_LOG = "CMD_UPLOAD_SYSTEM_LOG";
	
	/**
	 * 设置选项ID
	 */
	public static final int SETTING_ITEM_RECOMMEND = 10;

	/**
	 * Setting item IDs are spaced by 10, from 10 to 50.
	 */
	public static final int SETTING_ITEM_SUGGEST = 20;

	public static final int SETTING_ITEM_UPDATE = 30;

	public static final int SETTING_ITEM_HELP = 40;

	public static final int SETTING_ITEM_ABOUT = 50;

	/**
	 * Thread name for the message download thread, usable to identify it at run time.
	 */
	public static final String TT_DOWNLOADTHREADNAME = "download_ttmessage_thread";

	//已更新模块的记录，格式：Activity类名_标识
	public static List<String> hasUpdateModleList = new ArrayList<>();


	/**
	 * 常量表
	 */
	static public String SDCARD = Environment.getExternalStorageDirectory().toString();

	/**目录表*/
	public final static String TT_ROOT = SDCARD + File.separator + "F3" + File.separator + "ec600881v25" + File.separator;

	/**
	 * Each directory ends with File.separator, so a file name can be appended directly. All of
	 * them are fixed under TT_ROOT once the class is initialized.
	 */
	public final static String TT_STORE = TT_ROOT + "store" + File.separator;
	public final static String TT_CRASH = TT_ROOT + "crash" + File.separator;
	public final static String TT_TEMP = TT_ROOT + "temp" + File.separator;

	/**
	 * Download root outside TT_ROOT. It builds the same path as YY_ROOT further down.
	 */
	public final static String TT_DOWNLOAD_ROOT = SDCARD + File.separator + "F3Download" + File.separator;

	public final static String TT_COMPANY_APP_FOLDER = TT_ROOT + "com_app" + File.separator;
	public final static String TT_HELP_FOLDER = TT_ROOT + "help" + File.separator;

	public final static String TT_IMG_CACHE_FOLDE = TT_ROOT + "Cache" + File.separator;
	/**
	 * Local cache is nested under the store directory, so it becomes store/LocalCache/ under
	 * TT_ROOT.
	 */
	public final static String TT_LOCAL_CACHE = TT_STORE + TT_CACHE_FOLDE_RNAME + File.separator;

	/**
	 * Final folders for processed video, voice and picture files.
	 */
	public final static String NEW_VIDEO = TT_ROOT + "new_video" + File.separator; //视频文件最终处理文件夹
	public final static String NEW_VOICE = TT_ROOT + "new_voice" + File.separator; //语音文件最终处理文件夹
	public final static String NEW_PIC = TT_ROOT + "new_pic" + File.separator; //图片文件最终处理文件夹

	/**
	 * Music directory under TT_ROOT.
	 */
	public final static String TT_MUSIC = TT_ROOT + "music" + File.separator;

	//广播的Action======================================================================================================
	public static final String BROADCAST_APPWIDGET_DOWNWARD = "com.evdazo.tt.ec600881.android.service.DownwardService";

	/**
	 * Broadcast action strings must match exactly between sender and receiver. Changing one breaks
	 * any receiver registered for the old text.
	 */
	public static final String BROADCAST_APPWIDGET_UPWARD = "com.evdazo.tt.ec600881.android.service.UpwardService";

	public static final String BROADCAST_ASYNC_SERVERINFO_SUCCESS = "com.evdazo.tt.ec600881.broadcast_async_serverinfo_success";

	public static final String BROADCAST_ASYNC_USER_SUCCESS = "com.evdazo.tt.ec600881.ASYNC_USER_SUCCESS";

	/**
	 * Unlike its neighbours, this action string has no package-style prefix.
	 */
	public static final String BROADCAST_CHAT_ADD_SUCCESS = "BROADCAST_CHAT_ADD_SUCCESS";

	/**
	 * Action sent when a new message has been received on the main channel.
	 */
	public static final String BROADCAST_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec600881.android.braodcast_action_received_new_message";

	public static final String BROADCAST_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec600881broadcast_get_msgtype_success";

	public static final String BROADCAST_REFRESH_INBOX_LIST = "com.evdazo.tt.ec600881.REFRESH_INBOX_LIST";

	public static final String BROADCAST_CREATED_ACTIVITY = "com.evdazo.tt.ec600881.BROADCAST_CREATED_ACTIVITY";

	public static final String BROADCAST_REFRESH_OUTBOX_LIST = "com.evdazo.tt.ec600881.REFRESH_OUTBOX_LIST";

	public static final String BROADCAST_REFRESH_COMPANYAPP_LIST = "com.evdazo.tt.ec600881.REFRESH_COMPANYAPP_LIST";

	public static final String BROADCAST_REFRESH_SETTING_LIST = "com.evdazo.tt.ec600881.REFRESH_SETTING_LIST";

	public static final String BROADCAST_SETTING_CHANGED = "com.evdazo.tt.ec600881.BROADCAST_SETTING_CHANGED";

	/**
	 * This action uses a different prefix from the other broadcast actions.
	 */
	public static final String BROADCAST_TAB_CHANGE = "com.ddo.pet.BROADCAST_TAB_CHANGE";

	public static final String BROADCAST_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec600881.refresh_inbox_list_byuser";

	/**
	 * Action carrying inbox send-progress updates.
	 */
	public static final String BROADCAST_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec600881.REFRESH_INBOX_PROGRESS"; //inbox发送时的状态


	/**
	 * UDP bind request and bind response actions form a pair.
	 */
	public static final String UDP_BROADCAST_ACTION_BIND = "com.evdazo.tt.ec600881.udp_braodcast_action_bind";

	public static final String UDP_BROADCAST_ACTION_BIND_RESP = "com.evdazo.tt.ec600881.udp_braodcast_action_bind_resp";

	/**
	 * Action for a message arriving over UDP. The active response action follows it.
	 */
	public static final String UDP_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec600881.udp_braodcast_action_receivenms"; //收到消息的Action

	public static final String UDP_BROADCAST_ACTION_ACTIVE_ESP = "com.evdazo.tt.ec600881.udp_braodcast_action_active_resp";

	/**
	 * UDP message format codes: 2 for message responses, 3 for IP push.
	 */
	public static final int TT_UDPMSG_FORMAT_MESGRES = 2;

	public static final int TT_UDPMSG_FORMAT_IPPUSH = 3;

	/**
	 * Editor modes 0 to 4: new, draft, reply, view and forward.
	 */
	public static final int MSG_EDIT_TYPE_NEW = 0;

	public static final int MSG_EDIT_TYPE_DRAFT = 1;

	public static final int MSG_EDIT_TYPE_REPLY = 2;

	public static final int MSG_EDIT_TYPE_VIEW = 3;

	public static final int MSG_EDIT_TYPE_FORWARD = 4;

	/**
	 * Actions fired from a notification to open the client or the PushB view.
	 */
	public static final String BROADCAST_OPEN_CLIENT = "com.evdazo.tt.ec600881.android.braodcast_action_open_client"; //Notification 打开客户端

	public static final String BROADCAST_OPEN_PUSHB = "com.evdazo.tt.ec600881.android.braodcast_action_open_pushb"; //Notification 打开PushB

	/**
	 * PushB actions mirror the main-channel actions, with pushb in the text so receivers can tell
	 * the channels apart.
	 */
	public static final String BROADCAST_PUSHB_ACTION_RECEIVENMS = "com.evdazo.tt.ec600881.android.braodcast_pushb_action_receive_msg";

	public static final String BROADCAST_PUSHB_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec600881.android.braodcast_pushb_action_received_new_message";

	public static final String BROADCAST_PUSHB_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec600881.pushb.broadcast_get_msgtype_success";

	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST = "com.evdazo.tt.ec600881.pushb.refresh_inbox_list";

	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST_BYUSER = "com.evdazo.tt.ec600881.pushb.refresh_inbox_list_byuser";

	public static final String BROADCAST_PUSHB_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec600881.pushb.refresh_inbox_progress"; //inbox发送时的状态

	/**
	 * Notification-refresh action for PushB. The non-PushB twin follows below.
	 */
	public static final String BROADCAST_PUSHB_REFRESH_NOFIGY = "com.evdazo.tt.ec600881.pushb.broadcast_refresh_nofigy";

	public static final String BROADCAST_PUSHB_REFRESH_ICON = "com.evdazo.tt.ec600881.pushb.broadcast_refresh_icon";

	public static final String BROADCAST_REFRESH_NOFIGY = "com.evdazo.tt.ec600881.broadcast_refresh_nofigy";



	//获取客户参数
	public static String INTERFACE_GET_CLIENTPARAM = "/FrameworkA/GetECMobileClientParams";

	//注册客户端
	public static String INTERFACE_ASYNC_USER = "/FrameworkA/RegistMobileClient";

	/**
	 * Interface paths are relative and begin with a slash. They are not final, so code can
	 * reassign them at run time.
	 */
	public static String INTERFACE_GET_REG_VERIFICATIONCODE = "/FrameworkA/GetRegVerificationCode";

	//同步消息类型
	public static String INTERFACE_ASYNC_MSGTYPE = "/PushA/SyncMsgType";

	//同步企业应用
	public static String INTERFACE_ASYNC_COMAPP = "/PushA/SyncCompanyApp";

	//获取消息类型
	public static String INTERFACE_GET_MSGTYPE = "/PushA/GetMsgTypeInfo";

	//设置消息类型
	public static String INTERFACE_SET_MSGTYPE = "/PushA/MsgTypeSet";

	/**
	 * Upload flow endpoints: query upload info, upload with breakpoint resume, then send.
	 */
	public static String INTERFACE_GET_UPLOADFILE_INFO = "/SendA/GetUploadFileInfo";

	public static String INTERFACE_UPLOADFILE_BREAKPOINT = "/SendA/UploadFileBreakPoint";

	public static String INTERFACE_SENDF3 = "/SendA/SendF3";

	//提交系统错误日志
	public static String INTERFACE_SUBMITSYSTEMLOG = "/FrameworkA/SubmitSystemLog";

	/**
	 * Client version check and advice submission endpoints on FrameworkA.
	 */
	public static String INTERFACE_CHECKVERSION = "/FrameworkA/CheckClientVersion";
	public static String INTERFACE_SSUBMITADVICETOECECC = "/FrameworkA/SubmitAdviceToECECC";

	/**
	 * Read once, when the class is initialized. If ModuleServer is S, domainUrl is S + "/", and
	 * every final URL below captures that value. Reassigning domainUrl later changes only the code
	 * that reads it at call time, such as GetCsaUrl.
	 */
	public static String domainUrl = ClientConfig.ModuleServer + "/";

	/**
	 * Empty until getModuleInterfaceServer resolves it. After that the cached value is returned
	 * without reading preferences again.
	 */
	public static String MODULE_INTERFACE_SERVER = "";

	/**
	 * Empty until getCentralInterfaceServer resolves it. After that it is cached the same way.
	 */
	public static String MAIN_INTERFACE_SERVER = "";

	/**
	 * Folder of the main interface, with a leading slash.
	 */
	public static String MAIN_INTERFACE_FOLDER = "/FrameworkA";

	/**
	 * Credentials and SIM ID stay empty strings until InitValue copies them from preferences.
	 */
	public static String userId = "";

	public static String password = "";

	public static String imei = "";

	/**
	 * PushA endpoints for receiving message content and metadata.
	 */
	public static String INTERFACE_RECEIVENMS = "/PushA/ReceiveNMSContent";

	public static String INTERFACE_ReceiveNMS_XMLINFO = "/PushA/ReceiveNMS";

	/**
	 * Ends with "fileid=", so the file ID is appended directly.
	 */
	public static String INTERFACE_GETFILE = "/PushA/File?fileid=";

	public static String INTERFACE_UPLOADUSERLOG = "/PushA/SubmitUserLog";

	/**
	 * PushA endpoint for searching pushes, used for notification checks.
	 */
	public static String INTERFACE_GETMSGNOTIFY = "/PushA/SearchNMSPushs";

	/**
	 * Default registration message numbers. InitValue overwrites them from preferences when the
	 * stored UDP server is non-empty.
	 */
	public static String REGIST_SEND_MESSAGE_PHONENUM_CMCC = "106500000000000000";

	public static String REGIST_SEND_MESSAGE_PHONENUM_UNICOM = "106900000000";

	public static String REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = "106900000000";

	/**
	 * Empty until InitValue finds a stored UDP server.
	 */
	public static String TT_UDP_SERVER = "";

	/**
	 * Stays 8080 unless preferences hold a port greater than zero.
	 */
	public static int TT_UDP_PORT = 8080;

	//CoverA
	public static String COVERA_INTERFACE_GETCOVERMESSAGE = "/Covera/GetCoverMessage";

	/**
	 * Package-private folder names for use by other classes in this package.
	 */
	static final String COVERA_INTERFACE_FOLDER = "/Covera/";
	//-----------------------------------------------PushB 推送B ------------------------------------------------------


	public static String PUSHB_INTERFACE_RECEIVENMS = "/PushB/ReceiveNMSContent";

	/**
	 * PushB endpoints repeat the PushA set under the /PushB/ path.
	 */
	public static String PUSHB_INTERFACE_ReceiveNMS_XMLINFO = "/PushB/ReceiveNMS";

	public static String PUSHB_INTERFACE_GETFILE = "/PushB/File?fileid=";

	public static String PUSHB_INTERFACE_UPLOADUSERLOG = "/PushB/SubmitUserLog";

	public static String PUSHB_INTERFACE_GETMSGNOTIFY = "/PushB/SearchNMSPushs";

	public static String PUSHB_INTERFACE_ASYNC_MSGTYPE = "/PushB/SyncMsgType";

	public static String PUSHB_INTERFACE_ASYNC_COMAPP = "/PushB/SyncCompanyApp";

	public static String PUSHB_INTERFACE_GET_MSGTYPE = "/PushB/GetMsgTypeInfo";

	public static String PUSHB_INTERFACE_SET_MSGTYPE = "/PushB/MsgTypeSet";

	/**
	 * PushB-only endpoints with no PushA counterpart in this class.
	 */
	public static String PUSHB_INTERFACE_SyncPushNotification = "/PushB/SyncPushNotification";

	public static String PUSHB_INTERFACE_GetECParams = "/PushB/GetECParams";

	/**
	 * This folder starts with a slash, unlike the shell folders below.
	 */
	static final String PUSHB_INTERFACE_FOLDER = "/PushB/";

	/**
	 * No leading slash, because domainUrl already ends with "/". The result is S +
	 * "/shellb/getshellad".
	 */
	static final String SHELLB_INTERFACE_FOLDER = "shellb/";

	/**
	 * Fixed when the class is initialized. It does not follow later changes to domainUrl.
	 */
	public static final String SHELLB_GET_GETSHELLD = Constants.domainUrl + SHELLB_INTERFACE_FOLDER + "getshellad";

	static final String SHELLD_INTERFACE_FOLDER = "shelld/";

	/**
	 * Built the same way as the shellb URL: S + "/shelld/getshellad".
	 */
	public static final String SHELLD_GET_GETSHELLD = Constants.domainUrl + SHELLD_INTERFACE_FOLDER + "getshellad";

	/**
	 * PushA folder with slashes on both ends.
	 */
	static final String PUSHA_INTERFACE_FOLDER = "/PushA/";

	/**
	 * Requests use small codes: 1 bind, 2 unbind, 3 message, 5 active check.
	 */
	public static final int TT_UDPCOMMAND_BIND = 1;  //bind命令

	public static final int TT_UDPCOMMAND_UNBIND = 2;  //unbind命令

	public static final int TT_UDPCOMMAND_RECEIVE_MSG = 3;  //消息到达命令

	public static final int TT_UDPCOMMAND_ACTIVE = 5;  //主动链路检测包

	/**
	 * Each response code is its request code with bit 31 set. For example, 0x80000005 is ACTIVE
	 * (5) with the top bit on. As a Java int this value is negative, so any sign-sensitive
	 * comparison or widening will see it as negative.
	 */
	public static final int TT_UDPCOMMAND_ACTIVE_RESP = 0x80000005;  //主动链路检测回应包

	public static final int TT_UDPCOMMAND_BIND_RESP = 0x80000001;  //BIND回应包

	public static final int TT_UDPCOMMAND_UNBIND_RESP = 0x80000002;  //UNBIND回应包

	public static final int TT_UDPCOMMAND_RECEIVE_MSG_RESP = 0x80000003;  //消息回应

	/**
	 * No leading slash, because GetCsaUrl appends it to domainUrl.
	 */
	static final String CSA_INTERFACE_FOLDER = "Csa/";

	/**
	 * Function names passed as the fun argument of GetCsaUrl.
	 */
	public static final String CSA_PUSH_MESSAGE = "pushmessage"; //推送消息

	public static final String CSA_GET_LEAVE_MESSAGE = "getmessage";//获取留言

	public static final String CSA_SEND_MESSAGE = "sendmessage";//发送消息

	public static final String CSA_UPLOAD_File = "uploadfile";//上传文件

	public static final String CSA_GET_CUSTOM_SERVICE = "getcustomerservice";//获取客服

	/**
	 * Function name for a transfer notification.
	 */
	public static final String CSA_NOTIFY_TRANS = "NotifyTrans";
	


	/**
	 * Builds domainUrl + "Csa/" + fun + "?ModuleType=" + the first extra argument.
	 * GetCsaUrl("sendmessage", 7) gives S + "/Csa/sendmessage?ModuleType=7". Only params[0] is
	 * used and the rest are ignored. Calling with no extra argument throws
	 * ArrayIndexOutOfBoundsException. domainUrl is read at call time.
	 */
	public static String GetCsaUrl(String fun, Object... params) {
		return Constants.domainUrl + CSA_INTERFACE_FOLDER + fun + "?ModuleType=" + params[0];
	}


	/**
	 * SendA folder with slashes on both ends.
	 */
	static final String SENDA_INTERFACE_FOLDER = "/SendA/";









	/**
	 * Actions for received messages and for the result of a send, done or failed.
	 */
	public static final String TT_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec600881.android.braodcast_action_receive_msg";

	public static final String TT_BROADCAST_ACTION_SEND_MSG_DONE = "com.evdazo.tt.ec600881.android.braodcast_action_send_msg_done";

	public static final String TT_BROADCAST_ACTION_SEND_MSG_FAIL = "com.evdazo.tt.ec600881.android.braodcast_action_send_msg_fail";


	//以下为新增加用户信息管理
	public static final String METHOD_SENDVERIFYCODE = "SendVerifyCode";

	/**
	 * Method names for user registration and user records.
	 */
	public static final String METHOD_USERREGCLIENT = "UserRegClient";

	public static final String METHOD_GETUSERBYID = "GetUserByUID";

	public static final String METHOD_UPDATEUSERBYUID = "UpdateUserByUID";

	//以下为圈子信息管理
	public static final String METHOD_GETCIRCLES = "GetCirclesList";

	/**
	 * Method names for contacts, comments and messages. The circles list method comes just before
	 * them.
	 */
	public static final String METHOD_GETCONTACTS = "GetUsersByCID";

	public static final String METHOD_GETCMTSBYMID = "GetCmtsByMID";

	public static final String METHOD_SENDMESSAGE = "SendMessage";

	public static final String METHOD_GETMESSAGES = "GetMessages";

	public static String getCentralInterfaceServer(Context context) {
		if (StringUtil.isNullOrEmpty(MAIN_INTERFACE_SERVER)) {
			PreferencesManager pm = new PreferencesManager(context);
			if (!pm.getCentralServer().equalsIgnoreCase("")) {
				MAIN_INTERFACE_SERVER = pm.getCentralServer();

				if (!MAIN_INTERFACE_SERVER.contains("http")) {
					MAIN_INTERFACE_SERVER = "http://" + MAIN_INTERFACE_SERVER;
				}

			} else {
				MAIN_INTERFACE_SERVER = ClientConfig.Global_ServerDomain;
			}
		}

		return MAIN_INTERFACE_SERVER;
	}

	/**
	 * Same lazy scheme as getCentralInterfaceServer, but uses the stored HTTP main server and
	 * falls back to ClientConfig.ModuleServer. The result is cached in MODULE_INTERFACE_SERVER.
	 * domainUrl is not updated from it.
	 */
	public static String getModuleInterfaceServer(Context context) {
		if (StringUtil.isNullOrEmpty(MODULE_INTERFACE_SERVER)) {
			PreferencesManager pm = new PreferencesManager(context);
			if (!pm.getHttpMainServer().equalsIgnoreCase("")) {
				MODULE_INTERFACE_SERVER = pm.getHttpMainServer();

				if (!MODULE_INTERFACE_SERVER.contains("http")) {
					MODULE_INTERFACE_SERVER = "http://" + MODULE_INTERFACE_SERVER;
				}

			} else {
				MODULE_INTERFACE_SERVER = ClientConfig.ModuleServer;
			}
		}

		return MODULE_INTERFACE_SERVER;
	}

	/**
	 * Converts the int key to its decimal text, so key 3 matches a marker set with "3".
	 */
	public static boolean hasUpdate(Activity activity, int key) {
		return hasUpdate(activity, "" + key);
	}

	/**
	 * Looks for "<canonical class name>_<key>" in the marker list. For an anonymous or local
	 * activity class, getCanonicalName returns null, so the marker text starts with "null".
	 */
	public static boolean hasUpdate(Activity activity, String key) {
		return hasUpdateModleList.contains(activity.getClass().getCanonicalName() + "_" + key);
	}


	/**
	 * Copies user ID, password and SIM ID from preferences, each defaulting to "". The UDP server
	 * is replaced only when a non-empty one is stored, and the port only when it is above zero.
	 * The three registration numbers are replaced only when the stored UDP server is non-empty. It
	 * finishes by warming the module server cache. Code that reads these fields sees the defaults
	 * until this has run.
	 */
	public static void InitValue(Context context) {
		PreferencesManager pm = new PreferencesManager(context);

		userId = pm.getUserId("");
		password = pm.getUserPassword("");
		imei = pm.getSIMId("");

		if (!pm.getUDPMainServer().equalsIgnoreCase(""))
		{
			TT_UDP_SERVER = pm.getUDPMainServer();
		}

		if (pm.getUDPMainServerPort() > 0) {
			TT_UDP_PORT = pm.getUDPMainServerPort();
		}

		if (!pm.getUDPMainServer().equalsIgnoreCase(""))
		{
			REGIST_SEND_MESSAGE_PHONENUM_CMCC = pm.getRegToicpCMCC();
		}

		if (!pm.getUDPMainServer().equalsIgnoreCase("")) //联通电信号码
		{
			REGIST_SEND_MESSAGE_PHONENUM_UNICOM = pm.getRegToicpUNICOM();
		}

		if (!pm.getUDPMainServer().equalsIgnoreCase("")) //联通电信号码
		{
			REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = pm.getRegToicpTELECOM();
		}


		getModuleInterfaceServer(context);
	}

	/**
	 * Int overload of setUpdateStats. It records the key as its decimal text.
	 */
	public static void setUpdateStats(Activity activity, int key) {
		setUpdateStats(activity, "" + key);
	}

	/**
	 * Adds "<canonical class name>_<key>" only if it is absent, so repeated calls leave a single
	 * entry.
	 */
	public static void setUpdateStats(Activity activity, String key) {
		if (!hasUpdateModleList.contains(activity.getClass().getCanonicalName() + "_" + key)) {
			hasUpdateModleList.add(activity.getClass().getCanonicalName() + "_" + key);
		}
	}



	/**
	 * Same path as TT_DOWNLOAD_ROOT, with file and picture subfolders.
	 */
	public final static String YY_ROOT = SDCARD + File.separator + "F3Download" + File.separator;
	public final static String YY_FILE = YY_ROOT + "file" + File.separator;
	public final static String YY_PICTURE = YY_ROOT + "picture" + File.separator;

	/**
	 * SNS API base built from domainUrl when the class is initialized.
	 */
	public final static String SNSB_SERVER_DOMAIN = domainUrl + "SNSa/api/";


	/**
	 * Both upload URLs carry a fixed ECID query parameter in the string itself.
	 */
	public final static String INTERFACE_UPLOAD = SNSB_SERVER_DOMAIN + "/UploadFile?ECID=600881";
	public final static String INTERFACE_UPLOADFILE = SNSB_SERVER_DOMAIN + "/UploadVideo?ECID=600881";

	// -----------------------------------------------视频B 服务--------------------------------------------------------------//
	public static String VIDEOB_FIRST_PATH = domainUrl + "VideoB/";
	/**
	 * VideoB endpoints are not final, so they can be reassigned at run time.
	 */
	public static String INTERFACE_VIDEOB_GET_LIVE_LIST = VIDEOB_FIRST_PATH + "GetVideoList";
	public static String INTERFACE_VIDEOB_ADD_PLAYNUM = VIDEOB_FIRST_PATH + "SetVideoAction";

	/**
	 * News module endpoints, all fixed from domainUrl when the class is initialized.
	 */
	public final static String MODULE_NEWS_INTERFACE_SERVER = domainUrl + "newsa/";
	public final static String GET_NEWS_CATAGORY_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetCatagory";
	public final static String GET_NEWS_LIST_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetNewsList";
	public final static String GET_NEWS_GetNewsContent_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetNewsContent";
	public final static String GET_NEWS_GetFile_PATH = MODULE_NEWS_INTERFACE_SERVER + "GetFile";

	// -----------------------------------------------Eca------------------------------------------------------//
	public final static String ECA_INTERFACE_PATH = domainUrl + "ecomA/";   //总路径
	/**
	 * Several ecomA URLs below end with a query key such as "?ModuleType=" or "?orderid=", so the
	 * value is appended directly.
	 */
	public final static String GET_ECA_CATAGORY_PATH = ECA_INTERFACE_PATH + "GetCategory";//商品分类
	public final static String GET_ECA_Carousel_PATH = ECA_INTERFACE_PATH + "GetCarousel";//轮播
	public final static String GET_ECA_LIST_PATH = ECA_INTERFACE_PATH + "GetProductList";//商品列表
	public final static String GET_ECA_DETAIL_PATH = ECA_INTERFACE_PATH + "GetProductDetail";//商品详情
	public static final String GET_ECA_FILE_PATH = ECA_INTERFACE_PATH + "GetFile";//获取文件图片链接
	public final static String GET_ECA_COLLECT_PATH = ECA_INTERFACE_PATH + "ManageFavorites?ModuleType=";//获取收藏
	public final static String GET_ECA_COLLECT_PRODUCT_PATH = ECA_INTERFACE_PATH + "GetFavorites";//获取收藏的商品
	public final static String GET_ECA_ORDER_LIST_PATH = ECA_INTERFACE_PATH + "GetOrderList";//获取订单列表
	public final static String REPORT_FALSE_PRODUCT_PATH = ECA_INTERFACE_PATH + "AddComplaints?ModuleType=";//商品举报
	public final static String GET_ECA_ORDER_NO_PATH = ECA_INTERFACE_PATH + "AddOrder?ModuleType=";//获取订单编号
	/**
	 * Order placement goes through the alipay/Trade path, with the order ID appended.
	 */
	public final static String SUBMIT_ORDER_PATH = ECA_INTERFACE_PATH + "alipay/Trade?orderid=";//下订单
	public final static String GET_ORDER_DETAIL_PATH = ECA_INTERFACE_PATH + "GetOrderDetail";//获取订单详情

	// -----------------------------------------------文媒C------------------------------------------------------------------//
	public final static String ARTICLEC_GET_MESSAGE_LIST = domainUrl + "ArticleC/GetMessageList";


	// -----------------------------------------------微博平台------------------------------------------------------------------//
	public static String WEIBOA_INTERFACE_GET_WEIBOLIST = domainUrl + "WeiboA/Home/GetWeiboList";

	// -----------------------------------------------文媒D------------------------------------------------------------------//
	public final static String ARTICLED_GET_CONTENT = domainUrl + "ArticleD/GetSingleMessage";


	// -----------------------------------------------展示C------------------------------------------------------------------//
	public final static String SHELLC_GET_CONTENT = domainUrl + "ShellC/GetShellAD";


	// -----------------------------------------------lbsA------------------------------------------------------------------//
	public static final String LBSA_INTERFACE_GETMAP = domainUrl + "lbsawap/list.htm?ecid=";


	/**
	 * Ends with "msgid=", so the message ID is appended directly.
	 */
	public static final String TDCODEA_GET_MESSAGE = domainUrl + "TDCodeA/GetSingleMessage?msgid=";


	// -----------------------------------------------摇一摇------------------------------------------------------------------//
	public static final String SHAKEA_GET_CONTENT = domainUrl + "ShakeA/GetMessageContent";
	/**
	 * Shake module endpoints for message content and shake messages.
	 */
	public static final String SHAKEA_GET_MESSAGE = domainUrl + "ShakeA/GetShakeMessage";

	/**
	 * Nested holder classes are initialized on first access. Their URLs use the domainUrl value
	 * present at that moment.
	 */
	public static class getNewsB {
		public static final String module_newsb_INTERFACE_SERVER = domainUrl + "newsb/";
		public static final String GET_NEWSB_CATAGORY_PATH = module_newsb_INTERFACE_SERVER + "GetCatagory";  	//获取分类
		public static final String GET_NEWSB_CAROUSEL_PATH = module_newsb_INTERFACE_SERVER + "GetCarousel"; 	//获取点位广播
		public static final String GET_NEWSB_LIST_PATH = module_newsb_INTERFACE_SERVER + "GetNewsListByPage"; 	//获取新闻列表
		public static final String GET_NEWSB_CONTENT_PATH = module_newsb_INTERFACE_SERVER + "GetNewsContent"; 	//获取新闻内容
	}

	/**
	 * Builds its base from ClientConfig.ModuleServer directly, not from domainUrl. ecb_moduleType
	 * is a mutable shared int that starts at 0.
	 */
	public static class getEcb {
		public static int ecb_moduleType = 0;
		public static final String MODULE_ECB_BASE_URL = ClientConfig.ModuleServer + "/EComB/ashx/";
		public static final String MODULE_ECB_GET_COUNSLINGLIST = MODULE_ECB_BASE_URL + "Consultation.ashx"; //获取用户发出的留言
		public static final String MODULE_ECB_UPDATE_ADDRESS = MODULE_ECB_BASE_URL + "AddAddress.ashx"; //添加编辑收货地址
		public static final String MODULE_ECB_GET_HOME_SHOPLIST = MODULE_ECB_BASE_URL + "GetProductList.ashx"; //主页商品列表
		public static final String MODULE_ECB_GET_HOME_BANNERLIST = MODULE_ECB_BASE_URL + "GetBannerList.ashx";  //主页广告位获取
		/**
		 * Points at the same endpoint as MODULE_ECB_GET_HOME_BANNERLIST.
		 */
		public static final String MODULE_ECB_SHOW_BANNERLIST = MODULE_ECB_BASE_URL + "GetBannerList.ashx";    //显示广告位产品信息
		public static final String MODULE_ECB_SHOW_SHOPDETAIL = MODULE_ECB_BASE_URL + "GetProductByID.ashx";   //商品信息详情
		/**
		 * Points at the same endpoint as MODULE_ECB_SHOW_SHOPDETAIL.
		 */
		public static final String MODULE_ECB_CATEGORY_SHOPLIST = MODULE_ECB_BASE_URL + "GetProductByID.ashx"; //分类商品列表
		public static final String MODULE_ECB_SEARCH_SHOPDLIST = MODULE_ECB_BASE_URL + "Search.ashx"; //搜索列表
		public static final String MODULE_ECB_SHOW_WAPDETAIL = MODULE_ECB_BASE_URL + "GetProductinfoByID.ashx";  //商品详情
		public static final String MODULE_ECB_CATEGORY_LIST = MODULE_ECB_BASE_URL + "GetSortList.ashx";  //分类列表
		public static final String MODULE_ECB_CARD_ADD = MODULE_ECB_BASE_URL + "AddProToCar.ashx"; //加入购物车
		public static final String MODULE_ECB_CARD_GETCARDLIST = MODULE_ECB_BASE_URL + "GetShoppingCar.ashx";//获取购物车列表
		public static final String MODULE_ECB_SELECT_SHOP = MODULE_ECB_BASE_URL + "GetAttribute.ashx";  //获取所选商品
		public static final String MODULE_ECB_ORDER_GETORDERLIST = MODULE_ECB_BASE_URL + "GetMyOrder.ashx";  //获取订单列表
		public static final String MODULE_ECB_ORDER_GETDETAILLIST = MODULE_ECB_BASE_URL + "GetOrderProductList.ashx";  //获取已选择订单
		public static final String MODULE_ECB_CARD_SUBMIT = MODULE_ECB_BASE_URL + "ShoppingCarSubmit.ashx";  //提交购物车
		public static final String MODULE_ECB_ORDER_GETAMOUNT = MODULE_ECB_BASE_URL + "GetOrder.ashx";  //获取订单总额
		public static final String MODULE_ECB_GETGOODSANDMONEY = MODULE_ECB_BASE_URL + "OrderSubmit.ashx";  //订单提交
		public static final String MODULE_ECB_ALIPY = MODULE_ECB_BASE_URL + "AlipayTrade.ashx";  //提交支付
	}


	/**
	 * Picture module endpoints, fixed when this holder is first initialized.
	 */
	public static class getPicA {
		public final static String module_pica_INTERFACE_SERVER = domainUrl + "pica/";
		public final static String GET_PICA_CATAGORY_PATH = module_pica_INTERFACE_SERVER + "GetCategory";  //获取分类
		public final static String GET_PICA_LIST_PATH = module_pica_INTERFACE_SERVER + "GetList";  		//获取其它列表
		public final static String GET_PICA_DETAIL_PATH = module_pica_INTERFACE_SERVER + "GetDetailList";  //获取图片列表
		public final static String GET_PICA_ADDCOUNT_PATH = module_pica_INTERFACE_SERVER + "AddCount";  	//增加浏览量，点赞量
	}

}
