/*
 * Hosts the home screen's bottom tab bar and swaps each tab's fragment into a container supplied
 * by the caller. init labels each tab with its fragment class and shows or hides tabs based on the
 * level and type in the saved login record. initFragment must then be called with a
 * FragmentManager and a container id: it removes leftover fragments and selects the first tab.
 * Every tab switch goes through setSelect, which tracks the current tab and calls tableChange to
 * detach the old fragment and then attach, or lazily create, the new one. The business and query
 * tabs may open activities instead of switching.
 */
package com.solrorel.shq.baiye.view.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.view.activity.InvitationApplyActivity;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;
import com.solrorel.shq.baiye.view.fragment.mine.MyFragment;
import com.solrorel.shq.baiye.view.fragment.vip.VIPFragment;

import java.util.List;

public class NavigationHomeFragment extends BaseFragment implements  View.OnClickListener{

    public NavigationBaseFrameLayout ngHome;
    public NavigationBaseFrameLayout ng_query;
    public NavigationBaseFrameLayout ngVip;
    public NavigationBaseFrameLayout ngBusiness;
    public NavigationBaseFrameLayout ngMy;
    public NavigationBaseFrameLayout ngUpgrade;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private NavigationBaseFrameLayout baseFrameLayout;
    private Fragment fragment;
    private NavigationBaseFrameLayout currentBaseFrameLayout;
    private NavigationBaseFrameLayout oldBaseFrameLayout;
    /**
     * Defaults to 0 when no login record is saved, which puts init in the case that hides the vip,
     * query and upgrade tabs.
     */
    private int level_id;
    private BaiyeLoginBean loginBean;
    private boolean  isInviter;//是否是邀请人
    private int  type;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment__ngvigation_home;
    }

    @Override
    protected void init() {
        // If nothing is saved, level_id and type stay 0, so the business tab keeps its normal
        // title and case 0 applies.
        loginBean= SharedPreferencesHelper.load(mContext, BaiyeLoginBean.class);
        ngHome.init(R.drawable.selector_home_ng_home,R.string.ng_home, HomeFragment.class);
        ngVip.init(R.drawable.selector_home_ng_vip,R.string.ng_vip,VIPFragment.class);
        ngBusiness.init(R.drawable.selector_home_ng_business,R.string.ng_business, BusinessFragment.class);
        ng_query.init(R.drawable.selector_home_ng_query,R.string.ng_search_store, QueryStoreFragment.class);
        ngUpgrade.init(R.drawable.selector_home_ng_upgrade,R.string.ng_upgrade, UpgradeFragment.class);

         ngVip.setVisibility(View.GONE);
         ng_query.setVisibility(View.GONE);
         if(loginBean!=null){
             this.level_id=loginBean.getLevel_id();
             type=loginBean.getType();
             isInviter=loginBean.isInviter();
         }
         // Type 6 is the only type that gets the business-manage title; the same value also
         // decides the business and query tabs for levels 3 and 4.
         if(type==6){
             ngBusiness.setTitle(getString(R.string.ng_business_manage));
         }else{
             ngBusiness.setTitle(getString(R.string.ng_business));
         }
        // Example: level 3 with type 6 shows the upgrade, vip and business tabs and hides query,
        // while level 3 with type 2 hides business and shows query. For a level outside 0 to 5,
        // vip and query stay hidden from the lines above and upgrade keeps its previous
        // visibility.
        switch (level_id){
            case 0:
                ngVip.setVisibility(View.GONE);
                ng_query.setVisibility(View.GONE);
                ngUpgrade.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                ngUpgrade.setVisibility(View.VISIBLE);
                ng_query.setVisibility(View.GONE);
                ngVip.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                ngUpgrade.setVisibility(View.VISIBLE);
                ngVip.setVisibility(View.VISIBLE);
                if(type!=6){
                    ngBusiness.setVisibility(View.GONE);
                    ng_query.setVisibility(View.VISIBLE);
                }else{
                    ng_query.setVisibility(View.GONE);
                    ngBusiness.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                ngUpgrade.setVisibility(View.GONE);
                ngVip.setVisibility(View.VISIBLE);
                ng_query.setVisibility(View.VISIBLE);

                break;
        }

        // The My tab is set up after the switch and no case changes its visibility.
        ngMy.init(R.drawable.selector_home_ng_my,R.string.ng_my,MyFragment.class);

        ngHome.setOnClickListener(this);
        ngBusiness.setOnClickListener(this);
        ngVip.setOnClickListener(this);
        ng_query.setOnClickListener(this);
        ngMy.setOnClickListener(this);
        ngUpgrade.setOnClickListener(this);



    }

    @Override
    protected void initBundleData() {

    }

    public void setNgRecruitVisible(int visit, int isVisit){
    }

    @Override
    public void onClick(View v) {
        // The login record is reloaded here instead of using the copy from init, so the current
        // type decides the result. Type 6 switches to the business tab. Other types open the
        // invitation apply screen without changing the selection. With no saved record, nothing
        // happens.
        if(v.getId()==R.id.ng_business){
          BaiyeLoginBean baiyeLoginBeen= SharedPreferencesHelper.load(mContext,BaiyeLoginBean.class);
          if(baiyeLoginBeen!=null){
              if(baiyeLoginBeen.getType()==6){
                  if(v instanceof  NavigationBaseFrameLayout){
                      baseFrameLayout =(NavigationBaseFrameLayout)v;
                      setSelect(baseFrameLayout);
                  }
              }else{
                  mContext.startActivity(new Intent(mContext, InvitationApplyActivity.class));
              }
          }


            return ;
        }
        // This tap only opens a web page with action 7 and never selects a tab, so the query tab
        // never gets a fragment of its own.
        if(v.getId()==R.id.ng_query){ //查询服务点
                Intent intent=new Intent(getActivity(), WebBaseActivity.class);
                intent.putExtra("action",7);
                startActivity(intent);
             return;
        }
        // All other tabs, including My and Upgrade, switch fragments.
        if(v instanceof NavigationBaseFrameLayout){
            baseFrameLayout =(NavigationBaseFrameLayout)v;
            setSelect(baseFrameLayout);
        }

    }

    /**
     * Uses the login record cached by init, not a fresh load; levels other than 3 and 4 are left
     * as they are.
     */
    public void hintNgQuery(){
        if(ng_query!=null){
            if(loginBean!=null&&(loginBean.getLevel_id()==3||loginBean.getLevel_id()==4)){
                ng_query.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Call this after init, since it selects ngMy or ngHome. It must also run before any tab
     * click, because tableChange needs mFragmentManager and mContainerId.
     */
    public void initFragment(Context mContext, FragmentManager fm, int containerId, boolean isFromMy){
        mFragmentManager=fm;
        this.mContext=mContext;
        mContainerId=containerId;
        // Any fragment other than this one that the manager already holds is removed before the
        // first tab adds its own, so the container does not end up holding duplicates.
        clearoldFragment();
        if(isFromMy){
            setSelect(ngMy);
        }else{
            setSelect(ngHome);
        }
    }

    //fragmentmanager 持久化
    private void clearoldFragment() {
        // The transaction is started before the checks; when there is nothing to remove it is
        // dropped without a commit.
        FragmentTransaction mFragmentTransaction=mFragmentManager.beginTransaction();
        List<Fragment> fragments=mFragmentManager.getFragments();
        if(mFragmentTransaction==null||fragments==null||fragments.size()==0){
            return;
        }
        boolean isClear=false;
        for(Fragment fragment:fragments){
            // This fragment is skipped in case it is held by the same manager.
            if(fragment!=this){
                mFragmentTransaction.remove(fragment);
                isClear=true;
            }
        }
        if(isClear){
            // commitNow applies the removals at once, so they finish before the transaction that
            // setSelect starts next.
            mFragmentTransaction.commitNow();
        }
    }


    public void setSelect(NavigationBaseFrameLayout baseFrameLayout){
        // On the first call currentBaseFrameLayout is null, so oldBaseFrameLayout stays null and
        // tableChange only adds the new fragment.
        oldBaseFrameLayout=null;

        if(currentBaseFrameLayout!=null){
            oldBaseFrameLayout=currentBaseFrameLayout;
            // Selecting the tab that is already current returns here without starting a
            // transaction.
            if(oldBaseFrameLayout==baseFrameLayout){
                return;
            }
            currentBaseFrameLayout.setSelected(false);
        }
        baseFrameLayout.setSelected(true);
        currentBaseFrameLayout=baseFrameLayout;

        tableChange(oldBaseFrameLayout, currentBaseFrameLayout);
    }

    private void tableChange(NavigationBaseFrameLayout oldBaseFrameLayout, NavigationBaseFrameLayout currentBaseFrameLayout) {
        FragmentTransaction mFragmentTransaction=mFragmentManager.beginTransaction();
        // Detaching keeps the fragment instance in the manager and on the tab, so selecting the
        // tab again attaches that same instance rather than creating a new one.
        if(oldBaseFrameLayout!=null&&oldBaseFrameLayout.getmFragment()!=null){
            mFragmentTransaction.detach(oldBaseFrameLayout.getmFragment());
        }
        if(currentBaseFrameLayout!=null){
            if(currentBaseFrameLayout.getmFragment()==null){
                // The first time a tab is selected, its fragment is built by class name with no
                // arguments and added under the tab's tag. It is then stored on the tab for later
                // attach and detach calls.
                Fragment fragment=Fragment.instantiate(mContext,
                        currentBaseFrameLayout.getCls().getName(),null);
                mFragmentTransaction.add(mContainerId,fragment,currentBaseFrameLayout.getTag());
                currentBaseFrameLayout.setmFragment(fragment);
            }else{
                mFragmentTransaction.attach(currentBaseFrameLayout.getmFragment());
            }
        }
        // Does not throw if the activity state is already saved, but the change may then be
        // missing when that state is restored.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showResult(Object object, String method) {

    }

    /**
     * Needs a tab to have been selected first, because currentBaseFrameLayout starts as null.
     */
    public Fragment getFragment(){
        return currentBaseFrameLayout.getmFragment();
    }

    @Override
    public void showError(ApiException ex, String method) {
    }

    /**
     * Goes through onClick, and since ngMy is neither the business nor the query id, this always
     * switches to the My tab.
     */
    public void onclickMyFragment(){
        onClick(ngMy);
    }

    public void setTitle(NavigationBaseFrameLayout baseFrameLayout,String name) {
        baseFrameLayout.setTitle(name);
    }

    /**
     * Follows the same click rules, so passing the business or query tab may open an activity
     * instead of switching.
     */
    public void onclickFragment(NavigationBaseFrameLayout baseFrameLayout) {
        onClick(baseFrameLayout);
    }
}
