package com.solrorel.shq.baiye.utils;

import android.content.Context;

import com.solrorel.shq.baiye.bean.BaiyeLoginBean;

/**
 * The app's object store under the baiye name; load/save come from utils.SharedPreferencesHelper.
 */
public class SharedPreferencesHelper extends com.solrorel.shq.utils.SharedPreferencesHelper {

    /**
     * The saved baiye login, or null when nobody has logged in.
     */
    public static BaiyeLoginBean getLoginBean(Context context) {
        return load(context, BaiyeLoginBean.class);
    }
}
