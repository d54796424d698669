/*
 * Builds the watch filter screen. processLogic calls postData, which fetches brands and property
 * menus. dealHotResponseData turns that reply into the items list, the property adapter and a
 * letter-grouped brand list, then postNumData posts the current choices and shows the match count
 * in the result bar. Tapping a row hands a Bundle to MainActivity, and the picker reports back
 * through changeBrandCondition, changeSeriesCondition, or setConditionData followed by updateInfo,
 * each ending in a new count request. Selections live in view tags, in the adapter's
 * ConditionMenuProp objects and in items, which must stay index-aligned.
 */
package com.norratec.watch.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.torrevan.framework.http.callback.HttpRequestCallBack;
import com.torrevan.framework.http.parser.impl.JsonParser;
import com.torrevan.framework.http.request.HttpRequest;
import com.torrevan.framework.http.request.HttpRequestParams;
import com.torrevan.framework.http.response.HttpResponseInfo;
import com.norratec.watch.MainActivity;
import com.norratec.watch.R;
import com.norratec.watch.adapter.ConditionMenuAdapter;
import com.norratec.watch.activity.SearchResultActivity;
import com.norratec.watch.bean.BrandBean;
import com.norratec.watch.bean.BrandLetter;
import com.norratec.watch.bean.ChooseConditionJson;
import com.norratec.watch.bean.ChooseConditionNumJson;
import com.norratec.watch.bean.ConditionItem;
import com.norratec.watch.bean.ConditionMenu;
import com.norratec.watch.bean.ConditionMenuProp;
import com.norratec.watch.bean.ConditionNum;
import com.norratec.watch.util.ApiParams;
import com.norratec.watch.util.ClickGuard;
import com.norratec.watch.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 选表条件
 * 
 */
public class WatchFilterFragment extends BaseFragment {
	private View mRootView;
	private TextView view_clear_condition;
	/**
	 * Result bar, hidden until the first count arrives; tapping it opens the search results with
	 * the current choices.
	 */
	RelativeLayout view_condition_result;
	TextView num_text;
	/**
	 * Shows the chosen brand name; its tag holds the brand id, and a null or empty tag means no
	 * brand is chosen.
	 */
	private TextView view_codition_name;
	/**
	 * Label of the series row, greyed while no brand is chosen.
	 */
	private TextView view_series_name;
	/**
	 * Shows the chosen series name; its tag holds the series id in the same way as the brand view.
	 */
	private TextView view_codition_series_name;
	/**
	 * Index 0 is brand, index 1 is series, and index i + 2 mirrors adapter entry i; filled only by
	 * dealHotResponseData.
	 */
	List<ConditionItem> items;
	ConditionMenuAdapter adapter;
	/**
	 * Index into items of the condition being edited: 0 for brand, 1 for series, 2 or more for a
	 * property row.
	 */
	int currentPosition;
	/**
	 * Adapter index of the last tapped property row; after a row tap it equals currentPosition -
	 * 2.
	 */
	protected int selectPos;
	
	private RelativeLayout layout_brand, layout_series;
	private ListView mListView;
	/**
	 * Flat brand list in which each non-empty letter group is preceded by a BrandBean whose brand
	 * name is just that letter.
	 */
	private ArrayList<BrandBean> list;
	/**
	 * Once built, always holds all 26 letters A to Z, including letters that have no brands.
	 */
	private ArrayList<String> letters;
	
    /**
     * 是否初始化
     */
    boolean isLoaded = false;

