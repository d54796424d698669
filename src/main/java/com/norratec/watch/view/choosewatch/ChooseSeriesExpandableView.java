/*
 * Lists a brand's watch series as expandable groups whose children are that series' models.
 * setBrand fetches the series with a POST whose response goes to a SeriesPopCallBack built with
 * this view, and setSeriesList then installs a new adapter. loadModels fetches one series' models,
 * passing the group position to a ModelCallBack, and setModelList stores them on that series and
 * expands its group. The group-click, child-click, expand and collapse listeners are each built
 * with this view, whose listView and seriesList are package-visible.
 */
package com.norratec.watch.view.choosewatch;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.torrevan.framework.http.parser.impl.JsonParser;
import com.torrevan.framework.http.request.HttpRequest;
import com.torrevan.framework.http.request.HttpRequestParams;
import com.norratec.watch.R;
import com.norratec.watch.adapter.SeriesExpandableAdapter;
import com.norratec.watch.bean.ChooseModelJson;
import com.norratec.watch.bean.ChooseSeriesPopJson;
import com.norratec.watch.bean.ModelBean;
import com.norratec.watch.bean.SeriesBean;
import com.norratec.watch.util.ApiParams;

import java.util.ArrayList;
import java.util.List;

public class ChooseSeriesExpandableView extends LinearLayout implements View.OnClickListener {

    ExpandableListView listView;
    private SeriesExpandableAdapter adapter;
    List<SeriesBean> seriesList;
    /**
     * Brand whose series are shown; compared in setBrand to decide whether to fetch again.
     */
    private String brandId;

    public ChooseSeriesExpandableView(Context context) {
        super(context);
        initView();
    }

    public ChooseSeriesExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void loadSeries(String brandId) {
        HttpMethod method = HttpMethod.POST;
        // Same endpoint as loadModels, told apart by type=series or type=model; the id is appended
        // without URL encoding.
        String url = "https://api.watchstore.example/watch/searchApi/screenPchile?token=" + ApiParams.getToken() + "&type=series" + "&id=" + brandId;
        SeriesPopCallBack callBack = new SeriesPopCallBack(ChooseSeriesExpandableView.this, new JsonParser(), ChooseSeriesPopJson.class);
        HttpRequestParams params = new HttpRequestParams(method, url, callBack);
        params.addBodyParameter("log_keyword", "SEARCH");
        params.addBodyParameter("osType", "Android");
        params.addBodyParameter("v", ApiParams.getVersion());
        params.addBodyParameter("cityid", ApiParams.getCityId());
        HttpRequest.send(params);
    }

    void loadModels(String seriesId, int groupPosition) {
        HttpMethod method = HttpMethod.POST;
        String url = "https://api.watchstore.example/watch/searchApi/screenPchile?token=" + ApiParams.getToken() + "&type=model" + "&id=" + seriesId;
        // The group position goes with the request so the response can be matched to its series in
        // setModelList.
        ModelCallBack callBack = new ModelCallBack(ChooseSeriesExpandableView.this, new JsonParser(), ChooseModelJson.class,
                groupPosition);
        HttpRequestParams params = new HttpRequestParams(method, url, callBack);
        params.addBodyParameter("log_keyword", "SEARCH");
        params.addBodyParameter("osType", "Android");
        params.addBodyParameter("v", ApiParams.getVersion());
        params.addBodyParameter("cityid", ApiParams.getCityId());
        HttpRequest.send(params);
    }

    void setSeriesList(List<SeriesBean> seriesList) {
        this.seriesList = seriesList;
        // A new adapter is built on every call rather than refreshing the old one.
        adapter = new SeriesExpandableAdapter(getContext(), this.seriesList);
        listView.setAdapter(adapter);
    }

    void setModelList(List<ModelBean> models, int groupPosition) {
        // groupPosition must index the current seriesList; the models are stored on that series
        // bean.
        seriesList.get(groupPosition).setModleList(models);
        // While setBrand has cleared the adapter, the models are kept on the bean but nothing is
        // redrawn or expanded.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            listView.expandGroup(groupPosition);
        }
    }

    @Override
    public void onClick(View v) {
    }

    private void initView() {
        View.inflate(getContext(), R.layout.view_choose_series, this);
        findViews();
        setListeners();
    }

    protected void findViews() {
        listView = (ExpandableListView) findViewById(R.id.listview);
    }

    public void setBrand(String brandId, String brandName) {
        // Fetches only for a first or changed brand or when no series are loaded; brandName is not
        // used here.
        if (TextUtils.isEmpty(this.brandId) || !this.brandId.equals(brandId) || seriesList == null
                || seriesList.size() <= 0) {
            this.brandId = brandId;
            seriesList = new ArrayList<SeriesBean>();
            // Clearing the adapter empties the list while the new brand's series load.
            adapter = null;
            listView.setAdapter(adapter);
            loadSeries(brandId);
        }
    }

    protected void setListeners() {
        listView.setOnGroupClickListener(new SeriesGroupClickListener(this));
        listView.setOnChildClickListener(new SeriesChildClickListener(this));
        listView.setOnGroupExpandListener(new SeriesGroupExpandListener(this));
        listView.setOnGroupCollapseListener(new SeriesGroupCollapseListener(this));
    }
}
