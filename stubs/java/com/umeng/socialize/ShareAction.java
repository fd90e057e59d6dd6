// Stand-in for the Umeng share SDK's ShareAction: a share board lists the platforms; a share is recorded and reported done.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    private static final List<ShareAction> SHARED = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener callback;
    private List<SHARE_MEDIA> displayList = new ArrayList<>();
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = new ArrayList<>(Arrays.asList(platforms));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /** Records the share and reports it started and done (onStart, then onResult) on the main thread. */
    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = callback;
        SHARED.add(this);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (l == null) return;
                if (p == null) {
                    l.onError(null, new IllegalStateException("no platform chosen"));
                    return;
                }
                l.onStart(p);
                l.onResult(p);
            }
        });
    }

    /** Shows the share board: a list of the display platforms; picking one goes to the board listener, or shares to it. */
    public void open() {
        open(null);
    }

    /** As open(), with the board's title from the config. */
    public void open(ShareBoardConfig config) {
        if (activity == null || activity.isFinishing() || displayList.isEmpty()) return;
        final String[] names = new String[displayList.size()];
        for (int i = 0; i < names.length; i++) names[i] = displayList.get(i).name();
        new AlertDialog.Builder(activity)
                .setTitle(config == null ? null : config.getTitleText())
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA chosen = displayList.get(which);
                        if (boardListener != null) {
                            SnsPlatform sns = new SnsPlatform();
                            sns.mKeyword = chosen.name();
                            sns.mShowWord = chosen.name();
                            sns.mPlatform = chosen;
                            boardListener.onclick(sns, chosen);
                        } else {
                            setPlatform(chosen).share();
                        }
                    }
                })
                .show();
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return web;
    }

    /** Every share made so far, oldest first (stand-in accessor for inspection). */
    public static List<ShareAction> getShared() {
        return Collections.unmodifiableList(new ArrayList<>(SHARED));
    }
}
