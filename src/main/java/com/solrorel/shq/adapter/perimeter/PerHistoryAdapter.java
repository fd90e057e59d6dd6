/*
 * Shows search-history records as plain text rows in the item_per_seek_hot layout, one TextView
 * per record. The holder stored in each view's tag means the child view is looked up once per
 * inflated row.
 */
package com.solrorel.shq.adapter.perimeter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.perimeter.SearchRecord;

import java.util.List;

public class PerHistoryAdapter extends BaseAdapter {
	private Context context;
	private List <SearchRecord> list;

	public PerHistoryAdapter(List <SearchRecord> list, Context context){
		this.list = list;
		this.context =context;
	}
	@Override
	public int getCount() {
		// A null list gives zero rows.
		if (list == null) {
			return 0;
		}
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this reads the list directly, so it needs a non-null list and an index
		// within range.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHole viewHole = null;
		// A holder is built only for a freshly inflated view; recycled views already carry theirs
		// in the tag.
		if (view == null) {
			viewHole = new ViewHole();
			view = LayoutInflater.from(context).inflate(R.layout.item_per_seek_hot, null);
			viewHole.hot_textview  = (TextView) view.findViewById(R.id.tv_item_per_seek_hot);
			view.setTag(viewHole);
		}else{
			viewHole = (ViewHole) view.getTag();
		}

		SearchRecord data = list.get(position);
		Log.e("tag", "SearchRecord:--------" + data);
		Log.e("tag", "viewHole:--------"+viewHole);
		Log.e("tag", "data.getText():--------"+data.getText());
		viewHole.hot_textview.setText(data.getText());
		return view;
	}
	class ViewHole{
		TextView hot_textview;
	}
}
