/*
 * Handles the reply to the filter-conditions request that WatchFilterActivity sends. An errcode of
 * "000" hands the result to setupConditions and then asks for the matching count. Any other code,
 * or a network error, hides the bottom bar, shows the sub bar and shows a failure toast.
 */
package com.norratec.watch.activity;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.Parser;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.R;
import com.norratec.watch.bean.ChooseConditionJson;
import com.norratec.watch.util.ToastUtil;

class ChooseConditionCallback extends HttpRequestCallBack<ChooseConditionJson>{
	final WatchFilterActivity activity;

	ChooseConditionCallback(WatchFilterActivity watchFilterActivity, Parser parser,
			@SuppressWarnings("rawtypes") Class clas) {
		super(parser, clas);
		this.activity = watchFilterActivity;
	}
	
	@Override
	protected void handleResult(HttpResponseInfo<ChooseConditionJson> responseInfo) {
		ChooseConditionJson node = responseInfo.result;
		if ("000".equals(node.getErrcode())) {	// 成功
			activity.setupConditions(node.getResult());
			// The count is requested only after setupConditions has run, so requestCount can read
			// the adapter that call just built.
			activity.requestCount();	// 请求数量
		}else {
			activity.setBottomBarVisibility(View.GONE);
			activity.setSubBarVisibility(View.VISIBLE);
			ToastUtil.showToast(activity, "查询失败");
		}
	}

	@Override
	protected void handleError(HttpException error, String msg) {
		activity.setBottomBarVisibility(View.GONE);
		activity.setSubBarVisibility(View.VISIBLE);
		ToastUtil.showToast(activity, R.string.net_error);
	}
}
