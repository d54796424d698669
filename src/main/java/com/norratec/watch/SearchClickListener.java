/*
 * Opens SearchActivity from the main screen, logging an analytics event first; clicks that
 * ClickGuard reports as too fast are dropped, so quick repeated taps don't stack several search
 * screens.
 */
package com.norratec.watch;

import android.content.Intent;
import android.view.View;

import com.norratec.watch.activity.SearchActivity;
import com.norratec.watch.util.ClickGuard;
import com.umeng.analytics.MobclickAgent;

class SearchClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	SearchClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		if(!ClickGuard.isFastClick()) {
			MobclickAgent.onEvent(activity,"s0103");
			
			final Intent intent=new Intent(activity,SearchActivity.class);
            intent.putExtra("animition", false);
            activity.startActivity(intent);
		}
		
	}

}