	/**
	 * Rebuilds list and letters from scratch, one block per letter in alphabetical order. A null
	 * or empty group adds nothing to list, but its letter is still added to letters. For example,
	 * groups A=[x, y] and C=[z] give list [A, x, y, C, z].
	 */
	private void dealBrandData(BrandLetter brandLetter) {
		list = new ArrayList<BrandBean>();
		letters = new ArrayList<String>();
		List<BrandBean> listA = brandLetter.getA();

		BrandBean data = null;
		if (listA != null && listA.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("A");
			list.add(data);
			list.addAll(listA);
		}
		letters.add("A");

		List<BrandBean> listB = brandLetter.getB();
		if (listB != null && listB.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("B");
			list.add(data);
			list.addAll(listB);
		}
		letters.add("B");

		List<BrandBean> listC = brandLetter.getC();
		if (listC != null && listC.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("C");
			list.add(data);
			list.addAll(listC);
		}
		letters.add("C");

		List<BrandBean> listD = brandLetter.getD();
		if (listD != null && listD.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("D");
			list.add(data);
			list.addAll(listD);
		}
		letters.add("D");

		List<BrandBean> listE = brandLetter.getE();
		if (listE != null && listE.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("E");
			list.add(data);
			list.addAll(listE);
		}
		letters.add("E");

		List<BrandBean> listF = brandLetter.getF();
		if (listF != null && listF.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("F");
			list.add(data);
			list.addAll(listF);
		}
		letters.add("F");

		List<BrandBean> listG = brandLetter.getG();
		if (listG != null && listG.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("G");
			list.add(data);
			list.addAll(listG);
		}
		letters.add("G");

		List<BrandBean> listH = brandLetter.getH();
		if (listH != null && listH.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("H");
			list.add(data);
			list.addAll(listH);
		}
		letters.add("H");

		List<BrandBean> listI = brandLetter.getI();
		if (listI != null && listI.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("I");
			list.add(data);
			list.addAll(listI);
		}
		letters.add("I");

		List<BrandBean> listJ = brandLetter.getJ();
		if (listJ != null && listJ.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("J");
			list.add(data);
			list.addAll(listJ);
		}
		letters.add("J");

		List<BrandBean> listK = brandLetter.getK();
		if (listK != null && listK.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("K");
			list.add(data);
			list.addAll(listK);
		}
		letters.add("K");

		List<BrandBean> listL = brandLetter.getL();
		if (listL != null && listL.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("L");
			list.add(data);
			list.addAll(listL);
		}
		letters.add("L");

		List<BrandBean> listM = brandLetter.getM();
		if (listM != null && listM.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("M");
			list.add(data);
			list.addAll(listM);
		}
		letters.add("M");

		List<BrandBean> listN = brandLetter.getN();
		if (listN != null && listN.size() > 0) {
			data = new BrandBean();
			list.add(data);
			data.setBrand_name("N");
			list.addAll(listN);
		}
		letters.add("N");

		List<BrandBean> listO = brandLetter.getO();
		if (listO != null && listO.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("O");
			list.add(data);
			list.addAll(listO);
		}
		letters.add("O");

		List<BrandBean> listP = brandLetter.getP();
		if (listP != null && listP.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("P");
			list.add(data);
			list.addAll(listP);
		}
		letters.add("P");

		List<BrandBean> listQ = brandLetter.getQ();
		if (listQ != null && listQ.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("Q");
			list.add(data);
			list.addAll(listQ);
		}
		letters.add("Q");

		List<BrandBean> listR = brandLetter.getR();
		if (listR != null && listR.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("R");
			list.add(data);
			list.addAll(listR);
		}
		letters.add("R");

		List<BrandBean> listS = brandLetter.getS();
		if (listS != null && listS.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("S");
			list.add(data);
			list.addAll(listS);
		}
		letters.add("S");

		List<BrandBean> listT = brandLetter.getT();
		if (listT != null && listT.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("T");
			list.add(data);
			list.addAll(listT);
		}
		letters.add("T");

		List<BrandBean> listU = brandLetter.getU();
		if (listU != null && listU.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("U");
			list.add(data);
			list.addAll(listU);
		}
		letters.add("U");

		List<BrandBean> listV = brandLetter.getV();
		if (listV != null && listV.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("V");
			list.add(data);
			list.addAll(listV);
		}
		letters.add("V");

		List<BrandBean> listW = brandLetter.getW();
		if (listW != null && listW.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("W");
			list.add(data);
			list.addAll(listW);
		}
		letters.add("W");

		List<BrandBean> listX = brandLetter.getX();
		if (listX != null && listX.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("X");
			list.add(data);
			list.addAll(listX);
		}
		letters.add("X");

		List<BrandBean> listY = brandLetter.getY();
		if (listY != null && listY.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("Y");
			list.add(data);
			list.addAll(listY);
		}
		letters.add("Y");

		List<BrandBean> listZ = brandLetter.getZ();
		if (listZ != null && listZ.size() > 0) {
			data = new BrandBean();
			data.setBrand_name("Z");
			list.add(data);
			list.addAll(listZ);
		}
		letters.add("Z");
	}

