/*
 * Main chat screen that wires a bottom navigation fragment and a title bar found in its layout.
 * initView hands the navigation fragment the fragment manager and the container id where tab
 * fragments are placed, and registers this activity as the reselect listener. Reselecting a tab
 * reaches onReselect, which forwards the event to the tab's fragment only when that fragment
 * implements OnTabReselectListener. The title bar's left icon acts as back and its right icon
 * opens the add-contact screen.
 */
package com.solrorel.shq.hxease;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.User;
import com.solrorel.shq.hxease.activity.AddContactActivity;
import com.solrorel.shq.inters.nv.OnNvigationReselectListener;
import com.solrorel.shq.inters.nv.OnTabReselectListener;
import com.solrorel.shq.ui.nv.NavigationButton;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.hyphenate.easeui.widget.EaseTitleBar;

/**
 * 铃名信主页面
 */
public class RingLetterMainActivty extends BaseActivity implements OnNvigationReselectListener {

    /**
     * Navigation fragment declared in the layout under fag_nav_chat; it is looked up, not created,
     * so the layout must contain it.
     */
    private ChatNvFragment mNavBar;
    /**
     * Public, so code outside this activity can reach the same title bar instance set up in
     * initView.
     */
    public EaseTitleBar titleBar;
    private AlertDialog.Builder exceptionBuilder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ring_letter_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        try {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // If either view id is missing from the layout, the cast or the later setup call
            // throws inside this try block. The exception is only printed, leaving the screen
            // without navigation or title bar handlers.
            titleBar = (EaseTitleBar)findViewById(R.id.title_bar);
            // setup receives chat_main_container as the place for tab fragments, and this activity
            // as the listener, which routes reselects to onReselect.
            mNavBar = (ChatNvFragment)supportFragmentManager.findFragmentById(R.id.fag_nav_chat);

            //底部导航栏加载
            mNavBar.setup(this,supportFragmentManager,R.id.chat_main_container,this);

            //加载TitleBar
            titleBar.setLeftImageResource(R.mipmap.icon_arrows_left);
            // Resolves the color resource through the context so the bar uses the app's main
            // color.
            titleBar.setBackgroundColor(mContext.getResources().getColor(R.color.main_color));
            titleBar.setRightImageResource(R.mipmap.hx_head_add);

            titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Left arrow behaves exactly like the system back key.
                    onBackPressed();
                }
            });

            titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the add-contact screen without an "add" extra, so there
                    // getStringExtra returns null and no search is started at launch.
                    startActivity(new Intent(mContext,AddContactActivity.class));
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onReselect(NavigationButton navigationButton) {
        try{
            // The navigation button carries the fragment it shows.
            Fragment fragment = navigationButton.getFragment();
            // Fragments that don't implement OnTabReselectListener are ignored, so a reselect does
            // nothing for them.
            if (fragment != null && fragment instanceof OnTabReselectListener) {
                OnTabReselectListener listener = (OnTabReselectListener) fragment;
                listener.onTabReselect();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * show the conflict dialog
     */
    private void showExceptionDialog() {
        if(!isFinishing()){
            try {
                if (exceptionBuilder == null)
                    exceptionBuilder = new AlertDialog.Builder(RingLetterMainActivty.this);
                exceptionBuilder.setTitle(R.string.Logoff_notification);
                exceptionBuilder.setMessage(R.string.connect_conflict);
                exceptionBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        exceptionBuilder = null;
                        User user=PasswordHelp.readPassword(mContext);
                        PasswordHelp.savePassword(mContext,user.getUsername(),"",user.getSelectType(),true);
                        LoginBean.DataBean dataBean = new LoginBean.DataBean();
                        SharedPreferencesHelper.save(mContext, dataBean);
                        LoginUtil.cleanDataBean();
                        LoginUtil.setIsLogin(false);
                        LoginUtil.setIsLogining(false);
                        JPushInterface.setAlias(getApplicationContext(),"",null);
                        finish();
                    }
                });
                exceptionBuilder.setCancelable(false);
                exceptionBuilder.create().show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

}
