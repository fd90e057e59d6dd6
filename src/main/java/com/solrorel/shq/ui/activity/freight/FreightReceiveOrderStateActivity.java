/*
 * Lets the user file an appeal for a freight order, with a required text and up to three optional
 * proof images that are uploaded one at a time before the appeal is posted as JSON. Tapping an
 * image slot sets position to 1001, 1002 or 1003 and opens a bottom dialog offering gallery or
 * camera. The picked or captured image's path reaches onActivityResult, which hands it to bese64.
 * Its callbacks post message 101 (with the returned string) or 102 (failure) to handler, which
 * stores the string in the slot that position names and shows the next slot. The submit button
 * sends the text and the stored image strings, and mHandler reads the server's reply code.
 */
package com.solrorel.shq.ui.activity.freight;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.ImgPath2FileInterface;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.ImageUtil;
import com.solrorel.shq.utils.freight.Bese64;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我要申诉
 */
public class FreightReceiveOrderStateActivity extends BaseActivity
{

	@BindView(R.id.iv_back)
	ImageView ivBack;

	@BindView(R.id.tv_title)
	TextView tvTitle;

	@BindView(R.id.rl_title)
	RelativeLayout rlTitle;

	@BindView(R.id.rl_freigt_receive_order_state_iamge1)
	RelativeLayout rlIamge1;

	@BindView(R.id.rl_freigt_receive_order_state_iamge2)
	RelativeLayout rlIamge2;

	@BindView(R.id.rl_freigt_receive_order_state_iamge3)
	RelativeLayout rlIamge3;

	@BindView(R.id.iv_freigt_receive_order_state_iamge1)
	ImageView ivIamge1;

	@BindView(R.id.iv_freigt_receive_order_state_iamge2)
	ImageView ivIamge2;

	@BindView(R.id.iv_freigt_receive_order_state_iamge3)
	ImageView ivIamge3;

	@BindView(R.id.et_freigt_receive_order_state_set_comment_content)
	EditText etContent;

	@BindView(R.id.tv_freigt_receive_order_detail_state_commit)
	TextView tvCommit;


