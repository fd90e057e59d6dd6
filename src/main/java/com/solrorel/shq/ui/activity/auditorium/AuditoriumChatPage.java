/*
 * Runs the chat screen of one group: it loads the latest rows for the group from the local SQLite
 * store through SqlUtile, shows them in an AuditoriumAdapter, and sends text, image and voice
 * messages. Each send first writes a local Session row keyed by a System.currentTimeMillis()
 * string, then goes to the network. Text goes straight to MessageSend; images are compressed and
 * voice files are recorded, and both are then uploaded by post_file, whose URL reaches MessageSend
 * through handler code 91122. Server replies come back through the same time key to mark the row,
 * or to mark it failed through sendFailed. A broadcast receiver handles refresh, delete and resend
 * requests; a resend sets isReplyMessage and oldTime, and the result then goes to
 * resetMessageSuccess or resetMessageFail. The fields result, type, content and oldTime are shared
 * by these steps, so they hold only one message at a time.
 */
package com.solrorel.shq.ui.activity.auditorium;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.AuditoriumBean.DatabaseStorageEntity;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.auditorium.CompressedPictureCallBack;
import com.solrorel.shq.inters.auditorium.UploadingFilesCallBack;
import com.solrorel.shq.utils.FileUtil;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.AudioRecoderUtils;
import com.solrorel.shq.utils.auditorium.ImageUtil;
import com.solrorel.shq.utils.auditorium.PictureUtils;
import com.solrorel.shq.utils.auditorium.PopupWindowFactory;
import com.solrorel.shq.utils.auditorium.SqlUtile;
import com.solrorel.shq.utils.auditorium.TimeUtils;
import com.solrorel.shq.utils.auditorium.UiUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks; of these, only the denial callback does any work.
 */
public class AuditoriumChatPage extends Activity implements EasyPermissions.PermissionCallbacks{

	private TextView tv_not_jurisdiction;
	private LinearLayout ll_is_show_send_utils_layout;
	private ScrollView sv;
	private PopupWindowFactory mPop;

	private Button btn_auditorium_send;
	private RadioButton tv_auditorium_sound;
	private EditText et_auditorium_send_message;

	private RecyclerView recyclerview_hx_auditorium;
	private SwipeRefreshLayout recyclerrefreshlayout;

	private TextView tv_group_title;
	private ImageView iv_hx_pchat_page_back_key;
	private ImageView iv_chat_page_group_number;
	private ImageView rb_auditorium_sound_or_font;

	private LinearLayout ll_add_more_function;
	private ImageView iv_add_more_function;
	/** 添加图片*/
	private RelativeLayout rl_promotion_photograph;
	private RelativeLayout rl_promotion_link;

	private LinearLayout activity_auditorium;
	/**
	 * Request code used both when asking for storage, audio and camera permissions and in the
	 * AfterPermissionGranted annotation on requestPermission.
	 */
	private static final int REQUEST_PERMISSION = 50;
	/**
	 * Has the same value as the literal 100 that onActivityResult accepts for picked or captured
	 * images.
	 */
	private static final int REQUEST_CALL_PHONE = 100;/*调用照相馈赠*/
	/**
	 * All of these come from string extras of the launching intent; managerFlag and replyFlag
	 * decide msgtype and whether the input bar is shown.
	 */
	private String groupId, groupName, groupInfo, personCount, managerFlag, replyFlag, notice;
	private AuditoriumAdapter adapter;
	LinearLayoutManager manager;

	private Context context;
	static final int VOICE_REQUEST_CODE = 66;/*调用录音功能*/
	/**拍照或选图返回的Uri*/
	private Uri uri;
	/** 已选择聊天输入模式 */
	private boolean isSelected,isReplyMessage;
	private boolean isDragging = false;//标示是否已经滑动过
	/**
	 * Set once a query returns fewer rows than asked for; nothing resets it, so later pulls only
	 * stop the refresh spinner.
	 */
	private boolean isInTheEnd;//标示是否已经是最后一页,避免多次请求造成搜集
	private boolean isShowPicture;//标示是否显示添加更多功能的布局
	private String imgFileName;
	private String currentImgUrl;
	private String currentSoundUrl;
	/**
	 * Whole seconds of the current recording, written on each recorder update and checked on
	 * release to reject clips under one second.
	 */
	private long currentVioceTime;
	private String TAG = "AuditoriumChatPage";
	/**
	 * Original text or file path of a message being resent, written into the row that
	 * resetMessageSuccess rebuilds.
	 */
	private String content;
	/**
	 * Time key of the failed row being resent; on success that row is deleted, on failure it is
	 * marked failed again.
	 */
	private String oldTime;
	
	List<DatabaseStorageEntity> list;
	/**
	 * Window size for every query, meaning the newest messageSize rows of the group; it starts at
	 * 15 and grows by 15 on each pull to refresh.
	 */
	private int messageSize = 15;
	private int groupMessageTotalNumber;
	/**
	 * Sent as the msgtype form field; it stays "1" unless init switches it to "2" for a
	 * non-manager who may reply.
	 */
	private String msgtype = "1";

	private String cameraPath;

	private boolean permissionIsTure = true;

