/*
 * Loads a product list for BrandActivity, appends it to the activity's products and redraws them.
 * The loading layout is hidden on every outcome. Errors and non-success codes only show a toast
 * and leave the products unchanged.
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
import com.norratec.watch.bean.ResultBean;
import com.norratec.watch.util.ToastUtil;

import java.util.List;

class BrandProductListCallback extends HttpRequestCallBack<ResultBean> {
    final BrandActivity brandActivity;

    BrandProductListCallback(BrandActivity activity, Parser parser, Class cls) {
        super(parser, cls);
        this.brandActivity = activity;
    }

    protected void handleError(HttpException exception, String msg) {
        this.brandActivity.loadingLayout.setVisibility(View.GONE);
        ToastUtil.showToast(this.brandActivity, R.string.message_request_error);
    }

    protected void handleResult(HttpResponseInfo<ResultBean> info) {
        ResultBean bean = info.result;
        String errcode = bean.getErrcode();
        this.brandActivity.loadingLayout.setVisibility(View.GONE);
        if ("000".equals(errcode)) {
            // The result is turned back into a string and parsed by fastjson as an array of
            // product beans, so it must hold a JSON array.
            List<BrandDetailItemProductBean> result = JSON.parseArray(bean.getResult().toString(), BrandDetailItemProductBean.class);
            this.brandActivity.products.addAll(result);
            this.brandActivity.showProducts();
            return;
        } else if ("008".equals(errcode)) {
            ToastUtil.showToast(this.brandActivity, "\u6682\u65e0\u6570\u636e");
        } else {
            ToastUtil.showToast(this.brandActivity, "\u67e5\u8be2\u578b\u53f7\u5931\u8d25");
        }
    }
}
