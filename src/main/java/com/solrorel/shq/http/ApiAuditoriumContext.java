/*
 * Gathers endpoint addresses, broadcast action strings and numeric codes for the lecture-hall
 * group messaging feature. Most addresses are formed by appending paths to
 * URLPublicConfig.AUDITORIUM, copied once when the class initializes. The upload, file-server and
 * registration entries use fixed absolute addresses instead. Only the first block of fields is
 * final; the rest are plain mutable statics that any code can reassign at runtime.
 */
package com.solrorel.shq.http;

import com.solrorel.shq.URLPublicConfig;

/**
 * Because AUDITORIUM and top are copied from URLPublicConfig at class load, changing that value
 * later does not update any address already built here.
 */
public final class ApiAuditoriumContext {
	//获取讲课厅里面的数据列表
	private	static String AUDITORIUM = URLPublicConfig.AUDITORIUM;
	/**
	 * Several entries resolve to the same address: this and GROUP_LIST, GET_DATA_URL and GET_DATA,
	 * GET_OFF_LINE_URL and GET_OFF_LINE, DELETE_OFF_LINE_URL and DELETE_OFF_LINE, and
	 * MESSAGE_NOTIFICATION_CENTER_URL and GET_NOTIFICATION_DATA. A path change therefore has to be
	 * applied to both names in each pair.
	 */
	public static final String List_Of_Lecture_Halls = AUDITORIUM+ "/msg/manage/getMsgGroup?";
	//获取消息中心的接口
	public static final String MESSAGE_NOTIFICATION_CENTER_URL = AUDITORIUM+ "/msg/manage/notificationCenter?";
	//获取消息群聊天的数据信息
	public static final String GET_DATA_URL = AUDITORIUM+ "/msg/manage/getReplyMsgList?";
	//检验离线消息的有无
	public static final String GET_OFF_LINE_URL = AUDITORIUM+ "/msg/manage/checkChatLog?";
	//删除离线消息
	public static final String DELETE_OFF_LINE_URL = AUDITORIUM+ "/msg/manage/deleteChatLog?";

	//获取消息中心的网络数据列表
	private static String top = URLPublicConfig.AUDITORIUM;
	/**
	 * Used only as the base for MESSAGE_SHOW_PAGE, the one address here that points to a static
	 * HTML page rather than a service path.
	 */
	private static String html_top = "http://manager.example/";
	/**
	 * Unlike the block above, this and the fields after it are not final, so each value is
	 * whatever was last assigned, not necessarily the one initialized here.
	 */
	public static String GROUP_LIST = top+ "/msg/manage/getMsgGroup?";
	//语音文件上传的服务器地址
	public static String UPLOAD_FILES_VOICE = "http://upload.example/Api/UploadFile/UploadFile";
	//文件上传
	public static String UPLOAD_FILES = "http://192.168.1.42:8022/Api/UploadFile/UploadPicture";
	//图片上传到服务器
	public static String UPLOAD_FILES_IMG = "http://upload.example/api/UploadFile/UploadPicture";

	//消息推送的接口
	public static String MESSAGE_PUSH = top+ "/msg/manage/insertMsg";
	//消息群聊天的数据信息
	public static String GET_DATA = top+ "/msg/manage/getReplyMsgList?";
	//消息页面
	public static String MESSAGE_SHOW_PAGE = html_top+ "/static/bigClassRoom/index.html?";

	//文件上传后的服务器地址,用来展示给人看的
	public static String FILE_SERVER_TOP = "http://img.example";
	//消息群解散群
	public static String DELETE_GROUP = top+ "/msg/manage/deleteGroup?";
	//搜索群聊人员
	public static String SEARCH_GROUP_PERSON = top+ "/msg/manage/getPersonOrs?";
	//删除群成员
	public static String DELETE_GROUP_PERSON = top+ "/msg/manage/deletePerson?";
	//申请回复权限
	public static String RIGHT_OF_RECOVERY = top+ "/msg/manage/recoveryofauthority?";
	//授权回复权限
	public static String AUTHORIZED_TO_REHABILITATION = top+ "/msg/manage/tograntauthorization?";
	//设置群管理员权限
	public static String SET_GOURP_MANAGER = top+ "/msg/manage/setupManager?";
	//取消群主管理员权限
	public static String CANCEL_GOURP_MANAGER = top+ "/msg/manage/cancelManager?";
	//管理员是否抢回复标志
	public static String RECEIVE_AUTHORITY = top+ "/msg/manage/ManagerGrabReplyFlag?";

	//撤回消息
	public static String WITHDRAW_MESSAGE = top+"/msg/manage/stopMsg?";

	//注册铃信
	public static String REGISTERED_RING_LETTER = "http://pubrest.example:90/rest/RingLetter/SaveRingLetter.json";

	//更新聊天界面的数据
	public static String UPDATA_CHAT_PAGE_DATA = "updata_data_list";

	//更新聊天群列表
	public static String UPDATA_GROUP_LIST = "updata_group_list";

	//删除群信息,发现有新的群
	public static String UPDATA_GROUP_NEW = "updata_group_new";

	//全部都刷新
	public static String REMOVEALLVIEW_AND_UPDATE_DATA = "removeallview_and_update_data";

	//通知个人空间消息获取离线消息
	public static String GET_OFFINE_MESSAGE_AND_DELETE_OFFINE_MESSAGE = "get_offine_message_and_delete_offine_message";

	//获取未读消息数量的
	public static int MESSAGE_UNREAD_NUMBER = 95270;

	//更新已读消息数量的
	public static int MESSAGE_READ_NUMBER = 95280;

	//消息群的接口集合
	//退出讲课群(甚解群)
	public static String GROUP_INTERFACE = top+ "/msg/manage/quitGroup?";
	//查询消息群所有人
	public static String SEARCH_GROUP_ALL_MEMBER = top+ "/msg/manage/getMsgGroupDetails?";
	//获取城镇区域名称的接口
	public static String GET_DOWNTOWN = top+ "/a/sys/area/treeData?";
	//获取通知公告数量
	public static String GET_THE_NOTIFICATION_NUMBER = top+ "/msg/manage/notificationCenterCount?";
	//获取通知公告内容
	public static String GET_NOTIFICATION_DATA = top+ "/msg/manage/notificationCenter?";
	//获取离线消息的接口
	public static String GET_OFF_LINE = top+ "/msg/manage/checkChatLog?";
	//请求删除离线消息数据
	public static String DELETE_OFF_LINE = top+ "/msg/manage/deleteChatLog?";

}
