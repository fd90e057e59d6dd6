package com.solrorel.shq.parta;

import android.widget.CheckBox;
import com.solrorel.shq.R;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.ui.activity.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest extends PartATestBase {
    @Test
    public void scratch() throws Exception {
        System.out.println("helper=" + OkhttpHelper.getInstance());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_username, MOBILE);
        type(activity, R.id.et_password, PASSWORD);
        ((CheckBox) activity.findViewById(R.id.cb_isConsent)).setChecked(true);
        click(activity, R.id.btn_login_login);
        System.out.println("dialog=" + ShadowDialog.getLatestDialog() + " toast=" + latestToast());
        clickInDialog(R.id.cb_choose);
        clickInDialog(R.id.tv_agree);
        System.out.println("toast=" + latestToast());
        Thread.sleep(2000);
        System.out.println("req=" + server.requests());
    }
}
