/*
 * Follows a shop application and a change request through the alliance screens and the server
 * model. The member test saves an apply-form draft for the VIP account, opens the business tab,
 * fills InvitationApplyActivity and submits. It then checks that the new merchant waits for review
 * with status 0, that the account's type became 6 on the server and in the saved login, and that
 * the review title shows on reopening. The inviter tests open the web page for action 7, call its
 * JavaScript bridge's gotoApply with shop 702, and edit that shop in MerchantInformationActivity;
 * a change is stored as a modification while the shop keeps its name, and a blank name is refused.
 */
package com.solrorel.shq.alliance;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.bean.InvitationSelftBean;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;
import com.solrorel.shq.baiye.view.activity.InvitationApplyActivity;
import com.solrorel.shq.baiye.view.activity.MerchantInformationActivity;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;
import com.solrorel.shq.baiye.widget.LinearLayoutInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Apply for a shop to settle and follow its audit; the inviter edits a shop's information. */
@RunWith(RobolectricTestRunner.class)
public class MerchantSettleTest extends AllianceTestBase {

    /** The draft the apply form keeps (its pickers' choices and uploaded photos) for this account. */
    private void draftFor(String mobile) {
        // The draft is in the JSON shape of InvitationSelftBean and is keyed by the mobile;
        // category, region, opening time and photos are already chosen, so the test drives no
        // pickers or uploads.
        String json = "{\"mobile\":\"" + mobile + "\",\"uploader\":0,\"imgeUrl\":\"http://upload.app.example/img/a.jpg,http://upload.app.example/img/b.jpg\","
                + "\"dataBean\":{\"merchant\":{\"category\":1,\"categoryName\":\"餐饮美食\",\"province\":\"广西壮族自治区\",\"city\":\"南宁市\","
                + "\"county\":\"兴宁区\",\"openTime\":\"08:00-20:00\",\"timeRange\":1,\"storeType\":0,\"status\":-1,"
                + "\"facadePhoto\":\"http://upload.app.example/img/f.jpg\",\"bizLicence\":\"http://upload.app.example/img/l.jpg\"}}}";
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), new Gson().fromJson(json, InvitationSelftBean.class));
    }

    /**
     * These fields are compound input views; the text goes into their inner EditText.
     */
    private static void input(InvitationApplyActivity activity, int id, String text) {
        ((LinearLayoutInputView) activity.findViewById(id)).getEdittextView().setText(text);
    }

    @Test
    public void memberAppliesForAShopWhichThenWaitsForReview() throws Exception {
        loggedIn(VIP, VIP_PASSWORD);
        draftFor(VIP);
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class)).setup().get();
        while (nextStarted(home) != null) {
            // drop what the home opened
        }
        // For this member without a shop, the business tab opens the apply form.
        click(home.navigationHomeFragment.ngBusiness);
        Intent intent = nextStarted(home);
        assertEquals(InvitationApplyActivity.class.getName(), intent.getComponent().getClassName());
        InvitationApplyActivity apply = Robolectric.buildActivity(InvitationApplyActivity.class, intent).setup().get();
        // Waits until the draft's opening time shows, which means the form has read the draft.
        waitFor(() -> "08:00-20:00".equals(text(apply.getWindow().getDecorView(), R.id.shop_openTime)));

        input(apply, R.id.shop_user_name, "李明");
        input(apply, R.id.shop_phone, VIP);
        input(apply, R.id.shop_name, "兴宁面馆");
        input(apply, R.id.shop_tlle, "0771-5556666");
        type(apply, R.id.shop_area, "朝阳路30号");
        type(apply, R.id.shop_introduce, "老友粉");
        // The first submit, without the agreement ticked, is refused with a toast asking for it;
        // ticking and resubmitting posts the merchant save.
        click(apply.findViewById(R.id.button_sumit));
        assertEquals("请勾选同意申请协议", latestToast());
        click(apply.findViewById(R.id.invitation_agreement));
        click(apply.findViewById(R.id.button_sumit));
        waitForRequest("/api/merchant/save");
        assertEquals("提交成功，待审核！", latestToast());

        // Account 502 is the VIP member; its merchantId now points at the new shop.
        JsonObject account = model().accounts.get(502);
        JsonObject shop = model().merchants.get(account.get("merchantId").getAsInt());
        assertEquals("兴宁面馆", shop.get("name").getAsString());
        assertEquals(0, shop.get("status").getAsInt());
        assertEquals(6, account.get("type").getAsInt());
        // The saved login bean is updated as well, so later screens see the new type.
        assertEquals(6, SharedPreferencesHelper.getLoginBean(home).getType());

        // the business tab now shows the application under review
        waitForRequest("/api/merchant/info");
        // The tab's fragment is taken as a support Fragment to reach its view.
        android.view.View business = ((android.support.v4.app.Fragment) home.navigationHomeFragment.ngBusiness.getmFragment()).getView();
        click(business.findViewById(R.id.business_rl_message));
        InvitationApplyActivity review = Robolectric.buildActivity(InvitationApplyActivity.class, nextStarted(home)).setup().get();
        // Reopening the form from the shop message entry shows the under-review title.
        waitFor(() -> "店铺审核中!".equals(text(review.getWindow().getDecorView(), R.id.information_examine_title)));
    }

    @Test
    public void emptyApplicationAsksForTheShopCategory() throws Exception {
        loggedIn(VIP, VIP_PASSWORD);
        // Built without extras or a draft, so every field is empty; after the agreement is ticked,
        // the category is what the form reports missing.
        InvitationApplyActivity apply = Robolectric.buildActivity(InvitationApplyActivity.class).setup().get();
        click(apply.findViewById(R.id.invitation_agreement));
        click(apply.findViewById(R.id.button_sumit));
        assertEquals("请选择店铺分类", latestToast());
    }

    @Test
    public void inviterAsksToChangeAShopItHelpedToSettle() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        WebBaseActivity page = Robolectric.buildActivity(WebBaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebBaseActivity.class).putExtra("action", 7)).setup().get();
        // Reaches the object the page registered under the name action, which the page's script
        // calls.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("action");
        Method gotoApply = bridge.getClass().getMethod("gotoApply", String.class);
        // Shop 702 is one the owner helped to settle; gotoApply opens its information form.
        gotoApply.invoke(bridge, "{\"id\":702}");
        Intent intent = nextStarted(page);
        assertEquals(MerchantInformationActivity.class.getName(), intent.getComponent().getClassName());

        MerchantInformationActivity info = Robolectric.buildActivity(MerchantInformationActivity.class, intent).setup().get();
        waitForRequest("/api/merchant/queryModify");
        LinearLayoutInputView name = info.findViewById(R.id.shop_name);
        // Waits for the current name from queryModify before editing it.
        waitFor(() -> "青秀理发店".equals(name.getEditText()));
        name.getEdittextView().setText("青秀美发沙龙");
        click(info.findViewById(R.id.button_sumit));
        waitForRequest("/api/merchant/helpModify");
        assertEquals("提交成功，请等待审核", latestToast());
        JsonObject request = model().modifications.get(702);
        assertNotNull(request);
        assertEquals("青秀美发沙龙", request.getAsJsonObject("merchant").get("name").getAsString());
        // The shop keeps its name until the change is approved; only the modification holds the
        // new one.
        assertEquals("青秀理发店", model().merchants.get(702).get("name").getAsString());

        // Opening the form again for the same shop is the second queryModify; it finds the pending
        // change and shows its review title.
        MerchantInformationActivity again = Robolectric.buildActivity(MerchantInformationActivity.class, intent).setup().get();
        waitForRequest("/api/merchant/queryModify", 2);
        waitFor(() -> "店铺信息更改申请审核中!".equals(text(again.getWindow().getDecorView(), R.id.information_examine_title)));
    }

    @Test
    public void refusedChangeRequestKeepsTheFormOpen() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        WebBaseActivity page = Robolectric.buildActivity(WebBaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebBaseActivity.class).putExtra("action", 7)).setup().get();
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("action");
        bridge.getClass().getMethod("gotoApply", String.class).invoke(bridge, "{\"id\":702}");
        MerchantInformationActivity info = Robolectric.buildActivity(MerchantInformationActivity.class, nextStarted(page)).setup().get();
        LinearLayoutInputView name = info.findViewById(R.id.shop_name);
        waitFor(() -> "青秀理发店".equals(name.getEditText()));
        // A name of one space is sent; the server refuses it and the toast asks for a shop name.
        name.getEdittextView().setText(" ");
        click(info.findViewById(R.id.button_sumit));
        waitForRequest("/api/merchant/helpModify");
        assertEquals("请输入店铺名称", latestToast());
        // The form stays open after the refusal.
        assertFalse(info.isFinishing());
    }
}
