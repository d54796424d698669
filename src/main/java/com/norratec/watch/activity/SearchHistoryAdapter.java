/*
 * List adapter for the search history, one row per stored string. Each row uses
 * layout_item_search_history, with the string shown in its item_search_history text view. The
 * adapter keeps a reference to the list it was given, so the owner changes that list and then
 * calls notifyDataSetChanged.
 */
package com.norratec.watch.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norratec.watch.R;

import java.util.List;

class SearchHistoryAdapter extends BaseAdapter {
    Context context;
    List<String> historyList;
    final SearchActivity searchActivity;

    public SearchHistoryAdapter(SearchActivity activity, Context context, List data) {
        this.searchActivity = activity;
        this.context = context;
        this.historyList = data;
    }

    public int getCount() {
        // A null list gives an empty adapter.
        if (this.historyList == null) {
            return 0;
        }
        return this.historyList.size();
    }

    public Object getItem(int position) {
        return this.historyList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. A new row is inflated only when none is passed in.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.layout_item_search_history, null);
        }
        ((TextView) convertView.findViewById(R.id.item_search_history)).setText(this.historyList.get(position));
        return convertView;
    }
}
