/*
 * Checks the shipper's freight home: the vehicle list loaded for the current city and the vehicle
 * types saved to the VEHICLE preferences under "result", then the city chooser and the tap on a
 * vehicle that opens the order form. The chosen city is handed straight to the place-order
 * fragment's onActivityResult with request code 100, so the chooser screen itself never runs. The
 * test then waits for a request carrying the new city code and polls the reloaded list.
 */
package com.solrorel.shq.freight.shipper;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.freight.user.FreightFillInTheOrderInformationActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobProvince_cityActivity;
import com.solrorel.shq.ui.fragment.freight.FreightPlaceAnOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The shipper's freight home and the choice of city and vehicle. */
@RunWith(RobolectricTestRunner.class)
public class FreightOrderScreenTest extends FreightShipperTestBase {

    @Test
    public void shipperHomeListsTheVehiclesOfTheCity() throws Exception {
        FreightOrderActivity activity = Robolectric.buildActivity(FreightOrderActivity.class).setup().get();
        waitForRequest("/carTypes/carChoose");
        RecyclerView list = activity.findViewById(R.id.rv_freight_vehicle_type);
        // The list fills asynchronously after carChoose answers, so its item count is polled until
        // at least four vehicles are shown.
        waitFor(() -> list.getAdapter().getItemCount() >= 4);
        // the vehicle types are also kept for the later screens
        waitForRequest("/carTypes/types");
        assertNotNull(activity.getSharedPreferences("VEHICLE", Activity.MODE_PRIVATE).getString("result", null));
    }

    @Test
    public void choosingACityReloadsItsPricesAndAVehicleOpensTheOrderForm() throws Exception {
        FreightOrderActivity activity = Robolectric.buildActivity(FreightOrderActivity.class).setup().get();
        waitForRequest("/carTypes/carChoose");
        // The place-order fragment is found by its tag, which is the first entry of the freight
        // string array.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(activity.getResources().getStringArray(R.array.freight)[0]);
        FreightPlaceAnOrderFragment placeOrder = (FreightPlaceAnOrderFragment) fragment;
        click(placeOrder.getView(), R.id.tv_right_text);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobProvince_cityActivity.class.getName(), chooser.getComponent().getClassName());

        Intent picked = new Intent().putExtra("city", "南宁市").putExtra("cityid", "450100");
        placeOrder.onActivityResult(100, Activity.RESULT_OK, picked);
        waitForRequest("cityCode=450100");
        assertEquals("南宁市", text(placeOrder.getView(), R.id.tv_right_text));

        RecyclerView list = placeOrder.getView().findViewById(R.id.rv_freight_vehicle_type);
        waitFor(() -> list.getAdapter().getItemCount() >= 4);
        // A measure spec of 0 is UNSPECIFIED mode with size 0; the layout that follows gives the
        // list its 1080 by 1920 bounds so position 0 gets a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // a finger on the middle of the row (its picture and prices) picks the vehicle
        View row = first.itemView;
        // A real down and up pair is sent to the centre of the row instead of performClick, so
        // whatever listens to touches on the row sees them as a tap.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        settle();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreightFillInTheOrderInformationActivity.class.getName(), form.getComponent().getClassName());
        // The default of 0 makes a missing extra fail, and 1 is the carTypeId of the first vehicle
        // in the reloaded list.
        assertEquals(1, form.getIntExtra("carTypeId", 0));
    }
}
