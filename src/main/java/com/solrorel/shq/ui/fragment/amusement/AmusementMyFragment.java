/*
 * Hosts a WebView page for the signed-in user's space and gates it behind login: without a login
 * it opens the login screen, and the page is configured and loaded only once a sequence value is
 * available, either right away, after a successful login result, or each time the fragment is
 * shown again. Page events go through a WebViewClient that toggles a progress bar and an error
 * view through the shared error flag. A JavaScript bridge named history lets the page trigger back
 * navigation. File inputs on the page go through the chrome client, which stores the pending
 * upload callback, checks permissions and shows a gallery/camera sheet; the callback is answered
 * in onActivityResult, or with null on cancel or missing permission.
 */
package com.solrorel.shq.ui.fragment.amusement;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.amusement.AmusementIndexActivity;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class AmusementMyFragment extends BaseFragment {

	private WebView amusement_web_view;
	private ProgressBar amusement_pb_bar;
	/**
	 * Load-failure flag shared by the client callbacks: onPageStarted sets 0, onReceivedError sets
	 * 1, and onPageFinished reads it to choose between the error message and hiding the error
	 * layout.
	 */
	private int error;
	private ErrorLoadingView error_loading_view;
	/*
	 * 文件上传
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * Pending callbacks from the page's file input: this one comes from onShowFileChooser and
	 * mUploadMessage from the openFileChooser overloads; each is set to null right after it is
	 * answered.
	 */
	private ValueCallback<Uri[]> mUploadCallbackAboveL;
	/**
	 * Camera output target, saved so onActivityResult can still report the photo when the camera
	 * returns no intent or data.
	 */
	private Uri photoUri;
	private String picPath;
	/**
	 * Login sequence value sent as the userSeq query parameter of the page URL.
	 */
	private String mSeq;
	/**
	 * Request code shared by the gallery and camera intents, so onActivityResult handles both in
	 * the same branch.
	 */
	private final static int FILECHOOSER_RESULTCODE = 1;
	private final static int CAMERA_VALUE = 1;

	private int identificationLogin;

	private int androidVersion = Build.VERSION.SDK_INT;
	private Handler handler = new Handler();
	private int listSize;// 获取到的webview历史记录条数,返回按钮时使用
	private int historyPostion;// webview历史记录要返回到的位置

	@Override
	protected int getLayoutId() {
		return R.layout.amusement_web_view_fragment;
	}

	@Override
	protected void initView(View view) {
		amusement_web_view = (WebView) view.findViewById(R.id.amusement_web_view);
		amusement_pb_bar = (ProgressBar) view.findViewById(R.id.amusement_pb_bar);
		error_loading_view = (ErrorLoadingView) view.findViewById(R.id.error_loading_view);

		// Without a login the page is not configured; the login screen is opened for a result, and
		// initMyData runs later from onActivityResult once a successful login is reported.
		if (!LoginUtil.getIsLogin()) {
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			intent.putExtra("isFromFastShopOrder", "1");
			startActivityForResult(intent, 100);
		} else {
			mSeq = LoginUtil.getSeq(getActivity());
			initMyData();
		}
	}

	private void initMyData() {
		WebSettings webSettings = amusement_web_view.getSettings();
		webSettings.setUseWideViewPort(false);// 将图片调整到适合webview的大小
		webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
		webSettings.setSupportZoom(true);// 设置手动缩放
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setGeolocationEnabled(true); // 设置定位
		webSettings.setJavaScriptEnabled(true);// 支持js
		webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
		webSettings.setDefaultTextEncodingName("utf-8");
		amusement_web_view.setVerticalScrollBarEnabled(true); // 设置滚动
		amusement_web_view.setHorizontalScrollBarEnabled(true);
		// setMixedContentMode and its constant exist only from Lollipop, so older versions skip
		// this call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		amusement_web_view.setWebViewClient(new MyWebViewClient());
		amusement_web_view.setWebChromeClient(MyWebChromeClient);
		// Exposes MyJavaScriptInterface to page scripts as the global object history, so a call to
		// history.back() in the page reaches the Java method.
		amusement_web_view.addJavascriptInterface(new MyJavaScriptInterface(getContext()), "history");
		// Each call reloads the page from the start with the current sequence value.
		amusement_web_view.loadUrl("http://leisure.hub.example/xxyl/wap/mobile/my-space.html?userSeq=" + mSeq);
	}

	@Override
	protected void initData() {

	}

	/**
	 * Drives the progress bar and error view from page events; the URL-override methods also
	 * record the history size that the bridge's back method uses on API 22.
	 */
	public class MyWebViewClient extends WebViewClient {
		// 出错时回调
		@TargetApi(Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// Only failures of the main document are forwarded, so a failed image or script inside
			// a loaded page does not replace it with the error view.
			if (request.isForMainFrame()) {
				onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			ToastUtils.makeText(getActivity(), "加载失败,请检查网络连接!");
			amusement_pb_bar.setVisibility(View.GONE);
			error_loading_view.setVisibility(View.VISIBLE);
			// When the failure falls between onPageStarted and onPageFinished, onPageFinished sees
			// 1 and keeps the error message visible.
			error = 1;
			error_loading_view.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			amusement_pb_bar.setVisibility(View.VISIBLE);
			error = 0;// 先初始化
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			amusement_pb_bar.setVisibility(View.GONE);
			if (error == 1) {
				error_loading_view.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
			} else {
				error_loading_view.showMessage(ErrorLoadingView.HIDE_LAYOUT);
				error = 0;
			}
			super.onPageFinished(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			LogUtils.e("MyWebViewClient", "sss点击的----======" + url);
			// On API 22 only, the history size before this navigation is saved. With 3 entries
			// (indexes 0 to 2, current page at 2), historyPostion becomes 3, the index the new
			// page takes; a later back() lowers it to 2 and loads the previous page.
			if (androidVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
				// 获得当前webview的历史对象，返回的是一个备份列表
				WebBackForwardList mWebBackForwardList = amusement_web_view.copyBackForwardList();
				// 获取到的webview历史记录条数
				listSize = mWebBackForwardList.getSize();
				// 记录当前页在历史中的位置
				historyPostion = listSize;
			}
			// Loading the URL here and returning true keeps every link inside this WebView rather
			// than passing it to another app.
			view.loadUrl(url);
			return true;
		}

		@TargetApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView viw, WebResourceRequest request) {
			// The request-based variant used from Nougat reduces the request to its URL, so both
			// variants share the same handling.
			return shouldOverrideUrlLoading(viw, request.getUrl().toString());

		}
	}

	/**
	 * Bridge methods called from page JavaScript; they run on a WebView background thread rather
	 * than the UI thread and return plain strings to the script.
	 */
	public class MyJavaScriptInterface {

		private Context context;

		public MyJavaScriptInterface(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public String back() {
			// WebView methods must run on its UI thread, so the navigation is posted to the view;
			// "-1" reaches the script before the navigation actually runs.
			amusement_web_view.post(new Runnable() {
				
				@Override
				public void run() {
					if (amusement_web_view.canGoBack()) {

						// On API 22 with a recorded position, the earlier entry is loaded by index
						// as a new URL instead of calling goBack. Each call lowers historyPostion
						// by one, and once it is 0 the goBack path is used.
						if (androidVersion == Build.VERSION_CODES.LOLLIPOP_MR1 && historyPostion > 0) {
							// 获得当前webview的历史对象，返回的是一个备份列表
							WebBackForwardList mWebBackForwardList = amusement_web_view.copyBackForwardList();
							historyPostion = historyPostion - 1;
							// 根据上述获取当前要返回到的历史记录
							String uURl = mWebBackForwardList.getItemAtIndex(historyPostion).getUrl();
							amusement_web_view.loadUrl(uURl);
						} else {
							amusement_web_view.goBack();
						}
					}
					
				}
			});
			return "-1";
		}

		/**
		 * forward performs no navigation and only returns "1", and go returns its argument
		 * unchanged.
		 */
		@JavascriptInterface
		public String forward() {

			return "1";
		}

		@JavascriptInterface
		public String go(String action) {
			return action;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Result code 3000 is treated as the login reply whatever the request code. A false
		// isLogin switches the host back to its first tab; the cast assumes the host is
		// AmusementIndexActivity.
		if (resultCode == 3000) {
			boolean isLogin = intent.getBooleanExtra("isLogin", false);
			if (isLogin) {
				mSeq = LoginUtil.getSeq(getActivity());
				initMyData();
			} else {
				AmusementIndexActivity amusementIndexActivity = (AmusementIndexActivity) getActivity();
				amusementIndexActivity.mIndexTabHost.setCurrentTab(0);
			}
		}
		if (requestCode == FILECHOOSER_RESULTCODE) {
			// When both callbacks were already answered, for example by cancel, the picker result
			// is dropped.
			if (mUploadMessage == null && mUploadCallbackAboveL == null) {
				return;
			} else {
				// Single-Uri result for the old callback: null when not RESULT_OK, the saved
				// camera file when no intent came back, otherwise the intent's data Uri.
				Uri result = resultCode != Activity.RESULT_OK ? null : intent == null
						? (picPath == null ? null : Uri.fromFile(new File(picPath)))
						: intent.getData();

				if (mUploadCallbackAboveL != null) {
					Uri[] results = null;
					if (resultCode == Activity.RESULT_OK) {
						// A camera capture written to EXTRA_OUTPUT may return no data, so the
						// saved photoUri is reported instead.
						if (intent == null || (intent.getData() == null && intent.getClipData() == null)) {
							results = new Uri[] { photoUri };
						} else {
							String dataString = intent.getDataString();
							ClipData clipData = intent.getClipData();
							// Several picked items fill the array from ClipData, but a non-null
							// data string then replaces it with that single Uri.
							if (clipData != null) {
								results = new Uri[clipData.getItemCount()];
								for (int i = 0; i < clipData.getItemCount(); i++) {
									ClipData.Item item = clipData.getItemAt(i);
									results[i] = item.getUri();
								}
							}
							if (dataString != null) {
								results = new Uri[] { android.net.Uri.parse(dataString) };
							}
						}
					}
					// A null array tells the page that no file was chosen; the field is then
					// cleared so the next chooser starts fresh.
					mUploadCallbackAboveL.onReceiveValue(results);
					mUploadCallbackAboveL = null;
				} else {
					if (mUploadMessage != null) {
						mUploadMessage.onReceiveValue(result);
						mUploadMessage = null;
					}
				}
			}
		}

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// Each time the fragment becomes visible, the page is reloaded for the current login, or
		// the login screen is shown again.
		if (!hidden) {
			if (LoginUtil.getIsLogin()) {
				mSeq = LoginUtil.getSeq(getActivity());
				initMyData();
			} else {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				intent.putExtra("isFromFastShopOrder", "1");
				startActivityForResult(intent, 100);
			}
		}

	}

	/*
	 * webview显示图片选择配置
	 */
	private boolean isPhoto = false;
	/**
	 * Newer WebViews call onShowFileChooser and older ones call one of the openFileChooser
	 * overloads; each stores its callback before asking for a picture.
	 */
	WebChromeClient MyWebChromeClient = new WebChromeClient() {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// A still-pending earlier callback is answered with null before it is replaced, so the
			// earlier chooser request is closed rather than left waiting.
			if (mUploadCallbackAboveL == null) {
				mUploadCallbackAboveL = filePathCallback;
			} else {
				mUploadCallbackAboveL.onReceiveValue(null);
				mUploadCallbackAboveL = filePathCallback;
			}

			requestCaneraQermissions();
			// Returning true tells WebView that this code will answer filePathCallback itself.
			return true;
		}

		@Deprecated
		public void openFileChooser(ValueCallback<Uri> valueCallback) {
			if (mUploadMessage == null) {
				mUploadMessage = valueCallback;
			} else {
				mUploadMessage.onReceiveValue(null);
				mUploadMessage = valueCallback;
			}
			requestCaneraQermissions();

		}

		@Deprecated
		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
			if (mUploadMessage == null) {
				mUploadMessage = valueCallback;
			} else {
				mUploadMessage.onReceiveValue(null);
				mUploadMessage = valueCallback;
			}
			requestCaneraQermissions();
		}

		@Override
		@Deprecated
		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
			if (mUploadMessage == null) {
				mUploadMessage = valueCallback;
			} else {
				mUploadMessage.onReceiveValue(null);
				mUploadMessage = valueCallback;
			}
			// This overload opens the picker sheet directly, without the permission check the
			// other overloads perform.
			toPic();
		}
	};

	private BottomSlideDialog mBottomSlideDialog;

	/**
	 * Gallery and camera choices finish in onActivityResult, while cancel and dismissal by key
	 * answer the pending callbacks with null.
	 */
	private void toPic() {
		isPhoto = true;
		// 弹出自定义dialog,点击dialog外部不消失
		View dialog_view = View.inflate(mContext, R.layout.dialog_portraint, null);
		Button album_selection_bt = (Button) dialog_view.findViewById(R.id.album_selection_bt);
		album_selection_bt.setText("图库");
		album_selection_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mBottomSlideDialog != null) {
					mBottomSlideDialog.dismiss();
				}

				LogUtils.e("WebFastShoppingShopping", "图库");
				// 图库
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, FILECHOOSER_RESULTCODE);
			}
		});
		Button camera_bt = (Button) dialog_view.findViewById(R.id.camera_bt);
		camera_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mBottomSlideDialog != null) {
					mBottomSlideDialog.dismiss();
				}

				LogUtils.e("WebFastShoppingShopping", "相机");
				// 相机
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The photo file in the public Pictures directory is named after the current time
				// in milliseconds, so repeated captures get distinct names.
				File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
				picPath = file.getAbsolutePath();
				photoUri = Uri.fromFile(file);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(intent, FILECHOOSER_RESULTCODE);
			}
		});
		Button dismiss_bt = (Button) dialog_view.findViewById(R.id.dismiss_bt);
		dismiss_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mBottomSlideDialog != null) {
					mBottomSlideDialog.dismiss();
				}
				// 取消时通知网页未选择文件
				if (mUploadCallbackAboveL != null) {
					mUploadCallbackAboveL.onReceiveValue(null);
					mUploadCallbackAboveL = null;
				}
				if (mUploadMessage != null) {
					mUploadMessage.onReceiveValue(null);
					mUploadMessage = null;
				}
			}
		});
		mBottomSlideDialog = new BottomSlideDialog(mContext, R.style.ActionSheetDialogStyle);
		mBottomSlideDialog.setContentView(dialog_view);
		// Outside touches and the default back handling do not close the sheet; the key listener
		// below handles dismissal instead.
		mBottomSlideDialog.setCancelable(false);
		mBottomSlideDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// The search key is consumed and ignored. Any other key dismisses the sheet,
				// clears the field and reports no file; the field is then null, so the up event of
				// the same key does nothing more.
				if (keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				} else {
					if (mBottomSlideDialog != null) {
						mBottomSlideDialog.dismiss();
						mBottomSlideDialog = null;
						// 关闭时通知网页未选择文件
						if (mUploadCallbackAboveL != null) {
							mUploadCallbackAboveL.onReceiveValue(null);
							mUploadCallbackAboveL = null;
						}
						if (mUploadMessage != null) {
							mUploadMessage.onReceiveValue(null);
							mUploadMessage = null;
						}
					}
					return false;// 默认返回 false
				}
			}
		});
		mBottomSlideDialog.show();
	}

	private static final int CAMERA_PERM_CODE = 1;

	/**
	 * The picker opens only when storage write and camera permissions are already held. Otherwise
	 * the pending callbacks are closed with null at once and permission is requested, so the user
	 * must use the file input again after granting.
	 */
	public void requestCaneraQermissions() {
		if (EasyPermissions.hasPermissions(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
			inspectPermission();
		} else {

			// 没有权限时先结束本次文件选择
			if (mUploadCallbackAboveL != null) {
				mUploadCallbackAboveL.onReceiveValue(null);
				mUploadCallbackAboveL = null;
			}

			if (mUploadMessage != null) {
				mUploadMessage.onReceiveValue(null);
				mUploadMessage = null;
			}
			EasyPermissions.requestPermissions(this, "需要开启相机权限", CAMERA_PERM_CODE, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA });

		}
	}

	private void inspectPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Permission is requested only when neither CAMERA nor READ_EXTERNAL_STORAGE is
			// granted; if either one is granted, the picker opens.
			if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				Log.e("TAG", "没有权限");
				// After an earlier refusal only a toast is shown, and no new request is made.
				if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
					// 说明用户已经拒绝过一次了
					Log.e("TAG", "没有权限,用户上次已经拒绝该权限，解释为什么需要这个权限");
					Toast.makeText(getActivity(), "需要权限才能上传图片哦", Toast.LENGTH_SHORT).show();
				} else {
					// 没有询问，开始询问
					Log.e("TAG", "没有权限，申请权限");
					ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE }, CAMERA_PERM_CODE);
				}

			} else {
				Log.e("info", "有权限，执行相关操作");
				toPic();
			}
		} else {
			// Before Marshmallow, permissions are granted at install time, so the picker opens
			// directly.
			toPic();
		}

	}

}
