/*
 * Base for fragments that build their view through a fixed sequence of abstract hooks and can host
 * child fragments. onCreateView restores saved state, inflates the subclass layout, binds the
 * shared loading and network-error views, then runs findViews, setListener and processLogic in
 * that order. The shared views start hidden, and tapping the reload view reruns processLogic.
 * currentFrag records the child last set by addFragment or the three-argument switchFragment.
 */
package com.norratec.watch.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torrevan.framework.utils.LogUtils;
import com.norratec.watch.BaseActivity;
import com.norratec.watch.R;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment implements View.OnClickListener{
	public BaseFragment currentFrag;
	
	private RelativeLayout loadingLayout;
	private LinearLayout networkErrorLayout;
	private TextView reloadView;
	
	public BaseFragment() {
		super();
	}
	
	/**
	 * findViewById returns null for any id the subclass layout lacks, which the visibility and
	 * listener setters below tolerate.
	 */
	private void initLayout(View contentview) {
		loadingLayout = (RelativeLayout)contentview.findViewById(R.id.base_loading);
		networkErrorLayout = (LinearLayout)contentview.findViewById(R.id.network_error_layout);
		reloadView = (TextView)contentview.findViewById(R.id.reload_now);
		
		setReloadViewListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				processLogic();
			}
		});
		
		setLoadingLayoutVisible(View.GONE);
		setNetworkErrorVisible(View.GONE);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onStart() {
		// Each lifecycle callback logs under the "taginfo" tag with the concrete class name, so
		// every subclass's transitions can be traced.
		LogUtils.i("taginfo", "===============onStart==========" + getClass().getName());
		super.onStart();
	}
	
	@Override
	public void onResume() {
		LogUtils.i("taginfo", "===============onResume==========" + getClass().getName());
		super.onResume();
	}
	
	@Override
	public void onPause() {
		LogUtils.i("taginfo", "===============onPause==========" + getClass().getName());
		super.onPause();
		
	}

	@Override
	public void onDetach() {
		super.onDetach();
		
		// Clear the support Fragment's child fragment manager via reflection
		try {
			// Nulls the support Fragment's private child manager field after detaching; if the
			// field is absent or inaccessible, the failure is rethrown unchecked and crashes.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public void onStop() {
		LogUtils.i("taginfo", "===============onStop==========" + getClass().getName());
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		LogUtils.i("taginfo", "===============onDestroy==========" + getClass().getName());
		super.onDestroy();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Saved state is handed over before the layout is created, so subclasses can use it while
		// building views.
		if (savedInstanceState != null) {
			getSaveData(savedInstanceState);
		}
		
		View contentview = setConentView(inflater, container, savedInstanceState);
		// Must run before findViews so the base views exist; processLogic runs last, after
		// listeners are set.
		initLayout(contentview);
		findViews(contentview);
		setListener();
		processLogic();
		return contentview;
	}
	
	protected abstract View setConentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	protected abstract void getSaveData(Bundle savedInstanceState);
	protected abstract void findViews(View layout);
	protected abstract void setListener();
	protected abstract void processLogic();
	
	public BaseActivity getFragmentAct() {
		// The cast throws ClassCastException if the host is not a BaseActivity; the result is null
		// when detached.
		return (BaseActivity)getActivity();
	}
	
	protected void alertToast(String content) {
		// getActivity() is null when detached, so calling this then throws.
		Toast.makeText(getActivity().getApplicationContext(), content, Toast.LENGTH_SHORT).show();
	}
	
	public void resume() {
		// Calls the lifecycle callback directly, so it logs and reaches super.onResume outside the
		// normal lifecycle.
		this.onResume();
	}
	
	protected static BaseFragment baseFragment; 
	protected void addFragment(int resId, BaseFragment frg) {
		currentFrag = frg;
		getChildFragmentManager().beginTransaction().add(resId, currentFrag).commit();
	}
	public void switchFragment(int resId, BaseFragment frg) {
			final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
			try{
				// Leaves currentFrag unchanged; exceptions from replace or commit are printed and
				// swallowed.
				ft.replace(resId, frg);
				ft.commit();
			}catch(Exception e){
				e.printStackTrace();
			}
	}

	public void switchFragment(int resId, BaseFragment frg, BaseFragment frg2) {
		// Returns without a transaction when frg2 is already current, so repeated calls do
		// nothing.
		if (currentFrag != frg2) {

			currentFrag = frg2;

			final FragmentTransaction ft = getChildFragmentManager().beginTransaction();

			if (!frg2.isAdded()) {
				// 隐藏当前的fragment，add下一个到Activity中
				ft.hide(frg).add(resId, frg2).commit();
			} else {
				// frg2 was added earlier, so it is only shown, keeping its view state.
				ft.hide(frg).show(frg2).commit();
			}
		}
	}

	public void setLoadingLayoutVisible(int visible) {
		// The field is null before onCreateView or when the layout lacks the view, and the call is
		// then ignored.
		if (loadingLayout != null) {
			loadingLayout.setVisibility(visible);
		}
	}
	
	public void setNetworkErrorVisible(int visible) {
		if (networkErrorLayout != null) {
			networkErrorLayout.setVisibility(visible);
		}
	}
	
	public void setReloadViewListener(View.OnClickListener listener) {
		if (reloadView != null) {
			reloadView.setOnClickListener(listener);
		}
	}

	@Override
	public void onClick(View v) {
	}
}
