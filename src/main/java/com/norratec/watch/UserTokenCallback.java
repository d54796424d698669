/*
 * Handles the token response for MyApplication. When errcode is "000" and the result is non-null,
 * getUserauth is written to preferences under the key "token". Any other errcode, a null result or
 * a request error leaves the stored token as it was, because handleError does nothing.
 */
package com.norratec.watch;

import com.lidroid.xutils.exception.HttpException;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.Parser;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.bean.UserTokenJson;
import com.norratec.watch.util.PreferencesUtils;

/**
 * 获取用户Token
 *
 * Stores the user token when the server answers with errcode "000".
 */
class UserTokenCallback extends HttpRequestCallBack<UserTokenJson> {

	final MyApplication application;
	
	UserTokenCallback(MyApplication app,Parser parser, Class<UserTokenJson> clazz) {
		super(parser, clazz);
		this.application = app;
	}

	@Override
	protected void handleResult(HttpResponseInfo<UserTokenJson> response) {
        
		UserTokenJson userToken = response.result;

        if("000".equals(userToken.getErrcode())) {
        	
        	if(userToken.getResult() != null) {
        		//更新Token
           		PreferencesUtils.putString("token", userToken.getResult().getUserauth());
           	}
        	
        	
        }
    
	}

	@Override
	protected void handleError(HttpException e, String msg) {
		
		
	}
	
}
