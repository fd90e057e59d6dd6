/*
 * Shows the signed-in user's browse history as a list and opens a merchant screen when a row is
 * tapped. Each time the fragment resumes, initData either sends the user to the login screen once
 * or sends a GET for the history. The shared responseHandler parses the reply and switches between
 * four views: the list, a progress bar, an empty-state text and a failure text that doubles as a
 * retry button. The field data is written only by a successful reply and read by the row click
 * listener, so taps index into the same list the adapter was built from.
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
import com.solrorel.shq.adapter.perimeter.PerBrowseRecordAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.perimeter.Browse_RecordRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.perimeter.PerMerchantActivity;
import com.solrorel.shq.utils.LoginUtil;

import java.util.List;

/*
* 周边-浏览记录
* */
public class Per_Browse_RecordFragment extends BaseFragment {
    private boolean isPrepared;
    /**
     * Set once the login screen has been launched and cleared by the next resume that finds the
     * user logged in; it stops onResume from opening LoginActivity again each time the user
     * returns without signing in.
     */
    private boolean loginRequested;
    private PerBrowseRecordAdapter adapter;
    private ListView per_browse_listview;
    private ProgressBar per_progress;
    /**
     * zanwushuju is the empty-state text shown for a null list, and shujushibai is the failure
     * text that also takes the retry tap.
     */
    private TextView zanwushuju;
    private TextView shujushibai;
    /**
     * Rows of the last successful reply; it stays null until then, and the row click listener
     * reads from it.
     */
    private List<Browse_RecordRoot.Data> data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_per_browse;
    }

    @Override
    protected void initView(View view) {
        per_browse_listview = (ListView) view.findViewById(R.id.per_browse_listview);
        per_progress = (ProgressBar) view.findViewById(R.id.per_progress);
        zanwushuju = (TextView) view.findViewById(R.id.zanwushuju);
        shujushibai = (TextView) view.findViewById(R.id.shujushibai);

        //ListView子条目的点击监听
        per_browse_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Position i indexes data directly, which holds because the adapter is built from
                // this same list. The merchant id is passed as a string under the extra key FMseq,
                // e.g. 42 becomes "42".
                Intent intent = new Intent(getActivity(), PerMerchantActivity.class);
                intent.putExtra("FMseq", data.get(i).getFmseq() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Trace: on the first resume while logged out, the flag is false, so it becomes true and
        // LoginActivity starts. If the user backs out without signing in, the next resume sees the
        // flag and returns without loading. After a login, the else branch clears the flag and
        // loads the list.
        if (!LoginUtil.getIsLogin()) {
            if (loginRequested) {
                return;
            }
            loginRequested = true;
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            loginRequested = false;
            getBrowseRecordData();
        }
    }

    //请求浏览记录
    private void getBrowseRecordData() {
        // The query carries the user's seq from LoginUtil, leaves firstIndex and pageSize empty
        // and sets type=1.
        String url = "http://api.shop.example:90/rest/sh/recods/browselist.json?seq=" + LoginUtil.getSeq(getContext()) + "&firstIndex=&pageSize=&type=1";
        // Task id 111 is how the handler's callbacks recognise this reply; the result arrives in
        // responseHandler, not here.
        OkhttpHelper.getInstance().doGetRequest(111, url, responseHandler);
        System.out.println("------------Browse" + url);
    }

    /**
     * One handler serves every request from this fragment, and its callbacks change views
     * directly, so they depend on the view fields that initView has set.
     */
    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int taskId, String result) throws Exception {

            Log.e("Per_Browse", "result=" + result);
            Gson gson = new Gson();
            switch (taskId) {
                case 111:
                    // The progress bar is hidden before parsing, so a null parse result below
                    // returns with only the progress bar changed.
                    per_progress.setVisibility(View.GONE);
                    Browse_RecordRoot record = gson.fromJson(result, Browse_RecordRoot.class);
                    if (record == null) {
                        return;
                    }
                    // Only status 200 counts as success. Any other status shows the failure text
                    // with a retry listener, the same as onExecuteFail.
                    if (record.getStatus() == 200) {
                        data = record.getData();
                        // A null list shows the empty-state text. A non-null but empty list still
                        // takes this branch and shows the list.
                        if (data != null) {
                            per_browse_listview.setVisibility(View.VISIBLE);
                            shujushibai.setVisibility(View.GONE);
                            zanwushuju.setVisibility(View.GONE);
                            adapter = new PerBrowseRecordAdapter(getActivity(), data);
                            per_browse_listview.setAdapter(adapter);

                            // When the adapter reports a change through this listener, the
                            // fragment swaps the list for the empty-state text; the position
                            // passed in is not used.
                            adapter.setOnItemChangedListener(new PerBrowseRecordAdapter.onItemChangedListener() {
                                @Override
                                public void onItemChang(int i) {
                                    per_browse_listview.setVisibility(View.GONE);
                                    shujushibai.setVisibility(View.GONE);
                                    zanwushuju.setVisibility(View.VISIBLE);
                                }
                            });
                        } else {
                            per_browse_listview.setVisibility(View.GONE);
                            shujushibai.setVisibility(View.GONE);
                            zanwushuju.setVisibility(View.VISIBLE);
                        }
                    } else {
                        per_browse_listview.setVisibility(View.GONE);
                        shujushibai.setVisibility(View.VISIBLE);
                        zanwushuju.setVisibility(View.GONE);
                        // The retry listener is attached again on every failure. Tapping it leaves
                        // only the progress bar visible and repeats the same request.
                        shujushibai.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                per_progress.setVisibility(View.VISIBLE);
                                per_browse_listview.setVisibility(View.GONE);
                                shujushibai.setVisibility(View.GONE);
                                zanwushuju.setVisibility(View.GONE);
                                getBrowseRecordData();
                            }
                        });
                    }
                    break;
            }

        }

        @Override
        public void onExecuteFail(int taskId, String msg) throws Exception {
            switch (taskId) {
                case 111:
                    // A failure of task 111 at this level shows the same failure view and retry as
                    // a non-200 status, and also shows a toast.
                    per_browse_listview.setVisibility(View.GONE);
                    shujushibai.setVisibility(View.VISIBLE);
                    zanwushuju.setVisibility(View.GONE);
                    per_progress.setVisibility(View.GONE);
                    shujushibai.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            per_progress.setVisibility(View.VISIBLE);
                            per_browse_listview.setVisibility(View.GONE);
                            shujushibai.setVisibility(View.GONE);
                            zanwushuju.setVisibility(View.GONE);
                            getBrowseRecordData();
                        }
                    });
                    //界面消失，就没有toast了
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    break;
            }

        }

        // Left empty, so errors reported through this callback change no views.
        @Override
        public void onOkhttpFail(int taskId, String msg) throws Exception {

        }
    });


    @Override
    public void onResume() {
        super.onResume();
        // Every resume runs the login check again and, when the user is logged in, sends a fresh
        // request that rebuilds the adapter.
        initData();
    }

    @Override
    public void onDestroyView() {
        responseHandler.setmCallback(responseHandler);
        super.onDestroyView();
    }
}