	/**
	 * Acts only when the reply has at least one property menu. Otherwise items stays empty,
	 * adapter stays null and the brand list is never built. The two fixed entries go first so that
	 * items index i + 2 lines up with menus index i, which the row click and updateInfo rely on.
	 */
	final void dealHotResponseData(ConditionMenu responseData) {
		BrandLetter brand = responseData.getBrand();
		List<ConditionMenuProp> menus = responseData.getProps();
		if (menus != null && menus.size() > 0) {
			ConditionItem itemNoLimit = new ConditionItem();
			itemNoLimit.setName("品牌");
			itemNoLimit.setSelectId("");
			itemNoLimit.setSelectName("全部");
			items.add(itemNoLimit);

			ConditionItem itemNoLimit1 = new ConditionItem();
			itemNoLimit1.setName("系列");
			itemNoLimit1.setSelectId("");
			itemNoLimit1.setSelectName("全部");
			items.add(itemNoLimit1);

			for (int i = 0; i < menus.size(); i++) {
				ConditionItem item = new ConditionItem();
				item.setName(menus.get(i).getName());
				// A missing selection becomes an empty id and the display name 全部, the same
				// defaults the clear action writes into items.
				item.setSelectId(TextUtils.isEmpty(menus.get(i).getSelectId()) ? "" : menus.get(i).getSelectId());
				item.setSelectName(TextUtils.isEmpty(menus.get(i).getSelectName()) ? "全部" : menus.get(i).getSelectName());
				items.add(item);
			}
			// The adapter wraps the menus list itself, so picks written into its ConditionMenuProp
			// entries are what postNumData and the result bar read back.
			adapter = new ConditionMenuAdapter(getActivity(), menus);
			mListView.setAdapter(adapter);
			dealBrandData(brand);
		}
	}

	/**
	 * Loads the filter menus, with token, uid, version and city in the query string. On code 000
	 * it builds the menus and chains straight into postNumData, so the loading layout stays up
	 * until the count reply. Any other code, or an HTTP error, hides loading and shows the network
	 * error layout.
	 */
	private void postData() {
		HttpMethod method = HttpMethod.POST;

		String url = "https://api.shop.example/watch/searchApi/screen?token=" 
				+ ApiParams.getToken() + "&uid=" + ApiParams.getUid() + "&flag=app&from=l_screenList&v=" + ApiParams.getVersion() + "&cityid=" + ApiParams.getCityId();

		HttpRequestCallBack<ChooseConditionJson> callBack = new HttpRequestCallBack<ChooseConditionJson>(new JsonParser(),
				ChooseConditionJson.class) {

			@Override
			protected void handleError(HttpException exception, String errorInfo) {
				setLoadingLayoutVisible(View.GONE);
				setNetworkErrorVisible(View.VISIBLE);
				if (getActivity() != null) {
					ToastUtil.showToast(getActivity(), R.string.error_retry);
				}
			}

			@Override
			protected void handleResult(HttpResponseInfo<ChooseConditionJson> responseInfo) {
				// A reply that arrives after the fragment has left its activity is dropped, since
				// building the adapter and toasting need a context.
				if (getActivity() == null) {
					return;
				}

				ChooseConditionJson result = responseInfo.result;
				String code = result.getErrcode();

				if ("000".equals(code)) {
					dealHotResponseData(result.getResult());
					postNumData();
				} else {
					setLoadingLayoutVisible(View.GONE);
					setNetworkErrorVisible(View.VISIBLE);
					ToastUtil.showToast(getActivity(), "查询失败");
				}
			}
		};

		HttpRequest.send(new HttpRequestParams(method, url, callBack));
	}

