/*
 * Shows a shop's stored profile (name, address, keyword, contact, phone and opening hours) and
 * lets the user edit each value and save it to the server. Loading starts in initView and
 * initData. The session seq is read, a loading dialog appears, and getData sends a GET request;
 * its reply (task 108) fills the inputs and records the baselines that later edits are compared
 * against. The top-right text switches between edit and save; on save, each field that differs
 * from its baseline is posted by its own method under its own task id, and each unchanged field
 * sets its done flag at once. Every reply goes to the shared responseHandler, which sets the
 * matching flag, shows the success toast once all flags are set, and reloads the data; the address
 * itself arrives through onActivityResult with request code 100.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.perimeter.XiugaidianxxRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the back icon, the edit/save text and every button,
 * so all taps go through the single switch in onClick.
 */
public class Snewshop extends BaseActivity implements View.OnClickListener {
    private ImageView iv_zixun_back;
    private EditText etshopusd, etshopid, etshopkey, etshopname, etshopphone, etTime;
    private Button buttonid, newshopdiannming, newshopdizhi, newshopguanjianzi, newshopyingyeshjian, newshoplianxiren, newshopphon;
    private PromptDialog mDialog;
    /**
     * seq is the session value sent as SEQ with every request, and xfw is sent only with the
     * keyword update; key, name and phon hold the text last read for their uploads.
     */
    private String seq,xfw,key,name,phon;
    private String shopdizhi,newdianming, tv_start, tv_end;
    /**
     * The label of per_top_btton doubles as the mode state: onClick reads its text to decide
     * between entering edit mode and saving.
     */
    private TextView tv_error,per_top_btton;
    private String url;
    /**
     * Parsed reply of the last task 108 fetch; saving compares field text against it and is
     * refused while it or its data is null.
     */
    private XiugaidianxxRoot xr;
    private Calendar calendar;
    /**
     * Address parts and coordinates filled by onActivityResult; longitude and Latitude stay null
     * until an address has been picked, and while they are null the address upload in onClick is
     * skipped.
     */
    String fullAddress;
    String detailAddress;
    String city;
    String province;
    String neighborhood;
    String street;
    String area;
    String longitude;
    String Latitude;
    /**
     * Keyword baseline, the part of the stored keyword before the first '#'; it is shown in
     * etshopkey and compared against on save.
     */
    String xy;
    /**
     * Per-field done flags: isBoolean is the name, 1 the address, 2 the keyword, 3 the contact, 4
     * the phone and 5 the opening hours. The success toast needs all six to be true.
     */
    private boolean isBoolean = false, isBoolean1 = false, isBoolean2 = false, isBoolean3 = false, isBoolean4 = false, isBoolean5 = false;
    private String serverTime;//营业时间
    private boolean isEdit;//判断是编辑还是保存
    /**
     * Must run before initData, because getData builds its URL from seq. The loading dialog stays
     * up until the first callback of any kind dismisses it.
     */
    @Override
    protected void initView() {
        seq = LoginUtil.getSeq(Snewshop.this);
        xfw = LoginUtil.getSmallfanwei(Snewshop.this);
        Log.e("tag","xfw==========================="+xfw);
        Log.e("tag","SEQ==========================="+seq);

        mDialog = new PromptDialog(Snewshop.this);
        mDialog.showLoading("加载中...");

        calendar = Calendar.getInstance();

        ShopView();
    }

    /**
     * Binds the views and registers the listeners; the inputs are only enabled or disabled by the
     * edit and save branches of onClick.
     */
    private void ShopView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("修改店铺信息");

        per_top_btton = (TextView) findViewById(R.id.tv_right_text);
        per_top_btton.setVisibility(View.VISIBLE);
        per_top_btton.setText("编辑");
        per_top_btton.setOnClickListener(this);

