/*
 * Handles the reply to a series request for a FilterConditionView2. On errcode "000" it builds a
 * new SeriesAdapter over the returned series, preselects the view's seriesId, puts it on the
 * shared listView and hides seriesLayout. Any other code shows a failure toast. The adapter it
 * creates becomes filterAdapter, which the series click and clear listeners depend on.
 */
package com.norratec.watch.view.choosewatch;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.Parser;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.R;
import com.norratec.watch.adapter.SeriesAdapter;
import com.norratec.watch.bean.ChooseSeriesPopJson;
import com.norratec.watch.util.ToastUtil;

class WatchSeriesRequestCallback extends
		HttpRequestCallBack<ChooseSeriesPopJson> {

	final FilterConditionView2 filterView;

	WatchSeriesRequestCallback(FilterConditionView2 filterConditionView2,
			Parser parser, Class cls) {
		super(parser, cls);
		filterView = filterConditionView2;
	}

	@Override
	protected void handleError(HttpException e, String message) {
		// Network failure shows the network error toast; the list is left as it was.
		ToastUtil.showToast(this.filterView.getContext(), R.string.network_error);

	}

	@Override
	protected void handleResult(
			HttpResponseInfo<ChooseSeriesPopJson> info) {
		ChooseSeriesPopJson popJson = info.result;
		// The literal is compared first, so a null errcode cannot throw; it takes the failure
		// branch instead.
		if ("000".equals(popJson.getErrcode())) {
			// 请求系列数据成功
			filterView.filterAdapter = new SeriesAdapter(
					filterView.getContext(), popJson.getResult());
			// The selection is set before setAdapter, so the current series is marked when the
			// list first draws.
			filterView.filterAdapter.setSelectedId(filterView.seriesId);
			filterView.listView.setAdapter(filterView.filterAdapter);
			filterView.seriesLayout.setVisibility(View.GONE);
		} else {
			ToastUtil.showToast(filterView.getContext(), "查询系列失败");
		}
	}
}
