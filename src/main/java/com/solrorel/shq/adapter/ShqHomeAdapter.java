/*
 * Builds the home screen's main RecyclerView, where each item is a section chosen by its mType.
 * The sections are a five-column grid, a notice marquee, three image shortcuts, a three-column
 * store grid, a two-column quick-buy grid and a vertical nearby-shop list, each filled through its
 * own nested adapter. The adapter registers itself as click listener of the nested adapters and
 * forwards their clicks, with section type and position, to the listener set through
 * setOnClickItemListener. Two fields keep state across binds: lastPosition stops the marquee
 * restarting, and boundNearbyShops with the kept listBeLineAdapter stops the same nearby-shop list
 * being added twice.
 */
package com.solrorel.shq.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.User;
import com.solrorel.shq.bean.home.HomeListLayoutBean;
import com.solrorel.shq.bean.home.HomeListQBuyShopBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.utils.DividerItemDecoration;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.MarqueeView;

import java.util.Arrays;
import java.util.List;

public class ShqHomeAdapter extends BaseRecyclerAdapter<HomeListLayoutBean> implements OnClickHomeShopListener {
    private OnClickHomeShopListener onClickItemListener;
    private ShqHomeListBeLineAdapter listBeLineAdapter;
    private DividerItemDecoration itemDecoration;
    private List<HomeListLayoutBean> items = getItems();
    private int mType;
    //记录公告位置，防止重复启动
    private int lastPosition = -1;
    //记录附近商家列表已添加的数据，防止重复添加
    private Object boundNearbyShops;

    public ShqHomeAdapter(Context context) {
        super(context, ONLY_HEADER);
        itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
    }

