/*
 * Exercises the province, city and district picker under Robolectric. Once the district list has
 * filled, it checks the first province row. It also checks that the city list holds as many
 * entries as the seeded areas under code 450000. It then taps a district and reads back the result
 * the picker sets. The expected city count comes from the seeded area list through the private
 * counter, so it follows the seed data rather than a fixed number.
 */
package com.solrorel.shq.job;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.job.homepage.JobProvince_cityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choose province, city and district from the area tree. */
@RunWith(RobolectricTestRunner.class)
public class JobAreaTest extends JobTestBase {

    @Test
    public void districtIsChosenFromProvinceAndCity() throws Exception {
        JobProvince_cityActivity activity = Robolectric.buildActivity(JobProvince_cityActivity.class).setup().get();
        ListView districts = (ListView) activity.findViewById(R.id.lv_job_district);
        // The district list fills after setup returns, so the test waits until its adapter exists
        // and holds exactly two entries before reading any view.
        waitFor(() -> districts.getAdapter() != null && districts.getAdapter().getCount() == 2);
        LinearLayout provinces = (LinearLayout) activity.findViewById(R.id.ll_job_province);
        assertEquals("广西壮族自治区", ((android.widget.TextView) provinces.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals(areasUnder("450000"), ((ListView) activity.findViewById(R.id.lv_job_city)).getAdapter().getCount());

        // Position 1 is the second district. The click must finish the picker with RESULT_OK and
        // with the province, city, district name and district id as extras.
        districts.performItemClick(null, 1, 1);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("广西壮族自治区", result.getStringExtra("Province"));
        assertEquals("南宁市", result.getStringExtra("city"));
        assertEquals("兴宁区", result.getStringExtra("town"));
        assertEquals("450102", result.getStringExtra("townid"));
    }

    /** How many areas of the stand-in's area tree (all areas' seeds) lie directly under the area with this code. */
    private int areasUnder(String code) {
        int n = 0;
        for (com.google.gson.JsonElement area : list("areas")) {
            // An area counts once when its parent field equals the code, so two areas with parent
            // 450000 give 2. Every seeded area needs a parent field, because a missing one makes
            // get return null.
            n += code.equals(area.getAsJsonObject().get("parent").getAsString()) ? 1 : 0;
        }
        return n;
    }
}
