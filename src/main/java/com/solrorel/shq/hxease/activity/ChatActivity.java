/*
 * Hosts a one-to-one chat by placing a ChatFragment, built from the bundle the activity was
 * started with, into its container. It also asks for storage plus camera, or storage plus
 * microphone, access through EasyPermissions. Both requests write the shared isPermission flag, so
 * the flag reflects whichever check ran last. A denied permission leads to a dialog that can open
 * the app's system settings page.
 */
package com.solrorel.shq.hxease.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.solrorel.shq.R;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.hxease.fragment.ChatFragment;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 单聊页面activity
 *
 */
public class ChatActivity extends com.solrorel.shq.base.BaseActivity implements EasyPermissions.PermissionCallbacks{
	/**
	 * 拍照权限
	 */
	private static final int REQUSET_PERMMISSION_CAMERA=1;
	/**
	 * 录音权限
	 */
	private static final int REQUSET_PERMMISSION_AUDIO=2;
	/**
	 * 可以使用权限
	 */
	private boolean isPermission=false;
	/**
	 * 接收Bundle
	 */
	private Bundle mBundle;
	/**
	 * 聊天fragment
	 */
    private ChatFragment chatFragment;

    /**
     * 保存传入的Bundle，作为聊天fragment的参数
     */
    @Override
    public boolean initBundle(Bundle extras) {
        // initView passes mBundle to the fragment as its arguments, so the bundle has to be stored
        // here before initView runs.
        mBundle = extras;
        return super.initBundle(extras);
    }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_chat;
	}

	@Override
	protected void initView() {
        try {
            chatFragment = new ChatFragment();
            //传入parentFragment参数
            chatFragment.setArguments(mBundle);
            // The title bar is hidden before the fragment is added, because this activity's layout
            // supplies the surrounding screen.
            chatFragment.hideTitleBar();
            //将chatFragment添加进来
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        }catch (Exception e){
            e.printStackTrace();
        }
		// Runs outside the try block, so the camera request is made even if the fragment setup
		// threw.
		requesetPermissionsCamera();
	}

	@Override
	protected void initData() {
	}

	/**
	 * 请求相机权限
	 * @return
	 */
	@AfterPermissionGranted(REQUSET_PERMMISSION_CAMERA)
	public boolean requesetPermissionsCamera(){
		// SDK_INT above LOLLIPOP means API 22 and up are checked. At API 21 and below access is
		// assumed without asking. Once the user grants both permissions, EasyPermissions calls
		// this annotated method again, and it then sets the flag to true.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
			if (EasyPermissions.hasPermissions(this, perms)) {
				isPermission = true;
				//已授予权限
			} else {
				isPermission = false;
				// 没有申请过权限，现在去申请
				EasyPermissions.requestPermissions(this, "需要开启储存,相机权限",REQUSET_PERMMISSION_CAMERA, perms);
			}
		}else {
			isPermission = true;
		}

		// Returns false while a request is pending, because the user's answer arrives later
		// through the callbacks.
		return isPermission;
	}

	/**
	 * 请求录音权限
	 * @return
	 */
	@AfterPermissionGranted(REQUSET_PERMMISSION_AUDIO)
	public boolean requesetPermissionsAudio(){
		// Same flow as the camera request, with RECORD_AUDIO in place of CAMERA and its own
		// request code, so EasyPermissions reruns this method rather than the camera one.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
			String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO};
			if (EasyPermissions.hasPermissions(this, perms)) {
				isPermission = true;
				//已授予权限
			} else {
				isPermission = false;
				// 没有申请过权限，现在去申请
				EasyPermissions.requestPermissions(this, "需要开启储存,音频权限",REQUSET_PERMMISSION_AUDIO, perms);
			}
		}else {
			isPermission = true;
		}
		return isPermission;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode==-1){
			isPermission = false;
		}
		// Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
		// rerun the matching annotated request method.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
		// One dialog is shown per matching denied permission; denying both storage and camera
		// stacks two identical dialogs.
		for (String s : list) {
			if (s.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)||s.equals(Manifest.permission.CAMERA)||s.equals(Manifest.permission.RECORD_AUDIO)) {
				// The confirm button opens this package's application details settings page; the
				// cancel button has no listener, so it only closes the dialog.
				DialogHelper.getConfirmDialog(this, "温馨提示", "需要开启手机的存储,音频,相机权限，是否现在开启", "去开启", "取消", false, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//跳转到应用设置中，开启权限
						startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
					}
				}, null).show();
			}
		}
	}
}
