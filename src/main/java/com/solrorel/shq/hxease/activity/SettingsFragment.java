/*
 * An IM settings screen built in code rather than from a layout: a title bar whose left arrow
 * closes the screen, and a button that signs out of EMClient and then closes it.
 */
package com.solrorel.shq.hxease.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.solrorel.shq.R;

/**
 * 即时通讯设置：退出即时通讯登录
 */
public class SettingsFragment extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EaseTitleBar titleBar = new EaseTitleBar(this);
        titleBar.setTitle(getString(R.string.IM_setting));
        titleBar.setLeftImageResource(R.mipmap.icon_arrows_left);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(titleBar);
        Button logout = new Button(this);
        // A framework id gives the built button an id without needing a layout resource.
        logout.setId(android.R.id.button1);
        logout.setText("退出登录");
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes as soon as logout returns; nothing else in the app is notified
                // here.
                EMClient.getInstance().logout(true);
                finish();
            }
        });
        root.addView(logout);
        setContentView(root);
    }
}
