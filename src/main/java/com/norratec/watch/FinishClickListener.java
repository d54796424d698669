package com.norratec.watch;

import android.view.View;

/**
 * 返回事件处理
 *
 */
class FinishClickListener implements View.OnClickListener {

	/**
	 * Closes the given activity on any click.
	 */
	final BaseActivity activity;
	
	FinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
