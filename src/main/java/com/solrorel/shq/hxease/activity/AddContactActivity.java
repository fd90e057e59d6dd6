/*
 * Lets the user look up another user by typed text and send that user a friend request. Typing
 * echoes the text into a result row. Tapping the row issues a GET request whose JSON reply
 * httpHandler parses into entity, and setData then shows either a not-found message or the avatar
 * with the add button. addContact reads the first entry of entity, rejects the current user and
 * existing contacts, sends the request on a worker thread and reports back on the UI thread. An
 * "add" extra pre-fills the field at launch.
 */
package com.solrorel.shq.hxease.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.http.ApiContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.hxease.DemoHelper;
import com.solrorel.shq.hxease.domain.MobileSearch;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseAlertDialog;

import java.net.URLEncoder;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 添加联系人页面
 *
 */
public class AddContactActivity extends BaseActivity{
	private EditText editText;
	private LinearLayout searchedUserLayout;
	private TextView nameText;
	private Button searchBtn;
	private ImageView avatar;
	/**
	 * Holds the typed text after searchContact, then is overwritten with the found user's user_seq
	 * before the worker thread reads it in addContact.
	 */
	private String toAddUsername;
	private ProgressDialog progressDialog;
	/**
	 * Last parsed search reply; it stays null until the first successful response, and setData and
	 * addContact read only its first data entry.
	 */
	private MobileSearch entity;
	private PromptDialog promptDialog;
	private String msgStr;
	/**
	 * Add button, made visible only by setData for a found user and hidden again on every edit and
	 * after a request is sent.
	 */
	private Button btnIndicator;

