/*
 * Shows a paged, pull-to-refresh list of transaction records fetched from
 * Https.queryDealRecerodList. Requests carry the page number, a page size of 10 and filter keys;
 * no record type is sent. Pull-down reloads page 1, and pull-up fetches the next page while the
 * adapter holds fewer rows than the reported total. A filter map returned by the search screen is
 * stored in maps and reused by later requests. Every request shows the inherited loading dialog,
 * which the callbacks dismiss along with the refresh indicator.
 */
package com.zalravo.shipping.Activity.usercenter.orderRecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.android.http.RequestManager;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalravo.shipping.Adapter.MyZhiYunBaoOrderRecordListAdapter;
import com.zalravo.shipping.Model.orderRecord.OrderRecordBean;
import com.zalravo.shipping.R;
import com.zalravo.shipping.common.ApiClient;
import com.zalravo.shipping.common.Https;
import com.zalravo.shipping.common.StringUtils;
import com.zalravo.shipping.common.UIHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TranscationRecordFragment extends OrderRecordChildFragment
		implements PullToRefreshBase.OnRefreshListener2<ListView> {

	PullToRefreshListView mListView;

	/**
	 * Last parsed 200 reply; while it is null, pull-up fetches nothing.
	 */
	OrderRecordBean orderRecordBean;

	public static TranscationRecordFragment newInstance() {
		TranscationRecordFragment fragment = new TranscationRecordFragment();
		return fragment;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mListView = getPullToRefreshListView();
		mListView.setOnRefreshListener(this);
		// Fills the inherited adapter field that pull-up and the response callbacks read, so it
		// must be set before any request runs.
		myZhiYunBaoOrderRecordListAdapter = new MyZhiYunBaoOrderRecordListAdapter(
				getActivity());
		mListView.setAdapter(myZhiYunBaoOrderRecordListAdapter);
	}

	/**
	 * Whenever this tab becomes visible it rebinds the host's title menu button to its own search;
	 * the cast assumes the host is an OrderRecordActivity.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			OrderRecordActivity orderRecordActivity = (OrderRecordActivity) getActivity();
			orderRecordActivity.setTitleMenu1ClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(getActivity(), OrderRecordSearchActivity.class);
					intent.putExtra("search_type", 0);
					// Request code 230 is the value onActivityResult accepts before reading the
					// returned map.
					startActivityForResult(intent, 230);
				}
			});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 230
				&& resultCode == Activity.RESULT_OK && data != null) {
			// The returned map replaces earlier filters and stays in maps, so refreshes and paging
			// keep them; paging restarts at page 1 so the reply replaces the list.
			maps = null;
			maps = (Map<String, String>) data.getSerializableExtra("map");
			if (maps != null) {
				nowPage = 1;
				maps.put("nowPage", String.valueOf(nowPage));
				maps.put("pageSize", String.valueOf(10));
				executeGetRecordList(maps);
			}
		}
	}

	/**
	 * One-based page counter read by the callbacks to choose between replacing and appending rows.
	 */
	int nowPage = 1;
	Map<String, String> maps;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		nowPage = 1;
		executeGetRecordList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Example: 20 rows shown of 35 total moves to page 3; once the count reaches the total,
		// the indicator closes with a no-more-data toast instead.
		if (orderRecordBean != null
				&& myZhiYunBaoOrderRecordListAdapter.getCount() < orderRecordBean
						.getPage().getTotalSize()) {
			nowPage++;
			executeGetRecordList();
		} else {
			mListView.onRefreshComplete();
			UIHelper.ToastMessage(getActivity(), "无更多数据");
		}
	}

	@Override
	void executeGetRecordList() {
		// Stored search filters are reused, with the paging keys rewritten into the same map on
		// each call.
		if (maps != null) {
			maps.put("nowPage", String.valueOf(nowPage));
			maps.put("pageSize", String.valueOf(10));
			executeGetRecordList(maps);
		} else {
			// Without a search, blank title and time filters are sent.
			Map<String, String> map = new HashMap<String, String>();
			map.put("nowPage", String.valueOf(nowPage));
			map.put("pageSize", String.valueOf(10));
			map.put("title", "");
			map.put("startTime", "");
			map.put("endTime", "");
			executeGetRecordList(map);
		}
	}

	private void executeGetRecordList(Map<String, String> map) {
		zhwlLoadingDialog.show();
		ApiClient.Get(getActivity(), Https.queryDealRecerodList, map,
				new RequestManager.RequestListener() {
					@Override
					public void onSuccess(String content, String msg, int code) {
						if (!StringUtils.isEmpty(content)) {
							try {
								if (new JSONObject(content).getString("code")
										.equals("200")) {
									orderRecordBean = new GsonBuilder()
											.create().fromJson(content,
													OrderRecordBean.class);
									// Page 1 replaces the adapter data; later pages append to it.
									if (nowPage == 1) {
										myZhiYunBaoOrderRecordListAdapter.refershData(orderRecordBean
												.getPage().getRoot());
									} else {
										myZhiYunBaoOrderRecordListAdapter.appendToList(orderRecordBean
												.getPage().getRoot());
									}
									mListView.onRefreshComplete();
									// Both pull directions stay enabled only while rows remain;
									// e.g. 35 rows of 35 leaves only pull-down.
									if (myZhiYunBaoOrderRecordListAdapter.getCount() < orderRecordBean
											.getPage().getTotalSize()) {
										mListView
												.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
									} else {
										mListView
												.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
									}
								}else{
									// A reply whose code is not 200 empties the list and shows the
									// inherited empty view.
									myZhiYunBaoOrderRecordListAdapter.refershData(null);
									mListView.setEmptyView(emptyView);
								}
							} catch (JSONException e) {
							}
						}
						// Also runs for empty content or a JSONException, so the indicator and
						// dialog close in those cases too.
						mListView.onRefreshComplete();
						zhwlLoadingDialog.dismiss();
					}

					@Override
					public void onRequest() {

					}

					@Override
					public void onError(String error, String msg, int code) {
						UIHelper.ToastMessage(getActivity(),
								R.string.handler_intent_error);
						// Undoes the increment from pull-up so a retry asks for the same page;
						// e.g. a failed page 2 returns nowPage to 1.
						if (nowPage > 1) {
							nowPage--;
						}
						mListView.onRefreshComplete();
						zhwlLoadingDialog.dismiss();
					}
				});
	}
}
