/*
 * Feeds an expandable list from second-level entries, each holding an optional child list; group
 * and child rows both show the entry's cn text. The hosting screen calls setType to choose which
 * group gets the highlight colour and setCityid to supply the city that child taps pass on. A
 * child tap starts JobSearchPositionResultActivity with the child's name, the place given to the
 * constructor and the current city. If setCityid has not run before a tap, cityid is sent as 0 and
 * city as null.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.job.homepage.JobRecruitClassThrreListEntity;
import com.solrorel.shq.bean.job.homepage.JobRecruitClassTwoListEntity;
import com.solrorel.shq.ui.activity.job.homepage.JobSearchPositionResultActivity;

import java.util.List;

/**
 * Right-hand menu of the expected-occupation screen: second-level occupations as groups, their
 * third-level occupations as children. Tapping a child searches positions of that occupation
 * around the given place.
 */
public class JobMenuExpectationadapter extends BaseExpandableListAdapter {
    private final List<JobRecruitClassTwoListEntity> list;
    private final Activity activity;
    private final double lat;
    private final double lng;
    private final String address;
    /**
     * Unset until setCityid runs. The click listener reads it when tapped, not when the row is
     * bound, so a later setCityid also applies to rows already on screen.
     */
    private int cityid;
    private String city;
    /** The expanded group, shown highlighted. */
    private int type;

    public JobMenuExpectationadapter(List<JobRecruitClassTwoListEntity> list, Activity activity, double lat, double lng, String address) {
        this.list = list;
        this.activity = activity;
        this.lat = lat;
        this.lng = lng;
        this.address = address;
    }

    public void setCityid(int cityid, String city) {
        this.cityid = cityid;
        this.city = city;
    }

    /**
     * notifyDataSetChanged redraws the group rows so that only the group at the new index is
     * highlighted. type starts at 0, so the first group is highlighted before any call.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children. The list therefore never asks getChild or
        // getChildView for that group, and both of them read the child list without a check.
        List<JobRecruitClassThrreListEntity> children = list.get(groupPosition).getList();
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change whenever the list changes, which is why hasStableIds
        // returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_job_expectationposition, parent, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(list.get(groupPosition).getCn());
        // The group is highlighted when its index equals type and is black otherwise.
        textView.setTextColor(groupPosition == type ? 0xffff5d5e : Color.BLACK);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_simple_text, parent, false);
        }
        final String name = list.get(groupPosition).getList().get(childPosition).getCn();
        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(name);
        // A new listener is set on every bind so that a recycled row sends the name of the child
        // it now shows, not the name captured for an earlier row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, JobSearchPositionResultActivity.class);
                // The occupation name goes under job_cancel, and txtKeyword is sent empty.
                intent.putExtra("job_cancel", name);
                intent.putExtra("txtKeyword", "");
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("address", address);
                intent.putExtra("cityid", cityid);
                intent.putExtra("city", city);
                activity.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
