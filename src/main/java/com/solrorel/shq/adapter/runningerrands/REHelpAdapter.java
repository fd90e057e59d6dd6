/*
 * Feeds an expandable help list in which each group is a help category shown by its name and each
 * child is one question with its answer beneath it. The data is a list of categories whose
 * contents are cast to RESimpleTextSelect entries. The list can be passed at construction or
 * replaced later through addAllData, which triggers a redraw. Group and child views are inflated
 * once and reused, with their text views cached in small holder objects stored as each view's tag.
 * Children cannot be selected, and ids are plain positions.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.runningerrands.REHelp;
import com.solrorel.shq.bean.runningerrands.RESimpleTextSelect;

import java.util.List;

/**
 * 帮助 适配器
 */
public class REHelpAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * May be null, in which case getGroupCount reports no groups. addAllData swaps this reference
     * rather than copying elements.
     */
    private List<REHelp.HelpSearchData> dataList;


    public REHelpAdapter(Context context) {
        // Starts with no data, so the list shows nothing until addAllData is called.
        this(context, null);
    }

    public REHelpAdapter(Context context, List<REHelp.HelpSearchData> dataList) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from( context );
        this.dataList = dataList;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so no group or child views are requested.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A category with null contents counts as having no children.
        return dataList.get(groupPosition).getContents() == null ? 0 : dataList.get( groupPosition ).getContents().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList == null ? null : dataList.get( groupPosition );
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null for a category without contents. Otherwise the entry is cast to
        // RESimpleTextSelect, which throws if the contents hold another type.
        return dataList.get(groupPosition).getContents() == null ? null : (RESimpleTextSelect) dataList.get(groupPosition).getContents().get( childPosition );
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the group position, so group 2 has id 2 whatever it currently holds.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is only the child position, so the first child of every group has id 0. Ids
        // are unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder = null;
        // A null convertView means no view is being reused, so the row is inflated and its text
        // view cached in the tag. Otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            // With a null parent, the root's layout attributes are not resolved against the list.
            convertView = inflater.inflate( R.layout.item_re_help_group, null );
            groupViewHolder.tvGroup = (TextView) convertView.findViewById( R.id.tv_re_help_grouptext );
            convertView.setTag( groupViewHolder );
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.tvGroup.setText( dataList.get(groupPosition).getClassifyName() );
        return convertView;
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = inflater.inflate( R.layout.item_re_help_child, null );
            childViewHolder.tvChild = (TextView) convertView.findViewById( R.id.tv_re_help_childtext );
            childViewHolder.tvChildtextProblem = (TextView) convertView.findViewById( R.id.tv_re_help_childtext_problem );
            convertView.setTag( childViewHolder );
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // This is the same cast as getChild but without its null check. It is only reached for
        // categories for which getChildrenCount reported children.
        RESimpleTextSelect stringItem = (RESimpleTextSelect) dataList.get(groupPosition).getContents().get( childPosition );
        childViewHolder.tvChildtextProblem.setText( stringItem.getClassifyProblem());//问题
        // Size and colour are set on every bind, so a reused view always ends up styled as a
        // question (14sp, dark grey) and an answer (13sp, lighter grey).
        childViewHolder.tvChildtextProblem.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14);
        childViewHolder.tvChildtextProblem.setTextColor(Color.parseColor( "#323232" ));
        // The answer is prefixed with a full-width space, which indents it by one character under
        // the question.
        childViewHolder.tvChild.setText( "　"+stringItem.getClassifyContent());//答案
        childViewHolder.tvChild.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        childViewHolder.tvChild.setTextColor(Color.parseColor( "#666666" ));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers are not selectable, so tapping one does nothing.
        return false;
    }

    public void addAllData(List<REHelp.HelpSearchData> dataList) {
         // Replaces the list reference and notifies the view, so groups are rebuilt from the new
         // data.
         this.dataList = dataList;
        notifyDataSetChanged();
    }


    /**
     * Caches the group row's text view in the view's tag, so findViewById runs only when the row
     * is first inflated.
     */
    class GroupViewHolder {
        TextView tvGroup;
    }
    class ChildViewHolder {
        TextView tvChild;
        TextView tvChildtextProblem;
    }
}
