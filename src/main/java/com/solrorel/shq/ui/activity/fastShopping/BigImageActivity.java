/*
 * Shows a list of image paths or URLs full screen, one image per ViewPager page, opening at the
 * index passed in the intent and showing a current/total counter. onCreate reads the extras, then
 * init builds every page view into pagerList before the adapter is attached, and the adapter hands
 * out those same views. imgPathList and pagerList stay index-aligned: a delete removes the same
 * index from both and announces the removed URL through EventBus. Tapping a page closes the
 * screen, and long-pressing a remote image opens a save dialog that is built once and then reused.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.runningerrands.ImageDeleteBean;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.auditorium.PictureUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 大图浏览，用 ViewPager 翻页
 */
public class BigImageActivity extends Activity implements View.OnClickListener {
    /**
     * Intent extra keys. IMG_PATH_LIST must be present, because initItem iterates the list without
     * a null check.
     */
    public static final String IMG_PATH_LIST = "imgPathList";
    public static final String IMAGEURL = "imageurl";
    public static final String POSITION = "position";
    private ViewPager viewpager;
    private ArrayList<String> imgPathList;
    /**
     * Starts as the intent's index and is then kept equal to the selected page by the page
     * listener.
     */
    private int position;         //图片位置
    /**
     * One page view per entry of imgPathList at the same index; the adapter returns these views as
     * its page objects.
     */
    private ArrayList<View> pagerList;
    private MyPagerAdapter myPagerAdapter;
    private TextView count_tv;
    /**
     * Only the value 1 enables the delete button; any other value, including the default 0, hides
     * it.
     */
    private int type;
    private ImageView ivDelete;
    /**
     * Created on the first long-press and reused afterwards.
     */
    private AlertDialog saveDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to run before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_big_image);

        Intent intent = getIntent();
        imgPathList = intent.getStringArrayListExtra(IMG_PATH_LIST);
        position = intent.getIntExtra(POSITION, 0);
        intent.getStringExtra(IMAGEURL);

        type = intent.getIntExtra("type", 0);
        init();
    }

    private void init() {
        count_tv = (TextView) findViewById(R.id.count_tv);
        ivDelete = (ImageView) findViewById(R.id.iv_imgamplification_delete);
        if (type == 1) {
            ivDelete.setOnClickListener(this);
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        pagerList = new ArrayList<>();
        // pagerList must be filled before initViewPager, because setting the adapter makes the
        // pager ask getCount right away.
        initItem();
        initViewPager();
    }

    public void initItem() {
        for (int i = 0; i < imgPathList.size(); i++) {
            View inflate = View.inflate(getApplicationContext(), R.layout.publish_big_img_item, null);
            TouchImageView imageView = (TouchImageView) inflate.findViewById(R.id.imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            Glide
                    .with(getApplicationContext())
                    .load(imgPathList.get(i))
                    .placeholder(R.mipmap.no_image)
                    .error(R.mipmap.no_image)
                    .into(imageView);

            // Looks at the pager's current item, not at i. A path containing "http" gets the save
            // dialog and the press is consumed. Any other path is treated as a local file that is
            // already stored, so a toast says so and returning false leaves the press unconsumed.
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    boolean contains = imgPathList.get(viewpager.getCurrentItem()).contains("http");
                    if (contains) {
                        saveDialog();
                        return true;
                    } else {
                        ToastUtils.makeText(BigImageActivity.this, "图片已保存");
                        return false;
                    }
                }
            });
            pagerList.add(inflate);
        }

    }

    private void initViewPager() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        myPagerAdapter = new MyPagerAdapter();
        viewpager.setAdapter(myPagerAdapter);
        // Opens at the intent's index. The listener's constructor then writes the first counter,
        // e.g. position 2 with 5 images gives "3/5".
        viewpager.setCurrentItem(position);
        viewpager.addOnPageChangeListener(new MyOnPageChangeListener());

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_imgamplification_delete) {
            ImageDeleteBean imageDeleteBean = new ImageDeleteBean();
            int currentItem = viewpager.getCurrentItem();//获取下标
            LogUtils.e("getCurrentItem========", currentItem + "");
            imageDeleteBean.setImageurl(imgPathList.get(currentItem));

            // Subscribers get the URL of the deleted image before the local lists change.
            EventBus.getDefault().post(imageDeleteBean);
            // Deleting the only remaining image closes the viewer instead of leaving an empty
            // pager.
            if (pagerList.size() == 1) {
                finish();
            } else {
                // The same index is removed from both lists so paths and page views stay aligned.
                imgPathList.remove(currentItem);
                pagerList.remove(currentItem);
                LogUtils.e("pagerList========", pagerList.size() + "");
                myPagerAdapter.notifyDataSetChanged();
                // Constructing a listener rewrites the counter text using the shrunk list size.
                viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
            }
        }
    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private MyOnPageChangeListener() {
            //显示总数和当前第几张图
            count_tv.setText("" + (position + 1) + "/" + imgPathList.size());
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int index) {
            count_tv.setText("" + (index + 1) + "/" + imgPathList.size());
            // Stored so that later counter updates start from the selected page.
            position = index;
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    class MyPagerAdapter extends PagerAdapter {
        /**
         * Number of upcoming getItemPosition calls that should still answer POSITION_NONE.
         */
        private int mChildCount;

        @Override
        public int getCount() {
            return pagerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pagerList.get(position));
            return pagerList.get(position);
        }

        /**
         * After notifyDataSetChanged, this answers POSITION_NONE once per page, so ViewPager
         * destroys and re-instantiates every page it holds. The default answer keeps existing
         * views in place, which would leave a deleted page on screen. For example, with 3 pages
         * left, the next 3 calls return NONE and later calls fall back to the default.
         */
        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            // Set before calling super, because super makes ViewPager query getItemPosition.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

    }

    private void saveImage() {
        int currentItem = viewpager.getCurrentItem();//获取下标
        String saveUrl = imgPathList.get(currentItem);
        // Passes the current page's URL to PictureUtils.loadImageSaveSD; the outcome is only
        // reported as a toast from the callback.
        PictureUtils.loadImageSaveSD(saveUrl, this, new PictureUtils.SaveInterface() {
            @Override
            public void onSuccess(Object result) {
                ToastUtils.makeText(BigImageActivity.this, "图片保存成功");
            }

            @Override
            public void onFailure() {
                ToastUtils.makeText(BigImageActivity.this, "图片保存失败");
            }
        });
    }

    private void saveDialog() {
        // Built only once. The save button reads the pager's current item at tap time, so the same
        // dialog works for whichever page is showing.
        if (saveDialog == null) {
            LayoutInflater inflaterMessageDialog = LayoutInflater.from(this);
            View Message_View = inflaterMessageDialog.inflate(R.layout.menu_item, null, false);
            saveDialog = UIHelper.getDialogUtils(BigImageActivity.this, Message_View);
            saveDialog.setCancelable(true);
            saveDialog.setCanceledOnTouchOutside(true);
            TextView tv_save = (TextView) Message_View.findViewById(R.id.tv_save);

            tv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed first, then the http check is repeated; local paths only get the
                    // already-saved toast.
                    saveDialog.dismiss();
                    boolean contains = imgPathList.get(viewpager.getCurrentItem()).contains("http");
                    if (contains) {
                        saveImage();
                    } else {
                        ToastUtils.makeText(BigImageActivity.this, "图片已保存");
                    }
                }
            });

        }
        saveDialog.show();

    }
}
