// Stand-in for the Hyphenate chat SDK's EMClient (its native core cannot load on the JVM): accounts on the chat server (EMServer), the session, friend requests, blacklists and groups kept in memory.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMClient {
    static final int GENERAL_ERROR = 1;
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;
    static final int USER_AUTHENTICATION_FAILED = 202;
    static final int USER_ALREADY_EXIST = 203;
    static final int USER_NOT_FOUND = 204;
    static final int INVALID_USER_NAME = 205;
    static final int INVALID_PASSWORD = 206;
    static final int SERVER_NOT_REACHABLE = 300;

    private static EMClient instance;

    final Map<String, Set<String>> blacklists = new HashMap<>();
    /** invitee -> (inviter -> reason) */
    final Map<String, Map<String, String>> invitations = new HashMap<>();
    final Map<String, Set<String>> groups = new HashMap<>();
    EMOptions options = new EMOptions();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private Context context;
    private boolean debugMode;
    private volatile String currentUser;
    private volatile boolean loggedIn;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) instance = new EMClient();
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context;
        if (options != null) this.options = options;
    }

    /**
     * The flag is only stored here, while the real SDK uses it to switch on its debug logging.
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** Registers an account on the chat server; throws if the name is taken or empty. */
    public void createAccount(String username, String password) throws HyphenateException {
        if (username == null || username.trim().isEmpty()) {
            throw new HyphenateException(INVALID_USER_NAME, "invalid user name");
        }
        if (password == null || password.isEmpty()) {
            throw new HyphenateException(INVALID_PASSWORD, "invalid password");
        }
        int status = EMServer.call("POST", "/users", EMServer.credentials(username, password)).status;
        if (status == 400) {
            throw new HyphenateException(USER_ALREADY_EXIST, "user already exist");
        } else if (status != 200) {
            throw new HyphenateException(GENERAL_ERROR, "register failed: " + status);
        }
    }

    /** Checks the name and password with the chat server on a background thread, as the SDK does, and answers the callback there. */
    public void login(final String username, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String message;
                int status;
                try {
                    status = loggedIn ? 200 : EMServer.call("POST", "/token", EMServer.credentials(username, password)).status;
                } catch (HyphenateException e) {
                    if (callback != null) callback.onError(e.getErrorCode(), e.getMessage());
                    return;
                }
                synchronized (EMClient.this) {
                    if (loggedIn) {
                        code = USER_ALREADY_LOGIN;
                        message = "user already login";
                    } else if (status == 404) {
                        code = USER_NOT_FOUND;
                        message = "user not found";
                    } else if (status != 200) {
                        code = USER_AUTHENTICATION_FAILED;
                        message = "username or password is wrong";
                    } else {
                        code = 0;
                        message = null;
                        currentUser = username;
                        loggedIn = true;
                    }
                }
                if (code != 0) {
                    if (callback != null) callback.onError(code, message);
                    return;
                }
                if (callback != null) callback.onSuccess();
                for (EMConnectionListener l : listeners()) l.onConnected();
                contactManager.deliverPendingInvitations(username);
            }
        }, "EMClient-login").start();
    }

    /** Ends the session; returns 0. */
    public int logout(boolean unbindToken) {
        // unbindToken is ignored and 0 always comes back here; the real SDK uses the flag to
        // unbind the device's push token and can return an error code.
        endSession(USER_NOT_LOGIN);
        return 0;
    }

    /** The account signed in on another device: this session ends, the connection listeners hear it. */
    public void loginOnAnotherDevice() {
        endSession(EMError.USER_LOGIN_ANOTHER_DEVICE);
    }

    private void endSession(int errorCode) {
        boolean was;
        synchronized (this) {
            was = loggedIn;
            loggedIn = false;
        }
        if (was) {
            for (EMConnectionListener l : listeners()) l.onDisconnected(errorCode);
        }
    }

    /**
     * Only the session of this process counts here, whereas the real SDK also answers true for a
     * login saved from an earlier run with auto-login on.
     */
    public boolean isLoggedInBefore() {
        return loggedIn;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** A listener added while connected hears onConnected at once. */
    public void addConnectionListener(EMConnectionListener listener) {
        if (listener == null) return;
        synchronized (connectionListeners) {
            if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
        }
        if (loggedIn) listener.onConnected();
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        synchronized (connectionListeners) {
            connectionListeners.remove(listener);
        }
    }

    private List<EMConnectionListener> listeners() {
        synchronized (connectionListeners) {
            return new ArrayList<>(connectionListeners);
        }
    }

    String requireLogin() throws HyphenateException {
        String me = currentUser;
        if (!loggedIn || me == null) throw new HyphenateException(USER_NOT_LOGIN, "user is not logged in");
        return me;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }
}
