/*
 * Keeps a process-wide list of activities in push order. Pushing an activity that is already
 * listed moves it to the end. finishAllExceptMain finishes and removes every listed activity whose
 * class is not exactly MainActivity.
 */
package com.norratec.watch.util;

import android.app.Activity;

import com.norratec.watch.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

  private List<Activity> activities;

  private static AppManager instance;

  private AppManager() {
    super();
    this.activities = new ArrayList<Activity>();
  }

  /**
   * Lazily created and synchronized, so concurrent first calls still share one instance.
   */
  public static synchronized AppManager getInstance() {
    if (instance == null) {
      instance = new AppManager();
    }

    return instance;
  }

  public void push(Activity activity) {
	try{
	    if (activity == null || this.activities == null) {
	        return;
	    }
	
	
	    // Re-pushing moves the activity to the end, so [A, B, C] followed by push(A) becomes [B,
	    // C, A].
	    if (this.contains(activity)) {
	      this.remove(activity);
	      this.activities.add(this.activities.size(), activity);
	    } else {
	      this.activities.add(activity);
	    }
	  } catch (Exception ex) {
	  }
  }

  public void finishAllExceptMain() {
    // Targets are collected first so the list is not modified while the loop above iterates it,
    // which would throw ConcurrentModificationException.
    List<Activity> list = new ArrayList<Activity>();
    for (Activity act : this.activities) {
    	// Exact class comparison, so subclasses of MainActivity are finished too.
    	if(act!=null&&act.getClass()!=MainActivity.class){
    		list.add(act);
    	}
    }
    for (Activity act:list) {
      this.activities.remove(act);
      act.finish();
    }
  }

  public void remove(Activity activity) {
	try{
	  	if (this.activities != null)
			this.activities.remove(activity);
	} catch (Exception ex) {
	}
  }

  public boolean contains(Activity activity) {
    return this.activities.contains(activity);
  }
}