	/**
	 * Request codes for the direct ActivityCompat permission requests in pickFromGallery and
	 * takePhoto; the results are forwarded to EasyPermissions in onRequestPermissionsResult.
	 */
	protected final static int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
	protected final static int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
	private Bese64 bese64;
	private RequestManager requestManager;
	private static final int    IMAGE                  = 768;
	/**
	 * 0 matches the gallery case in onActivityResult; 1 is both the EasyPermissions camera request
	 * code and the value takePhoto passes to startActivityForResult.
	 */
	private static final int    GALLERY_REQUEST_CODE   = 0;
	private static final int    CAMERA_REQUEST_CODE    = 1;
	/**
	 * Set once in initView; the camera writes its photo to this path and onActivityResult reads it
	 * back, so each capture overwrites the previous one.
	 */
	private String              mTempPhotoPath;
	private Bitmap              bitmap;
	private BottomSlideDialog   mBottomSlideDialog;
	private static final int    CAMERA_VALUE   = 1;
	private PromptDialog promptDialog;
	/**
	 * Selects which slot the next upload result fills; the handler only acts on 1001, 1002 and
	 * 1003, so the starting value 1 fills no slot.
	 */
	private int                 position               = CAMERA_VALUE;
	private String orderId;
	private int complaintPosition=CAMERA_VALUE;
	/**
	 * An empty string means the slot has no image; commitComlain leaves empty slots out of proofs.
	 */
	private String imageUrl1="", imageUrl2="", imageUrl3="";
	/**
	 * Created with the no-argument constructor during activity construction, so it runs on the
	 * main thread and can touch the views; what 101 carries the upload result in obj, what 102
	 * signals a failure.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){

				case 101:
					String obj=(String)msg.obj;
					promptDialog.dismiss();
					// The slot is chosen from position as it is when the message arrives, so
					// tapping another slot before an upload finishes sends the result to the newer
					// slot.
					switch (position){
						case 1001:
							imageUrl1 =obj;
							Log.e("tag","position=============================="+position);
							Log.e("tag","imageUrl1=============================="+imageUrl1);
							ImageLoader.loadImage(requestManager,ivIamge1,imageUrl1,R.mipmap.no_image);
							// The next slot is only made visible once the previous one is filled,
							// which keeps the slots filled in order 1, 2, 3.
							rlIamge2.setVisibility(View.VISIBLE);
							break;
						case 1002:
							imageUrl2 =obj;
							Log.e("tag","position=============================="+position);
							Log.e("tag","imageUrl2=============================="+imageUrl2);
							ImageLoader.loadImage(requestManager,ivIamge2,imageUrl2,R.mipmap.no_image);
							rlIamge3.setVisibility(View.VISIBLE);
							break;
						case 1003:
							imageUrl3 =obj;
							Log.e("tag","position=============================="+position);
							Log.e("tag","imageUrl3=============================="+imageUrl3);
							ImageLoader.loadImage(requestManager,ivIamge3,imageUrl3,R.mipmap.no_image);
							break;
					}
					break;

				case 102:
					ToastUtils.makeText(mContext,"请重新获取该图片");
					promptDialog.dismiss();
					break;
			}
		}
	};
	@Override
	protected void initView()
	{
		// A single fixed file at the external storage root, reused for every camera capture.
		mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";

		promptDialog=new PromptDialog(this);
		requestManager = Glide.with(mContext);
		initHeader();

		//图像工具类
		bese64 = new Bese64();
		// imgPath2file reports back here: onSuccessListener receives a File and starts its upload,
		// the upload's result arrives in onResponse, and either error path shows a retry toast
		// through message 102.
		bese64.setInterface(new ImgPath2FileInterface()
		{
			@Override
			public void onErrorListener(Throwable e)
			{
				handler.sendEmptyMessage(102);

			}
			@Override
			public void onFailure()
			{
				handler.sendEmptyMessage(102);
			}

			@Override
			public void onSuccessListener(File file)
			{
				promptDialog.showLoading("正在获取图片...");
				bese64.uploadImg(file,mContext);
			}

			@Override
			public void onResponse(String msg)
			{
				// Hands the result to handler rather than touching views here, so the slot and
				// image are updated on the handler's thread.
				Message message=new Message();
				message.obj=msg;
				message.what=101;
				handler.sendMessage(message);
				System.out.println("------imgPath----"+msg);
			}
		});
	}

	@Override
	protected void initData()
	{
		// Sent unchanged as orderId in the appeal; null if the launching intent did not supply it.
		orderId=getIntent().getStringExtra("orderId");
	}

	private void initHeader()
	{
		rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
		ivBack.setImageResource(R.drawable.per_back_left);
		ivBack.setBackground(null);
		tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
		tvTitle.setText("我要申诉");
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_freight_receive_order_state;
	}

	@OnClick({R.id.iv_back, R.id.rl_freigt_receive_order_state_iamge1, R.id.rl_freigt_receive_order_state_iamge2,R.id.rl_freigt_receive_order_state_iamge3,R.id.tv_freigt_receive_order_detail_state_commit})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_freigt_receive_order_detail_state_commit:
				// Whitespace-only text is rejected; images are optional, so an appeal can be sent
				// with an empty proofs string.
				if(TextUtils.isEmpty(etContent.getText().toString().trim())){
					Toast.makeText(mContext,"申诉内容不能为空!",Toast.LENGTH_SHORT).show();
				}else {
					commitComlain();
				}
				break;
			case R.id.rl_freigt_receive_order_state_iamge2:
				position = 1002;
				 showPortraitDialog();
				break;
			case R.id.rl_freigt_receive_order_state_iamge1:
				position =1001;
				showPortraitDialog();

				break;
			case R.id.rl_freigt_receive_order_state_iamge3:
				position = 1003;
				showPortraitDialog();
				break;
		}
	}

	/**
	 * Reply handler for the appeal request; every branch checks id 110, the request id
	 * commitComlain passes, and dismisses the loading dialog first.
	 */
	ResponseHandler mHandler = new ResponseHandler(new CallBack() {
		@Override
		public void onOkhttpFail(int id, String msg) throws Exception {
			promptDialog.dismiss();
			if(id==110){
				Toast.makeText(mContext, "申诉失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onExecuteFail(int id, String msg) throws Exception {
			promptDialog.dismiss();
			if(id==110){
				Toast.makeText(mContext, "申诉失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onExecuteSSuccess(int id, String result) throws Exception {
			promptDialog.dismiss();
			Gson gson=new Gson();
			Log.i("tag","result="+result);
			if(id==110){
				Log.e("tag","result="+result);
				try {
					JSONObject jsonObject=new JSONObject(result);
					// Code 200 shows success and closes the screen, 601 shows the server's
					// codeDesc, any other code shows a generic failure; a body that is not valid
					// JSON is only printed, with no toast.
					if(jsonObject.getInt("code")==200){
						Toast.makeText(mContext, "申诉成功", Toast.LENGTH_SHORT).show();
						finish();
					}else if(jsonObject.getInt("code")==601){
						Toast.makeText(mContext, jsonObject.getString("codeDesc"), Toast.LENGTH_SHORT).show();
					}else {
						Toast.makeText(mContext, "申诉失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onDownloading(int progress) throws Exception {

		}
	});

	private void commitComlain() {
		Map<String,Object> params=new HashMap<>();
		params.put("userId",LoginUtil.getSeq(mContext));
		params.put("orderId",orderId);
		params.put("remarks",etContent.getText().toString().trim());
		params.put("appealType",1);
		String proofs="";
		Log.e("tag","imageUrl1==================="+imageUrl1);
		Log.e("tag","imageUrl2==================="+imageUrl2);
		Log.e("tag","imageUrl3==================="+imageUrl3);
		// Non-empty slots are joined with semicolons, e.g. slot values "a", "b" and "" give proofs
		// "a;b".
		if(!TextUtils.isEmpty(imageUrl1)){
			proofs+=imageUrl1;
		}
		if(!TextUtils.isEmpty(imageUrl2)){
			proofs+=";"+imageUrl2;
		}
		if(!TextUtils.isEmpty(imageUrl3)){
			proofs+=";"+imageUrl3;
		}

		params.put("proofs",proofs);

		String ip="http://freight.example:21881";
		String url=ip+"/back/appeal";
		Log.e("tag","url="+url);
		Log.e("tag","params="+params);
		// Posts the map as a JSON string with request id 110; the reply is delivered to mHandler.
		OkhttpHelper.getInstance().postString(110,url,
				new Gson().toJson(params),
				mHandler);
	}

	/**
	 * 带有拍照和相册选择的dialog
	 */
	public void showPortraitDialog()
	{
		// A new dialog is built on each call and kept in mBottomSlideDialog so pickFromGallery and
		// takePhoto can dismiss it before launching their intents.
		MyOnClickListener listener = new MyOnClickListener();
		View                     view     = View.inflate(getApplicationContext(), R.layout.dialog_portraint, null);
		Button                   bmp      = (Button) view.findViewById(R.id.album_selection_bt);
		Button                   camera   = (Button) view.findViewById(R.id.camera_bt);
		Button                   cancle   = (Button) view.findViewById(R.id.dismiss_bt);
		bmp.setOnClickListener(listener);
		camera.setOnClickListener(listener);
		cancle.setOnClickListener(listener);
		mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
		mBottomSlideDialog.setContentView(view);
		mBottomSlideDialog.show();
	}

	class MyOnClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
				case R.id.album_selection_bt:
					pickFromGallery();
					break;
				case R.id.camera_bt:
					requestCaneraQermissions();
					break;
				case R.id.dismiss_bt:
					mBottomSlideDialog.dismiss();
					break;
			}
		}
	}

	/**
	 * 从相册选择
	 */
	private void pickFromGallery()
	{
		// Without read permission this only asks for read and camera permission and returns,
		// leaving the dialog open; the user must tap the gallery button again after granting.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
				ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
						PackageManager.PERMISSION_GRANTED)
		{
			// Request code 101 has no @AfterPermissionGranted method, so granting it does not
			// reopen the gallery automatically.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
					REQUEST_STORAGE_READ_ACCESS_PERMISSION);
		}
		else
		{
			mBottomSlideDialog.dismiss();
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent, GALLERY_REQUEST_CODE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	/**
	 * 拍照
	 */
	@AfterPermissionGranted(CAMERA_REQUEST_CODE)
	public void requestCaneraQermissions()
	{
		// Both permissions must already be held to go straight to takePhoto; otherwise
		// EasyPermissions asks with a rationale and, on grant, re-runs this method through the
		// annotation.
		String[] perm = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
		if (EasyPermissions.hasPermissions(this, perm))
		{
			takePhoto();
		}
		else
		{
			EasyPermissions.requestPermissions(this, "需要开启相机权限", CAMERA_REQUEST_CODE, perm);
		}
	}


	private void takePhoto()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
				ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
						PackageManager.PERMISSION_GRANTED)
		{
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
					REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
		}
		else
		{

			mBottomSlideDialog.dismiss();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File file=new File(mTempPhotoPath);
			System.out.print("---mTempPhotoPath------"+mTempPhotoPath);
			Uri imageUri;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

				imageUri = FileProvider.getUriForFile(mContext, "com.solrorel.shq.fileprovider", file);//通过FileProvider创建一个content类型的Uri

			} else {
				imageUri = Uri.fromFile(file);
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT,imageUri);
			startActivityForResult(intent, 1);
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks and captures are ignored and leave the slots unchanged.
		if (resultCode==RESULT_OK) {
			switch (requestCode)
			{
				case 0://本地相册返回照片
					if(data!=null){
						// The gallery returns a content Uri, which ImageUtil turns into a file
						// path for bese64.
						String imgPath = ImageUtil.getImageAbsolutePath(this, data.getData());
						bese64.imgPath2file(imgPath, mContext);
					}
					break;
				case 1://拍照返回照片
					if(mTempPhotoPath!=null){
						// The camera result carries no data of its own, so the photo is read back
						// from mTempPhotoPath.
						Uri uri =Uri.fromFile(new File(mTempPhotoPath));
						String imgPath= ImageUtil.getImageAbsolutePath(this,uri);
						bese64.imgPath2file(imgPath, mContext);
					}
					break;
				default:

					break;
			}


		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//立即回收Bitmap
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		mHandler.setmCallback(mHandler);
	}
}
