/*
 * Shop-management screen that sets a title background and title text in its setup hooks and routes
 * clicks by view id. The back control closes the screen, and two other entries start
 * ShopMessageManageActivity or ShopOtherMessageActivity. Any exception thrown while handling a
 * click is caught and discarded.
 */
package com.solrorel.shq.baiye.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;

public class ShopMessageActivity extends BaseActivity implements View.OnClickListener {

  @Override
  protected int getContentViewId() {
    return R.layout.activity_shop_message;
  }


  @Override
  protected void init() {
     llBasetitle.setBackgroundResource(R.drawable.shape_head_bg);
  }

  @Override
  protected void initBundleData() {
    tvBasetitleTitle.setText("店铺管理信息");
  }

  @Override
  public void showResult(Object data, String action) {

  }

  @Override
  public void showError(ApiException e, String action) {

  }

   /**
    * Title views read by init and initBundleData, which need them to be non-null when those hooks
    * run.
    */
   ImageView heatBacke;
   LinearLayout llBasetitle;
   TextView tvBasetitleTitle;


    /**
     * Handles clicks for every view that registers this activity as its listener. Ids not listed
     * here fall through the switch with no action.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.heat_backe:
                    finish();
                    break;
                case R.id.message_base:
                    startActivity(new Intent(this, ShopMessageManageActivity.class));
                    break;
                case R.id.message_other:
                    startActivity(new Intent(this, ShopOtherMessageActivity.class));
                    break;
            }
        } catch (Exception e) {

        }
    }
}
