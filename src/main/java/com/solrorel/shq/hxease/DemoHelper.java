/*
 * Keeps the IM state of the process in one lazily made instance. init binds it to the application
 * context, loads DemoModel and registers contact and connection listeners with EMClient. Contact
 * events become stored invite messages and a local ACTION_CONTACT_CHANAGED broadcast, and a
 * disconnect caused by a sign-in elsewhere becomes a MessageEvent on EventBus. The cached contact
 * map and the sync listener lists are shared between callers: this instance's lock guards the map,
 * and each list is guarded by its own lock.
 */
package com.solrorel.shq.hxease;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.solrorel.shq.bean.MessageEvent;
import com.solrorel.shq.hxease.db.InviteMessgeDao;
import com.solrorel.shq.hxease.domain.InviteMessage;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide IM helper: created once when the IM SDK starts (InitializeService), it keeps the
 * contact list, the stored model and the listeners that want to hear when contacts, the black
 * list or contact details were synchronised. A session ended by a sign-in on another device is
 * posted as a MessageEvent (MainActivity logs the user out).
 */
public class DemoHelper {

    /**
     * Told when one synchronisation finished.
     */
    public interface DataSyncListener {
        void onSyncComplete(boolean success);
    }

    private static DemoHelper instance;

    private Context appContext;
    private DemoModel demoModel;
    private Map<String, EaseUser> contactList;
    private String username;
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final List<DataSyncListener> syncContactsListeners = new ArrayList<>();
    private final List<DataSyncListener> syncBlackListListeners = new ArrayList<>();
    private final EMConnectionListener connectionListener = new MyConnectionListener();

    private DemoHelper() {
    }

    /**
     * synchronized so that two threads asking at the same time cannot each make an instance.
     */
    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Must run before the model, the stored user name or contact events are used; getModel returns
     * null until then.
     */
    public synchronized void init(Context context, EMOptions options) {
        appContext = context.getApplicationContext();
        demoModel = new DemoModel(appContext);
        username = demoModel.getCurrentUserName();
        EMClient.getInstance().contactManager().setContactListener(new MyContactListener());
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    private static class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int errorCode) {
            // Every other disconnect code is ignored here.
            if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                EventBus.getDefault().post(new MessageEvent());
            }
        }
    }

    /**
     * Friend requests and their answers are kept as invite messages (shown under 申请与通知) and the
     * contact screens are told to reload.
     */
    private class MyContactListener implements EMContactListener {
        @Override
        public void onContactAdded(String username) {
            broadcastContactChanged();
        }

        @Override
        public void onContactDeleted(String username) {
            // Goes through getContactList, so the cached map is loaded first if it has not been
            // yet.
            getContactList().remove(username);
            broadcastContactChanged();
        }

        @Override
        public void onContactInvited(String username, String reason) {
            InviteMessgeDao dao = new InviteMessgeDao(appContext);
            // An earlier non-group invite from the same user makes deleteMessage drop that user's
            // stored rows, so the new request replaces older ones.
            for (InviteMessage old : dao.getMessagesList()) {
                if (old.getGroupId() == null && username.equals(old.getFrom())) {
                    dao.deleteMessage(username);
                }
            }
            saveInvite(dao, username, reason, InviteMessage.InviteMessageStatus.BEINVITEED);
        }

        @Override
        public void onFriendRequestAccepted(String username) {
            // Accepted requests are saved with status BEAGREED and no reason; declined ones are
            // not recorded.
            saveInvite(new InviteMessgeDao(appContext), username, null, InviteMessage.InviteMessageStatus.BEAGREED);
        }

        @Override
        public void onFriendRequestDeclined(String username) {
        }

        private void saveInvite(InviteMessgeDao dao, String username, String reason, InviteMessage.InviteMessageStatus status) {
            InviteMessage msg = new InviteMessage();
            msg.setFrom(username);
            msg.setTime(System.currentTimeMillis());
            msg.setReason(reason);
            msg.setStatus(status);
            dao.saveMessage(msg);
            // Each saved invite adds one to the signed-in user's unread count.
            dao.saveUnreadMessageCount(dao.getUnreadMessagesCount() + 1);
            broadcastContactChanged();
        }

        private void broadcastContactChanged() {
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(Constant.ACTION_CONTACT_CHANAGED));
        }
    }

    public DemoModel getModel() {
        return demoModel;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /**
     * The contacts by user name; read from the model the first time.
     */
    public synchronized Map<String, EaseUser> getContactList() {
        if (contactList == null) {
            // The first result is kept until setContactList replaces it, so a call before init
            // caches an empty map.
            contactList = demoModel == null ? new HashMap<String, EaseUser>() : demoModel.getContactList();
        }
        return contactList;
    }

    public synchronized void setContactList(Map<String, EaseUser> contacts) {
        // The map is copied, so later changes to the caller's map do not reach the cache. Null
        // clears the cache, so the next getContactList reads the model again.
        contactList = contacts == null ? null : new HashMap<>(contacts);
        if (contacts != null) {
            for (EaseUser user : contacts.values()) {
                if (demoModel != null) {
                    demoModel.saveContact(user);
                }
            }
        }
        // Contact sync listeners are told success even when contacts is null. They run on the
        // calling thread while this instance's lock is held.
        notifySyncListeners(syncContactsListeners, true);
    }

    public void setCurrentUserName(String username) {
        this.username = username;
        // Before init only the field changes and nothing is persisted.
        if (demoModel != null) {
            demoModel.setCurrentUserName(username);
        }
    }

    public void addSyncContactListener(DataSyncListener listener) {
        addListener(syncContactsListeners, listener);
    }

    public void removeSyncContactListener(DataSyncListener listener) {
        removeListener(syncContactsListeners, listener);
    }

    public void addSyncBlackListListener(DataSyncListener listener) {
        addListener(syncBlackListListeners, listener);
    }

    public void removeSyncBlackListListener(DataSyncListener listener) {
        removeListener(syncBlackListListeners, listener);
    }

    private static void addListener(List<DataSyncListener> listeners, DataSyncListener listener) {
        synchronized (listeners) {
            // Null and already registered listeners are ignored, so each listener is told once per
            // sync.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    private static void removeListener(List<DataSyncListener> listeners, DataSyncListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private static void notifySyncListeners(List<DataSyncListener> listeners, boolean success) {
        List<DataSyncListener> copy;
        // Copying under the list lock lets listeners add or remove themselves inside
        // onSyncComplete without disturbing the loop.
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (DataSyncListener listener : copy) {
            listener.onSyncComplete(success);
        }
    }

    /**
     * Listeners told when contact details (nick, avatar) were synchronised.
     */
    public static class UserProfileManager {
        /**
         * Uses the same static add and remove helpers, so the same null and duplicate rules apply.
         */
        private final List<DataSyncListener> syncContactInfosListeners = new ArrayList<>();

        public void addSyncContactInfoListener(DataSyncListener listener) {
            addListener(syncContactInfosListeners, listener);
        }

        public void removeSyncContactInfoListener(DataSyncListener listener) {
            removeListener(syncContactInfosListeners, listener);
        }
    }
}
