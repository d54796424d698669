package com.norratec.watch.activity;

import com.lidroid.xutils.exception.HttpException;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.Parser;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.R;
import com.norratec.watch.bean.SearchWatchBean;
import com.norratec.watch.util.ToastUtil;

/**
 * Handles one page of search results and resets loading state on every outcome, unless a newer
 * request has replaced it.
 */
class SearchResultCallback extends HttpRequestCallBack<SearchWatchBean> {
    final SearchResultActivity searchResultActivity;
    final int page;

    SearchResultCallback(SearchResultActivity activity, Parser parser, Class clazz, int page) {
        super(parser, clazz);
        this.searchResultActivity = activity;
        this.page = page;
    }

    protected void handleError(HttpException exception, String msg) {
        if (this != this.searchResultActivity.pageCallback) {
            return;
        }
        this.searchResultActivity.loading = false;
        this.searchResultActivity.listView.stopLoadMore();
        // The error bar replaces content only when the first page failed with nothing shown; later
        // failures just show a toast.
        if (this.searchResultActivity.goodsList.size() == 0 && this.page == 1) {
            this.searchResultActivity.setBottomBarVisibility(8);
            this.searchResultActivity.setSubBarVisibility(0);
        }
        ToastUtil.showToast(this.searchResultActivity, R.string.message_request_error);
    }

    protected void handleResult(HttpResponseInfo<SearchWatchBean> info) {
        // An answer for a sort that has since been replaced is dropped.
        if (this != this.searchResultActivity.pageCallback) {
            return;
        }
        SearchWatchBean bean = info.result;
        String errcode = bean.getErrcode();
        this.searchResultActivity.setBottomBarVisibility(8);
        // Sets pendingReload on every response, whether or not it succeeded.
        this.searchResultActivity.pendingReload = true;
        this.searchResultActivity.loading = false;
        this.searchResultActivity.listView.stopLoadMore();
        if ("000".equals(errcode)) {
            this.searchResultActivity.onResultLoaded(bean);
        } else if ("008".equals(errcode)) {
            this.searchResultActivity.onNoMoreData();
        } else {
            // Other codes swap in the error bar only on page 1 with nothing listed, so results
            // already loaded stay visible.
            if (this.searchResultActivity.goodsList.size() == 0 && this.page == 1) {
                this.searchResultActivity.setBottomBarVisibility(8);
                this.searchResultActivity.setSubBarVisibility(0);
            }
            this.searchResultActivity.loading = false;
            ToastUtil.showToast(this.searchResultActivity, R.string.message_refresh_error);
        }
    }
}