	/**
	 * Posts the current brand, series and property selections and shows the returned sum. Only
	 * non-empty ids are sent, so an untouched condition has no parameter. The same pass decides
	 * whether the clear button shows, regardless of how the request turns out.
	 */
	final void postNumData() {
		HttpMethod method = HttpMethod.POST;

		String url = "https://api.shop.example/watch/searchApi/screenNum?token=" + ApiParams.getToken();

		HttpRequestCallBack<ChooseConditionNumJson> callBack = new HttpRequestCallBack<ChooseConditionNumJson>(new JsonParser(),
				ChooseConditionNumJson.class) {

			@Override
			protected void handleResult(HttpResponseInfo<ChooseConditionNumJson> responseInfo) {

				ChooseConditionNumJson result = responseInfo.result;
				String code = result.getErrcode();

				if ("000".equals(code)) {
					setLoadingLayoutVisible(View.GONE);
					ConditionNum returnData = result.getResult();
					view_condition_result.setVisibility(View.VISIBLE);
					num_text.setText(returnData.getSum() + "");
					// From here on, a failed count leaves the last count on screen.
					isLoaded = true;
				} else {
					setLoadingLayoutVisible(View.GONE);
					// A bad code replaces the screen with the error layout only before the first
					// successful count.
					if (!isLoaded) {
						setNetworkErrorVisible(View.VISIBLE);
					}
				}
			}

			@Override
			protected void handleError(HttpException exception, String errorInfo) {
				setLoadingLayoutVisible(View.GONE);
				if (!isLoaded) {
					setNetworkErrorVisible(View.VISIBLE);
				}
				ToastUtil.showToast(getActivity(), R.string.error_retry);
			}
		};

		HttpRequestParams params = new HttpRequestParams(method, url, callBack);
		// The tag is set by changeBrandCondition and cleared to null by the clear action; the text
		// is what the user sees.
		String brand_id = (String) view_codition_name.getTag();
		String brand_name = (String) view_codition_name.getText();
		if(!TextUtils.isEmpty(brand_id)) {
			params.addBodyParameter("brand", brand_id);
		}
		boolean isNotDefault = false;
		// A non-empty name other than 全部 means at least one condition is active, so the clear
		// button must show.
		if (!TextUtils.isEmpty(brand_name) && !"全部".equals(brand_name)) {
			isNotDefault = true;
		}
		String series_id = (String) view_codition_series_name.getTag();
		String series_name = (String) view_codition_series_name.getText();
		if(!TextUtils.isEmpty(series_id)) {
			params.addBodyParameter("series", series_id);
		}
		if (!TextUtils.isEmpty(series_name) && !"全部".equals(series_name)) {
			isNotDefault = true;
		}
		// Every adapter entry is a ConditionMenuProp, so the cast holds for indices 0 to count -
		// 1. With no properties in the menu there is no adapter and nothing to send.
		int count = adapter == null ? 0 : adapter.getCount();
		for(int i = 0; i < count; i++) {
			ConditionMenuProp item = (ConditionMenuProp) adapter.getItem(i);
			String propId = item.getSelectId();
			String propName = item.getSelectName();
			if(!TextUtils.isEmpty(propId)) {
				// Each property is sent under p plus its goods_p value; for example, goods_p 12
				// with id 5 gives p12=5. The result bar builds the same keys.
				params.addBodyParameter("p" + item.getGoods_p(), propId);
			}
			if(!TextUtils.isEmpty(propName) && !"全部".equals(propName)) {
				isNotDefault = true;
			}
		}
		//判断是否全部选择的是全部，如果是，则condition_all视图隐藏，否则显示
		if(isNotDefault) {
			view_clear_condition.setVisibility(View.VISIBLE);
		} else {
			view_clear_condition.setVisibility(View.GONE);
		}
		params.addBodyParameter("log_keyword", "SEARCH");
		params.addBodyParameter("osType", "Android");
		params.addBodyParameter("v", ApiParams.getVersion());
		params.addBodyParameter("cityid", ApiParams.getCityId());
		
		HttpRequest.send(params);
	}

