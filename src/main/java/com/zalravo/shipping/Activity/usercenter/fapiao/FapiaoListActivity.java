/*
 * Shows the user's invoice records as a paged pull-to-refresh list. It loads pages of pageSize
 * from Https.getinvoiceList and either replaces or extends fplist, which the adapter wraps by
 * reference. nowpage and the shared map track the page to request: pull-down, and any reload after
 * an add, edit or delete, go back to page 1 and clear the list, while pull-up asks for the next
 * page and appends it. Rows open FapiaoDetailActivity with the record's fields flattened into a
 * string map, and add and edit use UPDATECODE so that a RESULT_OK return reloads the list. When
 * started with forntActivityName "AddOrderActivity", checking a row posts the chosen record on
 * EventBus and closes the screen.
 */
package com.zalravo.shipping.Activity.usercenter.fapiao;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.android.http.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalravo.shipping.Activity.newAddOrder.EventForAddOrder;
import com.zalravo.shipping.AppContext;
import com.zalravo.shipping.BaseActivity;
import com.zalravo.shipping.R;
import com.zalravo.shipping.common.ApiClient;
import com.zalravo.shipping.common.EmptyView;
import com.zalravo.shipping.common.Https;
import com.zalravo.shipping.common.UIHelper;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FapiaoListActivity extends BaseActivity {
	private Context context;
	private AppContext appcontext;
	PullToRefreshListView fpListView;
	FapiaoListAdapter myadapter;
	/**
	 * Same list object the adapter displays; it is only cleared and refilled in place, never
	 * reassigned, so the adapter sees changes after notifyDataSetChanged.
	 */
	private List<FapiaoModel> fplist=new ArrayList<FapiaoModel>();
	/**
	 * Request code shared by add and edit; onActivityResult reloads only for this code combined
	 * with RESULT_OK.
	 */
	private final int  UPDATECODE=230;
	private int pageSize=10;
	/**
	 * Page number last requested; starts at 1, is incremented before a pull-up request and is
	 * rolled back if that request fails.
	 */
	int nowpage=1;
	private	Button  fapiao_list_bt_add;
	/**
	 * Query parameters reused by the initial load and by pull-up; the reloads after a result or a
	 * delete replace it with a new map.
	 */
	private Map<String, String> map;
	private String forntActivityName;//调用该Activity的前一个Activity
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fapiaolist);
		super.setTitle("发票信息管理");
		context=this;
		appcontext = (AppContext) getApplicationContext();
		appcontext.InitDialog(this);
		// Defaults to empty; getStringExtra yields null when the extra is absent, which the select
		// handler's equals check treats as no match.
		forntActivityName="";
		try {
			forntActivityName=getIntent().getStringExtra("forntActivityName");
		}catch (Exception e){}
		initView();
	}
	@SuppressWarnings("unchecked")
	private void initView() {
		fapiao_list_bt_add=(Button)findViewById(R.id.fapiao_list_bt_add);
		fapiao_list_bt_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(FapiaoListActivity.this,FapiaoDetailActivity.class);
				intent.putExtra("type", "add");
				startActivityForResult(intent,UPDATECODE);
			}
		});
		fpListView = (PullToRefreshListView) findViewById(R.id.fapiao_listview);
		UIHelper.setPullToRefreshHF(fpListView);
		fpListView.setOnRefreshListener(or2);
		map = new HashMap<String, String>();
		map.put("nowPage",""+nowpage);
		map.put("pageSize",""+pageSize);
		// When isConnect is false no request is sent; the list gets an EmptyView and an error
		// toast instead.
		if(UIHelper.isConnect(context))
		{
			appcontext.ld.show();
			getfapiaoList(map,true);
		}
		else
		{
			fpListView.setEmptyView(new EmptyView(context));
			UIHelper.ToastMessage(context,R.string.handler_intent_error);
		}

		fpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
				Intent intent=new Intent(FapiaoListActivity.this,FapiaoDetailActivity.class);
				// Positions from the list run one ahead of fplist, so position 1 is fplist index
				// 0.
				FapiaoModel model=fplist.get(position-1);
				Map<String, String> map = new HashMap<String, String>();
				map.put("invoicesManageId",fplist.get(position-1).getInvoicesManageId());
				map.put("invoiceTax",fplist.get(position-1).getInvoiceTax());
				map.put("companyName",fplist.get(position-1).getCompanyName());
				map.put("companyBank",fplist.get(position-1).getCompanyBank());
				map.put("companyBankNumber",fplist.get(position-1).getCompanyBankNumber());
				map.put("companyMobile",fplist.get(position-1).getCompanyMobile());
				map.put("companyAddress",fplist.get(position-1).getCompanyAddress());
				map.put("taxpayerIdentificationNumber",fplist.get(position-1).getTaxpayerIdentificationNumber());
				map.put("zipCode",fplist.get(position-1).getZipCode());
				map.put("recipientAddressDetails",fplist.get(position-1).getRecipientAddressDetails());
				map.put("recipientMobile",fplist.get(position-1).getRecipientMobile());
				map.put("recipientName",fplist.get(position-1).getRecipientName());
				map.put("recipientPlace",fplist.get(position-1).getRecipientPlace());
				map.put("recipientPlaceStr",fplist.get(position-1).getRecipientPlaceStr());
				map.put("invoicesName",fplist.get(position-1).getInvoicesName());
				// HashMap is Serializable, so the flattened record travels as one extra; this path
				// sets no "type" extra and uses startActivity, so returning from it never reloads
				// the list.
				intent.putExtra("map", (Serializable) map);
				startActivity(intent);

			}
		});


	}
	/**
	 * Requests one page with the given parameters; clean true replaces fplist with the result,
	 * false appends it, and both success and error end the pull-to-refresh state.
	 */
	public void getfapiaoList(Map<String,String> map,final boolean clean)
	{
		ApiClient.Get(context, Https.getinvoiceList,map, new RequestManager.RequestListener() {//调用接口方法

			@Override
			public void onSuccess(String result,String etg,int msg) {
				try {
					JSONObject jsonobj=new JSONObject(result);
					Log.d("members", result);
					String totalpage="1";
					// These locals shadow the field nowpage; they hold the response's page strings
					// only for the last-page check, and the field is not changed here.
					String nowpage="0";
					// Only a "10000" code is treated as success; any other code shows the
					// response's msg as a toast.
					if (jsonobj.getString("code").equals("10000")){
						Type type=new TypeToken<List<FapiaoModel>>(){}.getType();
						// Clearing waits until the response is good, so a failed refresh keeps the
						// rows already shown.
						if(clean)
							fplist.clear();
						// Rows come from page.root, while page.totalPage and page.nowPage are read
						// as strings.
						List<FapiaoModel> flist=new Gson().fromJson(jsonobj.getJSONObject("page").getJSONArray("root").toString(),type);
						totalpage=jsonobj.getJSONObject("page").getString("totalPage");
						nowpage=jsonobj.getJSONObject("page").getString("nowPage");

						fplist.addAll(flist);

						// The adapter is built on the first success and wraps the same fplist
						// object.
						if(myadapter==null)
						{
							myadapter=new FapiaoListAdapter(fplist,context);
							myadapter.setiFapiaoListItemListener(itemClickListener);
							fpListView.setAdapter(myadapter);
						}
						myadapter.notifyDataSetChanged();
						// Re-enables pull-up after each good page; the check below narrows it
						// again on the last page.
						fpListView.setMode(PullToRefreshBase.Mode.BOTH);


					}
					else
					{
						UIHelper.ToastMessage(context,jsonobj.getString("msg"));
					}
					fpListView.onRefreshComplete();
					appcontext.ld.dismiss();
					// String comparison: with totalPage "3" and nowPage "3" only pull-down
					// remains, while on a non-success code the defaults "1" and "0" differ, so the
					// mode is left as it is.
					if(totalpage.equals(nowpage))
					{
						fpListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(String message,String detail,int msg) {
				appcontext.ld.dismiss();
				fpListView.onRefreshComplete();
				// A failed pull-up undoes its increment: with page 2 shown, pull-up asks for 3,
				// the error sets nowpage back to 2, and the next pull-up retries page 3.
				if(!clean)
					nowpage--;
				Log.d("members",message);
				UIHelper.ToastMessage(context,R.string.handler_intent_error);
			}

			@Override
			public void onRequest() {
			}
		});
	}
	/**
	 * 上啦加载、下拉刷新
	 */
	PullToRefreshBase.OnRefreshListener2<ListView> or2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {
		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {

			// Pull-down always restarts at page 1 with a fresh map and a clean load.
			nowpage=1;
			Map<String, String> map = new HashMap<String, String>();
			map.put("nowPage",""+nowpage);
			map.put("pageSize",""+pageSize);
			getfapiaoList(map,true);
		}

		@Override
		public void onPullUpToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			// The page advances before the request; onError rolls it back because clean is false
			// here.
			nowpage++;
			map.put("nowPage",""+nowpage);
			map.put("pageSize",""+pageSize);
			getfapiaoList(map,false);

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only RESULT_OK from a request made with UPDATECODE reloads, so cancelling an add or edit
		// leaves the list unchanged.
		if(resultCode==RESULT_OK)
		{
			switch (requestCode) {
				case UPDATECODE:
					nowpage=1;
					map = new HashMap<String, String>();
					map.put("nowPage","1");
					map.put("pageSize",""+pageSize);
					getfapiaoList(map,true);
					break;
			}

		}
	}

	private FapiaoListAdapter.IFapiaoListItemListener itemClickListener = new FapiaoListAdapter.IFapiaoListItemListener() {
		@Override
		public void onButtonSelectClicked(FapiaoModel bean) {//选择发票
			// Selecting acts only when the screen was started from AddOrderActivity; anywhere else
			// a check just toggles the box.
			if("AddOrderActivity".equals(forntActivityName))
			{
					try {
						// The record is handed back through EventBus rather than a result Intent,
						// and the screen closes right after posting.
						EventBus.getDefault().post(new EventForAddOrder.FapiaoSelectCompletedEvent(bean));
						finish();
					}catch (Exception e){}
			}
		}

		@Override
		public void onButtonEditClicked(FapiaoModel bean) {//修改
			Intent intent = new Intent(FapiaoListActivity.this,FapiaoDetailActivity.class);
			intent.putExtra("type", "edit");
			// Same fields as the row-click path, plus type "edit" and UPDATECODE so that a saved
			// edit triggers a reload.
			Map<String, String> map = new HashMap<String, String>();
			map.put("invoicesManageId",bean.getInvoicesManageId());
			map.put("invoiceTax",bean.getInvoiceTax());
			map.put("companyName",bean.getCompanyName());
			map.put("companyBank",bean.getCompanyBank());
			map.put("companyBankNumber",bean.getCompanyBankNumber());
			map.put("companyMobile",bean.getCompanyMobile());
			map.put("companyAddress",bean.getCompanyAddress());
			map.put("taxpayerIdentificationNumber",bean.getTaxpayerIdentificationNumber());
			map.put("zipCode",bean.getZipCode());
			map.put("recipientAddressDetails",bean.getRecipientAddressDetails());
			map.put("recipientMobile",bean.getRecipientMobile());
			map.put("recipientName",bean.getRecipientName());
			map.put("recipientPlace",bean.getRecipientPlace());
			map.put("recipientPlaceStr",bean.getRecipientPlaceStr());
			map.put("invoicesName",bean.getInvoicesName());
			intent.putExtra("map", (Serializable) map);
			startActivityForResult(intent,UPDATECODE);

		}

		@Override
		public void onButtonDeleteClicked(FapiaoModel bean) {
			final FapiaoModel bean1=bean;
					// Nothing is sent until the user confirms; the delete key is the record's
					// invoicesManageId.
					UIHelper.alertMsg(FapiaoListActivity.this, "确定删除?", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Map<String,String> delmap=new HashMap<>();
							delmap.put("id",bean1.getInvoicesManageId());
							ApiClient.Get(context, Https.doinvoiceDel,delmap, new RequestManager.RequestListener() {//调用接口方法

								@Override
								public void onSuccess(String result,String etg,int msg) {
									try {
										JSONObject jsonobj=new JSONObject(result);
										Log.d("members", result);
										String totalpage="1";
										String nowpage="0";
										if (jsonobj.getString("code").equals("10000")){
											// Qualified because the local nowpage above shadows
											// the field; after a delete the list reloads from page
											// 1 and clears the old rows.
											FapiaoListActivity.this.nowpage=1;
											 map = new HashMap<String, String>();
											map.put("nowPage","1");
											map.put("pageSize",""+pageSize);
											getfapiaoList(map,true);

										}
										else
										{
											UIHelper.ToastMessage(context,jsonobj.getString("msg"));
										}
										fpListView.onRefreshComplete();
										appcontext.ld.dismiss();
										if(totalpage.equals(nowpage))
										{
											fpListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
										}

									} catch (JSONException e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onError(String message,String detail,int msg) {
									// On a failed delete the list is left unchanged.
									appcontext.ld.dismiss();
									fpListView.onRefreshComplete();
									UIHelper.ToastMessage(context,R.string.handler_intent_error);
								}

								@Override
								public void onRequest() {
								}
							});
						}
					}, null);
				}



	};


}
