/*
 * Shows the current user's waybills in a pull-to-refresh list, filtered by one of four segment
 * buttons. Choosing a segment stores its number as the query type and reloads page one. Pulling
 * down also reloads page one, while pulling up fetches the next page and appends it. Both loads
 * share myYundanListData, which the adapter displays, and nowPage, which requestNewDate resets to
 * 1 and requestMoreDate advances before requesting and steps back on every failure path. Tapping a
 * row opens the detail screen, and a row's dispatch button opens a dialog whose selection reloads
 * page one.
 */
package com.zalravo.shipping.njsteel.cys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.android.http.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalravo.shipping.AppContext;
import com.zalravo.shipping.BaseActivity;
import com.zalravo.shipping.Model.CommonHttpParam;
import com.zalravo.shipping.Model.User;
import com.zalravo.shipping.R;
import com.zalravo.shipping.common.ApiClient;
import com.zalravo.shipping.common.EmptyView;
import com.zalravo.shipping.common.Httpapi;
import com.zalravo.shipping.common.Https;
import com.zalravo.shipping.common.ReflectUtil;
import com.zalravo.shipping.common.SegmentedRadioGroup;
import com.zalravo.shipping.common.UIHelper;
import com.zalravo.shipping.common.ZCZYPageBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CysUCMyYunListActivity extends BaseActivity {
	protected static final String TAG = "CysUCMyYunListActivity";
	
	private User currentUser;  //当前用户

	private SegmentedRadioGroup cys_uc_myyundanlist_segment_radiogroup;
	private EmptyView emptyView;
	private PullToRefreshListView mListview;
	
	/**
	 * Shared with the adapter: requestNewDate clears and refills this same list and
	 * requestMoreDate appends to it, so the adapter never needs a new list instance.
	 */
	List<CysYundanListBean> myYundanListData;
	CysUCMyYunListAdapter mCysUCMyYunListAdapter;
	PullToRefreshBase.OnRefreshListener2<ListView> orf2;
	
	/**
	 * Segment number as text, "1" to "4", sent as the "type" parameter on every page request;
	 * clickedSegmentButton sets it before any request is made.
	 */
	private String queryOrderType;
	/**
	 * Index of the last page shown, starting at 1; for example, after a failed pull-up from page 3
	 * it goes to 4 for the request and back to 3.
	 */
	private int nowPage = 1;
	

	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	  
	        setContentView(R.layout.cys_uc_myyundan_list);
	        setTitle("我的运单");
	  
	        //当前用户
	        this.currentUser = AppContext.getInstance().getUser(true);

	        this.emptyView = new EmptyView(this);
	        
	        // initView ends by requesting segment 1, so emptyView has to exist first because an
	        // offline or empty result attaches it to the list.
	        this.initView();
	                
	}

	public void initView() {

		cys_uc_myyundanlist_segment_radiogroup = (SegmentedRadioGroup) findViewById(R.id.cys_uc_myyundanlist_segment_radiogroup);
		cys_uc_myyundanlist_segment_radiogroup
				.setOnCheckedChangeListener(mOnCheckedChangeListener);

		mListview = (PullToRefreshListView) findViewById(R.id.cys_uc_myyundanlist_listview);
		UIHelper.setPullToRefreshHF(mListview);
		//初始化数据

		myYundanListData = new ArrayList<>();

		//设置监听器
		orf2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				requestNewDate();
			}

			//上刷新
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				requestMoreDate();
			}
		};
		// BOTH enables pulling down and pulling up, which reach onPullDownToRefresh and
		// onPullUpToRefresh on orf2.
		mListview.setMode(PullToRefreshBase.Mode.BOTH);//设置刷新模式
		mListview.setOnRefreshListener(orf2);
		
		mCysUCMyYunListAdapter = new CysUCMyYunListAdapter(myYundanListData,
				CysUCMyYunListActivity.this);
		//设置适配器
		mListview.setAdapter(mCysUCMyYunListAdapter);
		mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(CysUCMyYunListActivity.this,CysYundanDetailActivity.class);
				// The position is shifted down by one before indexing the data, so the row
				// reported at position 1 reads element 0.
				intent.putExtra("orderId", myYundanListData.get(position-1).getOrderId());
				startActivity(intent);
			}
		});

		//给列表项里的派车按钮增加逻辑
		mCysUCMyYunListAdapter.setZhipaiClickListener(new CysUCMyYunListAdapter.ICYSUCMyYundanListItemZhipaiClickListener() {
			@Override
			public void onZhipaiButtonClicked(CysYundanListBean clickedItem) {
				//1 显示选择派车给谁的对话框并处理对话框列表项事件


					UICysSomeDialog.showCysZhipaiDialog(CysUCMyYunListActivity.this, Long.parseLong(clickedItem.getOrderId()), new UICysSomeDialog.ICysZhipaiDialogSelectCompleteListener() {
						@Override
						public void onSelected(long orderId) {
							requestNewDate();
						}
						@Override
						public void onCancel() {
							UIHelper.ToastMessage(CysUCMyYunListActivity.this,"触发了取消事件");
						}
					});
			}
		});
		
		//缺省触发网络请求
		clickedSegmentButton( 1);
		
	}

	//RadioButton选中变化监听器
	private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Reacts only to the waybill segment group; an id that matches none of the four
			// buttons leaves the type and the list unchanged.
			if (group == cys_uc_myyundanlist_segment_radiogroup) {
				switch (checkedId) {
				case R.id.cys_uc_myyundanlist_segment_radiobutton1:
					clickedSegmentButton( 1);
					break;
				case R.id.cys_uc_myyundanlist_segment_radiobutton2:
					clickedSegmentButton( 2);
					break;
				case R.id.cys_uc_myyundanlist_segment_radiobutton3:
					clickedSegmentButton( 3);
					break;
				case R.id.cys_uc_myyundanlist_segment_radiobutton4:
					clickedSegmentButton( 4);
					break;
				}
			}
		}
	};

	/**
	 * checkedId here is the segment number 1 to 4, not a view id; it becomes queryOrderType as
	 * text.
	 */
	private void clickedSegmentButton(int checkedId) {
		this.queryOrderType = String.valueOf(checkedId);
		this.requestNewDate();
	}
	
	
	//加载第一页数据
	private void requestNewDate(){
		
		// Offline, the current rows stay, the empty view is attached, any pull animation ends, and
		// nowPage is left unchanged.
		if (!Httpapi.isNetConnect(CysUCMyYunListActivity.this)) {
			UIHelper.ToastMessage(CysUCMyYunListActivity.this, "请打开网络");
			this.mListview.setEmptyView(emptyView);
			this.mListview.onRefreshComplete();
			return;
		}
		showLoadingDialog();
		this.nowPage = 1;
		Map<String, String> map = new HashMap<String, String>();
		map.put("nowPage", "1");
		map.put("pageSize", "10");
		map.put("type", this.queryOrderType);
		
		
		ApiClient.Get(CysUCMyYunListActivity.this,
				Https.newCysGoodsListUrl,
				map, new RequestManager.RequestListener() {
					@Override
					public void onRequest() {

					}

					@SuppressWarnings({ "unchecked", "rawtypes" })
					@Override
					public void onSuccess(String response, String message,
							int code) {

						try {
							JSONObject jj = new JSONObject(response);
							JSONObject jsonPage = jj.getJSONObject("page");

							CommonHttpParam<List<CysYundanListBean>> pageone = new CommonHttpParam();
							
							List<CysYundanListBean> list = new ArrayList<>();
							// The page object is handed to ReflectUtil together with an empty list
							// and a blank bean, and the parsed rows are read back through getRoot.
							pageone = (CommonHttpParam<List<CysYundanListBean>>) ReflectUtil.init(jsonPage, pageone.getClass(),list,new CysYundanListBean());

							List<CysYundanListBean> listway = pageone.getRoot();

							// Replaces rather than appends, so switching segments drops the rows
							// of the previous type.
							myYundanListData.clear();
							myYundanListData.addAll(listway);
							
							// The empty view is attached only when page one returns no rows.
							if(myYundanListData.size() < 1)
								mListview.setEmptyView(emptyView);

							mCysUCMyYunListAdapter.setMlist(myYundanListData);
							mCysUCMyYunListAdapter.notifyDataSetChanged();
							((ListView) mListview.getRefreshableView())
									.smoothScrollToPosition(0);

							mListview.onRefreshComplete();
								
							dismissLoadingDialog();
						} catch (Exception e) {
							// Any parse failure, including a response without "page", ends the
							// loading state and leaves the earlier rows in place.
							dismissLoadingDialog();
							mListview.onRefreshComplete();
							UIHelper.ToastMessage(CysUCMyYunListActivity.this,
									R.string.handler_intent_error);
							e.printStackTrace();
						}
					}

					@Override
					public void onError(String response, String message, int code) {
						dismissLoadingDialog();
						mListview.onRefreshComplete();
						UIHelper.ToastMessage(CysUCMyYunListActivity.this,
								R.string.handler_intent_error);
					}

				});
		
	}
	
	//加载下一页数据
	private void requestMoreDate(){
		
		if (!Httpapi.isNetConnect(CysUCMyYunListActivity.this)) {
			UIHelper.ToastMessage(CysUCMyYunListActivity.this, "请打开网络");
			this.mListview.onRefreshComplete();
			return;
		}
		showLoadingDialog();
		Map<String, String> map = new HashMap<String, String>();
		// Pre-increment: from page 1 this requests "2", and every failure branch below decrements
		// to undo it.
		map.put("nowPage", String.valueOf(++nowPage));
		map.put("pageSize", "10");
		map.put("type", this.queryOrderType);
		
		
		ApiClient.Get(CysUCMyYunListActivity.this,
				Https.newCysGoodsListUrl,
				map, new RequestManager.RequestListener() {
					@Override
					public void onRequest() {

					}

					@Override
					public void onSuccess(String response, String message,
							int code) {

						try {

							JSONObject jsonobj = new JSONObject(response);

							// Rows are appended only when the body's code is "200". Any other code
							// ends the refresh and steps the page counter back.
							if (jsonobj.getString("code").equals("200")) {
								Gson gson = new Gson();
								ZCZYPageBean pageBean = new ZCZYPageBean();
								pageBean = gson.fromJson(jsonobj.getJSONObject(
										"page").toString(), ZCZYPageBean.class);

								// A page past the end is rejected; for example, with totalPage 2 a
								// request for page 3 steps nowPage back to 2 and shows the
								// no-more-data toast.
								if (nowPage <= pageBean.getTotalPage()) {
								// 取出Page中的root（List形式的）加载到列表
									List<CysYundanListBean> mlist = new ArrayList<CysYundanListBean>();

									Type collectionType = new TypeToken<List<CysYundanListBean>>(){}.getType();
									gson = new Gson();
									mlist = gson.fromJson(jsonobj.getJSONObject(
											"page").getJSONArray("root")
											.toString(), collectionType);

									// Appends to the shared list, so earlier pages stay above the
									// new rows.
									myYundanListData.addAll(mlist);
									mCysUCMyYunListAdapter.setMlist(myYundanListData);
									mCysUCMyYunListAdapter
											.notifyDataSetChanged();

								} else {
									nowPage--;
									UIHelper.ToastMessage(
											CysUCMyYunListActivity.this,
											"没有更多数据了！");
								}
							} else {
								nowPage--;
							}

							mListview.onRefreshComplete();
							dismissLoadingDialog();
						} catch (Exception e) {
							// A malformed body steps the counter back as well, so the next pull-up
							// asks for the same page again.
							nowPage--;
							dismissLoadingDialog();
							mListview.onRefreshComplete();
							e.printStackTrace();
						}
					}

					@Override
					public void onError(String response, String message, int code) {
						// A network error also undoes the increment, keeping nowPage on the last
						// page actually loaded.
						nowPage--;
						dismissLoadingDialog();
						mListview.onRefreshComplete();
						UIHelper.ToastMessage(CysUCMyYunListActivity.this,
								R.string.handler_intent_error);
					}

				});
		
	}
}
