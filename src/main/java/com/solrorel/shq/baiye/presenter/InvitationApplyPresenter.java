/*
 * Drives the merchant application screen: it loads categories and areas, uploads and deletes
 * images, and submits the application. Each request carries a string tag. onSuccessHttp parses the
 * response text with Gson into the bean for that tag and hands the result to the view. shopSave
 * builds one JSON body shaped as {imgUrls:[...], merchant:{...}} and shows the activity's loading
 * dialog. It then sends the body to either the self-application or the assisted-settlement
 * endpoint, depending on melcome. The error path, the image-upload branch and the exception path
 * dismiss that dialog.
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
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.baiye.view.activity.InvitationApplyActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InvitationApplyPresenter extends BasePresenter<IBaseView, InvitationApplyActivity> {
    //获取分类
    public static final String CATEGORY = "category";
    public static final String ALL_AREA = "allArea"; //获取地区
    public static final String POST_SAVE = "postSave"; //店铺保存
    public static final String UPLOAD_IMAGE = "uploadImage"; //图片上传
    /**
     * Tag for the assisted submission, which shopSave chooses when melcome is 1.
     */
    public static final String ASSIST_MRECHANTO_SETTLE = "assistMerchantToSettle"; //入驻协助商家


    public InvitationApplyPresenter(IBaseView mView, InvitationApplyActivity mActivity) {
        super(mView, mActivity);
    }


    @Override
    protected void onStartHttp(Disposable disposable, String method) {


    }


    @Override
    protected void onErrorHttp(ApiException ex, String methodName) {
        // The view gets the error first, and then the loading dialog opened by shopSave or an
        // upload is closed, so a failed call does not leave it spinning.
        getView().showError(ex, methodName);
        if (getActivity().promptDialog != null) {
            getActivity().promptDialog.dismiss();
        }
    }

    @Override
    protected void onSuccessHttp(Object result, String method) {
        // Every branch parses result.toString(), so result must carry the raw JSON text of the
        // response.
        Gson gson = new Gson();
        try {
            switch (method) {
                case UPLOAD_IMAGE:
                    // On upload, the view receives only the inner DataBean; a missing bean or
                    // missing data shows a toast instead.
                    UploadImageBean bean = gson.fromJson(result.toString(), UploadImageBean.class);
                    if (bean != null) {
                        UploadImageBean.DataBean data = bean.getData();
                        if (data != null) {
                            getView().showResult(data, UPLOAD_IMAGE);
                        } else {
                            ToastUtils.makeText(getActivity(), "图片获取失败");
                        }
                    } else {
                        ToastUtils.makeText(getActivity(), "图片获取失败");
                    }
                    // This runs after both outcomes, so the dialog closes whether or not the
                    // upload data was usable.
                    if (getActivity().promptDialog != null) {
                        getActivity().promptDialog.dismiss();
                    }
                    break;
                case CATEGORY:
                    CategoryBean cbean = gson.fromJson(result.toString(), CategoryBean.class);
                    // Only the categoryEntities list is forwarded, not the whole bean.
                    getView().showResult(cbean.categoryEntities, CATEGORY);
                    break;
                case ALL_AREA:
                    AreaBean area = gson.fromJson(result.toString(), AreaBean.class);
                    // With no parsed bean or no data list, the user sees a toast and the view gets
                    // no ALL_AREA callback.
                    if (area == null || area.data == null) {
                        ToastUtils.makeText(getActivity(), "获取失败");
                        break;
                    }

                    getView().showResult(area.data, ALL_AREA);
                    break;
                case POST_SAVE:
                    InvitationBean invitationBean = gson.fromJson(result.toString(), InvitationBean.class);
                    getView().showResult(invitationBean, POST_SAVE);
                    break;
                case ASSIST_MRECHANTO_SETTLE:
                    BaseBean baseBean = gson.fromJson(result.toString(), BaseBean.class);
                    getView().showResult(baseBean, ASSIST_MRECHANTO_SETTLE);
                    break;
            }
        } catch (Exception e) {
            // Any parse or view exception in the switch closes the dialog and is printed; the view
            // is not told of the failure.
            if (getActivity().promptDialog != null) {
                getActivity().promptDialog.dismiss();
            }

            e.printStackTrace();
        }
    }

    /**
     * 上传图片
     *
     * @param uri
     */
    public void Uploadimager(Uri uri) {
        // A null uri does nothing: no request and no callback.
        if (uri != null) {
            // The content uri is resolved to a file path, then sent as a multipart part named
            // "file" under the file's own name.
            String path = FileUtil.getPathFromUri(mActivity, uri);
            File file = new File(path);
            LogUtils.d("IMChatPresenter", "返回的图片路径是:" + file.getPath());
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
            HttpRxObserver httpRxObserver = getHttpRxObserver(UPLOAD_IMAGE);
            HttpRxObservable.getObservables(ApiUtils.getFileHandleApi().uploadImage(part)).subscribe(httpRxObserver);
        }
    }

    public void delImage(String url) {
        // The tag "delImage" has no case in onSuccessHttp, so a success triggers nothing; a
        // failure still reaches onErrorHttp and the view's showError.
        HttpRxObservable.getObservables(ApiUtils.getFileHandleApi().delImage(url)).subscribe(getHttpRxObserver("delImage"));
    }

    /**
     * 获取分类
     */
    public void getCategory(String parendId) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(CATEGORY);
        HttpRxObservable.getObservables(ApiUtils.getConmonAPI().getCategory(parendId)).subscribe(httpRxObserver);
    }


    /**
     * 获取地区
     */
    public void getAllArea(String parentId) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(ALL_AREA);
        // Builds its own ConmonAPI service from RetrofitUtils against BASE_URL instead of going
        // through ApiUtils like getCategory.
        HttpRxObservable.getObservables(
                RetrofitUtils.get().retrofit(ByAPPConfig.BASE_URL).create(ConmonAPI.class).getArea(parentId))
                .subscribe(httpRxObserver);
    }

    public void shopSave(int userid, String contact, String contactTel, String inviterName, String inveteMobile, String name, int category, String categoryName, String phone, String province, String city, String county,
                         String address, String remark, String facadePhoto, String bizLicence, int timeRange, List<String> imgurls, String Token, boolean isrepair, int shopId, int busType, String openTime, String introduce, int melcome, LatLng latLng) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        JsonObject shopObject = new JsonObject();

        // userid is left out of the merchant object for assisted submissions (melcome 1) and
        // included for every other value.
        if (melcome != 1)
            shopObject.addProperty("userid", userid);
        shopObject.addProperty("contact", contact);
        shopObject.addProperty("contactTel", contactTel);
        shopObject.addProperty("inviterName", inviterName);//邀请人姓名
        shopObject.addProperty("inveteMobile", inveteMobile);//邀请人电话
        shopObject.addProperty("name", name);//商户名
        shopObject.addProperty("category", category);//主营行业
        shopObject.addProperty("categoryName", categoryName);//主营行业名字
        shopObject.addProperty("mobile", phone);//联系方式
        shopObject.addProperty("province", province);//地区
        shopObject.addProperty("city", city);
        shopObject.addProperty("county", county);
        shopObject.addProperty("address", address);//详细地址
        shopObject.addProperty("remarks", remark);
        shopObject.addProperty("timeRange", timeRange);
        shopObject.addProperty("storeType", busType);
        shopObject.addProperty("openTime", openTime);
        shopObject.addProperty("introduce", introduce);
        shopObject.addProperty("bizLicence", bizLicence);
        shopObject.addProperty("facadePhoto", facadePhoto);
        // melcome is also sent as "uploader", so the server sees the same value that picks the
        // endpoint below.
        shopObject.addProperty("uploader", melcome);
        // Coordinates are sent as strings; for example, latitude 31.2 becomes "31.2". With a null
        // latLng, both keys are left out.
        if (latLng != null) {
            shopObject.addProperty("lat", latLng.latitude + "");
            shopObject.addProperty("lng", latLng.longitude + "");
        }
        // The id is added only when editing an existing shop; otherwise the merchant object has no
        // id.
        if (isrepair)
            shopObject.addProperty("id", shopId);

        // imgurls must not be null; an empty list sends an empty imgUrls array.
        for (String str : imgurls) {
            jsonArray.add(str);
        }
        jsonObject.add("imgUrls", jsonArray);
        jsonObject.add("merchant", shopObject);

        // The loading dialog opens before the request; on success for these two tags, this
        // presenter does not close it, so that is left to the view.
        getActivity().promptDialog.showLoading("提交中...");
        // 0 submits as a self-application and 1 as an assisted settlement; any other value shows
        // the loading dialog but sends no request.
        if (melcome == 0) {
            postSave(Token, jsonObject.toString());
        } else if (melcome == 1) {
            assistMerchantToSettle(Token, jsonObject.toString());
        }

    }

    /**
     * 店铺保存
     */
    public void postSave(String cardNo, String json) {
        //创建请求体                         //编码格式
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // shopSave passes the token in as cardNo; the path string is given to the API call along
        // with it.
        HttpRxObserver httpRxObserver = getHttpRxObserver(POST_SAVE);
        HttpRxObservable.getObservables(ApiUtils.getInvitationApplyApi().postSave(cardNo, body, "/api/merchant/save?cardNo=")).subscribe(httpRxObserver);
    }

    /**
     * 入驻协助商家
     *
     * @param token
     * @param json
     */
    public void assistMerchantToSettle(String token, String json) {
        //创建请求体                         //编码格式
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        // Same JSON body as postSave, but sent to the assisted-settlement endpoint under its own
        // tag.
        HttpRxObservable.getObservables(ApiUtils.getInvitationApplyApi().assistMerchantToSettle(token, body)).subscribe(getHttpRxObserver(ASSIST_MRECHANTO_SETTLE));
    }

}
