/*
 * Shows a list of watch brands in two switchable views: an alphabetical list with a letter side
 * index, and a grouped list whose sections are named by the server. processLogic starts both POST
 * requests at once. Each callback checks the error code and, on success, flattens the response
 * into a list of BrandBean rows, where type-1 entries are section headers, then hands that list to
 * an adapter on a pinned-section list view. The brandList and levelList fields hold these flat
 * lists, and the item-click handlers index into them, so they must match the adapters' row order.
 * A floating letter overlay is added to the window manager in findViews and stays attached until
 * removeDialogText is called.
 */
package com.norratec.watch.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.impl.JsonParser;
import com.torrevan.framework.http.request.HttpRequest;
import com.torrevan.framework.http.request.HttpRequestParams;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.R;
import com.norratec.watch.activity.BrandActivity;
import com.norratec.watch.adapter.BrandAdapter;
import com.norratec.watch.adapter.BrandListAdapter;
import com.norratec.watch.bean.BrandBean;
import com.norratec.watch.bean.BrandLetter;
import com.norratec.watch.bean.ChooseBrandsJson;
import com.norratec.watch.bean.LevelBrandBean;
import com.norratec.watch.bean.WatchBrandBean;
import com.norratec.watch.util.ApiParams;
import com.norratec.watch.util.ClickGuard;
import com.norratec.watch.util.ToastUtil;
import com.norratec.watch.view.PinnedSectionListView;
import com.norratec.watch.view.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ChooseWatchFragment extends BaseFragment {
	View mRootView;
	FrameLayout frameLayout;
	RelativeLayout levelLoading;
	PinnedSectionListView brandListView;
	PinnedSectionListView levelListView;
	SideBar indexBar;
	BrandAdapter levelAdapter;
	BrandListAdapter brandAdapter;

	TextView brandBtn;
	TextView levelBtn;
	/**
	 * Set to true only when the level tab asks for a reload, so postLevelData shows the
	 * levelLoading spinner only in that case; both callbacks clear it.
	 */
	boolean isPostLevelData = false;

	@Override
	protected View setConentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = View.inflate(getActivity(), R.layout.frg_choose_watch, null);
		return mRootView;
	}

	@Override
	public void findViews(View v) {
		frameLayout = (FrameLayout) v.findViewById(R.id.flyt_country_brand);
		levelLoading = (RelativeLayout) v.findViewById(R.id.queue_loading_layout);
		brandListView = (PinnedSectionListView) v.findViewById(R.id.pin_brand);
		levelListView = (PinnedSectionListView) v.findViewById(R.id.pin_level);
		indexBar = (SideBar) v.findViewById(R.id.tv_index_bar);

		brandBtn = (TextView) v.findViewById(R.id.btn1);
		levelBtn = (TextView) v.findViewById(R.id.btn2);

		// Floating letter overlay shown while the side bar is touched
		mDialogText = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.watch_list_position, null);
		mDialogText.setVisibility(View.INVISIBLE);
		mWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		// The overlay is its own application window flagged not touchable and not focusable, so
		// touches still reach the side bar and lists beneath it; the translucent format lets its
		// background blend.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		mWindowManager.addView(mDialogText, lp);
		indexBar.setTextView(mDialogText);

		// The net result of these calls is the brand tab's default state: brand list shown, level
		// list hidden, side index visible.
		indexBar.setVisibility(View.GONE);

		brandListView.setVisibility(View.VISIBLE);
		levelListView.setVisibility(View.GONE);
		indexBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected void getSaveData(Bundle savedInstanceState) {

	}

	/**
	 * Flat rows for the alphabetical tab, rebuilt from scratch on every successful brand response;
	 * clicks read rows from it by position.
	 */
	List<BrandBean> brandList;

	/**
	 * Turns the per-letter response into header-plus-brand rows in a fixed order (hot group first,
	 * then A to Z) and builds the side index from the same sections, so each index letter matches
	 * a header in the list.
	 */
	final void dealHotResponseData(BrandLetter brandLetter) {
		brandList = new ArrayList<BrandBean>();
		// Hot brands are not added as rows; they reach the adapter separately through setBrands
		// inside the delayed runnable.
		final List<BrandBean> hot = brandLetter.getHot();

		List<String> sortString = new ArrayList<String>();
		// A non-empty hot group adds a type-1 header and one type-2 row, not the hot brands
		// themselves, plus its own side-index tag.
		if (hot != null && hot.size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("热门品牌");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandBean = new BrandBean();
			brandBean.setType(2);
			brandBean.setBrand_name("热门");
			brandList.add(brandBean);
			sortString.add("热");
		}
		// Each letter repeats one pattern: a type-1 header named by the letter, then that letter's
		// brands, then the letter as an index tag. A null or empty letter adds no header and no
		// tag, so the index lists only letters that have rows.
		if (brandLetter.getA() != null && brandLetter.getA().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("A");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getA());
			sortString.add("A");
		}

		if (brandLetter.getB() != null && brandLetter.getB().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("B");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getB());
			sortString.add("B");

		}
		if (brandLetter.getC() != null && brandLetter.getC().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("C");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getC());
			sortString.add("C");
		}

		if (brandLetter.getD() != null && brandLetter.getD().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("D");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getD());
			sortString.add("D");
		}

		if (brandLetter.getE() != null && brandLetter.getE().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("E");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getE());
			sortString.add("E");
		}

		if (brandLetter.getF() != null && brandLetter.getF().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("F");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getF());
			sortString.add("F");
		}

		if (brandLetter.getG() != null && brandLetter.getG().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("G");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getG());
			sortString.add("G");
		}

		if (brandLetter.getH() != null && brandLetter.getH().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("H");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getH());
			sortString.add("H");
		}

		if (brandLetter.getI() != null && brandLetter.getI().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("I");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getI());
			sortString.add("I");
		}

		if (brandLetter.getJ() != null && brandLetter.getJ().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("J");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getJ());
			sortString.add("J");
		}

		if (brandLetter.getK() != null && brandLetter.getK().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("K");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getK());
			sortString.add("K");
		}

		if (brandLetter.getL() != null && brandLetter.getL().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("L");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getL());
			sortString.add("L");
		}

		if (brandLetter.getM() != null && brandLetter.getM().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("M");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getM());
			sortString.add("M");
		}

		if (brandLetter.getN() != null && brandLetter.getN().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("N");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getN());
			sortString.add("N");
		}

		if (brandLetter.getO() != null && brandLetter.getO().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("O");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getO());
			sortString.add("O");
		}

		if (brandLetter.getP() != null && brandLetter.getP().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("P");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getP());
			sortString.add("P");
		}

		if (brandLetter.getQ() != null && brandLetter.getQ().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("Q");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getQ());
			sortString.add("Q");
		}

		if (brandLetter.getR() != null && brandLetter.getR().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("R");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getR());
			sortString.add("R");
		}

		if (brandLetter.getS() != null && brandLetter.getS().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("S");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getS());
			sortString.add("S");
		}

		if (brandLetter.getT() != null && brandLetter.getT().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("T");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getT());
			sortString.add("T");
		}

		if (brandLetter.getU() != null && brandLetter.getU().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("U");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getU());
			sortString.add("U");
		}

		if (brandLetter.getV() != null && brandLetter.getV().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("V");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getV());
			sortString.add("V");
		}

		if (brandLetter.getW() != null && brandLetter.getW().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("W");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getW());
			sortString.add("W");
		}

		if (brandLetter.getX() != null && brandLetter.getX().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("X");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getX());
			sortString.add("X");
		}

		if (brandLetter.getY() != null && brandLetter.getY().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("Y");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getY());
			sortString.add("Y");
		}

		if (brandLetter.getZ() != null && brandLetter.getZ().size() > 0) {
			BrandBean brandBean = new BrandBean();
			brandBean.setBrand_name("Z");
			brandBean.setType(1);
			brandList.add(brandBean);
			brandList.addAll(brandLetter.getZ());
			sortString.add("Z");
		}
		// The adapter wraps the same list instance that the click handler reads, which keeps
		// positions aligned.
		brandAdapter = new BrandListAdapter(getFragmentAct(), brandList);
		// The adapter is attached 100 ms later on the list's UI thread, after setBrands and
		// buildPages have run. The side bar is bound to the list only then, while its letters are
		// set at once below.
		brandListView.postDelayed(new Runnable() {

			@Override
			public void run() {
				brandAdapter.setBrands(hot);
				brandAdapter.buildPages();
				brandListView.setAdapter(brandAdapter);
				indexBar.setListView(brandListView);
			}
		}, 100);

		// Each tag is the first character of its section name; for example, hot, A and C sections
		// give three tags: the first character of the hot tag, then 'A', then 'C'.
		char[] tags = new char[sortString.size()];
		for (int ai = 0; ai < sortString.size(); ai++) {
			tags[ai] = sortString.get(ai).charAt(0);
		}
		indexBar.setLetters(tags);
		// With no sections the index is hidden; nothing here makes it visible again.
		if (brandList.size() == 0) {
			indexBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Flat rows for the level tab; null until the first successful level response, which the level
	 * button checks before deciding to re-request.
	 */
	List<BrandBean> levelList;

	/**
	 * Flattens server-named groups into rows. The hot group always goes to the top, whatever its
	 * position in the response.
	 */
	final void dealLevelData(List<LevelBrandBean> lists) {
		levelList = new ArrayList<BrandBean>();
		final List<BrandBean> hot = new ArrayList<BrandBean>();

		for (LevelBrandBean list : lists) {
			// Groups with null or empty item lists are skipped entirely, header included.
			if (list.getBranditems() == null || list.getBranditems().size() < 1) {
				continue;
			}
			if ("热".equals(list.getName())) {
				BrandBean brandBean = new BrandBean();
				brandBean.setBrand_name("热门品牌");
				brandBean.setType(1);
				// Inserting at indexes 0 and 1 pulls the hot header and row ahead of groups
				// already added; for example, groups [X, hot, Y] give rows [hot header, hot row, X
				// header, X items, Y header, Y items].
				levelList.add(0, brandBean);
				brandBean = new BrandBean();
				brandBean.setBrand_name("热门");
				brandBean.setType(2);
				levelList.add(1, brandBean);
				hot.addAll(list.getBranditems());
			} else {
				BrandBean brandBean = new BrandBean();
				brandBean.setBrand_name(list.getName());
				brandBean.setType(1);
				levelList.add(brandBean);
				levelList.addAll(list.getBranditems());
			}
		}

		// As with the brand tab, hot brands go to the adapter through setBrands, and the adapter
		// is attached after a 100 ms delay.
		levelAdapter = new BrandAdapter(getFragmentAct(), levelList);
		levelListView.postDelayed(new Runnable() {

			@Override
			public void run() {
				levelAdapter.setBrands(hot);
				levelAdapter.buildPages();
				levelListView.setAdapter(levelAdapter);
			}
		}, 100);
	}

	@Override
	protected void processLogic() {
		// Both requests run in parallel. isPostLevelData is still false here, so the first level
		// load shows no level spinner, only the general loading layout.
		setLoadingLayoutVisible(View.VISIBLE);
		setNetworkErrorVisible(View.GONE);
		postData();
		postLevelData();
		
	}

	private void postData() {
		// The "from" argument is forwarded into the query string as given; getArguments() must be
		// non-null when this runs.
		String value = getArguments().getString("from");
		if (!TextUtils.isEmpty(value)) {
		}
		HttpRequestParams params = new HttpRequestParams(HttpMethod.POST, "https://api.watchshop.example/watch/searchApi/screenPchile?token=" + ApiParams.getToken() + "&uid=" + ApiParams.getUid()
				+ "&flag=app&from=" + value + "&v=" + ApiParams.getVersion() + "&cityid=" + ApiParams.getCityId(), new HttpRequestCallBack<ChooseBrandsJson>(
				new JsonParser(), ChooseBrandsJson.class) {

			// On a brand request failure the page swaps its loading layout for the network-error
			// view.
			@Override
			protected void handleError(HttpException e, String msg) {
				setLoadingLayoutVisible(View.GONE);
				setNetworkErrorVisible(View.VISIBLE);
				if (getActivity() != null) {
					ToastUtil.showToast(getActivity(), R.string.toast_network_connection_fail);
				}
			}

			@Override
			protected void handleResult(HttpResponseInfo<ChooseBrandsJson> responseInfo) {
				// Responses that arrive after the fragment has lost its activity are ignored, with
				// no change to any view.
				if (getActivity() != null) {
					ChooseBrandsJson resultJson = responseInfo.result;
					String code = resultJson.getErrcode();
					// "000" means success, "008" shows a no-data toast without the error view, and
					// any other code is treated as a data error.
					if ("000".equals(code)) {
						setLoadingLayoutVisible(View.GONE);
						BrandLetter brandLetter = resultJson.getResult();
						dealHotResponseData(brandLetter);
					} else if ("008".equals(code)) {
						setLoadingLayoutVisible(View.GONE);
						ToastUtil.showToast(getActivity(), "没有数据！");
					} else {
						setLoadingLayoutVisible(View.GONE);
						setNetworkErrorVisible(View.VISIBLE);
						if (getActivity() != null) {
							ToastUtil.showToast(getActivity(), R.string.toast_data_error);
						}
					}
				}
			}
		});

		// Both requests send the same body parameter; the level request differs only by its query
		// string.
		params.addBodyParameter("type", "brand_name");
		HttpRequest.send(params);
	}

	final void postLevelData() {
		// The level spinner appears only for reloads started from the level tab.
		if (isPostLevelData) {
			levelLoading.setVisibility(View.VISIBLE);
		}
		HttpRequestParams params = new HttpRequestParams(HttpMethod.POST, "https://api.watchshop.example/watch/searchApi/screenPchile?token=" + ApiParams.getToken() + "&uid=" + ApiParams.getUid()
				+ "&flag=app&v=" + ApiParams.getVersion() + "&cityid=" + ApiParams.getCityId() + "&brand_type=1", new HttpRequestCallBack<WatchBrandBean>(
				new JsonParser(), WatchBrandBean.class) {

			@Override
			protected void handleError(HttpException e, String msg) {
				// The flag and spinner are cleared on failure too, so the tab never stays stuck in
				// its loading state.
				isPostLevelData = false;
				levelLoading.setVisibility(View.GONE);
				if (getActivity() != null) {
					ToastUtil.showToast(getActivity(), R.string.toast_network_connection_fail);
				}
			}

			@Override
			protected void handleResult(HttpResponseInfo<WatchBrandBean> responseInfo) {
				// If the activity is gone, the flag and spinner are left unchanged.
				if (getActivity() != null) {
					isPostLevelData = false;
					levelLoading.setVisibility(View.GONE);
					WatchBrandBean resultJson = responseInfo.result;
					String code = resultJson.getErrcode();
					if ("000".equals(code)) {
						// On success the level rows are rebuilt from the result list; an empty
						// result leaves levelList empty, so the next level-tab tap requests again.
						dealLevelData(resultJson.getResult());
					} else if ("008".equals(code)) {
						ToastUtil.showToast(getActivity(), "没有数据！");
					} else {
						if (getActivity() != null) {
							ToastUtil.showToast(getActivity(), R.string.toast_data_error);
						}
					}
				}
			}
		});

		params.addBodyParameter("type", "brand_name");
		HttpRequest.send(params);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics page start and end are paired by the same class-name key in onResume and
		// onPause.
		MobclickAgent.onPageStart(ChooseWatchFragment.class.getName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(ChooseWatchFragment.class.getName());
	}

	private TextView mDialogText;
	private WindowManager mWindowManager;

	/**
	 * Detaches the letter overlay added in findViews; the window manager keeps it until this runs.
	 */
	public void removeDialogText() {
		if (mWindowManager != null && mDialogText != null) {
			mWindowManager.removeView(mDialogText);
		}
	}

	@Override
	protected void setListener() {
		// Positions map straight onto brandList. Header rows built here never get a brand id, so
		// the null check makes taps on them do nothing.
		brandListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// ClickGuard drops taps that come too soon after the last one, so a double tap
				// opens only one brand page.
				if (!ClickGuard.isFastClick()) {
					BrandBean brandBean = brandList.get(position);
					if (brandBean.getBrand_id() != null) {
						Intent brand = new Intent(getFragmentAct(), BrandActivity.class);
						brand.putExtra("brandid", brandBean.getBrand_id());
						brand.putExtra("animition", false);
						startActivity(brand);
					}
				}
			}
		});
		// Same handling as the brand list, but rows are read from levelList.
		levelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!ClickGuard.isFastClick()) {
					BrandBean brandBean = levelList.get(position);
					if (brandBean.getBrand_id() != null) {
						Intent brand = new Intent(getFragmentAct(), BrandActivity.class);
						brand.putExtra("brandid", brandBean.getBrand_id());
						brand.putExtra("animition", false);
						startActivity(brand);
					}
				}
			}
		});

		brandBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				brandListView.setVisibility(View.VISIBLE);
				levelListView.setVisibility(View.GONE);
				indexBar.setVisibility(View.VISIBLE);
				brandBtn.setTextColor(Color.BLACK);
				// 0x66000000 is black with alpha 0x66 (102 of 255, about 40 %), dimming the
				// inactive tab label.
				levelBtn.setTextColor(0x66000000);
			}
		});
		levelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The level tab fetches again only when no level rows exist yet. It switches views
				// at once, so the spinner shows over the level list while loading.
				if (levelList == null || levelList.size() == 0) {
					isPostLevelData = true;
					postLevelData();
				}
				brandListView.setVisibility(View.GONE);
				levelListView.setVisibility(View.VISIBLE);
				indexBar.setVisibility(View.GONE);
				brandBtn.setTextColor(0x66000000);
				levelBtn.setTextColor(Color.BLACK);
			}
		});
	}

}
