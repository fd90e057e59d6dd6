/*
 * Robolectric tests of the payment activity for one order. pay() starts it with the order number
 * in "mOrderNum" plus a "comeFrom" extra, and text() reads a TextView's text. The first test
 * follows the amount, the balance deduction and the choice of channel, checks that paying is
 * refused with the order still at status 0, and opens both guide screens. The second test checks
 * that an order which is no longer unpaid shows no amount once its pre-order request has been
 * made.
 */
package com.solrorel.shq.fastshop.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.fastShopping.pay.PaymentInterfaceActivity;
import com.solrorel.shq.ui.activity.fastShopping.pay.VideoPlayingActivity;
import com.solrorel.shq.ui.activity.fastShopping.pay.WxPayTextTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pay screen of an unpaid order: amounts from the pre-order, balance deduction, channels, guides. */
@RunWith(RobolectricTestRunner.class)
public class FastShopPaymentTest extends FastShopOrderTestBase {

    @Test
    public void payScreenShowsAmountsDeductsBalanceAndStaysUnpaid() throws Exception {
        loggedIn();
        PaymentInterfaceActivity activity = pay("FS2019060100001");
        // 2 × 5.8, picked up; the user's balance is 5.0
        waitFor(() -> "¥11.6".equals(text(activity, R.id.tv_monetary)));
        // The balance row must show the user's usable balance, and it is visible.
        assertEquals("余额支付（可用¥5.0）", text(activity, R.id.tv_remainingSum));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_balance_paid).getVisibility());

        click(activity.findViewById(R.id.iv_balancePaid));
        // With the balance ticked, the rest is paid by WeChat: 11.6 − 5.0 = 6.6.
        assertEquals("¥6.6", text(activity, R.id.tv_wechat_pay_money));
        click(activity.findViewById(R.id.iv_aliPay));
        // Choosing Alipay shows the Alipay amount and hides the WeChat one.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_ali_pay_money).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_wechat_pay_money).getVisibility());

        click(activity.findViewById(R.id.tv_pay));
        // Paying is refused with this toast, and the server keeps the order at status 0.
        assertEquals("系统维护中，暂时无法支付", ShadowToast.getTextOfLatestToast());
        assertEquals(0, status("FS2019060100001"));

        click(activity.findViewById(R.id.tv_tip_video));
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayingActivity.class.getName(), video.getComponent().getClassName());
        VideoPlayingActivity player = Robolectric.buildActivity(VideoPlayingActivity.class, video).setup().get();
        // The player is built from the started intent, and the VideoView's shadow records the path
        // it was given.
        assertEquals("http://media.example/wxsq.mp4", shadowOf((android.widget.VideoView) player.findViewById(R.id.videoView)).getVideoPath());
        // The earlier intent was taken from the shadow's queue, so this one is the guide's.
        click(activity.findViewById(R.id.tv_tip_guide));
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(WxPayTextTipActivity.class.getName(), guide.getComponent().getClassName());
        WxPayTextTipActivity tip = Robolectric.buildActivity(WxPayTextTipActivity.class, guide).setup().get();
        click(tip.findViewById(R.id.ll_return));
        // The return control finishes the guide activity.
        assertEquals(true, tip.isFinishing());
    }

    /** An order that is no longer unpaid gets no pre-order: the screen shows no amount. */
    @Test
    public void paidOrderGetsNoPreOrder() throws Exception {
        loggedIn();
        PaymentInterfaceActivity activity = pay("FS2019060100002");
        // Seeing the request only shows that it was sent. The sleep lets its response arrive, and
        // idling runs the UI updates it posts.
        waitFor(() -> requestCount("/ums/UmsPreOrder") > 0);
        Thread.sleep(300);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // This is a negative check: the amount field must not start with the currency sign.
        assertEquals(false, text(activity, R.id.tv_monetary).startsWith("¥"));
    }

    private static PaymentInterfaceActivity pay(String orderno) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentInterfaceActivity.class);
        intent.putExtra("mOrderNum", orderno);
        intent.putExtra("comeFrom", "10033");
        return Robolectric.buildActivity(PaymentInterfaceActivity.class, intent).setup().get();
    }

    private static String text(PaymentInterfaceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
