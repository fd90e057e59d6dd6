/*
 * Shows the job homepage: a header banner with the current address and a search entry, then a
 * hot-jobs block and a paged job list. That list holds either nearby "guess you like" jobs or the
 * jobs of a region picked by the user. Every network call goes through one shared handler and is
 * told apart by a request id: 0 hot jobs, 1 nearby list, 2 the user's resumes, 3 a job
 * application, 4 the region list. Pull-to-refresh resets paging and reloads ids 0 and 1, load-more
 * fetches the next page of the active list, and picking a city switches the list to region mode.
 * Tapping a listed job loads the user's resumes into a dialog, and choosing one there sends the
 * application.
 */
package com.solrorel.shq.ui.fragment.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.homepage.JobHomepageAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.homepage.JobDistrictdataRoot;
import com.solrorel.shq.bean.job.homepage.JobHomepageBean;
import com.solrorel.shq.bean.job.homepage.JobHomepageGuessYouLike;
import com.solrorel.shq.bean.job.homepage.JobHomepageHot;
import com.solrorel.shq.bean.job.resume.JobResumeBean;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobHomepageInterface;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.inters.job.JobPutStringInterface;
import com.solrorel.shq.ui.activity.job.homepage.JobExpectationPositionActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobNearbyPositionActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobProvince_cityActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobSearchPositionActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobSearchPositionResultActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.widget.job.ResumeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Serves as the adapter's header callback, creating and binding the banner, and as the refresh
 * layout's listener for pull-to-refresh and load-more.
 */
