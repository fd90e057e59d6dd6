/*
 * Shows the image paths received in the "shopsInfo" string-list extra, one screen-wide image per
 * row. Tapping a row opens BigImageActivity at that row, with the same list. The list is read once
 * in initView and shared by the adapter and the click handler. ButterKnife fills the annotated
 * view fields in onCreate, after the base class's setup.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;

import java.util.ArrayList;

/**
 * 商户信息详情
 */
public class FastShopShopDeatilsInfoActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_bdkg_shops_details_info)
    ListView lvBdkgShopsDetailsInfo;

    /**
     * Null when the intent has no such extra; the adapter's count treats that as an empty list.
     */
    private ArrayList<String> shopsInfo;//商户信息条目


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_deatils_info_fast_shop;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        //接收商户详情传过来的商户信息条目
        shopsInfo = getIntent().getStringArrayListExtra("shopsInfo");

        //商户详细信息条目适配器
        tvTitle.setText("商品详细信息");
        FastShopShopsDetailsInfoAdapter fastShopShopsDetailsInfoAdapter = new FastShopShopsDetailsInfoAdapter();
        lvBdkgShopsDetailsInfo.setAdapter(fastShopShopsDetailsInfoAdapter);

        //商户详情信息返回按钮
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //条目点击事件
        lvBdkgShopsDetailsInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FastShopShopDeatilsInfoActivity.this, BigImageActivity.class);
                // The whole list and the tapped index are passed, so the next screen can start at
                // the chosen image.
                intent.putStringArrayListExtra("imgPathList", shopsInfo);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    /**
     * 商户详细信息条目适配器
     */
    class FastShopShopsDetailsInfoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The null check lets a missing extra give zero rows. getItem and getView index the
            // list directly, so they rely on this count.
            return shopsInfo == null ? 0 : shopsInfo.size();
        }

        @Override
        public Object getItem(int position) {
            return shopsInfo.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, since the plain string entries carry no other key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflation and sizing happen only for new rows. Recycled rows reuse the holder kept
            // in the tag, so their sizing is already in place.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.fast_shop_shops_details_info_item, null);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_shop_image);
                //设置图片宽高
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The width is read per new row from the default display. On a 1080-pixel-wide
                // screen, each image gets width 1080, a content-driven height, and a max height of
                // 5400 set below.
                int width = displayMetrics.widthPixels;
                ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                viewHolder.imageView.setLayoutParams(layoutParams);
                viewHolder.imageView.setMaxWidth(width);
                viewHolder.imageView.setMaxHeight(width * 5);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String path = shopsInfo.get(position);
            // Glide loads each row's path into the reused ImageView, replacing any load still
            // pending for that view. The no_image drawable shows while loading and if the load
            // fails.
            Glide.with(getApplicationContext()).load(path).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).into(viewHolder.imageView);
            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
        }
    }
}
