/*
 * Receives the model list for one series group of ChooseSeriesExpandableView. The group index is
 * fixed at construction, so each reply lands in the group that asked for it even when several
 * requests are pending.
 */
package com.norratec.watch.view.choosewatch;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.Parser;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.R;
import com.norratec.watch.bean.ChooseModelJson;
import com.norratec.watch.util.ToastUtil;

class ModelCallBack extends HttpRequestCallBack<ChooseModelJson> {
    final ChooseSeriesExpandableView seriesView;
    final int groupPosition;

    ModelCallBack(ChooseSeriesExpandableView seriesExpandableView, Parser parser, Class clazz, int groupPosition) {
        super(parser, clazz);
        this.seriesView = seriesExpandableView;
        this.groupPosition = groupPosition;
    }

    @Override
    protected void handleError(HttpException error, String msg) {
        // A network failure only shows a toast; the group gets no models.
        ToastUtil.showToast(seriesView.getContext(), R.string.network_error);
    }

    @Override
    protected void handleResult(HttpResponseInfo<ChooseModelJson> responseInfo) {
        ChooseModelJson chooseModelJson = responseInfo.result;
        String errcode = chooseModelJson.getErrcode();
        // Code 000 hands the result to setModelList for this group; 008 reports no data; any other
        // code reports a failed model lookup.
        if ("000".equals(errcode)) {
            seriesView.setModelList(chooseModelJson.getResult(), groupPosition);
        } else if ("008".equals(errcode)) {
            Toast.makeText(seriesView.getContext(), "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(seriesView.getContext(), "查询型号失败", Toast.LENGTH_SHORT).show();
        }
    }
}
