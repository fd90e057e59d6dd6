/*
 * Shows an order-success screen. Its button sets the static submitSuccess flag to 1, finishes
 * several shopping and search screens that each hold a static reference to their running instance,
 * and then closes itself.
 */
package com.solrorel.shq.ui.activity.departmentstore;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.ui.activity.search.SearchClassActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;

public class DepartmentstoreOrderSuccessImageViewActivity extends BaseActivity {

    /**
     * Static, so it lives as long as the process; nothing here sets it back to 0.
     */
    public static int submitSuccess=0;
    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.btn_my_order_item_foot_view_pay)
    Button btnMyOrderItemFootViewPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_success_imageview_departmentstore;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        btnMyOrderItemFootViewPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the other screens close, so whatever reads it later sees
                // 1.
                submitSuccess=1;
                //支付成功之后把已缓存的页面给移除
                if(FastShoppingGoodsDeatilsActivity.activity!=null){
                    FastShoppingGoodsDeatilsActivity.activity.finish();
                }
                // Each reference is checked for null because that screen may never have been
                // opened in this flow.
                if(FastShoppingShopDetailsActivity.activity!=null){
                    FastShoppingShopDetailsActivity.activity.finish();
                }
                if(NearTheGoodsActivity.activity!=null){
                    NearTheGoodsActivity.activity.finish();
                }
                if(SeatchGoodsOrShopsListActivity.activity!=null){
                    SeatchGoodsOrShopsListActivity.activity.finish();
                }
                if(SearchClassActivity.activity!=null){
                    SearchClassActivity.activity.finish();
                }
                // Closes this screen last, after the cached screens above have been finished.
                finish();
            }
        });
    }
}
