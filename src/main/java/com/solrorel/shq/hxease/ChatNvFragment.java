/*
 * Bottom navigation for the chat home. Three buttons, each tied to a Fragment class, switch the
 * pages shown in a container that belongs to the host activity. onCreateView binds the buttons.
 * setup later supplies the activity, fragment manager, container id and reselect listener, then
 * opens the conversation tab, and every click goes through doSelect. A page's Fragment is made the
 * first time its button is chosen and stored on the button; after that it is detached and attached
 * instead of being recreated.
 */
package com.solrorel.shq.hxease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.solrorel.shq.R;
import com.solrorel.shq.hxease.activity.ChatActivity;
import com.solrorel.shq.hxease.fragment.ChatContactFragment;
import com.solrorel.shq.hxease.fragment.ChatUserFragment;
import com.solrorel.shq.inters.nv.OnNvigationReselectListener;
import com.solrorel.shq.ui.nv.NavigationButton;

/**
 * 即时通讯主页底部导航：消息（会话列表）、通讯录、我。标签的 Fragment 第一次选中时创建，之后切换时 detach/attach；
 * 再次点当前标签交给监听者处理。
 */
public class ChatNvFragment extends Fragment implements View.OnClickListener {

    private NavigationButton mNavConversation;
    private NavigationButton mNavContact;
    private NavigationButton mNavMe;
    private FragmentActivity mActivity;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnNvigationReselectListener mOnNavigationReselectListener;
    /**
     * Null until the first doSelect, which compares against it to tell a switch from a reselect.
     */
    private NavigationButton mCurrentNavButton;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_nav, container, false);
        mNavConversation = view.findViewById(R.id.nav_item_conversation);
        mNavContact = view.findViewById(R.id.nav_item_contact);
        mNavMe = view.findViewById(R.id.nav_item_chat_me);
        mNavConversation.init(R.drawable.selector_home_ng_home, R.string.chat_tab_conversation, EaseConversationListFragment.class);
        mNavContact.init(R.drawable.selector_home_ng_query, R.string.chat_tab_contact, ChatContactFragment.class);
        mNavMe.init(R.drawable.selector_home_ng_my, R.string.chat_tab_me, ChatUserFragment.class);
        mNavConversation.setOnClickListener(this);
        mNavContact.setOnClickListener(this);
        mNavMe.setOnClickListener(this);
        return view;
    }

    /**
     * 在 activity 的 contentId 容器里放标签页，先显示会话列表
     */
    public void setup(FragmentActivity activity, FragmentManager fragmentManager, int contentId, OnNvigationReselectListener listener) {
        // setup must follow onCreateView, since doSelect(mNavConversation) needs the buttons bound
        // there, and clicks before setup would find no fragment manager.
        mActivity = activity;
        mFragmentManager = fragmentManager;
        mContainerId = contentId;
        mOnNavigationReselectListener = listener;
        doSelect(mNavConversation);
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons register this listener, so the check only guards the cast.
        if (v instanceof NavigationButton) {
            doSelect((NavigationButton) v);
        }
    }

    private void doSelect(NavigationButton newNavButton) {
        if (mCurrentNavButton != null) {
            // Tapping the button that is already selected changes no fragments; it only tells the
            // listener, if there is one.
            if (mCurrentNavButton == newNavButton) {
                if (mOnNavigationReselectListener != null) {
                    mOnNavigationReselectListener.onReselect(newNavButton);
                }
                return;
            }
            mCurrentNavButton.setSelected(false);
        }
        newNavButton.setSelected(true);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mCurrentNavButton != null && mCurrentNavButton.getFragment() != null) {
            // detach removes the old page's views but keeps the Fragment in the manager, so
            // switching back with attach reuses the same instance.
            ft.detach(mCurrentNavButton.getFragment());
        }
        if (newNavButton.getFragment() == null) {
            // Built by class name from the button's init; setFragment below keeps it for reuse on
            // later selections.
            Fragment fragment = Fragment.instantiate(mActivity, newNavButton.getClx().getName(), null);
            // Only the conversation list gets a click handler: a tapped conversation opens
            // ChatActivity as a one-to-one chat, with that conversation's id as the user id.
            if (fragment instanceof EaseConversationListFragment) {
                ((EaseConversationListFragment) fragment).setConversationListItemClickListener(
                        new EaseConversationListFragment.EaseConversationListItemClickListener() {
                            @Override
                            public void onListItemClicked(EMConversation conversation) {
                                Intent intent = new Intent(mActivity, ChatActivity.class);
                                intent.putExtra(EaseConstant.EXTRA_USER_ID, conversation.conversationId());
                                intent.putExtra(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
                                startActivity(intent);
                            }
                        });
            }
            // The button's tag name lets the page be found by tag in the manager.
            ft.add(mContainerId, fragment, newNavButton.getTagName());
            newNavButton.setFragment(fragment);
        } else {
            ft.attach(newNavButton.getFragment());
        }
        ft.commit();
        mCurrentNavButton = newNavButton;
        // Only the conversation tab sets the title here, and only when the host is
        // RingLetterMainActivty with a title bar; other tabs leave the title as it is.
        if (newNavButton == mNavConversation && mActivity instanceof RingLetterMainActivty
                && ((RingLetterMainActivty) mActivity).titleBar != null) {
            ((RingLetterMainActivty) mActivity).titleBar.setTitle(getString(R.string.chat_tab_conversation));
        }
    }
}
