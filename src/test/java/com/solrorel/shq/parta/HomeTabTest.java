package com.solrorel.shq.parta;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.NewTowShqHomeModel;
import com.solrorel.shq.ui.HomePageActivity;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.activity.BaseWebActivity;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;
import com.solrorel.shq.ui.activity.scan.ScanActivity;
import com.solrorel.shq.ui.activity.search.SearchMainActivity;
import com.solrorel.shq.ui.fragment.NewTwoShqHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs A14 (home title: city, search, scan) and A15 (home modules routed by title). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends PartATestBase {

    private MainActivity main;
    private NewTwoShqHomeFragment home;

    private void openHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (NewTwoShqHomeFragment) main.mNavBar.mNavHome.getFragment();
        RecyclerView feed = home.getView().findViewById(R.id.home_recyclerview);
        waitFor(() -> feed.getAdapter().getItemCount() > 0);
        while (nextStarted(main) != null) {
            // drop what the start opened
        }
    }

    private String clickAndNext(int id) {
        home.getView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void titleOpensCitySearchAndScan() throws Exception {
        openHome();
        assertEquals(SearchPoiAndRecordsActivity.class.getName(), clickAndNext(R.id.tv_city));
        assertEquals(SearchMainActivity.class.getName(), clickAndNext(R.id.rl_search));
        assertEquals(ScanActivity.class.getName(), clickAndNext(R.id.iv_title_scan));

        Intent scanned = new Intent().putExtra("result", "http://shop.example:92/localQuickPurchase/shop.html?seq=1");
        home.onActivityResult(66, Activity.RESULT_OK, scanned);
        Intent web = nextStarted(main);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(scanned.getStringExtra("result"), web.getStringExtra("url"));
    }

    @Test
    public void modulesAreRoutedByTitle() throws Exception {
        openHome();
        home.onClichItenListener(banner("生活圈", ""), 1);
        assertEquals(HomePageActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        home.onClichItenListener(banner("爱跑腿", ""), 1);
        assertEquals("暂未开放，敬请期待", latestToast());

        home.onClichItenListener(banner("", "http://leaguewap.mall.example/html/index.html"), 0);
        Intent web = nextStarted(main);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://leaguewap.mall.example/html/index.html", web.getStringExtra("url"));
    }

    private static NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean banner(String title, String target) {
        NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean banner = new NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean();
        banner.setImgTitle(title);
        banner.setImgTarget(target);
        return banner;
    }
}
