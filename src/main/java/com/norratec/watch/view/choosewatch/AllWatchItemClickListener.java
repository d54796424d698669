/*
 * Opens the product detail screen for a tapped row of a brand's watch list. Taps that ClickGuard
 * reports as too fast are ignored; otherwise an analytics event is logged and the row's product id
 * goes into the intent with animation turned off.
 */
package com.norratec.watch.view.choosewatch;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norratec.watch.activity.ProductDetailActivity;
import com.norratec.watch.bean.SearchWatchItemArrayBean;
import com.norratec.watch.util.ClickGuard;
import com.umeng.analytics.MobclickAgent;

class AllWatchItemClickListener implements AdapterView.OnItemClickListener {
    final AllWatchForBrandView brandView;

    AllWatchItemClickListener(AllWatchForBrandView brandView) {
        this.brandView = brandView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ClickGuard.isFastClick()) {
            MobclickAgent.onEvent(brandView.getContext(), "s0109");//自定义事件
            Intent intent = new Intent(brandView.getContext(), ProductDetailActivity.class);
            intent.putExtra("animition", false);
            // The adapter must hold SearchWatchItemArrayBean items, or this cast fails; the id
            // comes from the item at the tapped position.
            intent.putExtra("id", ((SearchWatchItemArrayBean) parent.getAdapter().getItem(position)).getProduct_id());
            brandView.getContext().startActivity(intent);
        }
    }
}
