/*
 * Runs on the Timer's own thread after the delay SplashActivity.openMain schedules, then starts
 * the prepared main intent with animition set to false and closes the splash.
 */
package com.norratec.watch;

import android.content.Intent;

import java.util.TimerTask;

class LaunchMainTask extends TimerTask {

	final SplashActivity splashActivity;
	final Intent launchIntent;
	
	LaunchMainTask(SplashActivity activity, Intent intent) {
		this.splashActivity = activity;
		this.launchIntent = intent;
	}
	
	@Override
	public void run() {
		this.launchIntent.putExtra("animition", false);
		splashActivity.startActivity(this.launchIntent);
		
		splashActivity.finish();
		
	}

}
