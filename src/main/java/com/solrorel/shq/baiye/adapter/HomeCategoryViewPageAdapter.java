/*
 * Pages a ViewPager through a caller-supplied list of ready-made Views, using each View itself as
 * the page key. Views are added to and removed from the container as the pager requests them.
 * setRecyclerViewList swaps in a new list and triggers a refresh.
 */
package com.solrorel.shq.baiye.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryViewPageAdapter extends PagerAdapter {
    List<View> viewList = new ArrayList<>();

    public HomeCategoryViewPageAdapter(List<View> list) {
        super();
        this.viewList = list;
    }

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches only because instantiateItem returns the same View it added to the
        // container.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // After setRecyclerViewList, a view still in the new list reports its new index; for
        // example, one moved from index 0 to 2 reports 2. A view no longer present gets
        // POSITION_NONE, so the pager destroys its page.
        int index = viewList == null ? -1 : viewList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    /**
     * 更新数据返回到前台
     *
     * @param list
     */
    public void setRecyclerViewList(List<View> list) {
        this.viewList = list;
        notifyDataSetChanged();
    }
}
