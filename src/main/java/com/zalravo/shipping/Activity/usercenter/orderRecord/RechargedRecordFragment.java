/*
 * Shows a paged, pull-to-refresh list of records of one operation type, fetched from
 * Https.queryOptRecerodList. The type comes from the fragment arguments, goes to the adapter and
 * is sent as operateType on every request. Pull-down reloads page 1, and pull-up asks for the next
 * page of 10 while the list holds fewer rows than the server's total. A search screen can return a
 * filter map that replaces the stored one and is reused by later requests. Each request shows the
 * inherited loading dialog, and the callbacks close it together with the refresh indicator.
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
import com.zalravo.shipping.Adapter.HDMyZhiYunBaoOrderRecordListAdapter;
import com.zalravo.shipping.Model.orderRecord.HDOrderRecordBean;
import com.zalravo.shipping.R;
import com.zalravo.shipping.common.ApiClient;
import com.zalravo.shipping.common.Https;
import com.zalravo.shipping.common.StringUtils;
import com.zalravo.shipping.common.UIHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargedRecordFragment extends OrderRecordChildFragment
		implements PullToRefreshBase.OnRefreshListener2<ListView> {
	PullToRefreshListView mListView;

	private static final String ARG_PARAM1 = "param1";

	public static final int RECHARGED_RECORD_1_TYPE = 1;

	public static final int RECHARGED_RECORD_2_TYPE = 2;

	/**
	 * Stays 0 when the fragment is built without arguments, so requests then send operateType 0.
	 */
	int orderRecordType = 0;

	HDMyZhiYunBaoOrderRecordListAdapter adapter;

	/**
	 * Last parsed 200 reply; pull-up reads its total size to decide whether another page exists,
	 * and it stays null until the first such reply.
	 */
	HDOrderRecordBean orderRecordBean;

	public static RechargedRecordFragment newInstance(int param1) {
		RechargedRecordFragment fragment = new RechargedRecordFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			orderRecordType = getArguments().getInt(ARG_PARAM1);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mListView = getPullToRefreshListView();
		mListView.setOnRefreshListener(this);
		adapter = new HDMyZhiYunBaoOrderRecordListAdapter(getActivity(),
				orderRecordType);
		mListView.setAdapter(adapter);
		// Passing null removes any row click handling from the list.
		mListView.setOnItemClickListener(null);
	}

	/**
	 * Each time this tab becomes visible it takes over the host's title menu button, so the button
	 * opens the search for whichever tab is showing; the cast assumes the host is an
	 * OrderRecordActivity.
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
					intent.putExtra("search_type", 1);
					// Request code 230 is the value onActivityResult checks before reading the
					// returned filter map.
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
			// The returned map replaces any earlier filters and is kept in maps, so later
			// pull-down and pull-up requests reuse these filters.
			maps = null;
			maps = (Map<String, String>) data.getSerializableExtra("map");
			if (maps != null) {
				// A new search restarts at page 1 so the reply replaces the list rather than
				// appending to it.
				nowPage=1;
				maps.put("nowPage", String.valueOf(nowPage));
				maps.put("pageSize", String.valueOf(10));
				maps.put("operateType", String.valueOf(orderRecordType));
				executeGetRecordList(maps);
			}
		}
	}

	/**
	 * One-based page counter shared by the request builder and the callbacks, which read it to
	 * choose between replace and append.
	 */
	int nowPage = 1;
	Map<String, String> maps;
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		nowPage=1;
		executeGetRecordList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Example: 10 rows shown of 25 total moves to page 2; with 25 of 25, or before any 200
		// reply, the indicator just closes with a no-more-data toast.
		if (orderRecordBean != null
				&& adapter.getCount() < orderRecordBean.getPage().getTotalSize()) {
			nowPage++;
			executeGetRecordList();
		} else {
			mListView.onRefreshComplete();
			UIHelper.ToastMessage(getActivity(), "无更多数据");
		}
	}

	@Override
	void executeGetRecordList() {
		// Saved search filters take precedence; the paging and type keys are rewritten into the
		// same map on each call.
		if (maps != null) {
			maps.put("nowPage", String.valueOf(nowPage));
			maps.put("pageSize", String.valueOf(10));
			maps.put("operateType", String.valueOf(orderRecordType));
			executeGetRecordList(maps);
		} else {
			// Without a search, blank start and end times are sent.
			Map<String, String> map = new HashMap<String, String>();
			map.put("startTime", "");
			map.put("endTime", "");
			map.put("nowPage", String.valueOf(nowPage));
			map.put("pageSize", String.valueOf(10));
			map.put("operateType", String.valueOf(orderRecordType));
			executeGetRecordList(map);
		}
	}

	private void executeGetRecordList(Map<String, String> map) {
		zhwlLoadingDialog.show();
		ApiClient.Get(getActivity(), Https.queryOptRecerodList, map,
				new RequestManager.RequestListener() {

					@Override
					public void onSuccess(String content, String msg, int code) {
						if (!StringUtils.isEmpty(content)) {
							try {
								if (new JSONObject(content).getString("code")
										.equals("200")) {
									orderRecordBean = new GsonBuilder()
											.create().fromJson(content,
													HDOrderRecordBean.class);
									// Page 1 replaces the adapter data; later pages append to it.
									if (nowPage == 1) {
										adapter.refershData(orderRecordBean
												.getPage().getRoot());
									} else {
										adapter.appendToList(orderRecordBean
												.getPage().getRoot());
									}
									mListView.onRefreshComplete();
									// Pull-up stays enabled only while rows remain; e.g. after
									// pages of 10, 10 and 5 with a total of 25 the count is 25 and
									// only pull-down is left.
									if (adapter.getCount() < orderRecordBean
											.getPage().getTotalSize()) {
										mListView
												.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
									} else {
										mListView
												.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
									}
								} else {
									// A reply whose code is not 200 clears the list and shows the
									// inherited empty view.
									adapter.refershData(null);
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
						// Rolls back the page advanced by pull-up, so the next pull-up asks for
						// the same page again; e.g. a failed page 3 leaves nowPage at 2.
						if (nowPage > 1) {
							nowPage--;
						}
						mListView.onRefreshComplete();
						zhwlLoadingDialog.dismiss();
					}
				});
	}
}
