package com.solrorel.shq.runningerrands;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrorel.shq.core.StandInTestBase;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.server.MyRoutes;
import com.solrorel.shq.server.FreightShipperRoutes;
import com.solrorel.shq.server.FreightDriverRoutes;
import com.solrorel.shq.server.RunningErrandsRoutes;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Running-errands tests: a fresh stand-in server per test (seed-runningerrands.json: sender 10001 with errands in each state, courier 10021,
 * sender 10022 with a waiting errand), reached through the proxy setting.
 */
public abstract class RunningErrandsTestBase extends StandInTestBase {
    static final int SENDER = 10001;
    static final int COURIER = 10021;
    /** The seeded courier who owes on his cancelled errand 7000111. */
    static final int COURIER_IN_ARREARS = 10023;
    /** The stand-in routes the errand screens reach: errands (J), freight orders (C), duty and position (D), IM profile and work status (B). */
    static final Class<?>[] ROUTES = {RunningErrandsRoutes.class, FreightShipperRoutes.class, FreightDriverRoutes.class, MyRoutes.class};

    /** GPS is on and the permissions the errand screens ask for are granted. */
    @Before
    public void gpsAndPermissions() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Signs the seeded user in as the login screen leaves it: the user record saved, the login flag set. */
    protected void loginAs(int seq) {
        JsonObject user = state.userBySeq(seq).deepCopy();
        user.remove("pwd");
        LoginBean.DataBean bean = new Gson().fromJson(user, LoginBean.DataBean.class);
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), bean);
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(true);
    }

    /** The errand with this id as the stand-in keeps it. */
    protected JsonObject order(String orderId) {
        List<JsonObject> orders = state.named("freight.orders", ArrayList::new);
        for (JsonObject order : orders) {
            if (orderId.equals(order.get("orderId").getAsString())) {
                return order;
            }
        }
        return null;
    }

    protected int status(String orderId) {
        return order(orderId).get("orderStatus").getAsInt();
    }

    protected static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
    }

}
