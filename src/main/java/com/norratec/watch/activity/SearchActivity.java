/*
 * Keeps past search terms, newest first, and opens the result screen for a chosen term. loadData
 * fills historyItems from the "search_history" preference, addToHistory moves or inserts a term at
 * the head, and saveHistory writes the whole list back as one string joined by historySeparator.
 * historyItems, historyAdapter and the history list view share one list, so each change is
 * followed by creating the adapter on first use or by notifyDataSetChanged.
 */
package com.norratec.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norratec.watch.BaseActivity;
import com.norratec.watch.R;
import com.norratec.watch.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchActivity extends BaseActivity {
	private ImageView backButton3;
	EditText searchInput;
	RelativeLayout clearInputButton;
	RelativeLayout historyContainer;
	private ListView historyList;
	ArrayList<String> historyItems;
	private RelativeLayout clearHistoryButton;
	SearchHistoryAdapter historyAdapter;
	/**
	 * Cap on stored terms: once the list holds 50, addToHistory drops the tail entry before
	 * inserting.
	 */
	private final int maxHistorySize = 50;
	/**
	 * loadHistory splits on this same value, so saving and loading must keep using one separator.
	 */
	private final String historySeparator = "&";

	/**
	 * SearchResultActivity reads "from" to choose its title and sends keyword as the scontent
	 * query parameter.
	 */
	void startResult(String keyWord) {
		Intent intent = new Intent(this, SearchResultActivity.class);
		intent.putExtra("animition", false);
		intent.putExtra("keyword", keyWord);
		intent.putExtra("from", "search");
		startActivity(intent);
		// Saves after launching the result screen, which also stores the order left by a tapped
		// history row.
		saveHistory();
	}

	/**
	 * Puts the term at index 0. Example: with [b, a, c], adding a finds it at index 1, removes it
	 * and reinserts it, giving [a, b, c] and returning early; a new term d gives [d, b, a, c]. The
	 * adapter is created here when loadHistory found nothing stored.
	 */
	final void addToHistory(String string) {
		if (historyItems != null) {
			// 超出上限时删除最旧的一条（最新的在列表头部）
			if (historyItems.size() >= maxHistorySize)
				historyItems.remove(historyItems.size() - 1);
			// 如果存在相同的数据，则删除该条数据并将其置顶
			for (int i = 0; i < historyItems.size(); i++) {
				String history = historyItems.get(i);
				if (history.equals(string)) {
					historyItems.remove(i);
					historyItems.add(0, string);
					// 刷新列表
					historyAdapter.notifyDataSetChanged();
					saveHistory();
					return;
				}
			}
			// 不存在则置顶
			historyItems.add(0, string);
		} else {
			// 第一个历史记录
			historyItems = new ArrayList<String>();
			historyItems.add(0, string);
		}
		if (historyItems.size() != 0) {
			historyContainer.setVisibility(View.VISIBLE);
		}
		// 更新历史记录
		if (historyAdapter == null) {
			historyAdapter = new SearchHistoryAdapter(this, this,
					historyItems);
			historyList.setAdapter(historyAdapter);
		} else {
			historyAdapter.notifyDataSetChanged();
		}
		// 保存到本地
		saveHistory();
	}

	/**
	 * Writes entries in list order with the separator only between them, so [a, b] becomes "a&b";
	 * a null or empty list stores an empty string, which loadHistory treats as no history.
	 */
	private void saveHistory() {
		// 历史记录以&拼接后保存
		StringBuilder sb = new StringBuilder();
		if (historyItems != null) {
			for (int i = 0; i < historyItems.size(); i++) {
				sb.append(historyItems.get(i));
				if (i != historyItems.size() - 1) {
					sb.append(historySeparator);
				}
			}
		}
		PreferencesUtils.putString("search_history",
				sb.toString());
	}

	@Override
	public int getLayoutId() {
		return R.layout.search_layout;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	protected void initView() {
		searchInput = (EditText) findViewById(R.id.search_input);
		clearHistoryButton = (RelativeLayout) findViewById(R.id.clear_history_btn);
		historyList = (ListView) findViewById(R.id.search_history_list);
		historyContainer = (RelativeLayout) findViewById(R.id.history_container);
		clearInputButton = (RelativeLayout) findViewById(R.id.clear_input_btn);
		backButton3 = (ImageView) findViewById(R.id.back_btn3);
		searchInput = (EditText) findViewById(R.id.search_input);
		clearInputButton.setVisibility(View.GONE);
		searchInput.requestFocus();
	}

	@Override
	protected void initListener() {
		backButton3.setOnClickListener(new SearchFinishClickListener(this));
		clearInputButton.setOnClickListener(new SearchClearInputListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(
				this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		historyList.setOnItemClickListener(new SearchHistoryItemClickListener(
				this));
		clearHistoryButton.setOnClickListener(new SearchHistoryClearListener(
				this));
	}

	@Override
	protected void loadData() {
		// A fresh list is made before loading, so addAll in loadHistory never meets null and the
		// adapter, once created, wraps this same list.
		historyItems = new ArrayList<String>();
		loadHistory();
	}

	protected void loadHistory() {
		String string = PreferencesUtils.getString(
				"search_history", "");
		if (!TextUtils.isEmpty(string)) {
			// String.split drops trailing empty strings, so "a&b" yields [a, b]; the container is
			// shown and the adapter made only when something was stored.
			String[] split = string.split(historySeparator);
			if (split != null) {
				historyItems.addAll(Arrays.asList(split));
				if (!historyItems.isEmpty()) {
					historyContainer.setVisibility(View.VISIBLE);
				}
				if (historyAdapter == null) {
					historyAdapter = new SearchHistoryAdapter(this, this,
							historyItems);
					historyList.setAdapter(historyAdapter);
				} else {
					historyAdapter.notifyDataSetChanged();
				}
			}
		}
	}
}