	/**
	 * Registered in onCreate through register and unregistered in onDestroy.
	 */
	InnerBroadcastReceiver receiver;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_page);
		context = this;
		setView();
		register();
		init();
		View vPopWindow = LayoutInflater.from(this).inflate(R.layout.layout_microphone, null);
		mAudioRecoderUtils = new AudioRecoderUtils();
		mPop = new PopupWindowFactory(this, vPopWindow);
		mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {

			@Override
			public void onUpdate(double db, long time) {
				// Maps loudness onto drawable levels 3000 to 9000; for example db 50 gives 3000 +
				// 6000 * 50 / 100 = 6000.
				mImageView.getDrawable().setLevel((int) (3000 + 6000 * db / 100));
				mTextView.setText(TimeUtils.long2String(time));
				// Integer division drops the remainder, so 1999 ms of recording counts as 1
				// second.
				currentVioceTime = time/1000;
			}

			@Override
			public void onStop(String filePath) {

				currentSoundUrl = filePath;
				mTextView.setText(TimeUtils.long2String(0));
				// One fresh time key is shared by the local row and the upload, so the later
				// success or failure finds the same row.
				String time = System.currentTimeMillis() + "";
				// The local row is written before the upload starts, so the voice message shows at
				// once, and the failure paths can mark it.
				sendSoundAndPreservation(filePath,time, currentVioceTime+"");
				post_file(new File(filePath), 3, time, currentVioceTime+"");

			}
		});

		
		// These are assigned after the listener is installed, which works because the listener
		// only fires once a recording has started.
		mImageView = (ImageView) vPopWindow.findViewById(R.id.iv_recording_icon);
		mTextView = (TextView) vPopWindow.findViewById(R.id.tv_recording_time);


		// This runs before setAdapter, so the touch listener that setAdapter installs on the list
		// replaces the one set in here.
		setOnClickListener();
		StartListener();
		setAdapter();
	}


	/**
	 * Reads the group's extras and applies the reply rules; tv_group_title and the input views
	 * must already be bound.
	 */
	private void init() {
		groupId = getIntent().getStringExtra("groupId");
		groupName = getIntent().getStringExtra("groupName");
		groupInfo = getIntent().getStringExtra("groupInfo");
		personCount = getIntent().getStringExtra("personCount");
		managerFlag = getIntent().getStringExtra("managerFlag");
		replyFlag = getIntent().getStringExtra("replyFlag");
		notice = getIntent().getStringExtra("notice");
		tv_group_title.setText(groupName);

		//回复状态为2  0-无回复权限 1-有回复权限
		if ("0".equals(managerFlag) && "1".equals(replyFlag)){
			msgtype = "2";
		}else if ("0".equals(managerFlag) && "0".equals(replyFlag)){
			//管理员不让回复只能观看
			ll_is_show_send_utils_layout.setVisibility(View.GONE);
			tv_not_jurisdiction.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Created while the activity is constructed, so handleMessage runs on the main thread; network
	 * and upload callbacks post here before touching views or the adapter.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			switch (message.what) {
				// Posted by MessageSend when the server reports success; the bundle carries the
				// time key, the server id as "id", and the voice length.
				case 10000:
					String time = message.getData().getString("time");
					String id = message.getData().getString("id");
					String currentVioceTime1= message.getData().getString("currentVioceTime");
					LogUtils.e("hxl", "id=======10000===="+id);
					LogUtils.e("hxl", "currentVioceTime=======10000===="+currentVioceTime1);
					LogUtils.e("hxl", "time1==========="+time);
					// Marks the row with this time key as status "2" and stores the server id with
					// it.
					SqlUtile.Update_messages_status(time,"2",id);
					// A resend rebuilds the row under the new time key, while a normal send only
					// needs the list reloaded.
					if (isReplyMessage){
						isReplyMessage = false;
						resetMessageSuccess(time,id, currentVioceTime1);
					}else {
						updataAdapter();
					}

					break;
				case 91121:

					if (isReplyMessage){
						resetMessageFail();
					}
					break;
				// Posted 100 ms after the adapter is set, so the list has been laid out before it
				// scrolls to the newest message.
				case 20020:
					recyclerview_hx_auditorium.scrollToPosition(list.size() - 1);
					break;

				// Upload finished: post_file put the built file URL in "result", and MessageSend
				// reads the result field, not a parameter, so it is copied there first.
				case 91122:
					String time1 = message.getData().getString("time");
					String currentVioceTime11= message.getData().getString("currentVioceTime");
					int type = message.getData().getInt("type");
					LogUtils.e("hxl", "time==========="+time1+"          type==="+type);
					result = message.getData().getString("result");
					MessageSend(time1,type, currentVioceTime11);
					break;

				// Failure refresh, posted after a row has been marked failed by sendFailed or by a
				// compression error.
				case 91125:

					if (isReplyMessage){
						resetMessageFail();
					}
					updataAdapter();
					break;

				default:
					break;
			}
		}
	};

	// Marks the message sent at time as failed and shows the failure toast.
	private void sendFailed(String time) {
		msgStr = "发送失败，请重新尝试";
		// Status "0" with an empty id; the reload goes through the handler so the adapter is only
		// touched on the main thread.
		SqlUtile.Update_messages_status(time,"0","");
		handler.sendEmptyMessage(91125);
	}

	/**
	 * 发送消息
	 * @param time 时间
	 * @param msgType 文件类型
	 */
	private void MessageSend(final String time, final int msgType, final String currentVioceTime) {
		String url = ApiAuditoriumContext.MESSAGE_PUSH;
		Map<String, String> map = null;
		try {
			map = new HashMap<>();
			map.put("groupid", groupId);
			map.put("msgtype", msgtype);
			map.put("msgflag", msgType+"");
			map.put("title","钟生大讲堂");
			map.put("content",groupName);
			// For voice, the length is appended to the URL: a URL with length 5 is sent as the URL
			// followed by ?whenLong5 and a double-quote character.
			map.put("sendcontent", msgType ==3 ? result+"?whenLong"+currentVioceTime+"\"" : result);
			map.put("seq", LoginUtil.getSeq(AuditoriumChatPage.this));
			Log.e("------json--------", "---json--"+map);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Request id 0 is what each callback switches on, so replies tagged with any other id are
		// ignored.
		OkhttpHelper.getInstance().doPostRequest(0,url,map,new ResponseHandler(new CallBack() {
			@Override
			public void onExecuteFail(int type, String content) {
				switch (type) {
					case 0:
						Log.e("----result------", "result2="+content);
						sendFailed(time);
						break;
				}
			}

			@Override
			public void onExecuteSSuccess(int type, String content) {
				switch (type) {
					case 0:
						try {
							Log.e("----result------", "result1="+content);
							// 创建实体类解析对象
							JSONObject jsonObject = new JSONObject(content);
							// The reply must hold a "data" string, which is used as the server id,
							// and a "success" boolean; if either key is missing a JSONException is
							// thrown and the message is marked failed.
							String  data = jsonObject.getString("data");
							LogUtils.e("hxl", "object1==========="+jsonObject.toString());
							boolean success = jsonObject.getBoolean("success");
							LogUtils.e("hxl", "success==========="+success +"==id==="+ data);
							if (success){

								// The success is handed to the handler along with the original
								// time key, so the status update and refresh run on the main
								// thread.
								Message message = new Message();
								message.what = 10000;
								Bundle bundle = new Bundle();
								bundle.putString("time",time);
								bundle.putString("id",data);
								bundle.putString("currentVioceTime",currentVioceTime);
								message.setData(bundle);
								handler.sendMessage(message);
							}else {
								sendFailed(time);
							}

						}
						catch (JSONException e1)
						{
							e1.printStackTrace();
							sendFailed(time);
						}
						break;
				}
			}

			@Override
			public void onOkhttpFail(int type, String content) {
				// A transport-level failure is treated the same as an unsuccessful reply.
				sendFailed(time);
			}

			@Override
			public void onDownloading(int progress) {

			}
		}));
	}

	/** 加载适配器 */
	private void setAdapter() {
		list = new ArrayList<>();

		list = SqlUtile.queryChatMessageNumber(messageSize, groupId);
		manager = new LinearLayoutManager(this);
		recyclerview_hx_auditorium.setLayoutManager(manager);
		adapter = new AuditoriumAdapter(this, list,recyclerview_hx_auditorium,groupId,managerFlag);
		recyclerview_hx_auditorium.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// The 100 ms delay gives the RecyclerView time to lay out the new adapter before handler
		// code 20020 scrolls.
		handler.sendEmptyMessageDelayed(20020,100);

		//触摸列表时隐藏更多功能布局
		recyclerview_hx_auditorium.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				UiUtils.hideInputMethod(AuditoriumChatPage.this,recyclerview_hx_auditorium);
				if (ll_add_more_function.getVisibility() == View.VISIBLE){
					ll_add_more_function.setVisibility(View.GONE);
				}
				isShowPicture = false;
				// Returning false leaves the touch to the RecyclerView, so scrolling still works
				// after the keyboard and panel are hidden.
				return false;
			}
		});


		((DefaultItemAnimator) recyclerview_hx_auditorium.getItemAnimator()).setSupportsChangeAnimations(false);//这可以去除itemView的“闪烁”效果
	}