    /**
     * Positions 1, 2 and 3 get view types equal to their positions; every other position,
     * including 0, takes the base class type.
     */
    public int getItemViewType(int position) {
        switch (position) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return super.getItemViewType(position);
        }
    }


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the layout holding a RecyclerView, 2 the marquee item and 3 the news
        // grid item; 0 and any other type use the shops item layout.
        switch (viewType) {
            case 0:
                View view = mInflater.inflate(R.layout.item_home_list_shops, parent, false);
                return new RecyclerViewHolder(view);

            case 1:
                view = mInflater.inflate(R.layout.recyclerview, parent, false);
                return new RecyclerViewHolder(view);

            case 2:
                view = mInflater.inflate(R.layout.view_marqueeview_item, parent, false);
                return new RecyclerViewHolder(view);

            case 3:
                view = mInflater.inflate(R.layout.item_home_grid_news, parent, false);
                return new RecyclerViewHolder(view);
            default:
                view = mInflater.inflate(R.layout.item_home_list_shops, parent, false);
                return new RecyclerViewHolder(view);
        }
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeListLayoutBean model, final int position) {
        try {
            // The branch is chosen by the model's own mType, not by the view type. Each branch
            // looks up views by id, so a model's mType has to fit the layout inflated for its
            // position; a failed lookup or cast is caught below.
            final int getmType = getItem(position).getmType();
            RecyclerViewHolder holder1 = (RecyclerViewHolder) holder;
            if (getmType == 0) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
                gridLayoutManager.setSpanCount(5);
                RecyclerView RecyclerViewTop = holder1.get(R.id.recyclerview);
                RecyclerViewTop.setLayoutManager(gridLayoutManager);
                // A new grid adapter is created on every bind, so this nested list is rebuilt
                // whenever the row is rebound.
                ShqHomeGridLayoutAdapter shqHomeGridLayoutAdapt = new ShqHomeGridLayoutAdapter(mContext, getmType);
                RecyclerViewTop.setAdapter(shqHomeGridLayoutAdapt);
                shqHomeGridLayoutAdapt.setGridOnClickListener(this);
            } else if (1 == getmType) {
                final MarqueeView marqueeViewOne = holder1.get(R.id.marqueeView1);
                //防止重复启动，开启一次就记录位置
                if (position > lastPosition) {
                    marqueeViewOne.startWithText(mContext.getResources().getString(R.string.gonggao));
                    lastPosition = position;
                }
            } else if (2 == getmType) {
                ImageView iv_home_need_seach = holder1.getImageView(R.id.iv_home_need_seach);
                ImageView iv_home_sercive_home = holder1.getImageView(R.id.iv_home_sercive_home);
                ImageView iv_home_all_news = holder1.getImageView(R.id.iv_home_all_news);
                // Search uses ItemListener, which dispatches by view id; the other two icons
                // report section type 2 and this row's position to the outer listener.
                iv_home_need_seach.setOnClickListener(new ItemListener());
                iv_home_sercive_home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickItemListener.onClickItemListener(2, position);
                    }
                });
                iv_home_all_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickItemListener.onClickItemListener(2, position);
                    }
                });
            } else if (3 == getmType) {
                // Sections 3 to 5 share a header: the model's title between dash marks and the
                // model's image resource.
                holder1.setTextView(R.id.tv_title_list_subtext, "一 " + model.getmTitle() + " 一");
                holder1.getImageView(R.id.iv_title_list_image).setImageResource(model.getmImageView());
                RecyclerView Recyclerview = holder1.get(R.id.recyclerview);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                Recyclerview.setLayoutManager(gridLayoutManager);
                ShqHomeListBeLineAdapter grideBeLineAdapter = new ShqHomeListBeLineAdapter(mContext, getmType);
                // The store grid shows a fixed string array from resources rather than model data,
                // rebuilt in a new adapter on each bind.
                List<String> strings = Arrays.asList(mContext.getResources().getStringArray(R.array.list_dstore));
                grideBeLineAdapter.addAll(strings);
                Recyclerview.setAdapter(grideBeLineAdapter);
                grideBeLineAdapter.setItemsOnClickListener(this);
            } else if (4 == getmType) {
                RecyclerView Recyclerview = holder1.get(R.id.recyclerview);
                holder1.setTextView(R.id.tv_title_list_subtext, "一 " + model.getmTitle() + " 一");
                holder1.getImageView(R.id.iv_title_list_image).setImageResource(model.getmImageView());
                GridLayoutManager gridLayoutManagerQBuy = new GridLayoutManager(mContext, 2);
                gridLayoutManagerQBuy.setOrientation(LinearLayoutManager.VERTICAL);
                // The quick-buy grid gets a new adapter filled from the model's list on each bind.
                List<HomeListQBuyShopBean> qBuyShopBeen = model.getqBuyShopBeen();
                Recyclerview.setLayoutManager(gridLayoutManagerQBuy);
                ShqHomeListQBuyAdapter listQBuyAdapter = new ShqHomeListQBuyAdapter(mContext);
                listQBuyAdapter.addAll(qBuyShopBeen);
                Recyclerview.setAdapter(listQBuyAdapter);

            } else if (5 == getmType) {
                LinearLayout ll_more_info = holder1.get(R.id.ll_more_info);//隐藏更多按钮
                ll_more_info.setVisibility(View.GONE);
                holder1.setTextView(R.id.tv_title_list_subtext, "一 " + model.getmTitle() + " 一");
                holder1.getImageView(R.id.iv_title_list_image).setImageResource(model.getmImageView());
                LinearLayoutManager bLinearLayoutManager = new LinearLayoutManager(mContext);
                bLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // Unlike the other sections, the nearby-shop adapter is created once and kept, so
                // its items survive rebinds and further lists are appended to them.
                if (listBeLineAdapter == null) {
                    listBeLineAdapter = new ShqHomeListBeLineAdapter(mContext, getmType);
                }
                RecyclerView beLine = holder1.get(R.id.recyclerview);
                beLine.setLayoutManager(bLinearLayoutManager);
                // A refresh empties the kept items before the model's list is added again.
                if (model.isfresh()) {
                    listBeLineAdapter.clear();
                }
                // Lists are compared by reference: a refresh or a different list object appends,
                // while rebinding the same object adds nothing. Example: binding list A twice adds
                // A once; binding list B next appends B after A.
                if (model.isfresh() || model.getNearbyShopBeen() != boundNearbyShops) {
                    listBeLineAdapter.addAll(model.getNearbyShopBeen());
                    boundNearbyShops = model.getNearbyShopBeen();
                }
                beLine.setAdapter(listBeLineAdapter);
                listBeLineAdapter.setItemsOnClickListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Must be set before any nested click or shortcut tap, because the forwarding code calls it
     * without a null check.
     */
    public void setOnClickItemListener(OnClickHomeShopListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    //转发子列表的条目单击事件
    @Override
    public void onClickItemListener(int mType, int Position) {
        // Passes the nested adapter's section type and position through unchanged.
        onClickItemListener.onClickItemListener(mType, Position);
    }

    /**
     * Handles the search shortcut: only the search icon id is acted on, calling
     * UIHelper.goHomeTypeO with the number 11; any other id does nothing.
     */
    private class ItemListener implements View.OnClickListener {
        /**
         * Read through PasswordHelp once, when each listener instance is constructed.
         */
        User user = PasswordHelp.readPassword(mContext);
        Intent intent;


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_home_need_seach://搜索
                    UIHelper.goHomeTypeO(mContext, 11);
                    break;
                default:
                    break;
            }
        }

    }


}
