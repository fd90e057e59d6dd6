/*
 * A RecyclerView row holder that runs an image carousel: a ViewPager filled from a list of image
 * URLs, a circle indicator linked to it, and a Handler that moves one page forward every 3000 ms.
 * The Handler wraps from the last page back to the first. The timer stops while the pager is
 * detached from the window or pressed, and restarts when it is reattached or the touch ends. All
 * setup runs once from the constructor, so the list passed in is what the pager shows.
 */
package com.solrorel.shq.adapter.perimeter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.GlideImgManager;
import com.solrorel.shq.widget.autoScrollViewPager.viewPagerIndicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class PerLifePagerAdapter extends RecyclerView.ViewHolder {

    private Context mContext;
    /**
     * The constructor replaces this with the caller's list; its size drives both the page count
     * and the wrap point.
     */
    private List<String> images = new ArrayList<String>();
    private ViewPager mViewPager;
    private CirclePageIndicator mIndicator;
    private Handler mHandler;


    public PerLifePagerAdapter(Context mContext, View itemView,List<String> data) {
        super(itemView);
        this.mContext = mContext;
        this.images = data;
        intData(itemView);
    }
    /*初始化数据*/
    private void intData(View itemView) {
        mViewPager = (ViewPager) itemView.findViewById(R.id.ViewPager_BDKG);
        mIndicator = (CirclePageIndicator) itemView.findViewById(R.id.indicator);

        // The adapter is set before setViewPager, which works with the pager's adapter when the
        // indicator is linked.
        mViewPager.setAdapter(new ViewAdapter());
        // 将ViewPagerIndicator 和这个ViewPager 关联
        mIndicator.setViewPager(mViewPager);
        mIndicator.setSnap(true);
        mIndicator.setPadding(8);

        // Marks the first page as selected on the indicator from the start.
        mIndicator.onPageSelected(0);

        if(mHandler==null){
            // Each message advances one page and then schedules the next. With 3 images on page 2,
            // the index becomes 3, which is past the last index 2, so it resets to 0.
            mHandler = new Handler() {
                public void handleMessage(Message msg) {
                    int i = mViewPager.getCurrentItem();
                    // ViewPager的设置当前的Item
                    i++;
                    if (i > images.size() - 1) {
                        i = 0;
                    }
                    mViewPager.setCurrentItem(i);
                    // Rescheduling from inside the handler keeps the loop running until something
                    // removes the pending messages.
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                }

            };
        }


        /*初始化后自动轮播*/
        mHandler.sendEmptyMessageDelayed(0, 3000);

        // Auto-scroll stops while the pager is off the window and starts again when it returns.
        mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Clearing first keeps at most the one newly queued message. Without it,
                // reattaching could start a second loop and the pages would turn twice as often.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.sendEmptyMessageDelayed(0, 3000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeCallbacksAndMessages(null);
            }
        });

        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // A touch down stops the loop so the page does not change under the user's
                        // finger.
                        mHandler.removeCallbacksAndMessages(null);

                        break;

                    case MotionEvent.ACTION_UP:

                        // Both release and cancel restart the 3000 ms timer.
                        mHandler.sendEmptyMessageDelayed(0, 3000);

                        break;
                    case MotionEvent.ACTION_CANCEL:

                        mHandler.sendEmptyMessageDelayed(0, 3000);

                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swiping still works.
                return false;
            }
        });
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public CirclePageIndicator getmIndicator() {
        return mIndicator;
    }

    public void setmIndicator(CirclePageIndicator mIndicator) {
        this.mIndicator = mIndicator;
    }

    class ViewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView stretched to fill it, loaded from the URL at that
            // page's position with no_image as the placeholder.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            for (int i = 0; i < images.size(); i++) {
                /*Glide 轮播*/
                GlideImgManager.glideLoader(mContext, images.get(position), R.mipmap.no_image, R.mipmap.no_image, imageView);
            }

            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // The object is the ImageView returned by instantiateItem, which isViewFromObject
            // matches by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
