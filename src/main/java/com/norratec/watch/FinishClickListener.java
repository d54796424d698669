package com.norratec.watch;

import android.view.View;

/**
 * 返回事件处理
 *
 * Closes the given activity on any click.
 */
class FinishClickListener implements View.OnClickListener {

	final BaseActivity activity;
	
	FinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
