/*
 * Receives the product detail response for ProductDetailActivity. Code "000" only hands the result
 * to bindProductDetail. Any other code hides the bottom bar, shows the sub bar and shows a toast,
 * just like a transport error.
 */
package com.norratec.watch.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.Parser;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.R;
import com.norratec.watch.bean.ProductDetailJson;
import com.norratec.watch.util.ToastUtil;

class ProductDetailCallback extends HttpRequestCallBack<ProductDetailJson> {
    final ProductDetailActivity productActivity;

    ProductDetailCallback(ProductDetailActivity activity, Parser parser, Class type) {
        super(parser, type);
        this.productActivity = activity;
    }

    /**
     * A transport failure shows the request-error message, while a non-success code shows the
     * refresh-error message, so the user can tell the two cases apart.
     */
    protected void handleError(HttpException exception, String msg) {
        this.productActivity.setBottomBarVisibility(View.GONE);
        this.productActivity.setSubBarVisibility(View.VISIBLE);
        ToastUtil.showToast(this.productActivity, R.string.message_request_error);
    }

    protected void handleResult(HttpResponseInfo<ProductDetailJson> info) {
        ProductDetailJson json = info.result;
        if ("000".equals(json.getErrcode())) {
            this.productActivity.bindProductDetail(json.getResult());
            return;
        }
        this.productActivity.setBottomBarVisibility(View.GONE);
        this.productActivity.setSubBarVisibility(View.VISIBLE);
        ToastUtil.showToast(this.productActivity, R.string.message_refresh_error);
    }
}
