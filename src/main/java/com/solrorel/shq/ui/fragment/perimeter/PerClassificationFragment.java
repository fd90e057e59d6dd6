/*
 * Two-level category browser: it fetches a top-level menu, fetches the sub-menu for a chosen
 * top-level code, and opens a search screen for a tapped sub-item. Both GET requests share one
 * ResponseHandler and are told apart by request code: 111 is the top menu and 112 is the sub-menu.
 * initData starts the top-menu request. When the reply arrives, its adapter is built and the first
 * entry's sub-menu is requested automatically, and later taps on top entries request their own
 * sub-menus. The data and Menulistdata fields hold what each adapter shows, and the click
 * listeners read them by position.
 */
package com.solrorel.shq.ui.fragment.perimeter;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.perimeter.PerbigmenuAdapter;
import com.solrorel.shq.adapter.perimeter.PermenulistAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.perimeter.MenulistRoot;
import com.solrorel.shq.bean.perimeter.PerBigmenuRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.perimeter.PerSeekResultActivity;

import java.util.ArrayList;
import java.util.List;

public class PerClassificationFragment extends BaseFragment {
    private ListView bigmenu_listview;
    private PerbigmenuAdapter adapterBigmenu;
    private PermenulistAdapter adapterMenulist;
    private ListView menulist_listview;
    private RelativeLayout mPer_track_top_title;
    private List<PerBigmenuRoot.Data> data = new ArrayList<PerBigmenuRoot.Data>();
    private List<MenulistRoot.Data> Menulistdata = new ArrayList<MenulistRoot.Data>();

    /**
     * Handles replies for both requests. The failure callbacks are empty, so after an error the
     * lists keep their earlier contents and no message is shown.
     */
    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int requestCode, String result) throws Exception {
            Log.e("PerClassificationFrag","result="+result);
            Gson gson = new Gson();
            switch (requestCode) {
                //大菜单

                case 111:
                    // Gson returns null for empty input, which the null check below skips.
                    PerBigmenuRoot bigmenuRoot = gson.fromJson(result, PerBigmenuRoot.class);
                    if (bigmenuRoot != null) {
                        data = bigmenuRoot.getData();
                        // A new adapter is built for each reply rather than the old one being
                        // updated, and data is swapped to the same list so click positions match.
                        adapterBigmenu = new PerbigmenuAdapter(data, getActivity());
                        bigmenu_listview.setAdapter(adapterBigmenu);
                        // This loads the first menu's items automatically. It is skipped when
                        // the data list is empty.
                        if (!data.isEmpty()) {
                            getMenulist(data.get(0).getCode());
                        }
                    }
                    break;
                //菜单
                case  112:
                    MenulistRoot menulistRoot = gson.fromJson(result, MenulistRoot.class);
                    if (menulistRoot != null) {
                        Menulistdata = menulistRoot.getData();
                        // Same pattern as the top menu: Menulistdata and the adapter are replaced
                        // together, so a tap's position indexes the list that is on screen.
                        adapterMenulist = new PermenulistAdapter(Menulistdata, getActivity());
                        menulist_listview.setAdapter(adapterMenulist);
                    }
                    break;
            }
        }
        @Override
        public void onDownloading(int requestCode) throws Exception {
        }
        @Override
        public void onExecuteFail(int requestCode, String error_msg) throws Exception {

        }
        @Override
        public void onOkhttpFail(int requestCode, String error_msg) throws Exception {

        }
    }) ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_per_classification;
    }

    @Override
    protected void initData() {
        getBigmenu();
    }

    @Override
    protected void initView(View mParent) {
        TextView tv_title = (TextView) mParent.findViewById(R.id.tv_title);
        tv_title.setText("分类");
        tv_title.setTextColor(getResources().getColor(R.color.per_title_color));
        View rl_title = mParent.findViewById(R.id.rl_title);
        rl_title.setBackgroundColor(Color.WHITE);

        ImageView iv_back = (ImageView) mParent.findViewById(R.id.iv_back);
        iv_back.setVisibility(View.GONE);

        bigmenu_listview=(ListView)mParent.findViewById(R.id.bigmenu_listview);
        menulist_listview=(ListView)mParent.findViewById(R.id.menulist_listview);

        bigmenu_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Marks the tapped row as selected and redraws, then loads that entry's sub-menu.
                adapterBigmenu.setType(position);
                adapterBigmenu.notifyDataSetChanged();
                getMenulist(data.get(position).getCode());
            }
        });

        menulist_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(),PerSeekResultActivity.class);
                // The sub-item's getCn text becomes the "search" extra for the result screen.
                intent.putExtra("search",Menulistdata.get(position).getCn());
                getActivity().startActivity(intent);
            }
        });
    }

    //获取菜单接口
    private void getMenulist(int code) {
        // The code goes in as a query parameter; for example, code 5 gives
        // "...menulist.json?code=5".
        String url ="http://rest.example:90/rest/menulist.json"+"?code="+code;
        System.out.println("----Menulist-----" + url);
        // Request code 112 sends the reply to the sub-menu branch.
        OkhttpHelper.getInstance().doGetRequest(112,url,responseHandler);
    }
    //获取大菜单接口
    private void getBigmenu() {
        String url ="http://rest.example:90/rest/bigmenu.json";
        // Request code 111 sends the reply to the top-menu branch, which then requests the first
        // sub-menu.
        OkhttpHelper.getInstance().doGetRequest(111,url,responseHandler);
    }
    @Override
    public void onDestroyView() {
        responseHandler.setmCallback(responseHandler);
        super.onDestroyView();
    }
}
