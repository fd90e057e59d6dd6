/*
 * A three-step province, city and county picker shown as a bottom sheet three quarters of the
 * screen tall. selectIdext holds the current step (0 province, 1 city, 2 county). Each tapped list
 * row calls select, which records the name, advances the step and asks
 * AreaSelectListener.getAllArea for the children of the picked id. The dialog loads no areas
 * itself; the listener's owner answers by calling setDate, which sorts the list and shows it for
 * whatever step is current. After the county pick, areaSelect receives the three names and dismiss
 * resets the steps, keeping only the cached province list.
 */
package com.solrorel.shq.baiye.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.adapter.InvitationAreaAdapter;
import com.solrorel.shq.baiye.bean.AreaBean;
import com.solrorel.shq.baiye.utils.AreaComparator;
import com.solrorel.shq.baiye.utils.Cn2Spell;
import com.solrorel.shq.baiye.widget.SpaceItemDecoration;
import com.xyz.step.FlowViewVertical;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InvitationAreaDialog extends Dialog implements InvitationAreaAdapter.SelectListener, View.OnClickListener {

    private Context context;

    private View contentView;
    WindowManager.LayoutParams layoutParams;
    DisplayMetrics dm;
    private FrameLayout.LayoutParams layoutParams1;

    @BindView(R.id.head_rl)
    RelativeLayout head_rl;

    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_county)
    TextView tv_county;
    @BindView(R.id.tv_selectArea)
    TextView tv_selectArea;

    @BindView(R.id.recyclerView_area)
    RecyclerView recyclerView_area;

    @BindView(R.id.flowViewVertical)
    FlowViewVertical flowViewVertical;

    private List<AreaBean.DataBean> provinceList=new ArrayList<>();
    private List<AreaBean.DataBean> cityList=new ArrayList<>();
    private List<AreaBean.DataBean> countList=new ArrayList<>();

    private InvitationAreaAdapter invitationAreaAdapter;
     /**
      * Current step: 0 province, 1 city, 2 county. It decides how select treats a tapped row and
      * whether setDate caches the list it receives.
      */
     private int selectIdext=0;

    private AreaSelectListener areaSelectListener;
    private String count;
    private String city;
    private String province;
    /**
     * Id of the chosen province, kept so that tapping the city header can request that province's
     * cities again.
     */
    private String id;
    public InvitationAreaDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        this.context = context;
    }

    public InvitationAreaDialog(@NonNull Context context, AreaSelectListener areaSelectListener) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        this.context=context;
        this.areaSelectListener=areaSelectListener;
    }

    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated by hand so ButterKnife can bind the annotated fields from it. Those
        // fields stay null until bind returns, so setLayoutParams and initView must come after it.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_invitation_area, null, false);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        dm = context.getResources().getDisplayMetrics();
        setLayoutParams();
        initView();

    }

    private void setLayoutParams() {
        layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 75% of the screen. For example, a screen 1920 px tall gives (int)(1920 * 0.75)
        // = 1440 px.
        layoutParams.height = (int) (dm.heightPixels * 0.75);
        getWindow().setAttributes(layoutParams);
        layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.BOTTOM;

        contentView.setLayoutParams(layoutParams1);


    }

    private void initView() {
        // The header showing the picked names stays hidden until the first pick.
        head_rl.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        recyclerView_area.setLayoutManager(linearLayoutManager);
        recyclerView_area.addItemDecoration(new SpaceItemDecoration(20,0));
        invitationAreaAdapter=new InvitationAreaAdapter(this);
        recyclerView_area.setAdapter(invitationAreaAdapter);
        tv_province.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_county.setOnClickListener(this);
        // These setClickable(false) calls must follow setOnClickListener, because setting a
        // listener makes a view clickable again. tv_province and tv_city become tappable only once
        // their level has been picked.
        tv_province.setClickable(false);
        tv_city.setClickable(false);
        tv_county.setClickable(false);
        // Progress runs 3 at the province step, 2 at city, 1 at county and 0 once a county is
        // chosen.
        setProgress(3);
    }





    /**
     * Answer to getAllArea, valid at any step: it caches only when selectIdext is 0 and otherwise
     * just shows the list. A null list is ignored, leaving the adapter as it was (already cleared
     * by select if a pick came first).
     */
    public void setDate(List<AreaBean.DataBean> listDate) {
        if (listDate == null) return;

        for (AreaBean.DataBean dataBean:listDate) {
            // Cn2Spell must return a non-empty string here, since substring(0, 1) throws on an
            // empty one.
            String mLetter = Cn2Spell.getInstance().getSelling(dataBean.name);
            if (mLetter.equals("unknown")) {
                dataBean.catetory = '\uffff';
            } else {
                dataBean.catetory = mLetter.substring(0, 1).toUpperCase().charAt(0);
            }
        }
        // The caller's list is sorted in place.
        Collections.sort(listDate, new AreaComparator());
        // Only the province level is cached. Returning to provinces or reopening therefore needs
        // no new request, while cities and counties are requested each time.
        if (selectIdext==0){
            provinceList.clear();
            provinceList.addAll(listDate);
        }
        setAdapterDate(listDate);

    }

    private void setAdapterDate(List<AreaBean.DataBean> listDate) {
        if (invitationAreaAdapter!=null) {
            invitationAreaAdapter.setListDate(listDate);
        }
        // Each new level starts at the top of the list. This needs onCreate to have run, because
        // recyclerView_area is not null-checked.
        recyclerView_area.scrollToPosition(0);
    }


    @Override
    public void dismiss() {
        // Resets to the province step after closing, so the next show starts from provinces.
        // provinceList is kept.
        super.dismiss();
        selectIdext=0;
        setProgress(3);
        head_rl.setVisibility(View.GONE);
        tv_province.setText("请选择省份");
        tv_city.setText("请选择城市");
        tv_county.setText("请选择地区");
    }

    @Override
    public void show() {
        super.show();
        // With cached provinces nothing is requested; otherwise the top level is requested with id
        // "1". This branch calls the listener without a null check, so the dialog needs one, as
        // the listener-taking constructor provides.
        if (provinceList.size()>0){
            setAdapterDate(provinceList);
        }else {
            selectIdext=0;
            areaSelectListener.getAllArea("1");
        }
    }

    @Override
    public void select(AreaBean.DataBean dataBean) {
        if (head_rl.getVisibility()==View.GONE) {
            head_rl.setVisibility(View.VISIBLE);
        }
        // Province picked: the later levels are cleared, the province id is remembered and its
        // cities are requested.
        if (selectIdext==0){
            tv_province.setClickable(true);
            tv_province.setText(dataBean.name);
            setProgress(2);
            tv_city.setText("请选择城市");
            tv_county.setText("请选择地区");
            province=dataBean.name;
            city=null;
            count=null;
            selectIdext=1;
            id=dataBean.id;
            if (invitationAreaAdapter!=null) {
                // Clearing first leaves the list empty until setDate answers, so no province rows
                // remain to be tapped.
                invitationAreaAdapter.clearDate();
                areaSelectListener.getAllArea(dataBean.id);
            }
        }else if (selectIdext==1){
            setProgress(1);
            tv_city.setClickable(true);
            tv_city.setText(dataBean.name);
            tv_county.setText("请选择地区");
            city=dataBean.name;
            count=null;
            selectIdext=2;
            if (invitationAreaAdapter!=null) {
                invitationAreaAdapter.clearDate();
                areaSelectListener.getAllArea(dataBean.id);
            }
        }else if (selectIdext==2){
            setProgress(0);
            count=dataBean.name;
            tv_county.setText(dataBean.name);
            if (areaSelectListener!=null) {
                areaSelectListener.areaSelect(province, city, count);
            }
            dismiss();
        }
    }

    String[] times = {"", "", ""};
    String[] texts = new String[3];
    /**
     * Passes progress out of a fixed total of 3 to the FlowViewVertical.
     */
    private void setProgress(int progress) {
        flowViewVertical.setProgress(progress, 3, null, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Back to the province step: uses the cached provinces, or clears the list and
            // requests id "1" when none are cached.
            case R.id.tv_province:
                setProgress(3);
                head_rl.setVisibility(View.GONE);
                tv_province.setText("请选择省份");
                tv_city.setText("请选择城市");
                tv_county.setText("请选择地区");
                tv_province.setClickable(false);
                tv_county.setClickable(false);
                tv_city.setClickable(false);
                selectIdext=0;
                if (provinceList.size()>0){
                    if (invitationAreaAdapter!=null) {
                        invitationAreaAdapter.setListDate(provinceList);
                    }
                }else {
                    invitationAreaAdapter.clearDate();
                    invitationAreaAdapter.clearDate();
                    if (areaSelectListener!=null) {
                        areaSelectListener.getAllArea("1");
                    }
                }
                break;
            // Back to the city step: clears the list and re-requests the cities of the stored
            // province id.
            case R.id.tv_city:
                tv_city.setText("请选择城市");
                tv_county.setText("请选择地区");
                setProgress(2);
                tv_county.setClickable(false);
                tv_city.setClickable(false);
                selectIdext=1;
                invitationAreaAdapter.clearDate();
                if (areaSelectListener!=null) {
                    areaSelectListener.getAllArea(id);
                }
                break;
            // Only the progress and the county text change. selectIdext stays at 2, so the list
            // still shows counties.
            case R.id.tv_county:
                setProgress(1);
                tv_city.setClickable(false);
                tv_county.setText("请选择地区");
                break;
        }
    }

    /**
     * areaSelect gets the picked names. getAllArea asks for the children of an id ("1" for the top
     * level), to be answered through setDate.
     */
    public interface AreaSelectListener{
        void areaSelect(String province,String city,String county);
        void getAllArea(String id);
    }
}