public class JobHomepageFragment extends BaseFragment implements BaseRecyclerAdapter.OnLoadingHeaderCallBack,
                                                          RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RecyclerRefreshLayout mRefreshLayout;

    private JobHomepageAdapter adapter;
    /**
     * Kept from the last header bind so refresh and city selection can rewrite the address label;
     * both of those paths need the header bound first.
     */
    private BannerViewHolder bannerViewHolder;

    /**
     * Collects region-mode results across pages; a refreshed first page clears it, and it is
     * handed to list entry 1.
     */
    private List<JobDistrictdataRoot.Listdata> Districtlist=new ArrayList<JobDistrictdataRoot.Listdata>();;
    /**
     * Fixed two-entry backing list for the adapter: entry 0 carries hot-job data, entry 1 carries
     * the nearby or region list.
     */
    private List<JobHomepageBean> jobHomepageBeen;
    /**
     * Collects nearby jobs across pages; an item click reads the tapped job's SEQ and id from here
     * by position.
     */
    private List<JobHomepageGuessYouLike.Data> guessData;
    /**
     * Resumes returned by request 2, replaced as a whole on each successful load that has at least
     * one entry.
     */
    private List<JobResumeBean.Data>  dialogData;
    private ResumeDialog resumeDialog;
    
    private String address;
    /**
     * Next page to request. Refresh and city selection reset it to 1, and each status 200 list
     * reply advances it: a refresh sends 1, the reply moves it to 2, and the next load-more sends
     * 2.
     */
    private int page = 1;
    private double lng;					//经度
    private double lat;					//纬度
    /**
     * The province, city and district ids come from the city picker and are -1 when the picker
     * does not return them.
     */
    private int Provinceid;
    private int cityid;
    private int townid;
    private String Province;				//省
    private String city;					//城市
    private String town;					//地区
    /**
     * Set from the resume dialog's selection just before apply sends it as qiuid.
     */
    private String id;			        	//简历ID
    /**
     * Holds the tapped job's SEQ and id joined by a comma; apply sends it as gong.
     */
    private String gong;                    //工作ID,SEQ
    //注意：isClear在刷新中：= true, 在加载更多：= false
    private boolean isClear;
    //当前列表是否为区域工作
    private boolean isDistrict;

    /**
     * A single parameter map reused by every POST builder; each builder clears it before filling
     * it, so it reflects only the request built last.
     */
    private Map<String, Object> map = new HashMap<>();
    private PromptDialog promptDialog;


    @Override
    protected void initView(View view) {
        promptDialog=new PromptDialog(getActivity());
        //定位地址为空时,显示空字符串
        if(LocationDataUtil.getAddrStr(mContext)==null){
             // A missing address, an empty one, or the literal text null all leave the banner
             // label empty.
             address="";
        }else if("".equals(LocationDataUtil.getAddrStr(mContext))){
              address="";
        }else if("null".equals(LocationDataUtil.getAddrStr(mContext))){
            address="";
        }else{
            address= LocationDataUtil.getAddrStr(mContext);
        }
        // Coordinates are read once here; every request and screen launched from this fragment
        // uses these cached values.
        lng= LocationDataUtil.getLongitude(mContext);
        lat= LocationDataUtil.getLatitude(mContext);
        resumeDialog = ResumeDialog.initialize(mContext);

        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // 设置适配器
        adapter = new JobHomepageAdapter(mContext);
        //处理选择
        adapter.setInterface(new JobPutIntInterface() {
            @Override
            public void onClickItemListener(int position) {
                // Reads the tapped job from guessData by position and joins its SEQ and id with a
                // comma, so SEQ 12 and id 5 give 12,5. The resume load that follows leads to
                // apply, which sends this value.
                gong=guessData.get(position).getSEQ()+","+guessData.get(position).getId();
                //加载直聘弹框
                loadResume();
            }
        });
        //处理顶部点击列表
        adapter.setHomepageInterface(new JobHomepageInterface() {
            @Override
            public void onNearbyListener() {
                //附近工作
                Intent intent=new Intent(mContext, JobNearbyPositionActivity.class);
                Bundle bundle=new Bundle();
                bundle.putDouble("lng", lng);
                bundle.putDouble("lat", lat);
                // The nearby and hot-spot screens share one activity; the type extra selects the
                // mode, 0 here and 1 for hot-spot jobs.
                bundle.putString("type", "0");
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onPositionListener() {
                //期望工作
                Intent intent=new Intent(mContext, JobExpectationPositionActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("address", address);
                bundle.putDouble("lng", lng);
                bundle.putDouble("lat", lat);
                bundle.putInt("cityid", cityid);
                bundle.putString("city", city);
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public void onSiteListener() {
                //热点工作
                Intent intent=new Intent(mContext, JobNearbyPositionActivity.class);
                Bundle bundle=new Bundle();
                bundle.putDouble("lng", lng);
                bundle.putDouble("lat", lat);
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public void onKeywordListener(String keyword, String position) {
              //关键字搜索
               Intent intent=new Intent(mContext,JobSearchPositionResultActivity.class);
               Bundle bundle=new Bundle();
               // The tapped keyword goes under job_cancel, while txtKeyword is sent empty.
               bundle.putString("job_cancel", keyword);//搜索关键字
               bundle.putString("txtKeyword", "");
               bundle.putDouble("lat",lat);
               bundle.putDouble("lng",lng);
               bundle.putInt("cityid", cityid);
               bundle.putString("city",city);
               bundle.putString("address", address);
              intent.putExtras(bundle);
              startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
        jobHomepageBeen = new ArrayList<>();
        guessData = new ArrayList<>();
        dialogData = new ArrayList<>();

        // Two empty placeholders are added up front so the response handlers can fill entries 0
        // and 1 in place without checking the size.
        for (int i = 0; i < 2; i++) {
            JobHomepageBean jobHomepageBean = new JobHomepageBean();
            jobHomepageBeen.add(jobHomepageBean);
        }
        //添加头部并刷新
        adapter.addAll(jobHomepageBeen);

        // Header holder creation and binding are handed back to this fragment through the callback
        // interface.
        adapter.setOnLoadingHeaderCallBack(this);
    }

    @Override
    protected void initData() {
        // The first load fetches hot jobs and the first nearby page. isClear is still false here,
        // so the first page is appended to the empty lists.
        loadHot();
        loadGuessYouLike();
    }

    //热点工作
    private void loadHot() {
        // Hot jobs take no parameters and come back under request id 0.
        String url = "http://jobs-api.example:90/rest/JobMenuList/selectHot.json?";
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    //猜你喜欢
    private void loadGuessYouLike() {
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        String url = "http://jobs-api.example:90/rest/gongSearch/selectGongList.json";
        requestInfo.setUrl(url);
        // Every filter is sent at its neutral value of 0 or empty. Between calls the request
        // differs only in the coordinates and the page number, with a distance of 5000 and 10
        // items per page.
        map.clear();
        map.put("addtime", "0");
        map.put("workyear", "0");
        map.put("worktype", "0");
        map.put("degree", "0");
        map.put("xinzi", "0");
        map.put("CN", "");
        map.put("txtKeyword", "");
        map.put("lng", lng+"");
        map.put("lat", lat+"");
        map.put("distance", "5000");
        map.put("status", "1");
        map.put("pageSize", "10");
        map.put("pageNumber", ""+page);
        requestInfo.setParams(map);
        System.out.print("--------"+map);
        // Request id 1 routes the reply to the nearby-list branch of the handler.
        OkhttpHelper.getInstance().doPostRequestToJson(1, requestInfo, handler);
    }
    //区域工作
    private void getDistrictjob(){
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        // Region mode sends the picker's province, city and town names in place of coordinates;
        // the reply comes back under request id 4.
        String url  ="http://jobs-api.example:90/rest/gongSearch/selectGongListByArea.json";
        System.out.println("---------"+url);
        requestInfo.setUrl(url);
        map.clear();
        map.put("addtime", "0");
        map.put("CN", "");
        map.put("degree","0");
        map.put("txtKeyword","");
        map.put("worktype","0");
        map.put("workyear","0");
        map.put("xinzi","0");
        map.put("pageSize", "10");
        map.put("status", "1");
        map.put("pageNumber", ""+page);
        map.put("province",Province);
        map.put("city",city);
        map.put("town",town);
        requestInfo.setParams(map);
        LogUtils.e(TAG, "map = " + map);
        OkhttpHelper.getInstance().doPostRequestToJson(4, requestInfo, handler);

    }
    //加载简历
    private void loadResume() {
        promptDialog.showLoading("加载中...");
       // The resumes are fetched with the logged-in user's SEQ as a query parameter under request
       // id 2; the handler callback that answers dismisses the loading dialog shown above.
       String url="http://jobs-api.example:90/rest/job/qiumanage.json"+"?SEQ="+ LoginUtil.getSeq(mContext);
        OkhttpHelper.getInstance().doGetRequest(2, url, handler);
    }
    //申请职位
    private void  apply(){
        // Reached only from the resume dialog's callback, after the item click has set gong and
        // the dialog selection has set id.
        promptDialog.showLoading("正在申请...");
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        String url = "http://jobs-api.example:90/rest/ApplyPosition/keepAndsend.json";
        requestInfo.setUrl(url);
        String SEQ= LoginUtil.getSeq(mContext);
        map.clear();
        // Sends the user's SEQ, the chosen resume id as qiuid and the job key built on item click.
        map.put("SEQ",SEQ);
        map.put("YN","1");
        map.put("qiuid",id);
        map.put("gong",gong);
        requestInfo.setParams(map);
        OkhttpHelper.getInstance().doPostRequestToJson(3, requestInfo, handler);

    }

    //回调接口
	ResponseHandler handler = new ResponseHandler(new CallBack() {

		@Override
		public void onOkhttpFail(int requestId, String result) {
            System.out.println("---------"+result);
			// Both failure callbacks do the same cleanup: close any loading dialog, show a toast,
			// and end the refresh spinner. For the two list requests, 1 and 4, they also hide the
			// adapter footer.
			try {
                promptDialog.dismiss();
				ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
				mRefreshLayout.onComplete();
				if (requestId == 1 || requestId == 4) {
					adapter.setState(BaseRecyclerAdapter.STATE_HIDE, true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onExecuteFail(int requestId, String result) {
			// Same cleanup as a transport failure; any exception raised during it is printed and
			// dropped.
			try {
                promptDialog.dismiss();
				ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
				mRefreshLayout.onComplete();
				if (requestId == 1 || requestId == 4) {
					adapter.setState(BaseRecyclerAdapter.STATE_HIDE, true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

        @Override
		public void onExecuteSSuccess(int requestId, String result) {
			try {
				LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                promptDialog.dismiss();
				// Every successful reply re-enables load-more and ends the refresh spinner before
				// the result is parsed.
				mRefreshLayout.setCanLoadMore(true);
				mRefreshLayout.onComplete();
				Gson gson=new Gson();
				if (requestId == 0) {
					//热点工作
					JobHomepageHot jobHomepageHot = gson.fromJson(result,JobHomepageHot.class);
					// Only status 200 puts the hot data into entry 0 and redraws adapter item 1;
					// any other status leaves the previous hot block as it was.
					if (jobHomepageHot.getStatus() == 200) {
						jobHomepageBeen.get(0).setHotData(jobHomepageHot.getData());
						adapter.updateItem(1);
					}


				} else if (requestId == 1) {
					//猜你喜欢
					JobHomepageGuessYouLike guessYouLike = gson.fromJson(result,
							JobHomepageGuessYouLike.class);
					if (guessYouLike.getStatus() == 200) {
						// The page advances only on status 200, so a page that fails or comes back
						// empty is requested again with the same number.
						page ++;
						// On a refresh the nearby list starts over and region results are dropped
						// as well, because refresh returns the list to nearby mode.
						if (isClear) {
                            guessData.clear();
                            Districtlist.clear();
						}
						guessData.addAll(guessYouLike.getData());
						// Entry 1 is given guessData itself, so later appends show once item 2 is
						// redrawn. setType(0) here and setType(1) in the region branch mark which
						// list entry 1 carries.
						jobHomepageBeen.get(1).setGuessYouLikeData(guessData);
				    	adapter.setType(0);
					    adapter.updateItem(2);

					} else if (guessYouLike.getStatus() == 400) {
                        // Status 400 on a refreshed first page empties the shown list and hides
                        // the footer; on a later page it marks the end of the data instead.
                        if (isClear) {
                            adapter.setState(BaseRecyclerAdapter.STATE_HIDE, true);
                            jobHomepageBeen.get(1).getGuessYouLikeData().clear();
                            adapter.updateItem(2);
                        } else {
                            adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
					}


				}else if(requestId==2){

                    //简历
                    JobResumeBean jobResumeDialogBean=gson.fromJson(result,JobResumeBean.class);
                    if(jobResumeDialogBean.getStatus()==200){
                        // With at least one resume, the dialog gets the list and a selection
                        // callback. With none, the user is told to create a resume first and apply
                        // is never reached.
                        if(jobResumeDialogBean.getData().size()>0){
                            dialogData.clear();
                            dialogData.addAll(jobResumeDialogBean.getData());
                            resumeDialog.setData(dialogData, new JobPutStringInterface() {
                                @Override
                                public void onClickItemListener(String id) {
                                    // Stores the chosen resume id on the fragment before apply
                                    // reads it.
                                    JobHomepageFragment.this.id=id;
                                    //申请职位
                                    apply();
                                }
                            });

                        }else{
                            ToastUtils.makeText(mContext,"您还没有简历,请先创建简历");
                        }
                    }
                }else if(requestId==3){
                   //申请职位
                    RegistrationGetCode userGetCode=gson.fromJson(result,RegistrationGetCode.class);
                    // The apply reply is parsed with the registration code bean and only its
                    // status is read: 200 shows the success string, anything else the failure
                    // string.
                    if(userGetCode.getStatus()==200) {
                        ToastUtils.makeText(mContext,getResources().getString(R.string.job_applypositionsuccess));
                    } else {
                        ToastUtils.makeText(mContext,getResources().getString(R.string.job_applypositionfail));
                    }
                }else if(requestId==4){
                   //区域工作
                    JobDistrictdataRoot jobDistrictdataRoot=gson.fromJson(result,JobDistrictdataRoot.class);
                      // Mirrors the nearby branch: status 200 advances the page, clears the region
                      // list on a refresh, and appends the new page to it.
                      if(jobDistrictdataRoot.getStatus()==200){
                            page++;
                            if(isClear){
                              Districtlist.clear();
                            }
                            Districtlist.addAll(jobDistrictdataRoot.getData().getList());
                            jobHomepageBeen.get(1).setDistrictlist(Districtlist);
                            adapter.setType(1);
                            adapter.updateItem(2);
                      }else if(jobDistrictdataRoot.getStatus()==400){
                          // On a refresh with no results, entry 1 is given the now empty region
                          // list so the old page disappears.
                          if(isClear){
                              Districtlist.clear();
                              adapter.setState(BaseRecyclerAdapter.STATE_HIDE, true);
                              jobHomepageBeen.get(1).setDistrictlist(Districtlist);
                              adapter.setType(1);
                              adapter.updateItem(2);
                          }else{
                              adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                          }
                      }
                  }
		    } catch (Exception e) {
				// An exception from parsing or from a missing field in any reply is printed and
				// swallowed, and the screen stays as it was.
				e.printStackTrace();
			}
		}

		@Override
		public void onDownloading(int progress) { }
	});

	/**
	 * ViewHolder for the header banner; ButterKnife binds its two labels from the inflated banner
	 * layout.
	 */
	class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_job_homepage_banner_address)
        TextView tvAddress;

        @BindView(R.id.tv_job_homepage_banner_search)
        TextView tvSearch;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

	@Override
	public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Inflates the banner layout for the adapter's header slot.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_homepage_banner, null);
		return new BannerViewHolder(view);
	}

	@Override
	public void onBindHeaderHolder(RecyclerView.ViewHolder Holder, int position) {
		// Keeps the bound holder so refresh and city selection can update the address label later.
		bannerViewHolder = (BannerViewHolder) Holder;
		//显示地址
        bannerViewHolder.tvAddress.setText(address);
        bannerViewHolder.tvAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                Intent intent=new Intent(mContext, JobProvince_cityActivity.class);
				// Request code 103 is the one onActivityResult checks before applying the picked
				// region.
				startActivityForResult(intent, 103); //请求城市  city
               
			}
		});
        bannerViewHolder.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Passes the same location context as the expected-job screen: address,
               // coordinates, city id and city name.
               Intent intent=new Intent(mContext,JobSearchPositionActivity.class);
               Bundle bundle=new Bundle();
               bundle.putString("address", address);
               bundle.putDouble("lng", lng);
               bundle.putDouble("lat", lat);
               bundle.putInt("cityid", cityid);
               bundle.putString("city", city);
               intent.putExtras(bundle);
               startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_homepage;

    }


	@Override
	public void onRefreshing() {
		try {
			mRefreshLayout.setOnLoading(true);
			// Going back to page 1 with isClear true makes the next list reply replace the list
			// rather than append to it. isDistrict false returns the list to nearby mode even
			// after a city was picked.
			page = 1;
			isClear = true;	 // isClear在刷新中：= true, 在加载更多：= false
			isDistrict = false;
			loadHot();
			loadGuessYouLike();
			// The label goes back to the located address and drops any picked region name.
			bannerViewHolder.tvAddress.setText(address);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadMore() {
		try {
			// The footer state depends on whether a pull-to-refresh is still running.
			adapter.setState(mRefreshLayout.isRefreshing() ? 5 : 8, true);
			// With isClear false, the reply appends to the current list.
			isClear = false;		 // isClear在刷新中：= true, 在加载更多：= false
			// Continues whichever list is active, using the page number that the last successful
			// reply advanced.
			if (isDistrict) {
				getDistrictjob();
			} else {
				loadGuessYouLike();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
 
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 103 does any work; every other case ends at
        // the default break.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 103) {
                    // The picker may return the text null for a level, and then the previous value
                    // is kept rather than overwritten.
                    if (!"null".equals(data.getStringExtra("Province"))) {
                        Province = data.getStringExtra("Province");
                    }
                    if (!"null".equals(data.getStringExtra("city"))) {
                        city = data.getStringExtra("city");
                    }
                    if (!"null".equals(data.getStringExtra("town"))) {
                        town = data.getStringExtra("town");
                    }
                    // Only town is forced non-null, so the label and the region request never
                    // carry the word null for it. For example, province A, city B and no town
                    // display as AB.
                    if (town == null) {
                        town = "";
                    }
                     // Ids absent from the result read as -1.
                     Provinceid=data.getIntExtra("Provinceid",-1);  //省
					 cityid=data.getIntExtra("cityid",-1);  //城市
					 townid=data.getIntExtra("townid",-1); //区
					  bannerViewHolder.tvAddress.setText(Province+city+town);
				    System.out.println("-------"+Province+city+town);
				    System.out.println("-------"+Provinceid+","+cityid+","+townid);
					//刷新数据
					page=1;
			    	// With isClear and isDistrict both true, the region reply replaces the list,
			    	// and later load-more calls continue with region results.
			    	isClear = true;
					isDistrict = true;
					promptDialog.showLoading("加载中...");
					getDistrictjob();
                }
            default:
                break;
        }
    }
}
