/*
 * Handles the brand detail response by writing straight into BrandActivity's shared fields: the
 * page counter, brand, products, seriesList and the pull-to-refresh mode. On code "000" it
 * advances the page, appends the first batch of products and builds the series list, then has the
 * activity render its views. Any other code hides the bottom bar and shows the sub bar, the same
 * as a transport error.
 */
package com.norratec.watch.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.Parser;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.bean.BrandDetailJson;
import com.norratec.watch.bean.SeriesBean;
import com.norratec.watch.view.pulltorefresh.PullToRefreshBase;

class BrandDataCallback extends HttpRequestCallBack<BrandDetailJson> {
    final BrandActivity brandActivity;

    BrandDataCallback(BrandActivity activity, Parser parser, Class type) {
        super(parser, type);
        this.brandActivity = activity;
    }

    /**
     * On failure the bottom bar is hidden and the sub bar shown instead.
     */
    protected void handleError(HttpException exception, String msg) {
        this.brandActivity.setBottomBarVisibility(View.GONE);
        this.brandActivity.setSubBarVisibility(View.VISIBLE);
    }

    protected void handleResult(HttpResponseInfo<BrandDetailJson> info) {
        BrandDetailJson json = info.result;
        String errcode = json.getErrcode();
        this.brandActivity.setBottomBarVisibility(View.GONE);
        // Only "000" counts as success. Every other code falls through to showing the sub bar.
        if ("000".equals(errcode)) {
            this.brandActivity.page++;
            this.brandActivity.brand = json.getResult();
            // A batch of fewer than 20 products is taken as the last page, so pull-to-refresh is
            // turned off. For example, 12 products disables it, while exactly 20 keeps it on.
            if (this.brandActivity.brand.getProductList().size() < 20) {
                this.brandActivity.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            this.brandActivity.products.addAll(this.brandActivity.brand.getProductList());
            // A synthetic first series entry carries the brand-wide total from getBrand_sum and is
            // placed ahead of the real series.
            SeriesBean bean = new SeriesBean();
            bean.setSeries_name("\u5168\u90e8\u7cfb\u5217");
            bean.setSum(this.brandActivity.brand.getBrand_sum());
            this.brandActivity.seriesList.add(bean);
            this.brandActivity.seriesList.addAll(this.brandActivity.brand.getSeriesList());
            // Brand info and intro are built before the product list is refreshed.
            this.brandActivity.showBrandInfo();
            this.brandActivity.showBrandIntro();
            this.brandActivity.showProducts();
            return;
        }
        this.brandActivity.setSubBarVisibility(View.VISIBLE);
    }
}
