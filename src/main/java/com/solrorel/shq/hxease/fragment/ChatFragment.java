package com.solrorel.shq.hxease.fragment;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * 单聊页面：参数 userId 为对方账号，chatType 为聊天类型（单聊 1）
 */
public class ChatFragment extends EaseChatFragment {
}
