// Stand-in for EaseUI's EaseContactList: a list of contacts (nick names), filterable by text.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub has no letter sidebar or section headers, which EaseUI's contact list shows beside and
 * within the list.
 */
public class EaseContactList extends FrameLayout {
    private final ListView listView;
    private final List<EaseUser> shown = new ArrayList<>();
    private ArrayAdapter<EaseUser> adapter;
    private List<EaseUser> contacts = new ArrayList<>();
    private CharSequence filter = "";

    public EaseContactList(Context context) {
        this(context, null);
    }

    public EaseContactList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setId(android.R.id.list);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the given list; later changes to it appear on refresh(). */
    public void init(List<EaseUser> contactList) {
        contacts = contactList;
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, shown);
        listView.setAdapter(adapter);
        refresh();
    }

    public void refresh() {
        if (adapter == null) return;
        shown.clear();
        String f = filter == null ? "" : filter.toString().trim();
        for (EaseUser u : contacts) {
            if (f.isEmpty() || u.getUsername().contains(f) || u.getNick().contains(f)) shown.add(u);
        }
        adapter.notifyDataSetChanged();
    }

    public void filter(CharSequence text) {
        filter = text;
        refresh();
    }

    public ListView getListView() {
        return listView;
    }
}
