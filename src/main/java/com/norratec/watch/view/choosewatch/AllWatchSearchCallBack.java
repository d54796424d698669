/*
 * Handles one page of brand search results for AllWatchForBrandView, writing straight into its
 * loading flag, page counter, item list and list view. Every reply first clears loading and stops
 * the load-more footer. A non-empty page is appended and shown again, while an empty page or code
 * 008 turns pull-load off.
 */
package com.norratec.watch.view.choosewatch;

import com.lidroid.xutils.exception.HttpException;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.Parser;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.R;
import com.norratec.watch.bean.SearchWatchBean;
import com.norratec.watch.bean.SearchWatchItemArrayBean;
import com.norratec.watch.util.ToastUtil;

import java.util.ArrayList;

class AllWatchSearchCallBack extends HttpRequestCallBack<SearchWatchBean> {
    final AllWatchForBrandView brandView;

    AllWatchSearchCallBack(AllWatchForBrandView allWatchForBrandView, Parser parser, Class clazz) {
        super(parser, clazz);
        this.brandView = allWatchForBrandView;
    }

    @Override
    protected void handleError(HttpException error, String msg) {
        // page is left unchanged on failure, because it only advances after a non-empty page
        // arrives.
        brandView.loading = false;
        ToastUtil.showToast(brandView.getContext(), R.string.network_error);
        brandView.listView.stopLoadMore();
    }

    @Override
    protected void handleResult(HttpResponseInfo<SearchWatchBean> responseInfo) {
        SearchWatchBean searchResultBean = responseInfo.result;
        String errcode = searchResultBean.getErrcode();
        brandView.loading = false;
        brandView.listView.stopLoadMore();
        if ("000".equals(errcode)) {//获取列表成功
            ArrayList<SearchWatchItemArrayBean> tempWatchs = searchResultBean.getResult().getGoodsDate();
            if (tempWatchs == null || tempWatchs.size() == 0) {//请求为空
                brandView.listView.setPullLoadEnable(false);
                // Setting loading back to true together with disabling pull-load leaves the view
                // marked busy once the last page has been reached.
                brandView.loading = true;
                // The toast depends on earlier pages: an empty or null item list gets the no-data
                // message, anything already loaded gets the no-more message.
                if (brandView.items == null || brandView.items.size() == 0) {
                    ToastUtil.showToast(brandView.getContext(), "没有数据！");
                } else {
                    ToastUtil.showToast(brandView.getContext(), "没有更多了！");
                }
            } else {//请求不为空
                // page advances only when rows actually arrived, e.g. page 2 with 20 new rows
                // becomes page 3 and the list grows by 20.
                brandView.page++;
                brandView.items.addAll(tempWatchs);
                brandView.showResults(brandView.items);
            }
        } else if ("008".equals(errcode)) {//没有该型号搜索结果
            brandView.listView.setPullLoadEnable(false);
            brandView.loading = true;
            if (brandView.items == null || brandView.items.size() == 0) {
                ToastUtil.showToast(brandView.getContext(), "没有数据！");
            } else {
                ToastUtil.showToast(brandView.getContext(), "没有更多了！");
            }
        } else {
            // Any other code only shows a failure toast and leaves pull-load enabled.
            ToastUtil.showToast(brandView.getContext(), "大腕说失败");
        }
    }
}
