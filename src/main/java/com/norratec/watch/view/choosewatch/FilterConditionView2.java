/*
 * Filter picker panel showing one condition at a time: a lettered brand list with a side index, a
 * server-fetched series list, or a list of property values. setData takes a Bundle and a key,
 * chooses the mode, fills the right list with the current selection marked, and installs
 * Watch-prefixed click listeners and WatchSeriesRequestCallback, each given this view. The letter
 * popup joins the window in the constructor and leaves it only through removeLetterPopup.
 */
package com.norratec.watch.view.choosewatch;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.torrevan.framework.http.parser.impl.JsonParser;
import com.torrevan.framework.http.request.HttpRequest;
import com.torrevan.framework.http.request.HttpRequestParams;
import com.norratec.watch.R;
import com.norratec.watch.adapter.BrandListAdapter2;
import com.norratec.watch.adapter.PropValueAdapter;
import com.norratec.watch.adapter.SeriesAdapter;
import com.norratec.watch.bean.BrandBean;
import com.norratec.watch.bean.ChooseSeriesPopJson;
import com.norratec.watch.bean.PropValue;
import com.norratec.watch.util.ApiParams;
import com.norratec.watch.view.PinnedSectionListView;
import com.norratec.watch.view.SideBar;

import java.util.List;

public class FilterConditionView2 extends ChooseConditionSlideView {

    private TextView titleView;
    private RelativeLayout closeLayout;
    private TextView headerView;
    /**
     * Used by series and property modes; hidden while the brand list is shown.
     */
    ListView listView;
    private PinnedSectionListView brandListView;
    private SideBar sideBar;

    BrandListAdapter2 brandListAdapter;

    /**
     * Shown only when the series mode is active.
     */
    RelativeLayout seriesLayout;

    SeriesAdapter filterAdapter;

    PropValueAdapter propAdapter;

    private String propId;

    private String brandId;

    /**
     * Package-private along with brands and the adapters, so classes in the same package can read
     * them.
     */
    String seriesId;

    List<BrandBean> brands;

    private List<PropValue> propValues;

    private List<String> letters;

    private WindowManager windowManager;

    private TextView letterPopup;

    public FilterConditionView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FilterConditionView2(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.filter_condition_layout, this);
        seriesLayout = (RelativeLayout) findViewById(R.id.series_layout);
        titleView = (TextView) findViewById(R.id.choose_title);
        closeLayout = (RelativeLayout) findViewById(R.id.choose_close);
        headerView = (TextView) findViewById(R.id.choose_header);
        listView = (ListView) findViewById(R.id.choose_list);
        brandListView = (PinnedSectionListView) findViewById(R.id.brand_list);
        sideBar = (SideBar) findViewById(R.id.side_bar);
        // Created without a parent and kept INVISIBLE; the side bar gets it through setTextView.
        letterPopup = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.pop_letter_layout, null);
        letterPopup.setVisibility(View.INVISIBLE);
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Its own application-level window, flagged not focusable and not touchable, so it
        // overlays the panel without catching input.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // Added once per instance; only removeLetterPopup takes it off again.
        windowManager.addView(letterPopup, lp);
        sideBar.setTextView(letterPopup);
        // Hidden until brand mode turns it on.
        sideBar.setVisibility(GONE);
    }

    /**
     * Sends a POST for the series of brandId: ApiParams values form the query string, type and id
     * go in the body, and WatchSeriesRequestCallback receives the reply along with this view.
     */
    private void requestSeries() {
        HttpMethod httpMethod = HttpMethod.POST;
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.watchstore.example/watch/searchApi/screenPchile?token=");
        sb.append(ApiParams.getToken());
        sb.append("&uid=");
        sb.append(ApiParams.getUid());
        sb.append("&flag=app&from=l_screenListevent&v=");
        sb.append(ApiParams.getVersion());
        sb.append("&cityid=");
        sb.append(ApiParams.getCityId());

        String url = sb.toString();
        WatchSeriesRequestCallback httpRequestCallBack = new WatchSeriesRequestCallback(this, new JsonParser(), ChooseSeriesPopJson.class);

        HttpRequestParams requestParams = new HttpRequestParams(httpMethod, url, httpRequestCallBack);
        requestParams.addBodyParameter("type", "series");
        // Relies on brandId having been read from the bundle, which setData does right before this
        // call.
        requestParams.addBodyParameter("id", brandId);

        HttpRequest.send(requestParams);
    }
    public void setData(Bundle bundle, String key) {
        // Each call starts by hiding the side bar and series header and showing the panel, even if
        // the arguments are then refused.
        sideBar.setVisibility(GONE);
        seriesLayout.setVisibility(GONE);
        show();
        // A null bundle or a null or empty key leaves the earlier lists and listeners in place
        // while the panel is shown.
        if (bundle == null || key == null || "".equals(key)) {
            return;
        }
        // brand and series are the only special keys; any other key is treated as a property and
        // shown as the title.
        if (key.equals("brand")) {//BRAND
            brandListView.setVisibility(VISIBLE);
            sideBar.setVisibility(VISIBLE);
            listView.setVisibility(GONE);
            titleView.setText("品牌");
            brandId = bundle.getString("brandId");
            // The bundle must hold letters and list for this key; without letters the size() call
            // fails.
            letters = (List<String>) bundle.getSerializable("letters");
            brands = (List<BrandBean>) bundle.getSerializable("list");
            brandListAdapter = new BrandListAdapter2(getContext(), brands);
            brandListAdapter.setSelectedId(brandId);
            brandListView.setAdapter(brandListAdapter);

            sideBar.setListView(brandListView);
            // Only the first character of each letter string is used, so none may be empty, e.g.
            // [A, K, S] yields A, K, S.
            char[] chars = new char[letters.size()];
            for (int i = 0; i < letters.size(); i++) {
                chars[i] = letters.get(i).charAt(0);
            }
            sideBar.setLetters(chars);
            // No letters means the side bar turned on above is turned off again.
            if (chars.length == 0) {
                sideBar.setVisibility(GONE);
            }
            brandListView.setOnItemClickListener(new WatchBrandItemClickListener(this));
        } else if (key.equals("series")) {//SERIES
            brandListView.setVisibility(GONE);
            sideBar.setVisibility(GONE);
            listView.setVisibility(VISIBLE);
            seriesLayout.setVisibility(VISIBLE);
            titleView.setText("系列");
            brandId = bundle.getString("brandId");
            seriesId = bundle.getString("seriesId");
            // Clearing the adapter keeps stale rows off screen until the new series reply arrives.
            listView.setAdapter(null);
            requestSeries();
            listView.setOnItemClickListener(new WatchSeriesItemClickListener(this));
        } else {//其他PROPERTY
            brandListView.setVisibility(GONE);
            sideBar.setVisibility(GONE);
            listView.setVisibility(VISIBLE);
            titleView.setText(key);
            propId = bundle.getString("propId");
            propValues = (List<PropValue>) bundle.getSerializable("list");
            propAdapter = new PropValueAdapter(getContext(), propValues);
            propAdapter.setSelectedId(propId);
            listView.setAdapter(propAdapter);
            listView.setOnItemClickListener(new WatchPropItemClickListener(this));
        }
        // Listeners are swapped on every accepted call; the clear listener receives the current
        // key.
        headerView.setOnClickListener(new WatchClearFilterClickListener(this, key));
        closeLayout.setOnClickListener(new WatchCloseClickListener(this));
    }

    /**
     * Takes off the letter popup window added in initViews.
     */
    public void removeLetterPopup() {
        if (windowManager != null && letterPopup != null) {
            windowManager.removeView(letterPopup);
        }
    }
}