        etshopusd = (EditText) findViewById(R.id.etshopusd);
        etshopid = (EditText) findViewById(R.id.etshopid);
        etshopkey = (EditText) findViewById(R.id.etshopkey);
        etshopname = (EditText) findViewById(R.id.etshopname);
        etshopphone = (EditText) findViewById(R.id.etshopphone);
        tv_error = (TextView) findViewById(R.id.tv_error);

        newshopdiannming = (Button) findViewById(R.id.newshopdiannming);
        buttonid = (Button) findViewById(R.id.buttonid);
        newshopdizhi = (Button) findViewById(R.id.newshopdizhi);
        newshopguanjianzi = (Button) findViewById(R.id.newshopguanjianzi);
        newshopyingyeshjian = (Button) findViewById(R.id.newshopyingyeshjian);
        newshoplianxiren = (Button) findViewById(R.id.newshoplianxiren);
        newshopphon = (Button) findViewById(R.id.newshopphon);

        newshopdiannming.setOnClickListener(this);
        buttonid.setOnClickListener(this);
        newshopdizhi.setOnClickListener(this);
        newshopguanjianzi.setOnClickListener(this);
        newshoplianxiren.setOnClickListener(this);
        newshopyingyeshjian.setOnClickListener(this);
        newshopphon.setOnClickListener(this);


        iv_zixun_back = (ImageView) findViewById(R.id.iv_back);
        iv_zixun_back.setOnClickListener(this);

