/*
 * Walks the merchant upgrade flow in two tests. The first fills the basic-information form. It
 * picks a region through three chained lists and a category from the category screen, and hits the
 * missing ID-number refusal. It then accepts the service agreement and expects the form to finish
 * and start the documents screen with the entered fields in its map extra. The second test starts
 * the documents screen directly with a hand-built map. It is refused without a storefront photo,
 * uploads one from the album and submits. Finally it checks the stored application and the 審核中
 * state shown on the basic-information screen.
 */
package com.solrorel.shq.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.server.MyRoutes;
import com.solrorel.shq.ui.activity.my.AddressActivity;
import com.solrorel.shq.ui.activity.my.MerchantsToCategorizesActivity;
import com.solrorel.shq.ui.activity.my.UpgradeToStoreActivity;
import com.solrorel.shq.ui.activity.my.UploadBasicInformationActivity;
import com.solrorel.shq.ui.activity.my.UploadingOfDocumentsActivity;
import com.solrorel.shq.ui.activity.setting.BasicInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Upgrade to merchant — basic information (region, category), photos, submission, audit state. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends MyTestBase {

    @Test
    public void basicInformationWithRegionAndCategoryLeadsToTheDocuments() throws Exception {
        loggedIn();
        UpgradeToStoreActivity upgrade = Robolectric.buildActivity(UpgradeToStoreActivity.class).setup().get();
        click(upgrade, R.id.rl_uploadBasicInformation);
        UploadBasicInformationActivity form = Robolectric.buildActivity(UploadBasicInformationActivity.class, nextStarted(upgrade)).setup().get();
        // The form sends bindModify when it opens. Waiting for it lets that request finish before
        // the form is filled.
        waitForRequest("/rest/shopper/bindModify.json");
        ShadowActivity shadow = shadowOf(form);

        click(form, R.id.rl_theStoreAddress);
        ShadowActivity.IntentForResult regionRequest = shadow.getNextStartedActivityForResult();
        AddressActivity regions = Robolectric.buildActivity(AddressActivity.class, regionRequest.intent).setup().get();
        // Each step pairs the entry to tap with the request that fills its list: provinces first,
        // then each tap is expected to load cities, then districts.
        String[][] steps = {{"广东省", "GetProvinceListJson"}, {"广州市", "GetCityListJson"}, {"天河区", "GetAreaListJson"}};
        int[] lists = {R.id.lv_province, R.id.lv_city, R.id.lv_district};
        for (int i = 0; i < lists.length; i++) {
            ListView list = (ListView) regions.findViewById(lists[i]);
            // Each level waits for its own request and a non-empty adapter before populateItems
            // runs. Without that, findIndexOfItemContainingText finds no row and returns -1.
            waitForRequest(steps[i][1]);
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            shadowOf(list).populateItems();
            list.performItemClick(null, shadowOf(list).findIndexOfItemContainingText(steps[i][0]), 0);
        }
        // The region screen's result, replayed into the form, must show the three names joined
        // with no separator.
        shadow.receiveResult(regionRequest.intent, Activity.RESULT_OK, shadowOf(regions).getResultIntent());
        assertEquals("广东省广州市天河区", text(form, R.id.tv_theStoreAddress));

        click(form, R.id.rl_theStoreClassification);
        ShadowActivity.IntentForResult categoryRequest = shadow.getNextStartedActivityForResult();
        MerchantsToCategorizesActivity categories = Robolectric.buildActivity(MerchantsToCategorizesActivity.class, categoryRequest.intent).setup().get();
        waitForRequest("/api/DhApi/ModelDealerGroupVM");
        ((ListView) categories.findViewById(R.id.lvSeed)).performItemClick(null, 0, 0);
        shadow.receiveResult(categoryRequest.intent, Activity.RESULT_OK, shadowOf(categories).getResultIntent());
        assertTrue(text(form, R.id.tv_theStoreClassification).startsWith("超市便利"));

        type(form, R.id.et_detailedDddress, "中山大道东88号");
        type(form, R.id.et_NameOfStore, "鲜果时光二店");
        type(form, R.id.et_searchKey, "水果");
        ((TextView) form.findViewById(R.id.tv_startTime)).setText("8:00");
        ((TextView) form.findViewById(R.id.tv_endTime)).setText("22:00");
        type(form, R.id.et_businessContactName, "张三");
        type(form, R.id.et_businessContactNumber, MOBILE);
        type(form, R.id.et_businessLicenseNumber, "914501000000000001");
        // Every field except the operator ID number is filled, so this first next-step click must
        // be refused with the ID-number toast.
        click(form, R.id.tv_nextStep);
        assertEquals("请先填写身份证号", latestToast());
        type(form, R.id.et_operatorIdNumber, "450103199001010011");
        // The agreement screen never runs. An empty RESULT_OK reply is replayed in its place.
        click(form, R.id.rl_userServiceAgreement);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        click(form, R.id.tv_nextStep);
        waitForRequest("/rest/shopper/userInfo.json");

        // The form finishes after the userInfo request. The documents intent's map extra must
        // carry the shop name, the city from the picked region and the detailed address.
        waitFor(form::isFinishing);
        Intent documents = shadow.getNextStartedActivity();
        assertEquals(UploadingOfDocumentsActivity.class.getName(), documents.getComponent().getClassName());
        Map<?, ?> map = (Map<?, ?>) documents.getSerializableExtra("map");
        assertEquals("鲜果时光二店", map.get("shopname"));
        assertEquals("广州市", map.get("city"));
        assertEquals("中山大道东88号", map.get("adressdetail"));
    }

    @Test
    public void storefrontPhotoAndSubmissionPutTheApplicationUnderReview() throws Exception {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The map is built by hand with the same keys the documents screen gets from the form,
        // such as shopname, city and adressdetail.
        HashMap<String, String> map = new HashMap<>();
        map.put("SEQ", "10001");
        map.put("shopname", "鲜果时光二店");
        map.put("provice", "广西壮族自治区");
        map.put("city", "南宁市");
        map.put("area", "青秀区");
        map.put("adressdetail", "民族大道100号");
        map.put("serverfanwei", "1");
        map.put("smallfanwei", "101");
        map.put("servertime", "8:00-22:00");
        map.put("contact", "张三");
        map.put("telephone", MOBILE);
        map.put("zhizhaoNo", "914501000000000001");
        map.put("shenfengNo", "450103199001010011");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UploadingOfDocumentsActivity.class)
                .putExtra("map", map).putExtra("serverfanwei", "1");
        UploadingOfDocumentsActivity documents = Robolectric.buildActivity(UploadingOfDocumentsActivity.class, start).setup().get();
        // The documents screen sends userInfo when it opens. This is the first of the two userInfo
        // requests counted in this test.
        waitForRequest("/rest/shopper/userInfo.json");

        click(documents, R.id.tv_uploading);
        // Submitting before any storefront photo is uploaded must be refused locally with a toast.
        assertEquals("请先上传门头照", latestToast());

        click(documents, R.id.iv_UploadShopDoorHeadPhoto);
        clickInDialog(R.id.album_selection_bt);
        Intent pick = shadowOf(documents).getNextStartedActivityForResult().intent;
        // A real 200x120 JPEG in the cache directory is the album picture returned through the
        // pick result.
        File picture = new File(documents.getCacheDir(), "door.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(documents).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The photo has its own upload button and is uploaded before submission. The MakeThumbnail
        // request is awaited, then polling continues until the success toast is the latest one.
        click(documents, R.id.bt_uploading1);
        waitForRequest("/Api/UploadFile/MakeThumbnail");
        waitFor(() -> "图片上传成功!".equals(latestToast()));

        click(documents, R.id.tv_uploading);
        // Submission must store an application for user 10001 with passstateYN 0, the map's shop
        // name, and the shop_img URL produced by the upload.
        waitForRequest("/rest/shopper/sure.json");
        assertEquals("提交成功", latestToast());
        JsonObject application = MyRoutes.shoppers(state).get(10001);
        assertEquals("0", application.get("passstateYN").getAsString());
        assertEquals("鲜果时光二店", application.get("shopname").getAsString());
        assertEquals("http://media.example/shopperDoc/D10001/shop1.jpg", application.get("shop_img").getAsString());

        // A fresh BasicInformationActivity makes the test's second userInfo request. findText
        // walks its decor view for exact text matches of both the review state and the shop name.
        BasicInformationActivity result = Robolectric.buildActivity(BasicInformationActivity.class).setup().get();
        waitForRequest("/rest/shopper/userInfo.json", 2);
        assertNotNull(findText(result.getWindow().getDecorView(), "审核中"));
        assertNotNull(findText(result.getWindow().getDecorView(), "鲜果时光二店"));
    }
}
