/*
 * Hands out Retrofit service proxies for the API interfaces in this package, one static getter per
 * proxy. Each getter builds its proxy from the RetrofitUtils singleton on the first call and
 * caches it in a static field, so later calls in the same process reuse that object. The getters
 * differ only in which Retrofit instance they ask for: the configured base URL, the no-argument
 * default, the upload instance, a payment instance with a fixed host, the agent instance, or a
 * fixed host.
 */
package com.solrorel.shq.baiye.http.api;

import com.solrorel.shq.baiye.http.retrofit.RetrofitUtils;
import com.solrorel.shq.baiye.utils.ByAPPConfig;

public class ApiUtils {
    /**
     * Each field stays null until its getter first runs and is never reset here, so the base URL
     * chosen at that moment stays for the life of the process.
     */
    private static LoginRegisterApi loginApi;
    private static FileHandleApi fileHandleApi;
    private static BusinessFragmentApi businessFragmentApi;
    private static ConmonAPI conmonAPI;
    private static ShopMessageManageApi shopMessageManageApi;
    private static ShopVoucherApi shopVoucherApi;
    private static NewHomeApi newHomeApi;
    private static VoucherApi voucherApi;
    private static GetCodeApi getCodeApi;
    private static HomeApi homeApi;
    private static MineApi mineApi;
    /**
     * Two caches for the same PaymentApi interface, each bound to a different payment host, so the
     * same method reaches a different server depending on which getter built the proxy.
     */
    private static PaymentApi paymentApi, paymentApi2;

    private static InvitationApplyApi invitationApplyApi;

    private static AgentApi agentApi;


    /**
     * VoucherApi paths start with a slash, so Retrofit keeps only the scheme, host and port of
     * BASE_URL and drops any path it carries.
     */
    public static VoucherApi getVoucherApi() {
        if (voucherApi == null) {
            voucherApi = RetrofitUtils.get().retrofit(ByAPPConfig.BASE_URL).create(VoucherApi.class);
        }
        return voucherApi;

    }
    public static GetCodeApi getCodeApi() {
        if (getCodeApi == null) {
            getCodeApi = RetrofitUtils.get().retrofit(ByAPPConfig.BASE_URL).create(GetCodeApi.class);
        }
        return getCodeApi;

    }

    public static HomeApi getHomeApi() {
        if (homeApi == null) {
            homeApi = RetrofitUtils.get().retrofit(ByAPPConfig.BASE_URL).create(HomeApi.class);
        }
        return homeApi;

    }

    /**
     * Uses the no-argument retrofit(), so the base is whatever RetrofitUtils uses by default, not
     * BASE_URL.
     */
    public static LoginRegisterApi getLoginApi() {
        if (loginApi == null) {
            loginApi = RetrofitUtils.get()
                    .retrofit()
                    .create(LoginRegisterApi.class);
        }
        return loginApi;
    }

    public static MineApi getMineApi() {
        if (mineApi == null) {
            mineApi = RetrofitUtils.get()
                    .retrofit()
                    .create(MineApi.class);
        }
        return mineApi;
    }

    /**
     * The host is written out here instead of coming from ByAPPConfig.
     */
    public static NewHomeApi getNewHomeApi() {
        if (newHomeApi == null) {
            newHomeApi = RetrofitUtils.get()
                    .retrofit("http://oc.store.example/api/")
                    .create(NewHomeApi.class);
        }
        return newHomeApi;
    }

    public static InvitationApplyApi getInvitationApplyApi() {
        if (invitationApplyApi == null) {
            invitationApplyApi = RetrofitUtils.get()
                    .retrofit(ByAPPConfig.BASE_URL)
                    .create(InvitationApplyApi.class);
        }
        return invitationApplyApi;
    }

    /**
     * Uses the upload instance from RetrofitUtils rather than the default one, for both uploading
     * and deleting images.
     */
    public static FileHandleApi getFileHandleApi() {
        if (fileHandleApi == null) {
            fileHandleApi = RetrofitUtils.get()
                    .uploadretrofit()
                    .create(FileHandleApi.class);
        }
        return fileHandleApi;
    }

    public static BusinessFragmentApi getBusinessFragmentApi() {
        if (businessFragmentApi == null) {
            businessFragmentApi = RetrofitUtils.get()
                    .retrofit()
                    .create(BusinessFragmentApi.class);
        }
        return businessFragmentApi;
    }

    public static ConmonAPI getConmonAPI() {
        if (conmonAPI == null) {
            conmonAPI = RetrofitUtils.get()
                    .retrofit()
                    .create(ConmonAPI.class);
        }
        return conmonAPI;
    }

    public static ShopMessageManageApi getShopMessageManageApi() {
        if (shopMessageManageApi == null) {
            shopMessageManageApi = RetrofitUtils.get()
                    .retrofit()
                    .create(ShopMessageManageApi.class);
        }
        return shopMessageManageApi;
    }

    public static ShopVoucherApi getShopVoucherApi() {
        if (shopVoucherApi == null) {
            shopVoucherApi = RetrofitUtils.get()
                    .retrofit()
                    .create(ShopVoucherApi.class);
        }
        return shopVoucherApi;
    }

    //支付
    public static PaymentApi getPaymentApi()
    {
        // Example: this base ends in api/, so the relative path ums/UmsPreOrder becomes
        // api/ums/UmsPreOrder on this host, while getOrderStatus starts with a slash and skips the
        // api/ segment.
        if (paymentApi == null) {
            paymentApi = RetrofitUtils.get()
                    .PayRetrofit("http://pay.store.example/api/")
                    .create(PaymentApi.class);
        }
        return paymentApi;
    }
    public static PaymentApi getPaymentApi2()
    {
        // This base has no path, so relative and slash-prefixed PaymentApi paths both resolve from
        // the host root.
        if (paymentApi2 == null) {
            paymentApi2 = RetrofitUtils.get()
                    .PayRetrofit("http://nbhs2.store.example:92")
                    .create(PaymentApi.class);
        }
        return paymentApi2;
    }

    /*
    代理商
     */
    public static AgentApi getAgentApi() {
        // AgentApi's path has no leading slash, so it is appended to whatever path the DLSRetrofit
        // base carries.
        if (agentApi == null) {
            agentApi = RetrofitUtils.get().DLSRetrofit().create(AgentApi.class);
        }
        return agentApi;

    }
}