//重新查询数据并刷新适配器
	public void updateDataAndNotity(){
		if (adapter != null){
			list = SqlUtile.queryChatMessageNumber(messageSize, groupId);
			LogUtils.e("hxl", "list=============="+list.toString());
			adapter.setDataAndUpdate(list, false);
		}
	}
	private ImageView mImageView;
	private TextView mTextView;
	private AudioRecoderUtils mAudioRecoderUtils;
	/**
	 * Finger Y positions at press and release, used to tell a release from a drag meant to cancel.
	 */
	private int downY , upY;
	private long mStartTime;
	private long time;
	/** 是否按下*/
	private boolean isDown;
	/** 点击开始录制监听 */
	public void StartListener() {


		tv_auditorium_sound.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// 按下的时候开始录音
					case MotionEvent.ACTION_DOWN:
						// Press: it records the start time for the 60-second limit, shows the
						// microphone popup over the layout and starts the once-per-second
						// runnable.
						isDown = true;
						LogUtils.e("hxl","isDown================="+ isDown);
						mStartTime = System.currentTimeMillis();
						downY = (int) event.getY();

						mPop.showAtLocation(activity_auditorium, Gravity.CENTER, 0, 0);
						tv_auditorium_sound.setText("松开保存");
						mAudioRecoderUtils.startRecord();

						mHandler.postDelayed(runnable, 1000);
						break;
					case MotionEvent.ACTION_UP:
						mPop.dismiss();

						// Release: the vertical distance decides the outcome, for example a press
						// at Y 900 and a release at Y 300 gives 600, which is 500 or more and
						// cancels the recording.
						upY = (int) event.getY();
						int scrollY = upY - downY;
						if (scrollY < 0) {
							scrollY = Math.abs(scrollY);
						}
						if (scrollY < 500) {
							long endTime = System.currentTimeMillis();
							long time = (endTime - mStartTime) / 1000;
							// The check uses currentVioceTime from the recorder's last update, so
							// a clip under 1 whole second is cancelled with a toast.
							if (currentVioceTime >= 1) {
									// The file is stored and uploaded in the onStop listener
									// installed in onCreate, not here.
									stopRecord();// 结束录制
							} else {
								mAudioRecoderUtils.cancelRecord();
								tv_auditorium_sound.setText("按住说话");
								ToastUtils.makeText(AuditoriumChatPage.this, "录音失败，录音时间太短了");
							}
						} else {
							tv_auditorium_sound.setText("按住说话");
							mAudioRecoderUtils.cancelRecord();// 取消录音
							Toast.makeText(context, "取消录音", Toast.LENGTH_SHORT).show();
						}
						// Stops the length timer whichever branch was taken.
						mHandler.removeCallbacks(runnable);
						break;
					default:
						break;
				}
				return false;
			}
		});

	}


	Handler mHandler = new Handler();
	/**
	 * Checks elapsed time once a second; when it passes 59 seconds, for example 60000 ms gives 60,
	 * recording is stopped and the runnable does not reschedule itself.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			try {
				long currentTime = System.currentTimeMillis();
				long time = (currentTime - mStartTime) / 1000;
				if (time > 59) {
					stopRecord();
					ToastUtils.makeText(AuditoriumChatPage.this, "时间过长");
				} else {
					mHandler.postDelayed(this, 1000);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * 结束录制
	 */
	private void stopRecord() {
		mAudioRecoderUtils.stopRecord();// 结束录制时间
		mPop.dismiss();// 关闭Popwindow
		tv_auditorium_sound.setText("按住说话");
	}

	/**
	 * Wires every control of the screen; it runs before setAdapter in onCreate.
	 */
	private void setOnClickListener() {
		rb_auditorium_sound_or_font.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty argument means "toggle text or voice input" once the permissions are
				// held.
				requestPermission("");
			}
		});
		et_auditorium_send_message.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				////edittext中文本变化前调用
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				//edittext中的文本发生变化时调用
			}
 
			@Override 
			public void afterTextChanged(Editable s) {
				//已经编辑好。之后调
				if (s != null && s.length()>0) {
					btn_auditorium_send.setVisibility(View.VISIBLE);
					iv_add_more_function.setVisibility(View.GONE);

				}else{
					btn_auditorium_send.setVisibility(View.GONE);
					iv_add_more_function.setVisibility(View.VISIBLE);
				}
			}
		});
		et_auditorium_send_message.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				LogUtils.e("hxl","hasFocus=="+ hasFocus);
				// On focus the extra panel closes and the list scrolls to the newest message, so
				// it is not hidden behind the keyboard.
				if (hasFocus) {
					ll_add_more_function.setVisibility(View.GONE);
					isShowPicture = false;
					//监听输入法信息,滑动到指定位置
					UiUtils.listenerSoftInput(activity_auditorium,sv);
					if (adapter != null){
						adapter.slideToTheEnd();
					}
				}
			}
		});
		//展示或者隐藏添加内容
		iv_add_more_function.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {



				// Both branches hide the keyboard; isShowPicture tracks whether the panel is open
				// so the next tap does the opposite.
				if (isShowPicture) {//隐藏

					UiUtils.hideInputMethod(AuditoriumChatPage.this,et_auditorium_send_message);
					ll_add_more_function.setVisibility(View.GONE);
					isShowPicture = false;

				} else {

					UiUtils.hideInputMethod(AuditoriumChatPage.this,et_auditorium_send_message);
					ll_add_more_function.setVisibility(View.VISIBLE);
					isShowPicture = true;

				}
			}
		});
		rl_promotion_link.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Goes through the permission check and then opens the camera, with mode 1,
				// through ImageUtil.
				requestPermission("CAMERA");
			}
		});

		//        点击隐藏键盘
		activity_auditorium.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UiUtils.hideInputMethod(AuditoriumChatPage.this,et_auditorium_send_message);
				ll_add_more_function.setVisibility(View.GONE);
				isShowPicture = false;

			}
		});

		btn_auditorium_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The trimmed text is kept in the shared result field, which MessageSend reads as
				// the content to send.
				result = et_auditorium_send_message.getText().toString().trim();
				if ("".equals(result)){
					ToastUtils.makeText(AuditoriumChatPage.this,"输入不能为空值");
				}else {

					Log.i("hxl","meesage========================================"+result);
					// The local row is inserted under this time key before MessageSend, so the
					// reply can update that same row.
					String time = System.currentTimeMillis() + "";

					LogUtils.e("hxl", "=time=========="+time);
					//先进行数据的存储
					MessageStoredInDatabase(result,time);
					//网络请求

					MessageSend(time,1, "");
				}


			}
		});


		iv_hx_pchat_page_back_key.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		/** 子页面跳转*/
		iv_chat_page_group_number.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passes on the group extras, along with groupPersonFlag read straight from this
				// screen's intent, and starts the screen with request code 1000.
				Intent intent1 = new Intent(AuditoriumChatPage.this, AuditoriumDEtailstPage.class); // 有回调的跳转
				intent1.putExtra("groupId", groupId);
				intent1.putExtra("groupName", groupName);
				intent1.putExtra("groupInfo", groupInfo);
				intent1.putExtra("personCount", personCount);
				intent1.putExtra("managerFlag", managerFlag);
				intent1.putExtra("notice", notice);
				intent1.putExtra("groupPersonFlag", getIntent().getStringExtra("groupPersonFlag"));
				startActivityForResult(intent1, 1000);// 请求码
			}

		});

		//滑动自动隐藏键盘
		recyclerview_hx_auditorium.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				UiUtils.hideInputMethod(AuditoriumChatPage.this,recyclerview_hx_auditorium);
				ll_add_more_function.setVisibility(View.GONE);
				isShowPicture = false;

				return false;
			}
		});


		recyclerrefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (adapter != null){
					if (!isInTheEnd){
						// Grows the window by 15 and re-queries; if 30 rows are asked for and 22
						// come back, isInTheEnd becomes true and later pulls only stop the
						// spinner.
						messageSize = messageSize + 15;
						list = SqlUtile.queryChatMessageNumber(messageSize, groupId);
						isInTheEnd = list.size() < messageSize;//没有更多数据啦
						groupMessageTotalNumber = list.size();
						adapter.updateMoreData(list, recyclerrefreshlayout,messageSize);
					}else {
						recyclerrefreshlayout.setRefreshing(false);
					}
				}
			}
		});

		rl_promotion_photograph.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calls ImageUtil.inspectPermission with mode 2 without the permission request
				// that the camera tile uses, and keeps the returned Uri for onActivityResult.
				uri = ImageUtil.inspectPermission(AuditoriumChatPage.this, 2);
			}
		});
	}

	/**
	 * Shared payload: typed text, an uploaded file URL, or resent text, set just before
	 * MessageSend reads it.
	 */
	String result;
	/**
	 * Inserts an outgoing text row into Session with ty 0, clears the input field (which hides the
	 * send button again) and reloads the list.
	 */
	private void MessageStoredInDatabase(String message,String time){

		SQLiteDatabase db = AppContext.sqLiteOpen.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("comeFrom", ApiAuditoriumContext.MESSAGE_READ_NUMBER);
		values.put("time", time);
		values.put("code", 0);
		values.put("fof", "");
		values.put("tof", "100");
		values.put("creator", "100");
		values.put("sender", "");
		values.put("GroupId", groupId);
		values.put("messagecontent", message);
		values.put("unreadmessages", 0);
		values.put("type", 0);
		values.put("ty", 0);
		values.put("price", 1);
		values.put("unreadmessagestwo", 0);
		// ContentValues keeps the last put for a key, so creator is stored as 0, not "100".
		values.put("creator", 0);
		db.insert("Session", null, values);//插入语句
		values.clear();
		et_auditorium_send_message.setText("");

		updateDataAndNotity();

	}

	/** 发送图片和存储数据库 */
	private void sendImageAndPreservation(String imgUrl, String time) {
		SQLiteDatabase db = AppContext.sqLiteOpen.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put("comeFrom", ApiAuditoriumContext.MESSAGE_READ_NUMBER);
		values.put("time",time+"");
		values.put("code", 0);
		values.put("fof", "");
		values.put("tof", "100");
		values.put("creator", "100");
		values.put("sender", "");
		values.put("GroupId", groupId);
		values.put("unreadmessages", 0);
		// The local file path is stored so the image shows before the upload ends; ty 2 matches
		// the image case in resetMessageSuccess.
		values.put("imgUrl", imgUrl);
		values.put("type", 0);
		values.put("creator", 0);
		values.put("ty", 2);
		values.put("price", 1);
		values.put("unreadmessagestwo", 0);
		db.insert("Session", null, values);//插入语句
		values.clear();

		updateDataAndNotity();

	}

	/**发送语音和存储数据库*/
	private void sendSoundAndPreservation(String recUrl,String time,String tof) {

		LogUtils.e("hxl", "currentVioceTime============="+tof);
		SQLiteDatabase db = AppContext.sqLiteOpen.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("comeFrom", ApiAuditoriumContext.MESSAGE_READ_NUMBER);
		values.put("time",time+"");
		values.put("code", 0);
		values.put("fof", "");
		values.put("tof",tof+"\"");
		values.put("creator", "");
		values.put("sender", "");
		values.put("GroupId", groupId);
		values.put("creator", 0);
		values.put("unreadmessages", 0);
		values.put("recUrl", recUrl);
		values.put("price", 1);
		values.put("type", 0);
		values.put("ty",3);
		values.put("unreadmessagestwo", 0);
		db.insert("Session", null, values);//插入语句
		values.clear();
		updateDataAndNotity();
	}

	/**
	 * Binds every view field; everything else in onCreate depends on it having run first.
	 */
	private void setView() {

		recyclerrefreshlayout = (SwipeRefreshLayout) findViewById(R.id.recyclerrefreshlayout);

		sv = (ScrollView) findViewById(R.id.sv);
		tv_not_jurisdiction = (TextView) findViewById(R.id.tv_not_jurisdiction);
		ll_is_show_send_utils_layout = (LinearLayout) findViewById(R.id.ll_is_show_send_utils_layout);
		iv_chat_page_group_number = (ImageView) findViewById(R.id.iv_chat_page_group_number);
		rb_auditorium_sound_or_font = (ImageView) findViewById(R.id.rb_auditorium_sound_or_font);
		et_auditorium_send_message = (EditText) findViewById(R.id.et_auditorium_send_message);
		tv_auditorium_sound = (RadioButton) findViewById(R.id.tv_auditorium_sound);
		btn_auditorium_send = (Button) findViewById(R.id.btn_auditorium_send);

		iv_add_more_function = (ImageView) findViewById(R.id.iv_add_more_function);
		ll_add_more_function = (LinearLayout) findViewById(R.id.ll_add_more_function);

		rl_promotion_link = (RelativeLayout) findViewById(R.id.rl_promotion_link);

		rl_promotion_photograph = (RelativeLayout) findViewById(R.id.rl_promotion_photograph);

		activity_auditorium = (LinearLayout) findViewById(R.id.activity_auditorium);

		tv_group_title = (TextView) findViewById(R.id.tv_group_title);

		iv_hx_pchat_page_back_key = (ImageView) findViewById(R.id.iv_hx_pchat_page_back_key);

		recyclerview_hx_auditorium = (RecyclerView) findViewById(R.id.recyclerview_hx_chat_page);
	}

	private String msgStr;

	/**获取图片后返回*/
	@Override
	public void onActivityResult(int RequestCode, int resultCode, Intent data) {


		Log.i("hxl_image", "===================onActivityResult====================="+RequestCode+" = "+resultCode);
		if (resultCode == RESULT_OK && RequestCode == 100) {

			String time = System.currentTimeMillis() + "";
			if (data != null){
				Uri choose_uri = data.getData();
				Log.i("hxl_image", "===================uri====================="+choose_uri);
				try {

					currentImgUrl = ImageUtil.getImageAbsolutePath(this, choose_uri);
					Log.i("hxl_image", "img========================================"+currentImgUrl);

					// When ImageUtil gives an empty path, the path is read from the MediaStore
					// DATA column of the Uri instead.
					if (!"".equals(currentImgUrl)){
						sendImageAndPreservation(currentImgUrl, time);

						updataAdapter();
						compressPicture(currentImgUrl,time);

					}else {
						ContentResolver resolver = getContentResolver();
						Cursor cursor = resolver.query(choose_uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
						String path;
						try {
							// If the cursor has no row, getString throws and the outer catch only
							// logs it, so no row is inserted and nothing is uploaded.
							cursor.moveToNext();
							path = cursor.getString(0);
							Log.i("hxl_image", "filePath========"+path);
							// Keeps the last path segment, for example a path ending in /a.jpg
							// gives a.jpg.
							imgFileName = path.substring( path.lastIndexOf( "/" ) + 1 );
							Log.i("hxl_image", "imgFileName========"+imgFileName);
						} finally {
							cursor.close();
						}
						sendImageAndPreservation(path, time);

						updataAdapter();
						compressPicture(path,time);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}else {
				//拍照返回的Uri

				Log.i("hxl", "=======拍照============uri====================="+uri);

				//因为拍照会存在两种情况，有的拍照返回uri或者只是返回data，所以做一个判断，同上面一样

				try {
					// Uses the Uri saved when the camera was opened, because this result comes
					// without data.
					currentImgUrl = ImageUtil.getImageAbsolutePath(this,uri);
					if (!"".equals(currentImgUrl)){
						sendImageAndPreservation(currentImgUrl, time);
						updataAdapter();
						compressPicture(currentImgUrl,time);
					}else {
						ContentResolver resolver = getContentResolver();
						Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
						cursor.moveToNext();
						String path = cursor.getString(0);
						Log.i("hxl", "filePath========"+path);
						imgFileName = path.substring( path.lastIndexOf( "/" ) + 1 );
						Log.i("hxl", "imgFileName========"+imgFileName);
						cursor.close();
						sendImageAndPreservation(path, time);
						updataAdapter();
						compressPicture(path,time);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}




		}
	}

	/**
	 * 压缩图片
	 * @param imagePath 图片路径
	 */
	private void compressPicture(final String imagePath,final String time) {

		ImageUtil.compressPicture(imagePath,time,this, new CompressedPictureCallBack() {
			@Override
			public void onSuccess(File file, String time) {
				try {
					LogUtils.e(TAG, "fileSize =6="+ FileUtil.formatFileSize(file.length()));
					post_file(file, 2, time, "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				SqlUtile.Update_messages_status(time,"0","");
				handler.sendEmptyMessage(91125);

			}
		});
	}


	/**
	 * Decodes in two passes: first only the bounds, then the pixels with a sample size that brings
	 * the longer side near 800. For example 4000 x 3000 gives 4000 / 800 = 5, and 1200 x 2500
	 * gives 3. A square image matches neither branch and keeps 1. The stream is opened twice
	 * because the first pass uses it up, and null is returned when the bounds cannot be read.
	 */
	public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws FileNotFoundException, IOException {
		InputStream input = ac.getContentResolver().openInputStream(uri);

		BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
		onlyBoundsOptions.inJustDecodeBounds = true;
		onlyBoundsOptions.inDither = true;//optional
		onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
		BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
		input.close();
		int originalWidth = onlyBoundsOptions.outWidth;
		int originalHeight = onlyBoundsOptions.outHeight;
		if ((originalWidth == -1) || (originalHeight == -1))
			return null;

		float hh = 800f;
		float ww = 800f;
		int be = 1;
		if (originalWidth > originalHeight && originalWidth > ww) {
			be = (int) (originalWidth / ww);
		} else if (originalWidth < originalHeight && originalHeight > hh) {
			be = (int) (originalHeight / hh);
		}
		if (be <= 0)
			be = 1;
		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inSampleSize = be;
		bitmapOptions.inDither = true;//optional
		bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
		input = ac.getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
		input.close();

		return compressImage(bitmap);
	}
	/**
	 * Re-encodes as JPEG while the result is over 100 KB, lowering the quality by 10 each time.
	 * For example 300 KB at 100 gives a second pass at 100, then 90 for 180 KB, then 80 for 95 KB,
	 * where it stops. The last JPEG bytes are then decoded back into a Bitmap.
	 */
	public static Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		while (baos.toByteArray().length / 1024 > 100) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 10;
		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
		return bitmap;
	}


	/**
	 * 删除数据更新页面
	 * @param time 消息时间
	 */
	public void deleteData(String time) {
		SqlUtile.Update_jg_delete_data(time);
		if (adapter != null){
			adapter.setDataAndUpdate(SqlUtile.queryChatMessageNumber(messageSize, groupId), false);
		}

	}

	/**
	 * 刷新界面
	 */
	private void updataAdapter() {

		if (adapter == null){
			setAdapter();
		}else {
			adapter.setDataAndUpdate(SqlUtile.queryChatMessageNumber(messageSize, groupId), false);
		}

	}

	/**
	 * Two constants and four literal action names are listened for; senders must use exactly these
	 * strings.
	 */
	private void register() {
		receiver = new InnerBroadcastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ApiAuditoriumContext.UPDATA_CHAT_PAGE_DATA);//刷新界面
		filter.addAction(ApiAuditoriumContext.REMOVEALLVIEW_AND_UPDATE_DATA);//点击侧滑菜单关闭所有的布局
		filter.addAction(ApiAuditoriumContext.UPDATA_GROUP_NEW);//更新数据
		filter.addAction("updata_group_list");//关闭当前页面退出当前群组
		filter.addAction("reply_send_message");//重新发送
		filter.addAction("delete_data_and_updata");//删除数据
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		if (adapter != null){
			adapter.stopSound();
		}
		SqlUtile.updateMessageStutas();
	}


	/**
	 * 权限调用
	 *
	 * @param perStr
	 */
	@AfterPermissionGranted(REQUEST_PERMISSION)
	public void requestPermission(String perStr) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !EasyPermissions.hasPermissions(this, Manifest.permission
				.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
					Manifest.permission.CAMERA}, REQUEST_PERMISSION);
		} else {

			if ("CAMERA".equals(perStr)){
				uri = ImageUtil.inspectPermission(this,1);

			}else {
				UiUtils.hideInputMethod(AuditoriumChatPage.this,et_auditorium_send_message);

				// Example: with isSelected false, the hold-to-talk button replaces the text field
				// and send button, and the icon changes to a keyboard.
				if (isSelected){
					isSelected = false;
					et_auditorium_send_message.setVisibility(View.VISIBLE);
					tv_auditorium_sound.setVisibility(View.GONE);
					rb_auditorium_sound_or_font.setImageResource(R.drawable.ease_chatting_setmode_voice_btn_normal);
				}else {
					isSelected = true;
					tv_auditorium_sound.setVisibility(View.VISIBLE);
					et_auditorium_send_message.setVisibility(View.GONE);
					btn_auditorium_send.setVisibility(View.GONE);
					rb_auditorium_sound_or_font.setImageResource(R.drawable.ease_chatting_setmode_keyboard_btn_normal);

				}
			}

		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		for (String permission : perms) {
			if (permission.equals(Manifest.permission.CAMERA)){
				DialogHelper.getConfirmDialog(this, "温馨提示", "需要开启手机的存储,音频,相机权限，是否现在开启",
						"去开启", "取消",false, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int which) {
								Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
								startActivity(intent);
							}
						},null).show();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	/**
	 * Each action is checked separately; the refresh actions act only once the adapter exists.
	 */
	public class InnerBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			LogUtils.e("hxl", "action================="+action);
			//更新数据
			if (ApiAuditoriumContext.UPDATA_CHAT_PAGE_DATA.equals(action) && adapter != null) {
				SqlUtile.Update_messagess(groupId);
				adapter.setDataAndUpdate(SqlUtile.queryChatMessageNumber(messageSize, groupId), false);
			}
			//点击关闭所有的布局,并更新数据
			if (ApiAuditoriumContext.REMOVEALLVIEW_AND_UPDATE_DATA.equals(action) && adapter != null) {
				SqlUtile.Update_messagess(groupId);
				adapter.setDataAndUpdate(SqlUtile.queryChatMessageNumber(messageSize, groupId), true);
			}
			//当前群被删除,退出当前页面
			if ("updata_group_list".equals(action)) {
				finish();
			}
			//重新发送
			if ("reply_send_message".equals(action)) {
				isReplyMessage = true;
				String time =  System.currentTimeMillis()+"";
				String file = intent.getStringExtra("file");
				content = file;
				type = intent.getIntExtra("type",0);
				LogUtils.e(TAG, "fileSize ==" + FileUtil.formatFileSize(file.length()));

				oldTime = intent.getStringExtra("time");
				LogUtils.e("hxl", "oldTime=="+oldTime);
				if (type == 2 || type == 3){
					if (type == 3){
						// The stored length has its quote stripped, for example 5 followed by a
						// quote becomes "5", before it is uploaded again.
						String currentVioleTime = intent.getStringExtra("tof").replaceAll("\"","");
						post_file(new File(file),  type, time, currentVioleTime+"");
					}else {
						compressPicture(file,time);
					}
				}else {
					// Text is resent directly: the shared result field is set and MessageSend goes
					// out as flag 1.
					result = file;
					MessageSend(time,1,"");
				}
			}

			//删除界面的数据
			if ("delete_data_and_updata".equals(action)) {
				String time = intent.getStringExtra("time");
				deleteData(time);
			}

			if (ApiAuditoriumContext.UPDATA_GROUP_NEW.equals(action) && adapter != null){
				adapter.updateData(SqlUtile.queryChatMessageNumber(messageSize, groupId));

			}
		}
	}

	/**
	 * Uploads a file through PictureUtils and turns the server reply into one URL string, which
	 * goes to MessageSend through handler code 91122. Failures go to the resend path or to
	 * sendFailed.
	 */
	public void post_file(final File times, final int msgflag , final String time, final String currentVioceTime){//上传文件到服务器

		PictureUtils.uploadPicture(times,msgflag,time,currentVioceTime,this, new UploadingFilesCallBack() {
			@Override
			public void onFailure() {
			
				if (isReplyMessage){
					resetMessageFail();
				}else {
					//将发送状态改为失败0
					sendFailed(time);
				}
		}

		@Override
		public void onResponse(Call call,String response1) {

			try {

				String sendResult;
				// For images the reply's "Result" string has its backslashes and square brackets
				// removed and is then read as a map. Each URL is cut from just after the first "~"
				// to before the last character; for example x~/up/a.jpg followed by a quote gives
				// /up/a.jpg. Without a "~", indexOf gives -1, so only the last character is
				// dropped.
				if (msgflag == 2){
					//解析返回值
					JSONObject json = new JSONObject(response1);
					String tag = json.getString("Result");
					tag = tag.replaceAll("\\\\", "");
					tag = tag.replaceAll("\\[", "");
					tag = tag.replaceAll("\\]", "");
					LogUtils.e(TAG, "ss ==" + tag);

					Map<String, String> map = JsonUtil.toMap(tag);
					String masterDrawingUrl = map.get("MasterDrawingUrl")+"";
					String thumbnailUrl = map.get("ThumbnailUrl")+"";
					LogUtils.e(TAG, "masterDrawingUrl ==" + masterDrawingUrl);
					LogUtils.e(TAG, "thumbnailUrl ==" + thumbnailUrl);

					masterDrawingUrl = masterDrawingUrl.substring(masterDrawingUrl.indexOf("~")+1,masterDrawingUrl.length()-1);
					thumbnailUrl = thumbnailUrl.substring(thumbnailUrl.indexOf("~")+1,thumbnailUrl.length()-1);
					LogUtils.e(TAG, "masterDrawingUrl ==" + masterDrawingUrl);
					LogUtils.e(TAG, "thumbnailUrl ==" + thumbnailUrl);
					// The image content becomes the server prefix plus the main path, then "?",
					// then the server prefix plus the thumbnail path.
					sendResult = ApiAuditoriumContext.FILE_SERVER_TOP  + masterDrawingUrl.toString().trim()+ "?"+ ApiAuditoriumContext.FILE_SERVER_TOP   + thumbnailUrl.toString().trim();
				}else {
					// For other uploads the reply's leading [" and trailing "] are removed; for
					// example ["/v/a.amr"] becomes /v/a.amr before the prefix is added.
					String result1 = response1.replaceAll("\\[\"", "");
					result1 = result1.replaceAll("\"\\]", "");
					sendResult = ApiAuditoriumContext.FILE_SERVER_TOP  + result1;
				}


				Message message = new Message();
				message.what = 91122;
				Bundle bundle = new Bundle();
				bundle.putString("time",time);
				bundle.putInt("type",msgflag);
				bundle.putString("result",sendResult);
				bundle.putString("currentVioceTime",currentVioceTime);
				message.setData(bundle);
				handler.sendMessage(message);

			} catch (Exception e) {
				e.printStackTrace();
				onFailure();
			}
		}
	});

}

	/**
	 * Content kind of the message being resent, taken from the broadcast; it chooses which row
	 * layout resetMessageSuccess writes.
	 */
	int type;
	/**重新设置数据*/
	private void resetMessageSuccess(String time, String creator, String currentVioceTime) {

		try {
			SQLiteDatabase db = AppContext.sqLiteOpen.getWritableDatabase();
			ContentValues values = new ContentValues();
			//删除以前的数据
			SqlUtile.deleteMessage(oldTime);
			switch (type){
				case 1:
					values.put("comeFrom",ApiAuditoriumContext.MESSAGE_READ_NUMBER);
					values.put("time",time+"");
					values.put("code", 0);
					values.put("fof", "");
					values.put("tof", currentVioceTime);
					values.put("creator", creator);
					values.put("sender", "");
					values.put("GroupId", groupId);
					values.put("messagecontent", content);
					values.put("unreadmessages", 0);
					values.put("type", 0);
					values.put("ty", 0);
					values.put("price", 2);
					values.put("unreadmessagestwo", 0);
					db.insert("Session", null, values);//插入语句
					values.clear();
					break;
				case 2:
					values.put("comeFrom",ApiAuditoriumContext.MESSAGE_READ_NUMBER);
					values.put("time",time+"");
					values.put("code", 0);
					values.put("fof", "");
					values.put("tof", currentVioceTime);
					values.put("sender", "");
					values.put("GroupId", groupId);
					values.put("unreadmessages", 0);
					values.put("imgUrl", content);
					values.put("type", 0);
					values.put("creator", creator);
					values.put("ty", 2);
					values.put("price", 2);
					values.put("unreadmessagestwo", 0);
					db.insert("Session", null, values);//插入语句
					values.clear();
					break;
				case 3:
					values.put("comeFrom",ApiAuditoriumContext.MESSAGE_READ_NUMBER);
					values.put("time",time+"");
					values.put("code", 0);
					values.put("fof", "");
					values.put("tof", currentVioceTime+"\"");
					values.put("sender", "");
					values.put("GroupId", groupId);
					values.put("creator", creator);
					values.put("unreadmessages", 0);
					values.put("recUrl", content);
					values.put("price", 2);
					values.put("type", 0);
					values.put("ty",3);
					values.put("unreadmessagestwo", 0);
					db.insert("Session", null, values);//插入语句
					values.clear();
					break;
			}
			if (adapter != null){
				adapter.resetMessageSuccesssOrFail(SqlUtile.queryChatMessageNumber(messageSize, groupId), true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the resend flag first, so a later send is handled normally. It then marks the old row
	 * failed through SqlUtile and tells the adapter the resend failed.
	 */
	private void resetMessageFail() {
		try {
			isReplyMessage = false;
			LogUtils.e("hxl", "oldTime======"+oldTime);

			SqlUtile.updateMessageStutasSendFail(oldTime);
			if (adapter != null){
				adapter.resetMessageSuccesssOrFail(SqlUtile.queryChatMessageNumber(messageSize, groupId), false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
