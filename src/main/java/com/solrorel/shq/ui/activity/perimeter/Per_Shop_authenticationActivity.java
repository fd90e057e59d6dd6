/*
 * Authentication menu with a back button and five rows. Basic information opens Snewshop. The
 * other four rows open Per_shop_image_authenticationActivity and differ only in the int extra
 * "type": 0 for the business license, 1 for the personal ID, 2 for the store front and 3 for the
 * store details, as the row comments mark. This class extends plain Activity, so onCreate sets the
 * layout and builds the views itself.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;

public class Per_Shop_authenticationActivity extends Activity implements View.OnClickListener {
    private RelativeLayout mPer_shop_authentication;
    private RelativeLayout mPer_shop_business_license;
    private RelativeLayout mPer_shop_personal_identification;
    private RelativeLayout mPer_shop_front;
    private RelativeLayout mPer_shop_particulars;
    private RelativeLayout mPer_shop_basic_information;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_per__shop_authentication );
        // initView has to run after setContentView, because findViewById only finds views in the
        // layout that has already been set.
        initView();

    }

    private void initView() {
        mPer_shop_authentication = (RelativeLayout) findViewById( R.id.per_shop_authentication );
        // The title and back views are looked up inside the per_shop_authentication container,
        // which holds the tv_title and iv_back ids.
        TextView tv_title = (TextView) mPer_shop_authentication.findViewById( R.id.tv_title );
        tv_title.setText( "我的认证" );
        ImageView iv_back = (ImageView) mPer_shop_authentication.findViewById( R.id.iv_back );
        iv_back.setOnClickListener( this );
        mPer_shop_basic_information = (RelativeLayout) findViewById( R.id.per_shop_basic_information );
        mPer_shop_basic_information.setOnClickListener( this );
        mPer_shop_business_license = (RelativeLayout) findViewById( R.id.per_shop_business_license );
        mPer_shop_business_license.setOnClickListener( this );
        mPer_shop_personal_identification = (RelativeLayout) findViewById( R.id.per_shop_personal_identification );
        mPer_shop_personal_identification.setOnClickListener( this );
        mPer_shop_front = (RelativeLayout) findViewById( R.id.per_shop_front );
        mPer_shop_front.setOnClickListener( this );
        mPer_shop_particulars = (RelativeLayout) findViewById( R.id.per_shop_particulars );
        mPer_shop_particulars.setOnClickListener( this );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.per_shop_basic_information://基本信息
                Intent intent = new Intent( this, Snewshop.class );
                startActivity( intent );

                break;
            case R.id.per_shop_business_license://营业执照
                Intent intent1 = new Intent( this, Per_shop_image_authenticationActivity.class );
                // The "type" value is the only thing that separates the four image-authentication
                // rows for the target activity.
                intent1.putExtra( "type", 0 );
                startActivity( intent1 );
                break;
            case R.id.per_shop_personal_identification://个人身份证验证

                Intent intent2 = new Intent( this, Per_shop_image_authenticationActivity.class );
                intent2.putExtra( "type", 1 );
                startActivity( intent2 );

                break;
            case R.id.per_shop_front://店面正面
                Intent intent3 = new Intent( this, Per_shop_image_authenticationActivity.class );
                intent3.putExtra( "type", 2 );
                startActivity( intent3 );

                break;
            case R.id.per_shop_particulars://店面详情
                Intent intent4 = new Intent( this, Per_shop_image_authenticationActivity.class );
                intent4.putExtra( "type", 3 );
                startActivity( intent4 );
                break;

        }
    }
}