	/**
	 * Looks views up in mRootView rather than the given view. The brand and series rows live in a
	 * header added to the list, so every list position is one more than its adapter index.
	 */
	@Override
	protected void findViews(View view) {
		view_clear_condition = (TextView) mRootView.findViewById(R.id.condition_all);
		num_text = (TextView) mRootView.findViewById(R.id.num_text);
		view_condition_result = (RelativeLayout) mRootView.findViewById(R.id.condition_result);
		view_condition_result.setVisibility(View.GONE);
		mListView = (ListView) mRootView.findViewById(R.id.condition_list);
		View headView = LayoutInflater.from(getActivity()).inflate(R.layout.condition_list_head, null);
		layout_brand = (RelativeLayout) headView.findViewById(R.id.layout_brand);
		layout_series = (RelativeLayout) headView.findViewById(R.id.layout_series);
		view_codition_name = (TextView) headView.findViewById(R.id.view_codition_name);
		view_series_name = (TextView) headView.findViewById(R.id.view_series_name);
		view_codition_series_name = (TextView) headView.findViewById(R.id.view_codition_series_name);
		// Series starts greyed out because it depends on a chosen brand.
		layout_series.setClickable(false);
		view_series_name.setTextColor(Color.parseColor("#808080"));
		mListView.addHeaderView(headView);
	}

