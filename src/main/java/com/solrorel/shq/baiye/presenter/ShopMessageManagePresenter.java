/*
 * Handles a shop's details screen: uploading and deleting images, loading categories, areas and
 * merchant info, and submitting the edited shop as JSON. Each request is subscribed with an
 * observer tagged by a type string, and onSuccessHttp switches on that string to parse the
 * response with Gson and hand the result to the view. A submit first shows the activity's loading
 * dialog. A successful image upload dismisses it, and a finished update shows a toast and then
 * closes the activity. Any exception while handling a response sends the raw response to the view
 * under the same type.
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
import com.solrorel.shq.baiye.bean.CategoryBean;
import com.solrorel.shq.baiye.bean.ErrnoBaseBean;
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
import com.solrorel.shq.baiye.view.activity.ShopMessageManageActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopMessageManagePresenter extends BasePresenter<IBaseView, ShopMessageManageActivity> {

    /**
     * These tags are the cases in onSuccessHttp. The delImage tag used below has no case, so a
     * delete's success response is dropped.
     */
    public static final String UPLOAD_IMAGE = "uploadImage";
    public static final String CATEGORY = "category";
    public static final String UPDATE = "update";
    public static final String ALL_AREA = "allArea";
    public static final String MERCHAN_INFO = "merchanInfo";

    public ShopMessageManagePresenter(IBaseView iBaseView, ShopMessageManageActivity activity) {
        super(iBaseView, activity);
    }

    /**
     * Every failure goes straight to the view with its tag. Unlike the success path, the loading
     * dialog is not dismissed here.
     */
    @Override
    protected void onErrorHttp(ApiException e, String type) {
        getView().showError(e, type);
    }

    /**
     * A null Uri does nothing. Otherwise the Uri is resolved to a file path and the file is sent
     * as one multipart part named "file", the key the comment above says the backend expects. The
     * response comes back under UPLOAD_IMAGE.
     */
    public void Uploadimager(Uri fileUri) {
        if (fileUri != null) {
            String Imager_path = FileUtil.getPathFromUri(mActivity, fileUri);
            File file = new File(Imager_path);
            LogUtils.d("IMChatPresenter", "返回的图片路径是:" + file.getPath());
            // 创建 RequestBody，用于封装构建RequestBody
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
// MultipartBody.Part  和后端约定好Key，这里的partName是用file
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // These requests use the getObservables overload without a lifecycle provider, so they
            // are not tied to an activity event.
            HttpRxObserver httpObserver = getHttpRxObserver(UPLOAD_IMAGE);
            HttpRxObservable.getObservables(ApiUtils.getFileHandleApi().uploadImage(body)
            ).subscribe(httpObserver);
        }
    }

    /**
     * Loads the categories for an id. On success only the bean's categoryEntities list reaches the
     * view.
     */
    public void getCategory(String id) {
        HttpRxObserver mObserver = getHttpRxObserver(CATEGORY);
        HttpRxObservable.getObservables(ApiUtils.getConmonAPI().getCategory(id)
        ).subscribe(mObserver);
    }

    /**
     * The observer is tagged "delImage", which onSuccessHttp does not handle, so only errors reach
     * the view.
     */
    public void delImage(String path) {
        HttpRxObservable.getObservables(ApiUtils.getFileHandleApi().delImage(path)
        ).subscribe(getHttpRxObserver("delImage"));
    }

    public void getAllArea(String id) {
        HttpRxObserver mObserver = getHttpRxObserver(ALL_AREA);
        // Unlike the other calls, this builds ConmonAPI directly from RetrofitUtils with
        // ByAPPConfig.BASE_URL rather than through ApiUtils.
        HttpRxObservable.getObservables(RetrofitUtils.get().retrofit(ByAPPConfig.BASE_URL).create(ConmonAPI.class).getArea(id)).subscribe(mObserver);
    }

    /**
     * The response is passed to the view as received, without parsing.
     */
    public void merchantInfo(String shopId) {
        HttpRxObserver mObserver = getHttpRxObserver(MERCHAN_INFO);
        HttpRxObservable.getObservables(ApiUtils.getBusinessFragmentApi().merchantInfo(shopId)
        ).subscribe(mObserver);
    }

    /**
     * Builds the update body with three top-level keys: "imgUrls" and "otherQualication" as string
     * arrays, and "merchant" as an object of the scalar fields. Note that number is sent as
     * "contactTel". imgUrls and otherQualifications must be non-null, since the loops below throw
     * on null. An empty list gives an empty array.
     */
    public void update(int userid, String contact, String number, String inviterName, String inveteMobile,
                       String name, int category, String categoryName, String mobile, String province, String city,
                       String County, String address, String openTime, int timeRange, List<String> imgUrls, String url,
                       int id, String introduce, int storeType, List<String> otherQualifications, String remarks,
                       String bizLicence, String facadePhoto, LatLng latLng) {
        JsonObject body=new JsonObject();
        JsonObject child=new JsonObject();
        child.addProperty("userid", userid);
        child.addProperty("contact", contact);
        child.addProperty("contactTel", number);
        child.addProperty("inviterName",inviterName);
        child.addProperty("inveteMobile", inveteMobile);
        child.addProperty("name", name);
        child.addProperty("category", category);
        child.addProperty("categoryName", categoryName);
        child.addProperty("mobile", mobile);
        child.addProperty("province", province);
        child.addProperty("city", city);
        child.addProperty("county", County);
        child.addProperty("address", address);
        child.addProperty("introduce", introduce);
        child.addProperty("remarks", remarks);
        child.addProperty("facadePhoto", facadePhoto);
        child.addProperty("bizLicence", bizLicence);
        child.addProperty("openTime", openTime);
        child.addProperty("timeRange", timeRange);
        child.addProperty("id", id);
        child.addProperty("storeType", storeType);
        // Coordinates are added only when a position is given, and they are sent as strings built
        // by concatenation, so latitude 31.5 becomes "31.5".
        if (latLng != null) {
            child.addProperty("lat", latLng.latitude + "");
            child.addProperty("lng", latLng.longitude + "");
        }
        JsonArray array=new JsonArray();
        for (String imageUrl : imgUrls) {
            array.add(imageUrl);
        }
        JsonArray quities=new JsonArray();
        for (String qulity : otherQualifications) {
            quities.add(qulity);
        }
        body.add("imgUrls", array);
        body.add("merchant", child);
        body.add("otherQualication", quities);
        // The loading dialog is shown before sending. Nothing in the UPDATE branch dismisses it,
        // because that branch closes the activity instead.
        getActivity().promptDialog.showLoading("提交中...");
        update(url, body.toString());
    }

    /**
     * Wraps an already serialized JSON string as a UTF-8 JSON body and sends it to
     * shopMessageUpdate with url. The response is tagged UPDATE.
     */
    public void update(String url, String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        HttpRxObserver mObserver = getHttpRxObserver(UPDATE);
        HttpRxObservable.getObservables(ApiUtils.getShopMessageManageApi().shopMessageUpdate(url, requestBody)
        ).subscribe(mObserver);
    }

    @Override
    protected void onStartHttp(Disposable d, String type) {

    }

    @Override
    protected void onSuccessHttp(Object t, String type) {
        // Switching on a null type throws, and the catch below sends the raw response to the view
        // with that null type.
        Gson gson = new Gson();
        try {
            switch (type) {
                case UPLOAD_IMAGE:
                    // The view gets only the inner data, and only when both the bean and its data
                    // are non-null. The dialog is dismissed either way.
                    UploadImageBean uploadImageBean = gson.fromJson(t.toString(), UploadImageBean.class);
                    if (uploadImageBean != null) {
                        UploadImageBean.DataBean data = uploadImageBean.getData();
                        if (data != null) {
                            getView().showResult(data, UPLOAD_IMAGE);
                        }
                    }
                    if (getActivity().promptDialog != null) {
                        getActivity().promptDialog.dismiss();
                    }
                    break;
                case CATEGORY:
                    CategoryBean bean = gson.fromJson(t.toString(), CategoryBean.class);
                    // A response that parses to null throws when reading categoryEntities, so the
                    // catch sends the raw response instead.
                    getView().showResult(bean.categoryEntities, CATEGORY);
                    break;
                case ALL_AREA:
                    AreaBean beanArea = gson.fromJson(t.toString(), AreaBean.class);
                    getView().showResult(beanArea.data, ALL_AREA);
                    break;
                case UPDATE:
                    ErrnoBaseBean updateBean = gson.fromJson(t.toString(), ErrnoBaseBean.class);
                    if (updateBean != null) {
                        // Errno 0 counts as success and shows the server's errmsg if there is one,
                        // else a fixed success text. Any other errno shows errmsg, and a null bean
                        // shows a fixed failure text.
                        if (updateBean.errno == 0) {
                            if (!StringTools.isEmpty(updateBean.errmsg)) {
                                ToastUtils.makeText(getActivity(), updateBean.errmsg);
                            } else {
                                ToastUtils.makeText(getActivity(), "修改成功");
                            }
                        } else {
                            ToastUtils.makeText(getActivity(), updateBean.errmsg);
                        }
                    } else {
                        ToastUtils.makeText(getActivity(), "修改失败");
                    }
                    // The view gets the raw response and the activity is closed whatever the
                    // outcome, so the toast is the only sign of a failed update.
                    getView().showResult(t, UPDATE);
                    getActivity().finish();
                    break;
                case MERCHAN_INFO:
                    getView().showResult(t, MERCHAN_INFO);
                    break;
            }
        } catch (Exception e) {
            // A parse failure in any case falls back to the unparsed response with the original
            // type, so the view must accept raw objects for every tag.
            getView().showResult(t, type);
            e.printStackTrace();
        }
    }
}
