/*
 * Opens the detail view for a filter menu row in WatchFilterActivity. It passes the row's options
 * and selected id in a Bundle, together with the name of the matching condition.
 */
package com.norratec.watch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norratec.watch.bean.ConditionItem;
import com.norratec.watch.bean.ConditionMenuProp;

class WatchFilterItemClickListener implements AdapterView.OnItemClickListener {
    final WatchFilterActivity watchFilterActivity;

    WatchFilterItemClickListener(WatchFilterActivity activity) {
        this.watchFilterActivity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is a header and is ignored. Row 3 maps to adapter item 2 and condition index
        // 4, because conditionItems is read two entries ahead of the adapter.
        if (position > 0) {
            this.watchFilterActivity.itemPosition = position - 1;
            this.watchFilterActivity.menuIndex = this.watchFilterActivity.itemPosition + 2;
            ConditionMenuProp prop = (ConditionMenuProp) this.watchFilterActivity.adapter.getItem(position - 1);
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", prop.getOption());
            bundle.putString("propId", prop.getSelectId());
            ConditionItem condition = this.watchFilterActivity.conditionItems.get(this.watchFilterActivity.menuIndex);
            this.watchFilterActivity.openDetail(bundle, condition.getName());
        }
    }
}
