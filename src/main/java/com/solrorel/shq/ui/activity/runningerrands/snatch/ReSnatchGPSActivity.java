/*
 * Offers two buttons about GPS: one closes the screen, the other opens the system location
 * settings.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;

public class ReSnatchGPSActivity extends BaseStatusbarActivity {
  Button btnReSnatchGpsN;
  Button btnReSnatchGpsS;

  @Override
  protected void initView() {
    super.initView(this);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_re_snatch_gps;
  }

  /**
   * Location settings open for a result with request code 0, and this screen stays underneath
   * while they are shown.
   */
  public void onViewClicked(View view) {
      switch (view.getId()) {
        case R.id.btn_re_snatch_gps_n:
          finish();
          break;
        case R.id.btn_re_snatch_gps_s:
          Intent gpsIntent = new Intent(
              Settings.ACTION_LOCATION_SOURCE_SETTINGS);
          startActivityForResult(gpsIntent, 0);
          break;
        default:
          break;
      }
  }
}
