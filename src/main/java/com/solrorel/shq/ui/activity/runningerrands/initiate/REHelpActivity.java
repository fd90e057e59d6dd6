/*
 * Shows a searchable help list in an expandable list, filtered by the user type passed in the
 * launch bundle. initData sends request 0 for the unfiltered list, and the keyboard search action
 * sends request 1 with the typed text. Both answers arrive in onExecuteSSuccess, which tells them
 * apart by request id. Only request 0's list is kept in reHelpData, so afterTextChanged can hand
 * it back to the adapter when the search box is emptied. Opening one group collapses all the
 * others.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.REHelpAdapter;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.REHelp;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class REHelpActivity extends BaseStatusbarActivity implements TextWatcher,CallBack{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.expandableListView)
    ExpandableListView mExpandableListView;
    @BindView(R.id.et_re_seach)
    EditText mEtReSeach;

    private REHelpAdapter adapter;
    /**
     * Stays 1 in this class, so both requests ask for the first page of 10 entries.
     */
    private int pageNo = 1;
    private int type;
    /**
     * Unfiltered list from request 0, kept so the view can be restored after a search is cleared;
     * it is null until that request succeeds.
     */
    private List<REHelp.HelpSearchData> reHelpData;
    private String jssue = "";

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Sent as classifyUserType in both request URLs; it stays 0 when there is no bundle.
            type = bundle.getInt("type");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_help;
    }

    @Override
    protected void initView() {
        super.initView(this);
        tvTitle.setText("帮助中心");
        mEtReSeach.addTextChangedListener(this);
        mEtReSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key sends a request; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed query is URI-encoded into the jssue parameter, while keyword is
                    // sent empty.
                    String url = "http://api.service.example:20881/helpCenter/findHelpCenterList?keyword=&jssue=" + Uri.encode(mEtReSeach.getText().toString().trim()) + "&classifyUserType=" + type + "&pageNo=" + pageNo + "&pageSize=10";
                    getHelpData(1,url);
                    return true;
                }
                return false;
            }
        });
    }

    private void getHelpData(int requestId,String url) {
        // The activity is both the request tag and the callback, so the answer comes back to
        // onExecuteSSuccess or onExecuteFail carrying the request id given here.
        HttpInfo httpInfo = getHttpInfo(requestId, url, RequestType.GET_URL).setRequestTag(this).build();
        OkHttpUtil.Builder().build().doAsync(httpInfo, this);
    }

    @Override
    protected void initData() {
        String url = "http://api.service.example:20881/helpCenter/findHelpCenterList?classifyUserType=" + type + "&pageNo=" + pageNo + "&pageSize=10";
        getHelpData(0,url);
        adapter = new REHelpAdapter(mContext);
        mExpandableListView.setAdapter(adapter);
        //设置互斥折叠
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // Collapses every group except the one just opened; for example, opening group 2
                // of 4 collapses groups 0, 1 and 3.
                for (int j = 0; j < adapter.getGroupCount(); j++) {
                    if (i != j) {
                        mExpandableListView.collapseGroup(j);
                    }
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only a box that is empty after trimming acts here; typing alone does not search, because
        // results change only on the search action.
        if (TextUtils.isEmpty(s.toString().trim())){
            adapter.addAllData(reHelpData);
        }
    }

    @Override
    public void onExecuteFail(HttpInfo httpInfo) {

    }

    @Override
    public void onExecuteSSuccess(HttpInfo httpInfo) {
        String retDetail = httpInfo.getRetDetail();
        int requestId = httpInfo.getRequestId();
        Gson gson = httpInfo.myGson();
        // The response body is parsed as REHelp and its data part is taken; the list for the
        // adapter comes from that.
        REHelp data = gson.fromJson(retDetail, REHelp.class).getData();
        if (requestId == 0) {
            reHelpData = data.getList();
            adapter.addAllData(reHelpData);
        }else if (requestId == 1){
            adapter.addAllData(data.getList());
        }
    }
}
