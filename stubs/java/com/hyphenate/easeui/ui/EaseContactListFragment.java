// Stand-in for EaseUI's EaseContactListFragment: the contact list screen (search box over a list), fed by setContactsMap().
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseContactList;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseContactListFragment extends EaseBaseFragment {

    public interface EaseContactListItemClickListener {
        void onListItemClicked(EaseUser user);
    }

    protected List<EaseUser> contactList;
    protected ListView listView;
    protected EditText query;
    protected EaseContactList contactListLayout;
    protected EaseUser toBeProcessUser;
    protected String toBeProcessUsername;
    protected Map<String, EaseUser> contactsMap;

    private EaseContactListItemClickListener listItemClickListener;
    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            post(new Runnable() {
                @Override
                public void run() {
                    onConnectionConnected();
                }
            });
        }

        @Override
        public void onDisconnected(int errorCode) {
            post(new Runnable() {
                @Override
                public void run() {
                    onConnectionDisconnected();
                }
            });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(inflater.getContext());
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        query = new EditText(inflater.getContext());
        query.setSingleLine(true);
        root.addView(query, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contactListLayout = new EaseContactList(inflater.getContext());
        root.addView(contactListLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    protected void initView() {
        listView = contactListLayout.getListView();
    }

    @Override
    protected void setUpView() {
        contactList = new ArrayList<>();
        getContactList();
        contactListLayout.init(contactList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = listView.getItemAtPosition(position);
                if (item instanceof EaseUser && listItemClickListener != null) {
                    listItemClickListener.onListItemClicked((EaseUser) item);
                }
            }
        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                contactListLayout.filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contactList != null && !isHidden()) refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && contactList != null) refresh();
    }

    @Override
    public void onDestroy() {
        EMClient.getInstance().removeConnectionListener(connectionListener);
        super.onDestroy();
    }

    /** Rebuilds the list from the contacts map, leaving out blacklisted users, ordered by nick name. */
    public void refresh() {
        if (contactList == null) return;
        getContactList();
        if (contactListLayout != null) contactListLayout.refresh();
    }

    public void setContactsMap(Map<String, EaseUser> contactsMap) {
        this.contactsMap = contactsMap;
    }

    public void setContactListItemClickListener(EaseContactListItemClickListener listener) {
        this.listItemClickListener = listener;
    }

    protected void getContactList() {
        contactList.clear();
        if (contactsMap == null) return;
        List<String> blacklist = EMClient.getInstance().contactManager().getBlackListUsernames();
        for (EaseUser user : new ArrayList<>(new HashMap<>(contactsMap).values())) {
            if (!blacklist.contains(user.getUsername())) contactList.add(user);
        }
        // Contacts are ordered by nick alone here; EaseUI orders them first by initial letter,
        // with the '#' group last, and then by nick.
        Collections.sort(contactList, new Comparator<EaseUser>() {
            @Override
            public int compare(EaseUser a, EaseUser b) {
                return a.getNick().compareTo(b.getNick());
            }
        });
    }

    /** Blacklists the user on a background thread, then refreshes the list. */
    protected void moveToBlacklist(final String username) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String failure = null;
                try {
                    EMClient.getInstance().contactManager().addUserToBlackList(username, false);
                } catch (Exception e) {
                    failure = e.getMessage();
                }
                final String error = failure;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (error != null && getActivity() != null) {
                            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                        }
                        refresh();
                    }
                });
            }
        }).start();
    }

    /**
     * Both connection hooks do nothing in this stub, while EaseUI's contact list hides or shows
     * its network-error bar above the list when the connection comes back or drops.
     */
    protected void onConnectionConnected() {
    }

    protected void onConnectionDisconnected() {
    }

    private void post(Runnable r) {
        if (getActivity() != null) getActivity().runOnUiThread(r);
    }
}