        etTime = (EditText) findViewById(R.id.et_time);
    }

    @Override
    protected void initData() {
        getData();
    }

    public void getData() {
        // Task 108; seq is appended by string concatenation, so a null seq would be sent as the
        // text "null".
        url = "http://api.shop.example:90/rest/user/bind.json?" + "seq=" + seq;
        OkhttpHelper.getInstance().doGetRequest(108, url, responseHandler);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_text:
                // The label is the mode. "编辑" means view mode, so this click enables the inputs;
                // any other label means the click is a save. etshopid is never enabled, because
                // its text only changes through onActivityResult or a reload.
                if ("编辑".equals(per_top_btton.getText().toString())) {//编辑框内容可以修改
                    isEdit = true;
                    per_top_btton.setText("保存");
                    etshopusd.setEnabled(true);
                    etshopkey.setEnabled(true);
                    etshopname.setEnabled(true);
                    etshopphone.setEnabled(true);
                    etTime.setEnabled(true);
                } else {
                    // Without a loaded baseline nothing can be compared, so the save stops here
                    // with the label still "保存" and the fetch is retried.
                    if (xr == null || xr.getData() == null) {
                        Toast.makeText(Snewshop.this, "请求数据失败,请重试", Toast.LENGTH_SHORT).show();
                        getData();
                        break;
                    }
                    isEdit = false;
                    // Flags are cleared first so results from an earlier save cannot count. Each
                    // check below either sets its flag at once (value unchanged) or leaves it
                    // false for the server reply to set.
                    isBoolean = isBoolean1 = isBoolean2 = isBoolean3 = isBoolean4 = isBoolean5 = false;
                    per_top_btton.setText("编辑");
                    etshopusd.setEnabled(false);
                    etshopkey.setEnabled(false);
                    etshopname.setEnabled(false);
                    etshopphone.setEnabled(false);
                    etTime.setEnabled(false);
                    //修改数据上传
                    key = etshopkey.getText().toString();

                    // An empty field only shows a toast and leaves its flag false, so the overall
                    // success toast cannot appear. The remaining fields are still checked and may
                    // still be uploaded.
                    if (!"".equals(etshopusd.getText().toString().trim())) {
                        if (!etshopusd.getText().toString().trim().equals(xr.getData().getShopname())) {
                            xiugaidiannming();
                        } else {
                            isBoolean = true;
                        }
                    } else {
                        Toast.makeText(Snewshop.this, "店铺名不能为空", Toast.LENGTH_SHORT).show();
                    }

                    // Compared as exact, untrimmed text against the stored address. If it changed
                    // but no coordinates are known, nothing is sent and isBoolean1 stays false for
                    // this save.
                    if (!etshopid.getText().toString().equals(xr.getData().getAdressdetail())) {
                        // "".equals(null) is false, so a null value passes the empty tests and is
                        // then stopped by the null tests.
                        if (!"".equals(longitude) && longitude != null && !"".equals(Latitude) && Latitude != null) {
                            xiugaidianzhi();
                        }
                    } else {
                        isBoolean1 = true;
                    }

                    if (!"".equals(key.trim())) {
                        // Compared against xy rather than the raw stored keyword, so a stored
                        // "a#b" with unchanged input "a" counts as unchanged and is not uploaded.
                        if (!etshopkey.getText().toString().equals(xy)) {
                            xiugaikey();
                        } else {
                            isBoolean2 = true;
                        }
                    } else {
                        Toast.makeText(Snewshop.this, "关键字不能为空", Toast.LENGTH_SHORT).show();
                    }

                    if (!"".equals(etTime.getText().toString().trim())) {
                        // The trimmed input is compared with the untrimmed serverTime; for
                        // example, input "9:00-21:00 " against stored "9:00-21:00" is equal and
                        // needs no upload.
                        if (!etTime.getText().toString().trim().equals(serverTime)) {
                            xiugaishijain();
                        } else {
                            isBoolean5 = true;
                        }
                    } else {
                        Toast.makeText(Snewshop.this, "营业时间不能为空", Toast.LENGTH_SHORT).show();
                    }

                    if (!"".equals(etshopname.getText().toString().trim())) {
                        // The emptiness test trims but this comparison does not, so adding only
                        // spaces around the contact still triggers an upload.
                        if (!etshopname.getText().toString().equals(xr.getData().getContact())) {
                            xiugaiContact();
                        } else {
                            isBoolean3 = true;
                        }
                    } else {
                        Toast.makeText(Snewshop.this, "联系人不能为空", Toast.LENGTH_SHORT).show();
                    }

                    if (!"".equals(etshopphone.getText().toString().trim())) {
                        if (!etshopphone.getText().toString().equals(xr.getData().getTelephone())) {
                            xiugaiphon();
                        } else {
                            isBoolean4 = true;
                        }
                    } else {
                        Toast.makeText(Snewshop.this, "联系电话不能为空", Toast.LENGTH_SHORT).show();
                    }
                    // Runs synchronously, before any upload can reply, so it fires only when every
                    // field was unchanged. Otherwise showSavedIfDone fires when the last pending
                    // flag turns true. Example: only the phone was edited, so five flags are true
                    // here and isBoolean4 is set when task 105 returns "1".
                    if (isBoolean && isBoolean1 && isBoolean2 && isBoolean3 && isBoolean4 && isBoolean5) {
                        Toast.makeText(Snewshop.this, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                }

        }

    }

    /**
     * Called from each successful update reply. The reply that sets the last missing flag is the
     * one that shows the toast.
     */
    private void showSavedIfDone() {
        if (isBoolean && isBoolean1 && isBoolean2 && isBoolean3 && isBoolean4 && isBoolean5) {
            Toast.makeText(Snewshop.this, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Task 106. Each update method posts a JSON object, built by Gson from a map holding the new
     * value plus SEQ, and writes to the url field that all requests share.
     */
    private void xiugaishijain() {
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("servertime", etTime.getText().toString().trim());
        map.put("SEQ", seq);
        url = "http://api.shop.example:90/rest/updata/BtnTime.json?";
        Log.e("jibenziliao", "url=" + url);
        Log.e("jibenziliao", "params=" + map);
        OkhttpHelper.getInstance().postString(106, url, gson.toJson(map), responseHandler);
    }

    /**
     * Task 105; sends the untrimmed phone text.
     */
    private void xiugaiphon() {
        phon = etshopphone.getText().toString();
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("telephone", phon);
        map.put("SEQ", seq);
        url = "http://api.shop.example:90/rest/updata/BtnTelephone_Click.json?";
        Log.e("jibenziliao", "url=" + url);
        Log.e("jibenziliao", "params=" + map);
        OkhttpHelper.getInstance().postString(105, url, gson.toJson(map), responseHandler);
    }

    /**
     * Task 103; sends the untrimmed contact text.
     */
    private void xiugaiContact() {
        name = etshopname.getText().toString();
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("contact", name);
        map.put("SEQ", seq);
        url = "http://api.shop.example:90/rest/updata/BtnContact_Click.json?";
        Log.e("jibenziliao", "url=" + url);
        Log.e("jibenziliao", "params=" + map);
        OkhttpHelper.getInstance().postString(103, url, gson.toJson(map), responseHandler);
    }

    /**
     * Task 102; key was already read from etshopkey in onClick, and xfw is sent along as HFxfw.
     */
    private void xiugaikey() {
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", key);
        map.put("SEQ", seq);
        map.put("HFxfw", xfw);
        url = "http://api.shop.example:90/rest/updata/BtnSo_Click.json?";
        Log.e("jibenziliao", "url=" + url);
        Log.e("jibenziliao", "params=" + map);
        OkhttpHelper.getInstance().postString(102, url, gson.toJson(map), responseHandler);
    }

    /**
     * Task 101. The body is built from the picker fields, so adressdetail carries fullAddress
     * rather than the text shown in etshopid, and community and adresscode are always sent as
     * empty strings.
     */
    private void xiugaidianzhi() {
        shopdizhi = etshopid.getText().toString();
        Log.e("longitude", "longitude百度=" + longitude);
        Log.e("Latitude", "Latitude百度=" + Latitude);
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("provice", province);
        map.put("city", city);
        map.put("area", area);
        map.put("street", street);
        map.put("community", "");
        map.put("adresscode", "");
        map.put("adressdetail", fullAddress);
        map.put("lng", longitude);
        map.put("lat", Latitude);
        map.put("SEQ", seq);
        url = "http://api.shop.example:90/rest/updata/BtnAdr_Click.json?";
        Log.e("jibenziliao", "url=" + url);
        Log.e("修改地址上传参数", "params=" + map);
        OkhttpHelper.getInstance().postString(101, url, gson.toJson(map), responseHandler);
    }

    /**
     * Task 100; sends the untrimmed name text.
     */
    private void xiugaidiannming() {
        newdianming = etshopusd.getText().toString();
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("shopname", newdianming);
        map.put("SEQ", seq);
        url = "http://api.shop.example:90/rest/updata/BtnShopname.json?";
        Log.e("jibenziliao", "url=" + url);
        //上传数据
        OkhttpHelper.getInstance().postString(100, url, gson.toJson(map), responseHandler);
    }

    /**
     * Only request code 100 is handled. A null data intent throws on the first read, before any
     * field is set, and is caught, so the earlier address values stay in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("onActivityResult", "onActivityResult");
        if (requestCode == 100) {   //更改地址
            try {
                // Concatenation turns a missing extra into the text "null". Both missing gives
                // "nullnull", which is handled below; only one missing leaves "null" inside the
                // address.
                fullAddress = data.getStringExtra("briefAddress") + data.getStringExtra("detailedAddress");
                Log.e("fullAddress", "fullAddress=" + fullAddress);
                province = data.getStringExtra("province");
                Log.e("province", "province=" + province);
                city = data.getStringExtra("city");
                Log.e("city", "city=" + city);
                area = data.getStringExtra("district");
                Log.e("area", "area=" + area);
                detailAddress = data.getStringExtra("address");
                Log.e("detailAddress", "detailAddress=" + detailAddress);
                // A missing coordinate becomes "0.0" rather than empty or null, so the coordinate
                // check in onClick still passes.
                longitude = data.getDoubleExtra("longitude", 0.0) + "";
                Latitude = data.getDoubleExtra("latitude", 0.0) + "";
                Log.e("longitude", "longitude=" + longitude);
                Log.e("Latitude", "Latitude=" + Latitude);
                neighborhood = data.getStringExtra("neighborhood");
                Log.e("neighborhood", "neighborhood=" + neighborhood);
                street = data.getStringExtra("street");
                Log.e("street", "street=" + street);
                if (fullAddress.equals("nullnull")) {
                    etshopid.setText("");
                } else {
                    etshopid.setText(fullAddress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        responseHandler.setmCallback(responseHandler);
    }

    /**
     * One handler serves every request, and the task id passed with each call picks the branch.
     * The ids here must match those used by getData and the update methods; 104 and 107 are never
     * used.
     */
    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        // Any failed task dismisses the loading dialog and names the field that failed. That
        // field's flag stays false, so the success toast will not appear for this save.
        @Override
        public void onOkhttpFail(int taskId, String msg) throws Exception {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            switch (taskId) {
                case 108:
                    Toast.makeText(Snewshop.this, "网络好像不见了哦，请重试", Toast.LENGTH_SHORT).show();
                    break;
                case 106:
                    Toast.makeText(Snewshop.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
                case 105:
                    Toast.makeText(Snewshop.this, "联系电话保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
                case 103:
                    Toast.makeText(Snewshop.this, "联系人保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
                case 102:
                    Toast.makeText(Snewshop.this, "关键字保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(Snewshop.this, "店铺地址保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
                case 100:
                    Toast.makeText(Snewshop.this, "店铺名称保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onDownloading(int taskId) throws Exception {

        }

        // Shows the same messages as the transport failure above; either path leaves the field's
        // flag unset.
        @Override
        public void onExecuteFail(int taskId, String msg) throws Exception {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            switch (taskId) {
                case 108:
                    Toast.makeText(Snewshop.this, "网络好像不见了哦，请重试", Toast.LENGTH_SHORT).show();
                    break;
                case 106:
                    Toast.makeText(Snewshop.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
                case 105:
                    Toast.makeText(Snewshop.this, "联系电话保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
                case 103:
                    Toast.makeText(Snewshop.this, "联系人保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
                case 102:
                    Toast.makeText(Snewshop.this, "关键字保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    Toast.makeText(Snewshop.this, "店铺地址保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
                case 100:
                    Toast.makeText(Snewshop.this, "店铺名称保存失败，请重试", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        // The reply is parsed once. A parse failure leaves object null: tasks 100 and 101 then do
        // nothing, and the other update tasks show a toast. Task 108 is parsed separately with
        // Gson.
        @Override
        public void onExecuteSSuccess(int taskId, String result) throws Exception {
            Log.e("tag", "Snewshop-------------------------result=" + result);

            if (mDialog != null) {
                mDialog.dismiss();
            }

            JSONObject object = null;
            try {
                object = new JSONObject(result);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            switch (taskId) {
                case 100:
                    if (object != null) {
                        try {
                            // org.json get returns the stored value unchanged, so only the string
                            // "1" or "0" matches; a numeric 1 matches neither branch. A missing
                            // "data" key throws and lands in the catch. On "1", the flag is set,
                            // the total is checked and the baselines are refreshed through
                            // getData.
                            if (object.get("data").equals("1")) {
                                isBoolean = true;
                                showSavedIfDone();
                                getData();
                            }
                            if (object.get("data").equals("0")) {
                                Toast.makeText(Snewshop.this, "修改店铺名称失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            Toast.makeText(Snewshop.this, "保存店铺名称失败，请重试", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                    break;
                case 101:
                    if (object != null) {
                        try {
                            if (object.get("data").equals("1")) {
                                isBoolean1 = true;
                                showSavedIfDone();
                                getData();
                            }
                            if (object.get("data").equals("0")) {
                                Toast.makeText(Snewshop.this, "修改店铺地址失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            Toast.makeText(Snewshop.this, "店铺地址保存失败，请重试", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                    break;
                case 102:
                    if (object != null) {
                        try {
                            if (object.get("data").equals("1")) {
                                isBoolean2 = true;
                                showSavedIfDone();
                                getData();
                            }
                            // Only the keyword reply also treats status 400 as a failure. getInt
                            // throws when status is absent, and the catch then shows the failure
                            // toast even after a "1" reply has set the flag.
                            if (object.get("data").equals("0") || object.getInt("status") == 400) {
                                Toast.makeText(Snewshop.this, "修改关键字失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            Toast.makeText(Snewshop.this, "关键字保存失败，请重试", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    } else {
                        Toast.makeText(Snewshop.this, "关键字数据请求失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 103:
                    if (object != null) {
                        try {
                            if (object.get("data").equals("1")) {
                                isBoolean3 = true;
                                showSavedIfDone();
                                getData();
                            }
                            if (object.get("data").equals("0")) {
                                Toast.makeText(Snewshop.this, "修改联系人失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            Toast.makeText(Snewshop.this, "联系人保存失败，请重试", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(Snewshop.this, "联系人请求数据失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 105:
                    if (object != null) {
                        try {
                            if (object.get("data").equals("1")) {
                                isBoolean4 = true;
                                showSavedIfDone();
                                getData();
                            }
                            if (object.get("data").equals("0")) {
                                Toast.makeText(Snewshop.this, "修改联系电话失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            Toast.makeText(Snewshop.this, "联系电话保存失败，请重试", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(Snewshop.this, "联系电话请求数据失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 108://获取店铺信息
                    // Only a null result counts as a failure here; the error view then becomes
                    // clickable and reruns getData.
                    if (result != null) {
                        tv_error.setVisibility(View.GONE);
                        Gson gson = new Gson();
                        // xr is replaced even when the status is not 200, so a later save compares
                        // against this reply. If its data is null, the save branch refetches
                        // instead.
                        xr = gson.fromJson(result, XiugaidianxxRoot.class);
                        Log.e("jibenziliao", "xr=" + xr);
                        if (xr.getStatus() == 200) {
                            // The keyword is cut at the first '#'; for example, "面包#蛋糕" gives
                            // "面包", and a keyword without '#' is kept whole.
                            if (xr.getData().getKeyword().contains("#")) {
                                xy = xr.getData().getKeyword().split("#")[0];
                            } else {
                                xy = xr.getData().getKeyword();
                            }
                            // Because every successful update calls getData, this overwrites any
                            // edits not yet saved; a picked but unsaved address text in etshopid
                            // is replaced by the stored one.
                            etshopusd.setText(xr.getData().getShopname());
                            etshopid.setText(xr.getData().getAdressdetail());
                            etshopkey.setText(xy);
                            etshopname.setText(xr.getData().getContact());
                            etshopphone.setText(xr.getData().getTelephone());


                            // Kept as the baseline that onClick compares the trimmed opening-hours
                            // input against.
                            serverTime = xr.getData().getServertime();
                            etTime.setText(serverTime);
                        }
                    } else {
                        Toast.makeText(Snewshop.this, "请求数据失败,请重试", Toast.LENGTH_SHORT).show();
                        //点击错误提示重新加载
                        tv_error.setVisibility(View.VISIBLE);
                        // Set again on each failed fetch, replacing the previous listener, so a
                        // tap always triggers exactly one new fetch.
                        tv_error.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                    break;
                case 106:
                    if (object != null) {
                        try {
                            if (object.get("data").equals("1")) {
                                isBoolean5 = true;
                                showSavedIfDone();
                                getData();
                            }
                            if (object.get("data").equals("0")) {
                                Toast.makeText(Snewshop.this, "修改营业时间失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            Toast.makeText(Snewshop.this, "保存失败，请重试", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(Snewshop.this, "请求数据失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snewshop;
    }
}
