/*
 * Shows paged watch search results for one brand in an XListView with load-more on and
 * pull-to-refresh off. search resets the list state and requests page 1, and onLoadMore requests
 * the current page again. Each request is a POST whose response goes to an AllWatchSearchCallBack
 * built with this view and a JsonParser for SearchWatchBean. items, loading, page and showResults
 * are package-visible rather than private.
 */
package com.norratec.watch.view.choosewatch;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.torrevan.framework.http.parser.impl.JsonParser;
import com.torrevan.framework.http.request.HttpRequest;
import com.torrevan.framework.http.request.HttpRequestParams;
import com.norratec.watch.R;
import com.norratec.watch.adapter.WatchSearchAdapter;
import com.norratec.watch.bean.SearchWatchBean;
import com.norratec.watch.bean.SearchWatchItemArrayBean;
import com.norratec.watch.util.ApiParams;
import com.norratec.watch.view.xlistview.XListView;
import com.norratec.watch.view.xlistview.XListViewListener;

import java.net.URLEncoder;
import java.util.ArrayList;

public class AllWatchForBrandView extends LinearLayout implements XListViewListener {

    XListView listView;
    private WatchSearchAdapter adapter;
    ArrayList<SearchWatchItemArrayBean> items;
    private String brand;
    /**
     * While true, loadPage sends nothing, so requests cannot overlap; search clears it before
     * loading.
     */
    boolean loading;
    /**
     * Page number sent with the next request; set to 1 in initView and on every new search.
     */
    int page;

    public AllWatchForBrandView(Context context) {
        super(context);
        initView();
    }

    public AllWatchForBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void loadPage(int page) {
        if (!loading) {
            loading = true;
            HttpMethod method = HttpMethod.POST;
            // The brand is URL-encoded so spaces and non-ASCII names fit in the query string;
            // token and page are appended as they are.
            String url = "https://api.watchstore.example/watch/searchApi/list?token=" + ApiParams.getToken() + "&page=" + page + "&brand=" + URLEncoder.encode(brand);
            AllWatchSearchCallBack callBack = new AllWatchSearchCallBack(AllWatchForBrandView.this, new JsonParser(), SearchWatchBean.class);
            HttpRequestParams params = new HttpRequestParams(method, url, callBack);
            params.addBodyParameter("log_keyword", "SEARCH");
            params.addBodyParameter("osType", "Android");
            params.addBodyParameter("v", ApiParams.getVersion());
            params.addBodyParameter("cityid", ApiParams.getCityId());
            HttpRequest.send(params);
        }
    }

    void showResults(ArrayList<SearchWatchItemArrayBean> items) {
        // The first call after a reset builds the adapter over the given list; later calls only
        // refresh the existing adapter and end the load-more state, without using the argument.
        if (adapter == null) {
            adapter = new WatchSearchAdapter(getContext(), items);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            listView.stopLoadMore();
        }
    }

    private void initView() {
        page = 1;
        View.inflate(getContext(), R.layout.view_choose_watch_all, this);
        findViews();
        setItemClickListener();
    }

    private void setupListView() {
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(true);
        listView.setXListViewListener(this);
    }

    protected void findViews() {
        listView = (XListView) findViewById(R.id.listview);
        setupListView();
    }

    public void search(String brand) {
        // Reloads only when no brand was set, the brand changed or nothing was loaded; repeating a
        // loaded brand keeps the current list.
        if (TextUtils.isEmpty(this.brand) || !this.brand.equals(brand) || items == null || items.size() <= 0) {
            this.brand = brand;
            // Cleared so loadPage below is not blocked by a flag left over from the previous
            // brand.
            loading = false;
            setupListView();
            items = new ArrayList<SearchWatchItemArrayBean>();
            // With no adapter, the next showResults builds a fresh one instead of refreshing the
            // old one.
            adapter = null;
            listView.setAdapter(adapter);
            page = 1;
            listView.resetLoadState();
            loadPage(page);
        }
    }

    protected void setItemClickListener() {
        listView.setOnItemClickListener(new AllWatchItemClickListener(this));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // Requests whatever page holds; nothing in this method advances it.
        loadPage(page);
    }
}
