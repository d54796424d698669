/*
 * Receives the series list for ChooseSeriesExpandableView and passes it on through setSeriesList
 * on success. Failures only show a toast and leave the current list untouched.
 */
package com.norratec.watch.view.choosewatch;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.Parser;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.R;
import com.norratec.watch.bean.ChooseSeriesPopJson;
import com.norratec.watch.util.ToastUtil;

class SeriesPopCallBack extends HttpRequestCallBack<ChooseSeriesPopJson> {
    final ChooseSeriesExpandableView seriesView;

    SeriesPopCallBack(ChooseSeriesExpandableView seriesExpandableView, Parser parser, Class clazz) {
        super(parser, clazz);
        this.seriesView = seriesExpandableView;
    }

    @Override
    protected void handleError(HttpException error, String msg) {
        // Transport errors show the shared network-error string resource.
        ToastUtil.showToast(seriesView.getContext(), R.string.network_error);
    }

    @Override
    protected void handleResult(HttpResponseInfo<ChooseSeriesPopJson> responseInfo) {
        ChooseSeriesPopJson chooseSeriesPopJson = responseInfo.result;
        String errcode = chooseSeriesPopJson.getErrcode();
        // Code 000 replaces the series list; 008 means no series matched; any other server code
        // shows a toast asking to check the network, though the request itself came back.
        if ("000".equals(errcode)) {//获取系列列表成功
            seriesView.setSeriesList(chooseSeriesPopJson.getResult());
        } else if ("008".equals(errcode)) {//没有该系列搜索结果
            Toast.makeText(seriesView.getContext(), "没有数据！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(seriesView.getContext(), "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }
}
