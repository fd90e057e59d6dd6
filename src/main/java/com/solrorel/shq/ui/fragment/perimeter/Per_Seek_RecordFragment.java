/*
 * Loads the signed-in user's search history with a GET request and shows it in a list, and tapping
 * a row opens PerSeekResultActivity with that row's keyword. onResume calls initData, which starts
 * the request, so the list is fetched again on every resume. The answer comes back through
 * responseHandler, whose callback switches between four views: the list, the progress bar, the
 * empty text (zanwushuju) and the failure text (shujushibai). The data field keeps the last
 * successful list, and the row click listener reads it.
 */
package com.solrorel.shq.ui.fragment.perimeter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.perimeter.PerSeekRecordAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.perimeter.Seek_RecordRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.perimeter.PerSeekResultActivity;
import com.solrorel.shq.utils.LoginUtil;

import java.util.List;

public class Per_Seek_RecordFragment extends BaseFragment {

    private ListView per_seek_listview;
    private ProgressBar per_progress;
    private TextView zanwushuju;
    private TextView shujushibai;
    private boolean isPrepared;
    /**
     * Null until a response with status 200 and a non-null list arrives. After that it is the same
     * list the adapter was built from, so a ListView position indexes it directly.
     */
    private List<Seek_RecordRoot.Data> data;
    private PerSeekRecordAdapter adapter;

    @Override
    protected void initView(View view) {
        per_seek_listview = (ListView) view.findViewById(R.id.per_seek_listview);
        per_progress = (ProgressBar) view.findViewById(R.id.per_progress);
        zanwushuju = (TextView) view.findViewById(R.id.zanwushuju);
        shujushibai = (TextView) view.findViewById(R.id.shujushibai);

        per_seek_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PerSeekResultActivity.class);
                // position lines up with data because the adapter is backed by this same list.
                intent.putExtra("search",data.get(position).getKeyword());
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        //获取搜索记录数据
        getBrowseRecordData();
    }

    //获取搜索记录数据
    private void getBrowseRecordData() {
        // Built again on each call, so the current seq from LoginUtil is used. firstIndex and
        // pageSize are sent empty.
        final String SEEK_RECORD_URL = "http://shop-api.example:90/rest/sh/recods/searchs.json?seq=" + LoginUtil.getSeq(getContext()) + "&firstIndex=&pageSize=";
        // Request code 111 is passed back to every callback, and the handlers below act only when
        // the code is 111.
        OkhttpHelper.getInstance().doGetRequest(111, SEEK_RECORD_URL, responseHandler);
        Log.e("Per_Seek_RecordFragment","url======"+SEEK_RECORD_URL);
    }

    //请求Api 返回的回调
    ResponseHandler responseHandler =new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestCode, String error) throws Exception {

        }

        @Override
        public void onExecuteFail(int requestCode, String error) throws Exception {
            // Shows only the failure text and makes it tappable for a retry.
            if (requestCode == 111) {
                per_seek_listview.setVisibility(View.GONE);
                shujushibai.setVisibility(View.VISIBLE);
                zanwushuju.setVisibility(View.GONE);
                per_progress.setVisibility(View.GONE);
                shujushibai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying puts the screen back into its loading state before asking
                        // again, and the result returns through the same responseHandler.
                        per_progress.setVisibility(View.VISIBLE);
                        per_seek_listview.setVisibility(View.GONE);
                        shujushibai.setVisibility(View.GONE);
                        zanwushuju.setVisibility(View.GONE);
                        getBrowseRecordData();
                    }
                });
                // The callback can arrive after the fragment has left its activity. A Toast needs
                // a context, so the toast is skipped in that case.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(),"网络异常",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int requestCode, String body) throws Exception {
            Log.e("Per_Seek_RecordFragment","result="+body);
            Gson gson=new Gson();
            if (requestCode == 111){
                // Gson returns null for an empty body. In that case only the progress bar is
                // hidden, and the other three views keep whatever state they had.
                Seek_RecordRoot seekRecordRoot = gson.fromJson(body, Seek_RecordRoot.class);
                // Hidden before the status checks, so every parsed response removes the loading
                // state.
                per_progress.setVisibility(View.GONE);
                if (seekRecordRoot != null) {
                    if (seekRecordRoot.getStatus() == 200){
                        // Replaces the list the click listener reads. The adapter below is rebuilt
                        // over the new list, so positions stay aligned.
                        data = seekRecordRoot.getData();
                        if (data != null) {
                            per_seek_listview.setVisibility(View.VISIBLE);
                            shujushibai.setVisibility(View.GONE);
                            zanwushuju.setVisibility(View.GONE);
                            adapter = new PerSeekRecordAdapter(getActivity(), data);
                            per_seek_listview.setAdapter(adapter);
                            // Whatever size is reported, this listener switches to the empty text,
                            // because size is not checked here.
                            adapter.setOnItemChangedListener(new PerSeekRecordAdapter.onItemChangedListener() {
                                @Override
                                public void onItemChang(int size) {
                                    per_seek_listview.setVisibility(View.GONE);
                                    shujushibai.setVisibility(View.GONE);
                                    zanwushuju.setVisibility(View.VISIBLE);
                                }
                            });
                        }else {
                            // A successful status with no data counts as empty, not failed, and no
                            // retry is offered.
                            per_seek_listview.setVisibility(View.GONE);
                            shujushibai.setVisibility(View.GONE);
                            zanwushuju.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // Any status other than 200 shows the failure text with the same retry as
                        // a network failure, but without the toast.
                        per_seek_listview.setVisibility(View.GONE);
                        shujushibai.setVisibility(View.VISIBLE);
                        zanwushuju.setVisibility(View.GONE);
                        shujushibai.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                per_progress.setVisibility(View.VISIBLE);
                                per_seek_listview.setVisibility(View.GONE);
                                shujushibai.setVisibility(View.GONE);
                                zanwushuju.setVisibility(View.GONE);
                                getBrowseRecordData();
                            }
                        });
                    }
                }
            }
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // The refetch happens on every resume, including returning from PerSeekResultActivity.
        isPrepared = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        responseHandler.setmCallback(responseHandler);
        super.onDestroyView();
    }
    @Override
    protected int getLayoutId() {
        // Passed to BaseFragment as the layout for this fragment.
        return R.layout.fragment_per_seek;
    }

}
