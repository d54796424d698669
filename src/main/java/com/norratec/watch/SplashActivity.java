/*
 * Shows a default splash, then an optional server-provided start image, and then hands off to
 * MainActivity. onCreate posts showSplash two seconds later. showSplash sends the start-image
 * request, and StartImageCallback stores startImage where one is given and calls openMain on both
 * success and error. openMain either shows the fetched image for three seconds on a Timer before
 * LaunchMainTask starts main, or starts main at once. The initial back key press is consumed
 * throughout the flow.
 */
package com.norratec.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torrevan.framework.http.parser.impl.JsonParser;
import com.torrevan.framework.http.request.HttpRequest;
import com.torrevan.framework.http.request.HttpRequestParams;
import com.norratec.watch.bean.StartImage;
import com.norratec.watch.bean.StartImageJson;
import com.norratec.watch.util.GlobalConfig;

import java.util.Timer;

public class SplashActivity extends Activity {

	ImageView splashImage;
	/**
	 * Set by StartImageCallback just before it calls openMain; stays null when the request fails
	 * or errcode is not "000".
	 */
	StartImage startImage;
	private Timer timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		splashImage = (ImageView) this.findViewById(R.id.splash);
		splashImage.setImageResource(R.mipmap.splash);
		
		//2秒后，显示广告页
		splashImage.postDelayed(new ShowSplashRunnable(this), 2000);
		
	}
	
	
	final void showSplash() {
		
		splashImage.setVisibility(View.VISIBLE);
		
		requestStartImage();
		
	}
	
	private void requestStartImage() {
		
		
		JsonParser parser=new JsonParser();
        StartImageCallback callback=new StartImageCallback(this,parser, StartImageJson.class);
        // Sends the screen width and height from GlobalConfig as the w and h query parameters.
        String url = "https://api.watchstore.example/watch/menuApi/appStartConfig?type=android&w=" + GlobalConfig.screenWidth
        		+ "&h=" + GlobalConfig.screenHeight;
      
        HttpRequestParams params=new HttpRequestParams(HttpMethod.GET,url,callback);
        HttpRequest.send(params);
        
	}
	
	final void openMain() {
		
		final Intent intent=new Intent(SplashActivity.this,MainActivity.class);
		
		// A missing start image or an empty image URL skips the three-second wait and opens main
		// straight away.
		if(startImage != null && !TextUtils.isEmpty(startImage.getImages_url())) {
			
			ImageLoader.getInstance().displayImage(startImage.getImages_url(), splashImage);
			
			timer = new Timer();
			timer.schedule(new LaunchMainTask(this, intent), 3000);
			
		} else {
			intent.putExtra("animition", false);
			startActivity(intent);
			finish();
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the timer's thread once main has opened or the splash is gone.
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		
		// Only the initial back key-down is consumed; repeats, key-ups and every other key still
		// reach the default handling.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			return true;
		}
		
		return super.dispatchKeyEvent(event);
	}
}
