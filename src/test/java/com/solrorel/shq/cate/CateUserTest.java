package com.solrorel.shq.cate;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.solrorel.shq.R;
import com.solrorel.shq.server.Request;
import com.solrorel.shq.ui.activity.cate.CateBackstageWebViewActivity;
import com.solrorel.shq.ui.activity.cate.CateUserCollectionActivity;
import com.solrorel.shq.ui.activity.cate.CateUserEditAddressActivity;
import com.solrorel.shq.ui.activity.cate.CateUserEvaluateActivity;
import com.solrorel.shq.ui.activity.cate.CateUserMassageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me: messages, collections, my evaluations; the merchant back office H5. */
@RunWith(RobolectricTestRunner.class)
public class CateUserTest extends CateTestBase {

    @Test
    public void mePagesShowMessagesCollectionsAndEvaluations() throws Exception {
        loggedIn();
        CateUserMassageActivity messages = Robolectric.buildActivity(CateUserMassageActivity.class).setup().get();
        waitForRequest("/services/messages/loadMessage/10001/1/10");
        assertNotNull(waitForText(messages, "欢迎使用餐饮外卖"));

        // Collects store S1002 straight on the server for user 10001, so the collection page has a
        // row to show before it is opened.
        server.answer(new Request("POST", "api.example", 5204, "/services/userCollect/collect", null,
                "{\"storeid\":\"S1002\",\"seq\":\"10001\"}", null));
        CateUserCollectionActivity collections = Robolectric.buildActivity(CateUserCollectionActivity.class).setup().get();
        // The path stops after the user id, so the segments the page adds after it are not pinned.
        waitForRequest("/services/userCollect/selectUserCollectApp/10001/1/");
        assertNotNull(waitForText(collections, "街角甜品"));

        CateUserEvaluateActivity evaluations = Robolectric.buildActivity(CateUserEvaluateActivity.class).setup().get();
        waitForRequest("/services/goods/getComment/1/10/1/10001");
        // The evaluations page lists this user's own comments, so a seeded comment text of theirs
        // must appear.
        assertNotNull(waitForText(evaluations, "送得太慢"));
    }

    @Test
    public void newAddressIsSaved() throws Exception {
        loggedIn();
        CateUserEditAddressActivity edit = Robolectric.buildActivity(CateUserEditAddressActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_details_address)).setText("民族大道1号");
        ((EditText) edit.findViewById(R.id.et_goods_receipt_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_goods_receipt_phone)).setText("13800138000");
        // The three fields are filled directly before saving; success is seen both as the 添加成功
        // toast and in the address list the server returns for SEQ=10001.
        click(edit, R.id.btn_save_address);
        waitForRequest("/rest/user/AdressChange.json");
        waitFor(() -> "添加成功".equals(latestToast()));
        // Read from the server, not an app screen, so the check proves the address was stored
        // rather than only shown.
        String list = server.answer(new Request("GET", "pubrest.example", 90, "/rest/user/AdressManger.json", "SEQ=10001", "", null)).text();
        assertTrue(list, list.contains("张三"));
    }

    @Test
    public void backOfficeLoadsTheStorePage() {
        // The store id extra must reach the WebView as the storeId query parameter of the
        // back-office H5 page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CateBackstageWebViewActivity.class).putExtra("store_id", "S1001");
        CateBackstageWebViewActivity activity = Robolectric.buildActivity(CateBackstageWebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.superwebview);
        assertEquals("http://cate.example/html/index.html?storeId=S1001", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backOfficeLookupKnowsOnlyStoreOwners() {
        // Asked directly on the server: user 10002 owns store S1001 and gets it with status 200,
        // while user 10001 owns none and gets status 400.
        String owner = server.answer(new Request("GET", "cate.example", 5203, "/services/AppStore/getSEQ/10002", null, "", null)).text();
        String other = server.answer(new Request("GET", "cate.example", 5203, "/services/AppStore/getSEQ/10001", null, "", null)).text();
        assertTrue(owner, owner.contains("S1001") && owner.contains("\"status\":200"));
        assertTrue(other, other.contains("\"status\":400"));
    }
}
