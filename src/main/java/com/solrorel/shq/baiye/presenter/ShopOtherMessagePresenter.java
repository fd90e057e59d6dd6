/*
 * Handles a shop's extra documents screen: uploading and deleting photos, loading merchant info,
 * and submitting the document links. Each request gets an observer tagged with a type string, and
 * onSuccessHttp switches on it, parsing with Gson where needed. Submits show the activity's
 * loading dialog. Failed uploads and exceptions while handling a response dismiss it. Unlike the
 * other presenters, errors go to the activity's showError rather than the view.
 */
package com.solrorel.shq.baiye.presenter;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.bean.ErrnoBaseBean;
import com.solrorel.shq.baiye.bean.UploadImageBean;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.utils.FileUtil;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.baiye.view.activity.ShopOtherMessageActivity;

import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopOtherMessagePresenter extends BasePresenter<IBaseView, ShopOtherMessageActivity> {
    public static final String UPLOAD_IMAGE = "uploadImage";
    public static final String UPDATE = "update";
    public static final String MERCHAN_INFO = "merchanInfo";

    public ShopOtherMessagePresenter(IBaseView iBaseView, ShopOtherMessageActivity activity) {
        super(iBaseView, activity);
    }

    @Override
    protected void onStartHttp(Disposable d, String type) {
    }

    @Override
    protected void onErrorHttp(ApiException e, String type) {
        // Failures are routed to the activity, not the view, and the loading dialog is left as it
        // is.
        getActivity().showError(e, type);
    }

    public void merchantInfo(String shopId) {
        HttpRxObserver mObserver = getHttpRxObserver(MERCHAN_INFO);
        HttpRxObservable.getObservables(ApiUtils.getBusinessFragmentApi().merchantInfo(shopId)
        ).subscribe(mObserver);
    }

    @Override
    protected void onSuccessHttp(Object t, String type) {
        Gson gson = new Gson();
        try {
            switch (type) {
                case UPDATE:
                    // Errno 0 always shows the fixed success text and ignores errmsg. Other codes
                    // show errmsg, and a null bean shows a fixed failure text. The raw response
                    // then goes to the view, and the activity stays open.
                    ErrnoBaseBean bean = gson.fromJson(t.toString(), ErrnoBaseBean.class);
                    if (bean != null) {
                        if (bean.errno == 0) {
                            ToastUtils.makeText(getActivity(), "修改成功");
                        } else {
                            ToastUtils.makeText(getActivity(), bean.errmsg);
                        }
                    } else {
                        ToastUtils.makeText(getActivity(), "修改失败");
                    }
                    getView().showResult(t, type);
                    break;
                case MERCHAN_INFO:
                    getView().showResult(t, MERCHAN_INFO);
                    break;
                case UPLOAD_IMAGE:
                    UploadImageBean uploadImageBean = gson.fromJson(t.toString(), UploadImageBean.class);
                    // A successful upload passes only the data to the view and leaves the dialog
                    // open. A missing bean or data dismisses the dialog and shows a failure toast.
                    if (uploadImageBean != null) {
                        UploadImageBean.DataBean data = uploadImageBean.getData();
                        if (data != null) {
                            getView().showResult(data, UPLOAD_IMAGE);
                        } else {
                            getActivity().promptDialog.dismiss();
                            ToastUtils.makeText(getActivity(), "图片获取失败");
                        }
                    } else {
                        getActivity().promptDialog.dismiss();
                        ToastUtils.makeText(getActivity(), "图片获取失败");
                    }
                    break;
            }
        } catch (Exception e) {
            // Any exception while handling a response only dismisses the dialog and prints the
            // trace, so the view is not told.
            getActivity().promptDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * A null Uri does nothing. Otherwise the file behind it goes up as a multipart part named
     * "file", tagged UPLOAD_IMAGE.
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
            HttpRxObserver httpObserver = getHttpRxObserver(UPLOAD_IMAGE);
            HttpRxObservable.getObservables(ApiUtils.getFileHandleApi().uploadImage(body)
            ).subscribe(httpObserver);
        }
    }

    /**
     * Tagged "delImage", which has no case in onSuccessHttp, so a successful delete produces no
     * callback.
     */
    public void delImage(String img) {
        HttpRxObservable.getObservables(ApiUtils.getFileHandleApi().delImage(img)
        ).subscribe(getHttpRxObserver("delImage"));
    }

    /**
     * "merchant" always carries userid, id, bizLicence and facadePhoto, taken from mainstore.
     * "qualification" collects only the non-empty documents under backend keys: handinIdcard
     * becomes "handinIdCard", backstageOfDesk becomes "checkoutCounterPhoto" and store becomes
     * "businessPhoto".
     */
    public void update(int userid, int id,String url, String frontIdCard, String reverseIdCard,
                       String handinIdcard, String bizLicence, String permitsAccounts, String mainstore,
                       String backstageOfDesk, String store) {
        try {
            JsonObject totalJson=new JsonObject();
            JsonObject merchantJson=new JsonObject();
        merchantJson.addProperty("userid",userid);
        merchantJson.addProperty("id",id);
        merchantJson.addProperty("bizLicence",bizLicence );
        merchantJson.addProperty("facadePhoto",mainstore );
        JsonObject qualificationJson=new JsonObject();
        // Example: if only frontIdCard and store are non-empty, qualification becomes
        // {"frontIdCard":…, "businessPhoto":…}. bizLicence and mainstore also appear here when
        // non-empty, as well as in merchant.
        if (!StringTools.isEmpty(frontIdCard)){
            qualificationJson.addProperty("frontIdCard", frontIdCard);
        }
        if (!StringTools.isEmpty(reverseIdCard)){
            qualificationJson.addProperty("reverseIdCard", reverseIdCard);
        }
        if (!StringTools.isEmpty(handinIdcard)){
            qualificationJson.addProperty("handinIdCard", handinIdcard);
        }
        if (!StringTools.isEmpty(bizLicence)){
            qualificationJson.addProperty("bizLicence", bizLicence);
        }
        if (!StringTools.isEmpty(permitsAccounts)){
            qualificationJson.addProperty("permitsAccounts", permitsAccounts);
        }
        if (!StringTools.isEmpty(mainstore)){
            qualificationJson.addProperty("facadePhoto", mainstore);
        }
        if (!StringTools.isEmpty(backstageOfDesk)){
            qualificationJson.addProperty("checkoutCounterPhoto", backstageOfDesk);
        }
        if (!StringTools.isEmpty(store)){
            qualificationJson.addProperty("businessPhoto", store);
        }
        totalJson.add("merchant", merchantJson);
            // When every document is empty the "qualification" key is left out entirely, not sent
            // as an empty object.
            if (qualificationJson.size()>0) {
                totalJson.add("qualification", qualificationJson);
            }
            // The dialog is shown just before sending. If an exception is thrown while building or
            // sending, the catch dismisses it.
            getActivity().promptDialog.showLoading("提交中...");
            update(url, totalJson.toString());
        } catch (Exception e) {
            getActivity().promptDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Sends the serialized JSON as a UTF-8 JSON body to shopMessageUpdate with url, and the reply
     * is handled under UPDATE.
     */
    public void update(String url, String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        HttpRxObserver mObserver = getHttpRxObserver(UPDATE);
        HttpRxObservable.getObservables(ApiUtils.getShopMessageManageApi().shopMessageUpdate(url, requestBody)
        ).subscribe(mObserver);
    }
}
