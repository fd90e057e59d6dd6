/*
 * Checks the job main screen with a logged-in user: switching its bottom tabs, the home page's hot
 * words and recommended positions, and applying to a position through the resume dialog. It also
 * checks that the home list is replaced with the positions of a district chosen in the area
 * picker. The shown helper finds which fragment currently fills the main container. The district
 * tests answer the picker's pending result through Robolectric's shadow instead of running the
 * picker screen.
 */
package com.solrorel.shq.job;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.job.JobMainActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobNearbyPositionActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobProvince_cityActivity;
import com.solrorel.shq.ui.fragment.job.JobHomepageFragment;
import com.solrorel.shq.ui.fragment.job.JobMyFragment;
import com.solrorel.shq.ui.fragment.job.JobResumeFragment;
import com.solrorel.shq.ui.fragment.job.JobSubscribeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bottom tabs of the job screen; job home: hot words, recommended positions, quick apply, district. */
@RunWith(RobolectricTestRunner.class)
public class JobMainTest extends JobTestBase {

    /**
     * Returns the first fragment in the main container that is not detached, or null when there is
     * none. The tab checks hold only while a tab switch detaches the previous tab's fragment;
     * otherwise an earlier attached fragment would be returned.
     */
    private static Fragment shown(JobMainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_recruitment_main_container && !fragment.isDetached()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchBetweenHomeSubscribeResumeAndMe() throws Exception {
        loggedIn();
        JobMainActivity main = Robolectric.buildActivity(JobMainActivity.class).setup().get();
        assertTrue(shown(main) instanceof JobHomepageFragment);
        click(main, R.id.job_nav_item_resume);
        assertTrue(shown(main) instanceof JobResumeFragment);
        click(main, R.id.job_nav_item_me);
        assertTrue(shown(main) instanceof JobMyFragment);
        // The subscribe entry on the Me page switches to the subscribe tab itself, so its bottom
        // nav item must turn selected as well.
        click(main, R.id.rl_job_my_Subscribe);
        assertTrue(shown(main) instanceof JobSubscribeFragment);
        assertTrue(main.findViewById(R.id.job_nav_item_subscribe).isSelected());
    }

    @Test
    public void homeShowsHotWordsAndNearbyUrgentPositionsAndAppliesWithAResume() throws Exception {
        loggedIn();
        JobMainActivity main = Robolectric.buildActivity(JobMainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The test waits for text from two parts of the home page before checking the
        // guess-you-like heading.
        waitFor(() -> findText(root, "天河快递服务部") != null && findText(root, "软件工程师") != null);
        assertNotNull(findText(root, "猜你喜欢"));

        click(findText(root, "附近职位"));
        Intent nearby = nextStarted(main);
        assertEquals(JobNearbyPositionActivity.class.getName(), nearby.getComponent().getClassName());
        // The home page's nearby link passes type "0", unlike the "1" that the urgent-list test in
        // JobBrowseTest passes.
        assertEquals("0", nearby.getStringExtra("type"));

        // Applying first requests the user's resumes. The dialog lists the single seeded resume,
        // which is picked before confirming.
        click(root.findViewById(R.id.btn_job_homepage_guessyoulike_apply));
        waitForRequest("/rest/job/qiumanage.json");
        Dialog dialog = latestDialog();
        ListView resumes = (ListView) dialog.findViewById(R.id.listView);
        assertEquals(1, resumes.getAdapter().getCount());
        click(resumes.getAdapter().getView(0, null, resumes));
        click(dialog.findViewById(R.id.tv_job_dialog_confirm));
        waitForRequest("/rest/ApplyPosition/keepAndsend.json");
        JsonObject application = last(list("jobApplications"));
        // The stored application links position 2 to resume 1, and the success toast follows the
        // keep-and-send request.
        assertEquals("2", application.get("gongid").getAsString());
        assertEquals("1", application.get("qiuid").getAsString());
        assertEquals("申请职位成功", latestToast());
    }

    @Test
    public void chosenDistrictListsItsPositions() throws Exception {
        loggedIn();
        JobMainActivity main = Robolectric.buildActivity(JobMainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitForRequest("/rest/gongSearch/selectGongList.json");
        click(root.findViewById(R.id.tv_job_homepage_banner_address));
        // The banner address starts the picker for a result. The test takes that pending request
        // and answers it directly with a province, city and district.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(JobProvince_cityActivity.class.getName(), pick.intent.getComponent().getClassName());

        Intent place = new Intent().putExtra("Province", "广西壮族自治区").putExtra("city", "南宁市").putExtra("town", "青秀区");
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, place);
        waitForRequest("/rest/gongSearch/selectGongListByArea.json");
        waitFor(() -> findText(root, "南宁青秀软件科技有限公司") != null);
        assertNotNull(findText(root, "区域职位"));
        // The banner shows the province, city and district joined with no separator, and the home
        // list now holds positions from the area endpoint.
        assertEquals("广西壮族自治区南宁市青秀区",
                ((android.widget.TextView) root.findViewById(R.id.tv_job_homepage_banner_address)).getText().toString());
    }

    @Test
    public void loadingMoreAfterChoosingADistrictPagesTheDistrictList() throws Exception {
        loggedIn();
        JobMainActivity main = Robolectric.buildActivity(JobMainActivity.class).setup().get();
        waitForRequest("/rest/gongSearch/selectGongList.json");
        click(main.getWindow().getDecorView().findViewById(R.id.tv_job_homepage_banner_address));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // Without a town extra the chosen area is the province and city only, as the banner text
        // below shows.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("Province", "广西壮族自治区").putExtra("city", "南宁市"));
        waitForRequest("/rest/gongSearch/selectGongListByArea.json");
        assertEquals("广西壮族自治区南宁市", ((android.widget.TextView) main.findViewById(R.id.tv_job_homepage_banner_address)).getText().toString());
        ((JobHomepageFragment) shown(main)).onLoadMore();
        // A second area request, together with still only one general request, shows that paging
        // stays on the chosen district instead of returning to the general list.
        waitForRequest("/rest/gongSearch/selectGongListByArea.json", 2);
        assertEquals(1, requestCount("/rest/gongSearch/selectGongList.json"));
    }
}