	/**
	 * Each callback path dismisses the loading prompt opened in getData. The two failure paths
	 * differ only in the toast text: bad data versus network trouble.
	 */
	ResponseHandler httpHandler = new ResponseHandler(new CallBack() {
		@Override
		public void onOkhttpFail(int errorCode, String message) throws Exception {
			try{
				msgStr = "加载数据失败，数据异常";
				promptDialog.dismiss();
				ToastUtils.makeText(AddContactActivity.this,msgStr);
			}catch (Exception e){
				e.printStackTrace();
			}
		}

		@Override
		public void onExecuteFail(int errorCode, String message) throws Exception {
			try{
				msgStr = "加载数据失败，请检查网络";
				promptDialog.dismiss();
				ToastUtils.makeText(AddContactActivity.this,msgStr);
			}catch (Exception e){
				e.printStackTrace();
			}
		}

		@Override
		public void onExecuteSSuccess(int statusCode, String result) throws Exception {
			try{
				promptDialog.dismiss();
				Gson gson = new Gson();
				entity = gson.fromJson(result,MobileSearch.class);
				// Needs a non-null reply with at least one data entry. An empty list only shows a
				// toast, although entity still keeps the parsed reply.
				if (entity != null && entity.getData() != null && entity.getData().size() > 0){
					setData();
				}else {
					msgStr = "加载数据失败，返回数据异常";
					ToastUtils.makeText(AddContactActivity.this,msgStr);
					return;
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}

		@Override
		public void onDownloading(int progress) throws Exception {

		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_activity_add_contact);
		init();
		setOnClickListener();
	}

	private void init() {
		TextView addListFriends = (TextView)findViewById(R.id.add_list_friends);
		editText = (EditText) findViewById(R.id.edit_note);
		searchedUserLayout = (LinearLayout) findViewById(R.id.ll_user);
		nameText = (TextView) findViewById(R.id.name);
		searchBtn = (Button) findViewById(R.id.search);
		avatar = (ImageView) findViewById(R.id.avatar);
		btnIndicator = (Button) findViewById(R.id.indicator);
		btnIndicator.setVisibility(View.GONE);
		searchBtn.setVisibility(View.GONE);

		promptDialog = new PromptDialog(this);
		promptDialog.getDefaultBuilder().touchAble(false).round(10).loadingDuration(1000);

		// Null when the screen is started without an "add" extra, for example from the main chat
		// screen's add icon.
		String strAdd = getIntent().getStringExtra("add");

		String strFriend = getResources().getString(R.string.add_friend);
		String strUserName = getResources().getString(R.string.user_name);
		addListFriends.setText(strFriend);
		// Traces: null takes the else branch and setText(null) leaves the field empty with no
		// selection; "" shows the hint; "abc" fills the field and puts the cursor at 3.
		if ("".equals(strAdd)){
			editText.setHint(strUserName);
		}else {
			editText.setText(strAdd);
			if (strAdd != null && strAdd.length() > 0){
				editText.setSelection(strAdd.length());
			}
		}

		// The text watcher is attached only after init returns, so the setText above does not
		// trigger it; that is why the echo is started explicitly here.
		if (!"".equals(strAdd) && strAdd != null && strAdd.length() > 0){
			searchContact();
		}
	}

	private void setOnClickListener() {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Clearing the field hides the result row and the add button and restores the
				// default logo in the avatar.
				if("".equals(editText.getText().toString())){
					searchedUserLayout.setVisibility(View.GONE);
					btnIndicator.setVisibility(View.GONE);
					avatar.setImageResource(R.mipmap.logo);
				}else {
					btnIndicator.setVisibility(View.GONE);
					// Each non-empty edit only refreshes the echoed name; no network request is
					// made until the row is tapped.
					searchContact();
				}
			}
		});
		searchedUserLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Matches the not-found text written by setData. Tapping such a row just hides the
				// avatar and sends no new request.
				if ("该用户不存在".equals(nameText.getText().toString().trim())){
					avatar.setVisibility(View.GONE);
				}else {
					String strEidt = editText.getText().toString().trim();
					getData(strEidt);
				}
			}
		});
	}

	private void getData(String strEidt) {
		try{
			promptDialog.showLoading("搜索中...");
			// The text is trimmed by the caller and URL-encoded, so a space becomes '+' and '&'
			// becomes %26; for example "138 0013" is sent as phoneNumsStr=138+0013.
			String url = ApiContext.EM_ADD_FRIEND + LoginUtil.getUsertype(this) + "&phoneNumsStr=" + URLEncoder.encode(strEidt, "UTF-8");
			OkhttpHelper.getInstance().doGetRequest(0, url, httpHandler);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private void setData() {
		try{
			// Only the first data entry is used. An empty user_seq means not found; a null
			// user_seq fails this equals check and is treated as found.
			if ("".equals(entity.getData().get(0).getUser_seq())){
				btnIndicator.setVisibility(View.GONE);
				nameText.setText("该用户不存在");
				avatar.setVisibility(View.GONE);
			}else{
				avatar.setVisibility(View.VISIBLE);
				btnIndicator.setVisibility(View.VISIBLE);
				// An empty url leaves the avatar showing its previous image; a failed load falls
				// back to the default avatar.
				if (!"".equals(entity.getData().get(0).getUrl())){
					Glide.with(AddContactActivity.this)
							.load(entity.getData().get(0).getUrl())
							.error(R.drawable.ease_default_avatar)
							.into(avatar);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * search contact
	 */
	public void searchContact() {
		try{
			String strText = editText.getText().toString();
			String strSearch = searchBtn.getText().toString();

			// Acts only while the search button's label equals the button_search string. The
			// button is hidden in init, but its text still gates this method.
			if(getString(R.string.button_search).equals(strSearch)) {
				toAddUsername = strText;
				searchedUserLayout.setVisibility(View.VISIBLE);
				nameText.setText(toAddUsername);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * add contact
	 */
	public void addContact(View view){
		// If no search reply has arrived, entity is null, and the exception from the first access
		// is caught and only printed.
		try{
			if(EMClient.getInstance().getCurrentUser().equals(entity.getData().get(0).getUser_seq())){
				new EaseAlertDialog(this, R.string.not_add_myself).show();
				return;
			}

			String strEdit = editText.getText().toString().trim();
			String currentMobile = LoginUtil.getMobile(this);
			// Second self-check that compares the trimmed typed text with the logged-in user's
			// mobile number, in case the typed value is the user's own phone.
			if (strEdit.equals(currentMobile)){
				new EaseAlertDialog(this, R.string.not_add_myself).show();
				return;
			}

			// Existing contacts are keyed by user_seq. A contact who is also on the blacklist gets
			// a message telling them to remove the user from the blacklist instead.
			if(DemoHelper.getInstance().getContactList().containsKey(entity.getData().get(0).getUser_seq())){

				//let the user know the contact already in your contact list
				if(EMClient.getInstance().contactManager().getBlackListUsernames().contains(entity.getData().get(0).getUser_seq())){
					new EaseAlertDialog(this,"此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可").show();
					return;
				}
				new EaseAlertDialog(this, R.string.This_user_is_already_your_friend).show();
				return;
			}

			toAddUsername = entity.getData().get(0).getUser_seq();
			progressDialog = new ProgressDialog(this);
			String stri = getResources().getString(R.string.Is_sending_a_request);
			progressDialog.setMessage(stri);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			// The SDK addContact call runs on its own thread so it doesn't block the UI. Both
			// outcomes post back with runOnUiThread and dismiss the progress dialog; the add
			// button is hidden only on success.
			new Thread(new Runnable() {
				public void run() {

					try {
						//demo use a hardcode reason here, you need let user to input if you like
						String s = getResources().getString(R.string.Add_a_friend);
						EMClient.getInstance().contactManager().addContact(toAddUsername, s);
						runOnUiThread(new Runnable() {
							public void run() {
								btnIndicator.setVisibility(View.GONE);
								progressDialog.dismiss();
								String s1 = getResources().getString(R.string.send_successful);
								Toast.makeText(getApplicationContext(), s1, Toast.LENGTH_LONG).show();
							}
						});
					} catch (final Exception e) {
						runOnUiThread(new Runnable() {
							public void run() {
								progressDialog.dismiss();
								String s2 = getResources().getString(R.string.Request_add_buddy_failure);
								Toast.makeText(getApplicationContext(), s2, Toast.LENGTH_LONG).show();
							}
						});
					}
				}
			}).start();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void back(View view) {
		finish();
	}
}