	@Override
	protected View setConentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.mRootView = inflater.inflate(R.layout.fragment_filter_watch, null);
		return this.mRootView;
	}

	@Override
	protected void setListener() {
		// The clear button stays hidden until postNumData finds a non-default choice.
		view_clear_condition.setVisibility(View.GONE);
		view_clear_condition.setOnClickListener(this);
		layout_brand.setOnClickListener(this);
		layout_series.setOnClickListener(this);
		view_condition_result.setOnClickListener(this);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the brand and series header, so it is ignored. Tapping position 3,
				// for example, sets selectPos to 2 and currentPosition to 4, so adapter entry 2
				// and items entry 4 refer to the same property.
				if(position > 0) {
					selectPos = position - 1;
					currentPosition = selectPos + 2;
					ConditionMenuProp item = (ConditionMenuProp) adapter.getItem(position - 1);
					Bundle bundle = new Bundle();
					// The picker gets the property's options and current id; its answer comes back
					// through setConditionData and updateInfo.
					bundle.putSerializable("list", item.getOption());
					bundle.putString("propId", item.getSelectId());
					((MainActivity) getFragmentAct()).setFilterBundle(bundle, items.get(currentPosition).getName());
					MobclickAgent.onEvent(getFragmentAct(), "s0111");
				}
			}
		});
		// Swallows the release at the end of a drag. If the finger moved 100 px or more on either
		// axis between down and up, returning true keeps the list from treating the release as a
		// tap. For example, down at (200, 300) and up at (210, 450) is a 150 px vertical move, so
		// the up event is consumed.
		mListView.setOnTouchListener(new View.OnTouchListener() {
		    
		    int startX = 0;
		    int startY = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						startX = (int) event.getRawX();
						startY = (int) event.getRawY();
						// Down is never consumed, so scrolling and pressing still reach the list.
						return false;
						
					case MotionEvent.ACTION_UP: {
						int moveX = (int) event.getRawX();
						int moveY = (int) event.getRawY();
						if(Math.abs(moveX - startX) < 100 && Math.abs(moveY - startY) < 100) {
							return false;
						} else {
							return true;
						}
					}
				}

				return false;
			}
		});
	}

	@Override
	protected void getSaveData(Bundle savedInstanceState) {
	}

	@Override
	protected void processLogic() {
		// Created before postData because the reply handler appends to it.
		items = new ArrayList<ConditionItem>();
		setLoadingLayoutVisible(View.VISIBLE);
		setNetworkErrorVisible(View.GONE);
		postData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Resets brand, series and every property to no selection, then recounts. Adapter entries
		// are cleared to null while items get an empty id and 全部; postNumData treats both as no
		// selection. postNumData reads only the views and the adapter, so resetting items after
		// calling it does not change the request.
		case R.id.condition_all:
			view_codition_name.setText("全部");
			view_codition_name.setTag(null);
			view_codition_name.setTextColor(Color.parseColor("#808080"));
			view_codition_series_name.setText("全部");
			view_codition_series_name.setTag(null);
			view_codition_series_name.setTextColor(Color.parseColor("#808080"));
			layout_series.setClickable(false);
			view_series_name.setTextColor(Color.parseColor("#808080"));
			int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				ConditionMenuProp item = (ConditionMenuProp) adapter.getItem(i);
				item.setSelectId(null);
				item.setSelectName(null);
			}
			adapter.notifyDataSetChanged();
			view_clear_condition.setVisibility(View.GONE);
			postNumData();
			for(int j = 0; j < items.size(); j++) {
				items.get(j).setSelectId("");
				items.get(j).setSelectName("全部");
			}
			break;
		case R.id.condition_result:
			// Skips the launch when ClickGuard.isFastClick returns true.
			if(!ClickGuard.isFastClick()) {
				MobclickAgent.onEvent(getFragmentAct(), "s0113");
				String brandId = (String) view_codition_name.getTag();
				String seriesId = (String) view_codition_series_name.getTag();
				Intent intent = new Intent(getActivity(), SearchResultActivity.class);
				if (!TextUtils.isEmpty(brandId)) {
					intent.putExtra("brandId", brandId);
				}
				if (!TextUtils.isEmpty(seriesId)) {
					intent.putExtra("seriesId", seriesId);
				}
				
				// Records which p keys were added so the receiver can look them up; it is attached
				// only when at least one property is set.
				ArrayList<String> goodsList = new ArrayList<>();
				if(adapter != null) {// adapter不为空时，放入类别参数 
					int c = adapter.getCount();
					for(int i = 0; i < c; i++) {
						ConditionMenuProp pro = (ConditionMenuProp) adapter.getItem(i);
						String id = pro.getSelectId(); 
						if(!TextUtils.isEmpty(id)) {
							String goods_p = pro.getGoods_p();
							intent.putExtra("p" + goods_p, id);
							goodsList.add("p" + goods_p);
						}
						
					}
				}
				if(goodsList.size() != 0) {//key集合
					intent.putExtra("goodsList", goodsList);
				}
				intent.putExtra("animition", false);
				intent.putExtra("from", "filter");
				startActivity(intent);
			}
			break;
		case R.id.layout_brand:
			// 点击布局，打开品牌选择界面
			currentPosition = 0;
			// A missing brand id is passed as an empty string, so the picker always receives a
			// value.
			String brandId = (String) view_codition_name.getTag();
			if (brandId == null) {
				brandId = "";
			}
			
			
			if(!ClickGuard.isFastClick()) {
				Bundle bundle = new Bundle();
				// list and letters are still null if the menu reply had no properties.
				bundle.putSerializable("list", list);
				bundle.putSerializable("letters", letters);
				bundle.putString("brandId", brandId);
				((MainActivity) getFragmentAct()).setFilterBundle(bundle, "brand");
				MobclickAgent.onEvent(getFragmentAct(), "s0111");
			}
			break;
		case R.id.layout_series:
			// 点击布局，打开系列选择界面
			currentPosition = 1;
			String brandId2 = (String) view_codition_name.getTag();
			// Returns before opening the series picker when no brand id is set, since the picker
			// is handed that brand id.
			if (brandId2 == null || "".equals(brandId2)) {
				return;
			}
			String seriesId = (String) view_codition_series_name.getTag();
			Bundle bundle2 = new Bundle();
			bundle2.putString("brandId", brandId2);
			bundle2.putString("seriesId", seriesId);
			((MainActivity) getFragmentAct()).setFilterBundle(bundle2, "series");
			MobclickAgent.onEvent(getFragmentAct(), "s0111");
			break;
		default:
			break;
		}
	}

	/**
	 * Applies a brand chosen in the picker. If the id equals the current tag nothing happens, so
	 * picking the same brand again keeps the series and sends no request. A different brand,
	 * including 全部 with an empty id, resets the series to 全部 and enables the series row only when
	 * the new id is non-empty.
	 */
	public void changeBrandCondition(String brandId, String brandName) {
		String currentBrandId = (String) view_codition_name.getTag();
		if (currentBrandId == null || !currentBrandId.equals(brandId)) {
			view_codition_name.setText(brandName);
			// 全部 is shown grey as a default; a real brand is shown dark.
			if ("全部".equals(brandName)) {
				view_codition_name.setTextColor(Color.parseColor("#808080"));
			} else {
				view_codition_name.setTextColor(Color.parseColor("#333333"));
			}
			view_codition_name.setTag(brandId);
			if (!TextUtils.isEmpty(brandId)) {
				layout_series.setClickable(true);
				view_series_name.setTextColor(Color.parseColor("#020202"));
			} else {
				layout_series.setClickable(false);
				view_series_name.setTextColor(Color.parseColor("#808080"));
			}
			view_codition_series_name.setText("全部");
			view_codition_series_name.setTextColor(Color.parseColor("#808080"));
			view_codition_series_name.setTag(null);

			postNumData();
		}
	}

	/**
	 * Unlike the brand change, this always applies and recounts, even when the same series is
	 * picked again.
	 */
	public void changeSeriesCondition(String seriesId, String seriesName) {
		view_codition_series_name.setText(seriesName);
		view_codition_series_name.setTag(seriesId);
		if ("全部".equals(seriesName)) {
			view_codition_series_name.setTextColor(Color.parseColor("#808080"));
		} else {
			view_codition_series_name.setTextColor(Color.parseColor("#333333"));
		}
		postNumData();
	}
	
	/**
	 * Stores the picker's answer in items at currentPosition. Nothing on screen changes until
	 * updateInfo copies it on, so the two must be called in that order.
	 */
	public void setConditionData(String propId, String propName) {
		items.get(currentPosition).setSelectId(propId);
		items.get(currentPosition).setSelectName(propName);
	}
	
	/**
	 * Routes the stored answer by currentPosition. 0 and 1 go through the brand and series
	 * setters; anything larger is copied into the adapter entry at selectPos, which onItemClick
	 * set together with currentPosition, and then recounted.
	 */
	public void updateInfo() {
		if (currentPosition == 0) {
			changeBrandCondition(items.get(0).getSelectId(), items.get(0).getSelectName());
		} else if (currentPosition == 1) {
			changeSeriesCondition(items.get(1).getSelectId(), items.get(1).getSelectName());
		} else {
			ConditionMenuProp item = (ConditionMenuProp) adapter.getItem(selectPos);
			item.setSelectId(items.get(currentPosition).getSelectId());
			item.setSelectName(items.get(currentPosition).getSelectName());
			adapter.notifyDataSetChanged();
			postNumData();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start here and page end in onPause are paired under the same class name, so the
		// analytics page time covers only the visible period.
		MobclickAgent.onPageStart(WatchFilterFragment.class.getName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(WatchFilterFragment.class.getName());
	}
}
