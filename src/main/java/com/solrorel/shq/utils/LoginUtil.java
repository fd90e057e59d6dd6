/*
 * Caches the logged-in user's LoginBean.DataBean in a static field and loads it from
 * SharedPreferencesHelper on first access, but only while the login flag is set. Each getter calls
 * initDataBean, then reads one field. It catches any exception and returns null, or "" for getSeq,
 * when no bean is available. setStatus and setType change the cached bean and save it back.
 * cleanDataBean drops the cache, so the next access reloads it.
 */
package com.solrorel.shq.utils;

import android.content.Context;

import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.freight.FreightHeadURLBean;

public class LoginUtil {

    /**
     * Shared by all callers. Once loaded it stays until cleanDataBean runs, even if the login flag
     * later turns false.
     */
    private static LoginBean.DataBean dataBean;

    private static boolean isLogin;

    /**
     * Only stored and returned in this class; nothing here reads it otherwise.
     */
    private static boolean isLogining;

    /**
     * 清除缓存bean
     */
    public static void cleanDataBean() {
        // Also resets the freight header image fields: the URL to null and the id to an empty
        // string.
        dataBean = null;
        FreightHeadURLBean.headImageUrl = null;
        FreightHeadURLBean.headPortraitId = "";
    }

    /**
     * 设置是否登录状态
     */
    public static void setIsLogin(boolean isLogin) {
        // Setting false does not clear an already cached bean; cleanDataBean does that.
        LoginUtil.isLogin = isLogin;
    }

    /**
     * 获取是否登录状态
     */
    public static boolean getIsLogin() {
        return isLogin;
    }

    /**
     * 设置是否正在登录标识符
     */
    public static void setIsLogining(boolean isLogining) {
        LoginUtil.isLogining = isLogining;
    }

    public static boolean getIsLogining() {
        return LoginUtil.isLogining;
    }


    /**
     * 获取seq
     */
    public static String getSeq(Context context) {
        try {
            initDataBean(context);
            if (dataBean != null) {
                // Appending "" turns the seq into text. With no bean, because the user is not
                // flagged as logged in or nothing is stored, an empty string is returned.
                return dataBean.getSeq() + "";
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取Mobile
     */
    public static String getMobile(Context context) {
        String mobile = null;
        try {
            initDataBean(context);
            // With no bean this call throws; the exception is printed and null is returned. The
            // other field getters behave the same way.
            mobile = dataBean.getMobile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mobile;
    }


    /**
     * 获取Username
     */
    public static String getUsername(Context context) {
        String username = null;
        try {
            initDataBean(context);
            username = dataBean.getUsername();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return username;
    }

    /**
     * 获取Usertype
     */
    public static String getUsertype(Context context) {
        String usertype = null;
        try {
            initDataBean(context);
            usertype = dataBean.getUsertype();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return usertype;
    }


    /**
     * 获取Smallfanwei
     */
    public static String getSmallfanwei(Context context) {
        String smallfanwei = null;
        try {
            initDataBean(context);
            smallfanwei = dataBean.getSmallfanwei();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return smallfanwei;
    }

    /**
     * 获取agentgrade
     */
    public static String getAgentgrade(Context context) {
        String agentgrade = null;
        try {
            initDataBean(context);
            agentgrade = dataBean.getAgentgrade();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return agentgrade;
    }

    /**
     * 获取服务范围
     */
    public static String getServerfanwei(Context context) {
        String serverfanwei = null;
        try {
            initDataBean(context);
            serverfanwei = dataBean.getServerfanwei();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverfanwei;
    }

    /**
     * 获取passstateyn
     */
    public static String getPassstateyn(Context context) {
        String passstateyn = null;
        try {
            initDataBean(context);
            passstateyn = dataBean.getPassstateyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return passstateyn;
    }


    /**
     * 获取纬度
     */
    public static String getLat(Context context) {
        String lat = null;
        try {
            initDataBean(context);
            // Concatenation with "" converts the value to text, so a null value in the bean comes
            // back as the string "null", not as null.
            lat = dataBean.getLat() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lat;
    }

    /**
     * 获取经度
     */
    public static String getLng(Context context) {
        String lng = null;
        try {
            initDataBean(context);
            lng = dataBean.getLng() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lng;
    }


    /**
     * 获取type
     */
    public static String getType(Context context) {
        String type = null;
        try {
            initDataBean(context);
            type = dataBean.getType() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }


    /**
     * 获取status
     */
    public static String getStatus(Context context) {
        String status = null;
        try {
            initDataBean(context);
            status = dataBean.getStatus() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    public static void setStatus(Context context, String status) {
        try {
            initDataBean(context);
            // If no bean is available the call throws and nothing is saved. Otherwise the whole
            // bean is written back, so the stored copy matches the cache.
            dataBean.setStatus(status);
            SharedPreferencesHelper.save(context, dataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setType(Context context, String Type) {
        try {
            initDataBean(context);
            // Same flow as setStatus: with no bean nothing is saved.
            dataBean.setType(Type);
            SharedPreferencesHelper.save(context, dataBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取userid
     */
    public static String getUserId(Context context) {
        String userId = null;
        try {
            initDataBean(context);
            userId = dataBean.getUserId() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userId;
    }

    /**
     * 初始化bean
     */
    private static void initDataBean(Context context) {
        try {
            // A cached bean is reused. Nothing is read while isLogin is false, which leaves the
            // field null.
            if (dataBean == null) {
                if (isLogin) {
                    dataBean = SharedPreferencesHelper.load(context, LoginBean.DataBean.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
