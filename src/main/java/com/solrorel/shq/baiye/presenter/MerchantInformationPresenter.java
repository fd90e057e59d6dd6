/*
 * Drives the merchant information screen over HTTP. Each public method builds one request and
 * subscribes an observer from getHttpRxObserver, keyed by one of the tag constants. onSuccessHttp
 * switches on those same constants: it parses the body with Gson into the matching bean and hands
 * the result to the view or the activity. The activity's promptDialog is shared state: the full
 * merchanthelpModify overload shows it before sending, and every success dismisses it. A merchant
 * modification is submitted in two steps: the long overload assembles the JSON body and path, then
 * the three-argument overload posts them.
 */
package com.solrorel.shq.baiye.presenter;

import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.bean.AreaBean;
import com.solrorel.shq.baiye.bean.BaseBean;
import com.solrorel.shq.baiye.bean.CategoryBean;
import com.solrorel.shq.baiye.bean.InvitationBean;
import com.solrorel.shq.baiye.bean.UploadImageBean;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.api.ConmonAPI;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.http.retrofit.RetrofitUtils;
import com.solrorel.shq.baiye.utils.ByAPPConfig;
import com.solrorel.shq.baiye.utils.FileUtil;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.baiye.view.activity.MerchantInformationActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MerchantInformationPresenter extends BasePresenter<IBaseView, MerchantInformationActivity> {
    /**
     * Tag strings; each request method passes one to getHttpRxObserver, and onSuccessHttp switches
     * on the same values to choose how to parse the response.
     */
    public static final String UPLOAD_IMAGE = "uploadImage";
    public static final String CATEGORY = "category";
    public static final String MERCHANT_HELPmODIFY = "merchanthelpModify";
    public static final String POST_SAVE = "postSave";
    public static final String MERCHANT_MINTO = "merchantMinfo";
    public static final String CANCER_MODIFY = "cancerModify";
    public static final String ALL_AREA = "allArea";
    /**
     * Last BaseBean parsed from a help-modify or cancel-modify response.
     */
    private BaseBean baseBean;


    public MerchantInformationPresenter(IBaseView iBaseView, MerchantInformationActivity merchantInformationActivity) {
        super(iBaseView, merchantInformationActivity);
    }

    @Override
    protected void onStartHttp(Disposable d, String tag) {
    }

    @Override
    protected void onErrorHttp(ApiException e, String tag) {
        // Every failure, whatever its tag, goes to the view with its tag and also shows a generic
        // request-error toast.
        getView().showError(e, tag);
        ToastUtils.makeText(getActivity(), "请求异常");
    }

    @Override
    protected void onSuccessHttp(Object t, String tag) {
        // Runs before the tag switch, so any successful response closes a loading dialog opened by
        // merchanthelpModify.
        if (getActivity().promptDialog != null) {
            getActivity().promptDialog.dismiss();
        }
        Gson gson = new Gson();
        try {
            // Tags with no case here, such as the literal delImage tag, match nothing, so their
            // responses are dropped once the dialog is closed.
            switch (tag) {
                case UPLOAD_IMAGE:
                    // The body is read through toString and parsed; a null bean or a missing data
                    // field shows an image-fetch failure toast instead of calling the view.
                    UploadImageBean uploadImageBean = gson.fromJson(t.toString(), UploadImageBean.class);
                    if (uploadImageBean != null) {
                        UploadImageBean.DataBean dataBean = uploadImageBean.getData();
                        if (dataBean != null) {
                            getView().showResult(dataBean, UPLOAD_IMAGE);
                        } else {
                            ToastUtils.makeText(getActivity(), "图片获取失败");
                        }
                    } else {
                        ToastUtils.makeText(getActivity(), "图片获取失败");
                    }
                    if (getActivity().promptDialog != null) {
                        getActivity().promptDialog.dismiss();
                    }
                    break;
                case CATEGORY:
                    CategoryBean categoryBean = gson.fromJson(t.toString(), CategoryBean.class);
                    // Only the categoryEntities list reaches the view, not the whole bean.
                    getView().showResult(categoryBean.categoryEntities, CATEGORY);
                    break;
                case ALL_AREA:
                    AreaBean areaBean = gson.fromJson(t.toString(), AreaBean.class);
                    // Only the bean's data field is passed on.
                    getView().showResult(areaBean.data, tag);
                    break;
                case POST_SAVE:
                    InvitationBean invitationBean = gson.fromJson(t.toString(), InvitationBean.class);
                    // This result goes straight to the activity rather than through getView().
                    getActivity().showResult(invitationBean, tag);
                    break;
                case MERCHANT_MINTO:
                    // The raw response object is passed on unparsed, so the receiver must do its
                    // own parsing.
                    getView().showResult(t, tag);
                    break;
                // A non-null body with errno 0 finishes the activity. The toast shows
                // errmsg in preference to msg, and shows nothing if both are empty.
                case MERCHANT_HELPmODIFY:
                    // The local variable shadows the field, which is why this.baseBean is assigned
                    // explicitly on the next line.
                    BaseBean baseBean = gson.fromJson(t.toString(), BaseBean.class);
                    this.baseBean = baseBean;
                    if (baseBean != null) {
                        if (!StringTools.isEmpty(baseBean.errmsg)) {
                            ToastUtils.makeText(getActivity(), baseBean.errmsg);
                        } else if (!StringTools.isEmpty(baseBean.msg)) {
                            ToastUtils.makeText(getActivity(), baseBean.msg);
                        }
                        if (baseBean.errno == 0) {
                            getActivity().finish();
                        }
                    } else {
                        ToastUtils.makeText(getActivity(), "请求异常");
                    }
                    break;
                case CANCER_MODIFY:
                    BaseBean baseBean2 = gson.fromJson(t.toString(), BaseBean.class);
                    this.baseBean = baseBean2;
                    // Success needs both a parsed body and errno 0; a null parse or any other
                    // errno shows the cancel-failed toast, and the view then receives nothing.
                    if (baseBean2 != null && baseBean2.errno == 0) {
                        ToastUtils.makeText(getActivity(), "取消成功");
                        // The view gets the raw response t, not the parsed bean.
                        getView().showResult(t, tag);
                    } else {
                        ToastUtils.makeText(getActivity(), "取消失败");
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception in the cases above ends up here, for example malformed JSON or a null
            // bean from an empty body. The handler only closes the dialog and prints the trace.
            getActivity().promptDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Resolves the picked Uri to a file path through FileUtil, wraps that file as a multipart part
     * named file under its own file name, and uploads it under UPLOAD_IMAGE. A null Uri sends
     * nothing.
     */
    public void Uploadimager(Uri path) {
        if (path != null) {
            String imgPath = FileUtil.getPathFromUri(mActivity, path);
            File file = new File(imgPath);
            com.solrorel.shq.baiye.utils.LogUtils.d("IMChatPresenter", "返回的图片路径是:" + file.getPath());
            RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("file", file.getName(), fileRQ);
            HttpRxObserver httpRxObserver = getHttpRxObserver(UPLOAD_IMAGE);
            HttpRxObservable.getObservables(ApiUtils.getFileHandleApi().uploadImage(part))
                    .subscribe(httpRxObserver);
        }
    }

    public void delImage(String url) {
        // Its tag has no case in onSuccessHttp, so only a failure of this call is reported,
        // through onErrorHttp.
        HttpRxObserver httpRxObserver = getHttpRxObserver("delImage");
        HttpRxObservable.getObservables(ApiUtils.getFileHandleApi().delImage(url))
                .subscribe(httpRxObserver);
    }

    public void getCategory(String parentId) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(CATEGORY);
        HttpRxObservable.getObservables(ApiUtils.getConmonAPI().getCategory(parentId))
                .subscribe(httpRxObserver);
    }

    public void getAllArea(String areaCode) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(ALL_AREA);
        // Creates the API from a Retrofit instance for ByAPPConfig.BASE_URL via RetrofitUtils,
        // instead of through the ApiUtils accessors the other methods use.
        HttpRxObservable.getObservables(RetrofitUtils.get().retrofit(ByAPPConfig.BASE_URL).
                create(ConmonAPI.class).
                getArea(areaCode)).
                subscribe(httpRxObserver);
    }


    public void merchantMinfo(int userId) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(MERCHANT_MINTO);
        // Fetches the pending modification record for userId; the unparsed response reaches the
        // view under MERCHANT_MINTO.
        HttpRxObservable.getObservables(ApiUtils.getShopMessageManageApi().queryModify(userId))
                .subscribe(httpRxObserver);
    }

    public void cancerModify(int userId) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(CANCER_MODIFY);
        // The response is checked for errno 0 in onSuccessHttp under CANCER_MODIFY.
        HttpRxObservable.getObservables(ApiUtils.getShopMessageManageApi().cancerModify(userId))
                .subscribe(httpRxObserver);
    }

    public void merchanthelpModify(int userId, String contact, String contactMobile, String invateName, String invateNMobile, String marchIdName,
                                   int category, String categoryName,
                                   String merchantMobile, String linkLocationProvName, String linkLocationCityName, String linkLocationAreaName,
                                   String address, String remarks,
                                   String facadePhoto, String bizLicence, int timerange, List<String> photos,
                                   String token,
                                   int merchantIds,
                                   int storeType, String timeShop,
                                   String notice,
                                   LatLng latLng
    ) {
        // Builds a root object with two members: imgUrls, the photos in list order, and merchant,
        // the form fields. photos must not be null because it is iterated directly; an empty list
        // sends an empty imgUrls array.
        JsonObject rootJson = new JsonObject();
        JsonObject merchantJson = new JsonObject();
        // Keys are the names the server receives, not the parameter names; for example,
        // contactMobile is sent as contactTel, notice as introduce, and linkLocationAreaName as
        // county.
        merchantJson.addProperty("userid", userId);
        merchantJson.addProperty("contact", contact);
        merchantJson.addProperty("contactTel", contactMobile);
        merchantJson.addProperty("inviterName", invateName);
        merchantJson.addProperty("inveteMobile", invateNMobile);
        merchantJson.addProperty("name", marchIdName);
        merchantJson.addProperty("category", category);
        merchantJson.addProperty("categoryName", categoryName);
        merchantJson.addProperty("mobile", merchantMobile);
        merchantJson.addProperty("province", linkLocationProvName);
        merchantJson.addProperty("city", linkLocationCityName);
        merchantJson.addProperty("county", linkLocationAreaName);
        merchantJson.addProperty("address", address);
        merchantJson.addProperty("remarks", remarks);
        merchantJson.addProperty("timeRange", timerange);
        merchantJson.addProperty("storeType", storeType);
        merchantJson.addProperty("openTime", timeShop);
        merchantJson.addProperty("introduce", notice);
        merchantJson.addProperty("bizLicence", bizLicence);
        merchantJson.addProperty("facadePhoto", facadePhoto);
        // uploader is sent as 0 on every submission from this screen.
        merchantJson.addProperty("uploader", 0);
        merchantJson.addProperty("id", merchantIds);
        // Coordinates are sent as strings made by concatenation; for example, latitude 30.5
        // becomes "30.5". With a null latLng, both lat and lng are left out.
        if (latLng != null) {
            merchantJson.addProperty("lat", latLng.latitude + "");
            merchantJson.addProperty("lng", latLng.longitude + "");
        }

        JsonArray jarry = new JsonArray();
        for (String aSingle : photos) {
            jarry.add(aSingle);
        }

        rootJson.add("imgUrls", jarry);
        rootJson.add("merchant", merchantJson);
        // The activity's promptDialog must exist here; onSuccessHttp dismisses it when the
        // response arrives.
        getActivity().promptDialog.showLoading("提交中...");
        // userId travels twice: as userid inside the merchant JSON, and in the query string of the
        // relative path passed on as host.
        String hostUrl = "/api/merchant/helpModify?userId=" + userId;
        merchanthelpModify(token, rootJson.toString(), hostUrl);
    }

    public void merchanthelpModify(String token, String json, String host) {
        // Sends the prebuilt JSON string unchanged as the body, together with token and the path;
        // the reply is handled under MERCHANT_HELPmODIFY.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpRxObserver httpRxObserver = getHttpRxObserver(MERCHANT_HELPmODIFY);
        HttpRxObservable.getObservables(ApiUtils.getShopMessageManageApi().merchanthelpModify(token, body, host))
                .subscribe(httpRxObserver);
    }

}
