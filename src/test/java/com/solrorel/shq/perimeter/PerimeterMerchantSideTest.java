/*
 * Robolectric tests for the merchant side. The shop home WebView hands its header link to the
 * native personal centre, which leads through certification to a licence upload. The shop info
 * screen sends each edited field in its own request. Results are checked against the test server
 * by calling its endpoints with call and by counting requests. One test makes the bind endpoint
 * answer 500 to see the save refused.
 */
package com.solrorel.shq.perimeter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.core.Answers;
import com.solrorel.shq.server.Reply;
import com.solrorel.shq.ui.activity.perimeter.PerShopHomeWebActivity;
import com.solrorel.shq.ui.activity.perimeter.Per_Shop_Personal_CenterActivity;
import com.solrorel.shq.ui.activity.perimeter.Per_Shop_authenticationActivity;
import com.solrorel.shq.ui.activity.perimeter.Per_shop_image_authenticationActivity;
import com.solrorel.shq.ui.activity.perimeter.Snewshop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant side: shop home web, personal centre, certification photos and shop-info editing. */
@RunWith(RobolectricTestRunner.class)
public class PerimeterMerchantSideTest extends PerimeterTestBase {

    @Test
    public void shopHomeOpensPersonalCentreAndUploadsLicence() throws Exception {
        loggedIn();
        PerShopHomeWebActivity web = Robolectric.buildActivity(PerShopHomeWebActivity.class).setup().get();
        WebView view = web.findViewById(R.id.webView_per_shop_home);
        assertEquals("http://wap.portal.example/index.html?seq=10001&phone=13800138000", shadowOf(view).getLastLoadedUrl());
        // shouldOverrideUrlLoading returns true for the header page. The WebView does not load it,
        // and the personal centre is started instead.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://wap.portal.example/shHeader.html"));
        Per_Shop_Personal_CenterActivity centre = open(Per_Shop_Personal_CenterActivity.class, started(web, Per_Shop_Personal_CenterActivity.class));
        // The personal centre loads the user through findBySeqs once it opens.
        waitForRequest("/rest/user/findBySeqs");

        click(centre.findViewById(R.id.per_shop_authenticationlayout));
        Per_Shop_authenticationActivity certification = open(Per_Shop_authenticationActivity.class, started(centre, Per_Shop_authenticationActivity.class));
        click(certification.findViewById(R.id.per_shop_business_license));
        Intent licence = started(certification, Per_shop_image_authenticationActivity.class);
        Per_shop_image_authenticationActivity upload = open(Per_shop_image_authenticationActivity.class, licence);
        assertEquals("营业执照认证", ((TextView) upload.findViewById(R.id.tv_title)).getText().toString());
        TextView save = upload.findViewById(R.id.tv_right_text);
        assertFalse(save.isEnabled());                      // nothing chosen yet

        // The gallery is another app: its answer is delivered as the system would (the chooser with a camera
        // file URI cannot start under Robolectric, whose MediaStore does not scan files).
        java.lang.reflect.Method result = Per_shop_image_authenticationActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // Writes a real 40x30 PNG to a temp file, so the file URI points at a decodable image.
        File picture = File.createTempFile("licence", ".png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", picture);
        // Request code 100 with RESULT_OK is the answer this screen acts on; after it, save
        // becomes enabled.
        result.invoke(upload, 100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(save.isEnabled());
        click(save);
        waitFor(() -> "图片上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the screen closes, and the shopper info on the server lists the
        // licence path under the shop's document folder.
        assertTrue(upload.isFinishing());
        assertTrue(call("GET", "/rest/shopper/userInfo.json", "seq=" + SEQ, null).contains("/shopperDoc/D10001/zhizhao.jpg"));
    }

    @Test
    public void shopInfoEditingSavesChangedFieldsAndRefusesEmptyName() throws Exception {
        loggedIn();
        Snewshop edit = Robolectric.buildActivity(Snewshop.class).setup().get();
        // Editing begins only after the bind load has been requested, because saving relies on the
        // loaded shop info.
        waitForRequest("/rest/user/bind.json");
        TextView button = edit.findViewById(R.id.tv_right_text);
        click(button);                                       // 编辑
        ((EditText) edit.findViewById(R.id.etshopusd)).setText("南宁好管家");
        ((EditText) edit.findViewById(R.id.etshopkey)).setText("保洁清洗");
        ((EditText) edit.findViewById(R.id.etshopname)).setText("刘先生");
        ((EditText) edit.findViewById(R.id.etshopphone)).setText("13977100999");
        ((EditText) edit.findViewById(R.id.et_time)).setText("09:00-18:00");
        click(button);                                       // 保存
        Answers.await();                                    // each changed field is sent on its own
        // The shop name is stored in the shopper info, while contact, phone and service hours are
        // stored in the bind data.
        assertTrue(call("GET", "/rest/shopper/userInfo.json", "seq=" + SEQ, null).contains("\"Shopname\":\"南宁好管家\""));
        String info = call("GET", "/rest/user/bind.json", "seq=" + SEQ, null);
        assertTrue(info.contains("\"Contact\":\"刘先生\"") && info.contains("\"Telephone\":\"13977100999\"") && info.contains("\"Servertime\":\"09:00-18:00\""));

        click(button);
        ((EditText) edit.findViewById(R.id.etshopusd)).setText(" ");
        click(button);
        assertTrue(ShadowToast.showedToast("店铺名不能为空"));
        assertEquals(1, requestCount("BtnShopname.json"));       // only the earlier change was sent
    }

    @Test
    public void shopInfoSaveAfterAFailedLoadAsksToRetry() throws Exception {
        loggedIn();
        // Every bind.json request to this host now answers 500, so in this test the shop info is
        // never loaded.
        server.on("api.shop.example:90", "/rest/user/bind.json", request -> Reply.error(500, "down", request));
        Snewshop edit = Robolectric.buildActivity(Snewshop.class).setup().get();
        waitFor(() -> "网络好像不见了哦，请重试".equals(ShadowToast.getTextOfLatestToast()));   // the failed load has answered
        TextView button = edit.findViewById(R.id.tv_right_text);
        click(button);                                       // 编辑
        click(button);                                       // 保存, with no shop info loaded
        assertEquals("请求数据失败,请重试", ShadowToast.getTextOfLatestToast());
    }
}
