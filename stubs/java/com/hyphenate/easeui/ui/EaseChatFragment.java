// Stand-in for EaseUI's EaseChatFragment: the one-to-one chat screen (message list, text input, send button) for the user named in the "userId" argument.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends EaseBaseFragment {
    protected String toChatUsername;
    protected int chatType;
    protected EMConversation conversation;
    protected ListView listView;
    protected EditText inputView;
    protected Button sendButton;
    private ArrayAdapter<String> adapter;
    private boolean hideTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(inflater.getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(inflater.getContext());
        listView.setId(android.R.id.list);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        inputView = new EditText(inflater.getContext());
        inputView.setId(android.R.id.edit);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(inflater.getContext());
        sendButton.setId(android.R.id.button1);
        sendButton.setText("发送");
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** Hides the title bar now, or as soon as the view is made. */
    @Override
    public void hideTitleBar() {
        hideTitle = true;
        super.hideTitleBar();
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        toChatUsername = args == null ? null : args.getString(EaseConstant.EXTRA_USER_ID);
        chatType = args == null ? EaseConstant.CHATTYPE_SINGLE : args.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        if (hideTitle) {
            super.hideTitleBar();
        }
        titleBar.setTitle(toChatUsername);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
    }

    @Override
    protected void setUpView() {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        refresh();
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputView.getText().toString();
                if (!TextUtils.isEmpty(content.trim())) {
                    inputView.setText("");
                    sendTextMessage(content);
                }
            }
        });
    }

    /**
     * The chat type read in initView is not applied here, so every message goes out as a
     * one-to-one chat; EaseUI's fragment marks a message as a group or chat-room message when
     * chatType says so.
     */
    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        EMClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    /** Shows the conversation's messages, each as "sender: text". */
    public void refresh() {
        if (adapter == null) return;
        List<String> rows = new ArrayList<>();
        if (conversation != null) {
            // Each message becomes one plain text row here, while EaseUI draws each message as a
            // bubble with an avatar and a layout for its message type.
            for (EMMessage m : conversation.getAllMessages()) rows.add(m.getFrom() + ": " + m.getBody().getMessage());
        }
        adapter.clear();
        adapter.addAll(rows);
        adapter.notifyDataSetChanged();
        listView.setSelection(rows.size() - 1);
    }
}
