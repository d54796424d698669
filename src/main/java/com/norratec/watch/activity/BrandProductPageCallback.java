/*
 * Handles one page of paged product loading for BrandActivity. Every outcome clears the activity's
 * requesting flag and hides the loading layout, so a new page request can start. On success, page
 * 1 replaces the product list, later pages append to it, and the activity's page counter moves
 * forward.
 */
package com.norratec.watch.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.Parser;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.R;
import com.norratec.watch.bean.BrandDetailItemProductBean;
import com.norratec.watch.bean.BrandPageProductBean;
import com.norratec.watch.bean.ResultBean;
import com.norratec.watch.util.ToastUtil;
import com.norratec.watch.view.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;

class BrandProductPageCallback extends HttpRequestCallBack<ResultBean> {
    final BrandActivity brandActivity;
    /**
     * The page number this request asked for. Only page 1 clears the existing products.
     */
    final int page;

    BrandProductPageCallback(BrandActivity activity, Parser parser, Class cls, int page) {
        super(parser, cls);
        this.brandActivity = activity;
        this.page = page;
    }

    protected void handleError(HttpException exception, String msg) {
        this.brandActivity.requesting = false;
        this.brandActivity.loadingLayout.setVisibility(View.GONE);
        ToastUtil.showToast(this.brandActivity, R.string.message_request_error);
    }

    protected void handleResult(HttpResponseInfo<ResultBean> info) {
        this.brandActivity.loadingLayout.setVisibility(View.GONE);
        ResultBean bean = info.result;
        String errcode = bean.getErrcode();
        this.brandActivity.requesting = false;
        if ("000".equals(errcode)) {
            // The result is parsed as a page object whose getGoodsDate list holds the products.
            ArrayList<BrandDetailItemProductBean> goodsList = JSON.parseObject(bean.getResult().toString(), BrandPageProductBean.class).getGoodsDate();
            if (this.page == 1) {
                this.brandActivity.products.clear();
            }
            // Fewer than 20 items marks the last page and disables pull-to-refresh. A full page of
            // 20 keeps it on for the next request.
            if (goodsList.size() < 20) {
                this.brandActivity.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            this.brandActivity.page++;
            this.brandActivity.products.addAll(goodsList);
            this.brandActivity.showProducts();
        } else if ("008".equals(errcode)) {
            // Code "008" redraws the current products and leaves the page counter unchanged.
            this.brandActivity.showProducts();
            ToastUtil.showToast(this.brandActivity, "\u6ca1\u6709\u66f4\u591a\u4e86\uff01");
        } else {
            ToastUtil.showToast(this.brandActivity, "\u8bf7\u6c42\u5931\u8d25");
        }
    }
}
