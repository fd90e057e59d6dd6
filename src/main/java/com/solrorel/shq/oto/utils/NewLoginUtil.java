/*
 * Keeps the login response JSON in shared preferences under the key "TokenBean" and reads user
 * fields from it. The static userBean caches the parsed data and is filled on the first getter
 * call. saveSupplyChainUserBean clears that cache and calls ApiUtils.setCleer(), so later reads
 * parse the newly saved JSON. When nothing is stored, the getters return 0, "" or an empty list.
 */
package com.solrorel.shq.oto.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.oto.api.ApiUtils;
import com.solrorel.shq.oto.bean.TokenBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @About 用户信息获取
 */

public class NewLoginUtil {

    /**
     * Cache shared by all getters. Null means not loaded yet or cleared by a save. A missing user
     * leaves it null, so every later call reads preferences again.
     */
    private static TokenBean.DataBean userBean;

    /**
     * 获取存储的user
     *
     * @param mContext
     * @return
     */
    public static TokenBean.DataBean getSupplyChainUserBean(Context mContext) {
        SharedPreferences share = SharedPreferencesHelper.getSharedPreferences(mContext, TokenBean.class);
        // A missing key yields "". Gson parses that to null, so this method returns null.
        String userSpJson = share.getString("TokenBean", "");
        Gson gson = new Gson();
        TokenBean setBack = gson.fromJson(userSpJson, TokenBean.class);
        if (setBack != null && setBack.getData() != null) {
            return setBack.getData();
        } else {
            return null;
        }
    }


    /**
     * 保存用户信息
     *
     * @param mContext
     */
    public static void saveSupplyChainUserBean(Context mContext, String json) {
        // Clearing the cache before writing makes the next getter reload from the new JSON.
        userBean = null;
        ApiUtils.setCleer();
        SharedPreferences share = SharedPreferencesHelper.getSharedPreferences(mContext, TokenBean.class);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("TokenBean", json);
        // commit writes synchronously, so a getter called right after sees the new value.
        editor.commit();
    }

    /**
     * 获取用户用户的id
     *
     * @return
     */
    public static int getUserId(Context mContext) {
        if (userBean == null) {
            userBean = getSupplyChainUserBean(mContext);
        }
        if (userBean != null) {
            return userBean.getUserId();
        }
        return 0;
    }

    /**
     * 获取用户用的toke
     *
     * @return
     */
    public static String getToken(Context mContext) {
        if (userBean == null) {
            userBean = getSupplyChainUserBean(mContext);
        }
        if (userBean != null) {
            return userBean.getToken();
        }
        return "";
    }

    /**
     * 获取商家id
     *
     * @return
     */
    public static List<Integer> getMerIds(Context mContext) {
        List<Integer> list = new ArrayList<>();
        if (userBean == null) {
            userBean = getSupplyChainUserBean(mContext);
        }
        if (userBean != null) {
            // The fresh empty list is used only when no user is stored. Otherwise the bean's own
            // list is returned as it is.
            return userBean.getMerIds();
        }
        return list;
    }


    /**
     * 获取用户类型
     *
     * @return
     */
    public static int getCategory(Context mContext) {
        if (userBean == null) {
            userBean = getSupplyChainUserBean(mContext);
        }
        if (userBean != null) {
            return userBean.getCategory();
        }
        return 0;
    }


}
