/*
 * Lists the saved search records from SearchRecordsDao, forwards a tapped record to the host
 * through ChooseSearchRecords, and lets the footer clear every record. Records are read once in
 * onCreate into searchRecords, which the ArrayAdapter wraps directly, so clearing that list and
 * notifying empties the view. On Android 6.0 and later it also asks for fine location if it is not
 * yet granted.
 */
package com.solrorel.shq.ui.fragment.map;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.map.SearchRecordsDao;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BaiduSearchHistoryFragment extends Fragment implements View.OnClickListener {

    /**
     * Request code for the permission request made through the activity in onCreate.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1;
    private ListView lvSearchRecords;
    private ArrayAdapter<String> mAdapter;
    private SearchRecordsDao dao;
    /**
     * The list is loaded once in onCreate and shared with the adapter. It is not reloaded when the
     * view is recreated.
     */
    private List<String> searchRecords = new ArrayList<>();
    private ChooseSearchRecords mChooseSearchRecords;

    public static BaiduSearchHistoryFragment newInstance() {
        return new BaiduSearchHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dao = new SearchRecordsDao(getActivity());
        searchRecords.clear();
        searchRecords.addAll(dao.queryRecords());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_LOCATION_PERMISSION);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails with ClassCastException unless the host implements ChooseSearchRecords.
        mChooseSearchRecords = (ChooseSearchRecords) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baidu_search_history, container, false);

        lvSearchRecords = (ListView) view.findViewById(R.id.lv_search_history);
        View footerView = inflater.inflate(R.layout.footer_view_search_records, null);
        lvSearchRecords.addFooterView(footerView);
        footerView.setOnClickListener(this);

        // With no records the adapter is never attached and this code leaves the list's visibility
        // unchanged.
        if (searchRecords.size() > 0) {
            setAdapter();
            lvSearchRecords.setVisibility(View.VISIBLE);
        }

        lvSearchRecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes into searchRecords, which is the same list the
                // adapter shows.
                String record = searchRecords.get(position);
                mChooseSearchRecords.onSearchRecordsChose(record);
            }
        });
        return view;
    }

    private void setAdapter() {
        try {
            // The adapter wraps searchRecords itself, so changes made to that list appear after
            // notifyDataSetChanged.
            mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, searchRecords);
            lvSearchRecords.setAdapter(mAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Stored records are deleted first, then the in-memory list is cleared and the adapter
            // notified, so the view and the stored records both end up empty.
            case R.id.tv_clear_search_records:
                dao.deleteRecords();
                searchRecords.clear();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    public interface ChooseSearchRecords {
        void onSearchRecordsChose(String searchRecords);
    }
}
