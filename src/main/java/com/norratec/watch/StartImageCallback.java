/*
 * Carries the start-image response back into SplashActivity. In handleResult both branches call
 * openMain. With errcode "000", getResult is first copied into activity.startImage, which openMain
 * then reads; any other errcode leaves startImage untouched. handleError also calls openMain, so a
 * failed request still moves on to the main screen.
 */
package com.norratec.watch;

import com.lidroid.xutils.exception.HttpException;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.Parser;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.bean.StartImageJson;

class StartImageCallback extends HttpRequestCallBack<StartImageJson> {

	final SplashActivity activity;
	
	StartImageCallback(SplashActivity activity,Parser parser, Class<StartImageJson> clazz) {
		super(parser, clazz);
		this.activity = activity;
	}

	@Override
	protected void handleResult(HttpResponseInfo<StartImageJson> response) {
        
		StartImageJson startImageJson = response.result;

        if("000".equals(startImageJson.getErrcode())) {
        	
        	activity.startImage = startImageJson.getResult();
        	
        	activity.openMain();
        	
        } else {
        	activity.openMain();
        }
    
	}

	@Override
	protected void handleError(HttpException e, String msg) {
		
		activity.openMain();
		
	}
	
}
