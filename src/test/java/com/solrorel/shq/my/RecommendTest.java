/*
 * Submits the two recommendation forms as the logged-in user. It checks what the server recorded,
 * read back through MyRoutes.recommendations, and the dialog message or toast the screen shows.
 * The merchant test supplies the address through a hand-built place-picker result. The customer
 * tests cover a first submission, a repeat with the same phone, a malformed phone refused locally,
 * and an already registered phone refused by the server.
 */
package com.solrorel.shq.my;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.server.MyRoutes;
import com.solrorel.shq.ui.activity.my.IntroduceMerchantsActivity;
import com.solrorel.shq.ui.activity.my.IntroductionCustomerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Recommend a merchant, recommend a customer. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest extends MyTestBase {

    @Test
    public void merchantIsRecommendedWithItsLocatedAddress() throws Exception {
        loggedIn();
        IntroduceMerchantsActivity activity = Robolectric.buildActivity(IntroduceMerchantsActivity.class).setup().get();
        type(activity, R.id.et_nameOfStore, "老友粉店");
        click(activity, R.id.tv_getTheAddress);
        // The address picker never runs. Its reply is built by hand with address, region and
        // coordinate extras and replayed against the requested intent.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Intent place = new Intent().putExtra("briefAddress", "南宁市青秀区").putExtra("detailedAddress", "民族大道88号")
                .putExtra("province", "广西壮族自治区").putExtra("city", "南宁市").putExtra("area", "青秀区")
                .putExtra("street", "民族大道").putExtra("latitude", 22.81).putExtra("longitude", 108.37);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, place);
        type(activity, R.id.et_contactName, "李四");
        type(activity, R.id.et_contactPhoneNumber, "13911112222");
        click(activity, R.id.tv_submit);
        waitForRequest("/rest/user/recommendS.json");

        // The stored detailed address must be the brief and detailed parts joined with no
        // separator: 南宁市青秀区 followed by 民族大道88号. The record kind must be S.
        JsonObject record = MyRoutes.recommendations(state).get(0);
        assertEquals("S", record.get("kind").getAsString());
        assertEquals("老友粉店", record.get("shopname").getAsString());
        assertEquals("南宁市青秀区民族大道88号", record.get("adressdetail").getAsString());
        assertEquals("推荐成功，等待审核", latestDialogMessage());
    }

    @Test
    public void customerIsRecommendedOnce() throws Exception {
        loggedIn();
        IntroductionCustomerActivity activity = Robolectric.buildActivity(IntroductionCustomerActivity.class).setup().get();
        type(activity, R.id.et_nameOfApplicant, "王五");
        type(activity, R.id.et_theReferencePhoneNumber, "13933334444");
        click(activity, R.id.tv_submit);
        waitForRequest("/rest/user/recommendC.json");
        assertEquals("成功推荐！恭喜成功推荐一个客户", latestDialogMessage());
        // The record must carry the recommender's own mobile, MOBILE from the login, not the phone
        // that was typed.
        assertEquals(MOBILE, MyRoutes.recommendations(state).get(0).get("rmmobile").getAsString());

        // Submitting the same phone again sends a second recommendC request, awaited by a count of
        // 2. The server must refuse it and keep a single record.
        click(activity, R.id.tv_submit);
        waitForRequest("/rest/user/recommendC.json", 2);
        assertEquals("该手机号已被推荐", latestDialogMessage());
        assertEquals(1, MyRoutes.recommendations(state).size());
    }

    @Test
    public void registeredUserCannotBeRecommendedAndBadMobileIsRefused() throws Exception {
        loggedIn();
        IntroductionCustomerActivity activity = Robolectric.buildActivity(IntroductionCustomerActivity.class).setup().get();
        type(activity, R.id.et_nameOfApplicant, "王五");
        type(activity, R.id.et_theReferencePhoneNumber, "12345");
        // A five-digit phone is refused with a toast before any request is sent. AGENT_MOBILE
        // belongs to an existing server user, so that submission does reach the server and is
        // refused there.
        click(activity, R.id.tv_submit);
        assertEquals("请输入正确的手机号码", latestToast());
        type(activity, R.id.et_theReferencePhoneNumber, AGENT_MOBILE);
        click(activity, R.id.tv_submit);
        waitForRequest("/rest/user/recommendC.json");
        assertEquals("该手机号已注册，不能重复推荐", latestDialogMessage());
    }
}
