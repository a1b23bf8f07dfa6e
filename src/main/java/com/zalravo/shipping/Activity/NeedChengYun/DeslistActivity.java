/*
 * Lets the user pick one of their ships and take an order directly. On start it reads orderId from
 * the intent and loads the user's ship list into a ListView, preselecting the first ship; a tap
 * changes the selection held in selectedBean. Pressing the button first queries the bond amount
 * and asks the user to confirm freezing it. Only then does it send orderId and the chosen ship id.
 * On success it refreshes home state, posts a completion event over EventBus and closes.
 */
package com.zalravo.shipping.Activity.NeedChengYun;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.android.http.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalravo.shipping.Adapter.DeslistAdapter;
import com.zalravo.shipping.BaseActivity;
import com.zalravo.shipping.R;
import com.zalravo.shipping.common.ApiClient;
import com.zalravo.shipping.common.Https;
import com.zalravo.shipping.common.UIHelper;
import com.zalravo.shipping.eventbus.ZczyEvent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeslistActivity extends BaseActivity {

	private static final String TAG = "DeslistActivity";

	private ListView mListView;
	private Button btn_deslist;
	/**
	 * Order to take, passed in as the "orderId" intent extra. It is sent as a string and later
	 * parsed as a long for the completion event.
	 */
	private String orderId;

	private List<ShipBean> mListData;

	/**
	 * Ship sent with the request. It is null until the list loads, then set to the first ship and
	 * replaced on each tap.
	 */
	private ShipBean selectedBean;

	private DeslistAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deslist);
		setTitle("直摘");
		orderId = getIntent().getStringExtra("orderId");
		initView();
		initData();
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.listview_deslist);
		btn_deslist = (Button) findViewById(R.id.btn_deslist);

	}

	private void initData() {
		mListData = new ArrayList<ShipBean>();
		// The list request runs asynchronously while the click listener is set at once, so
		// getDeslist guards against a press before any ship is chosen.
		getUserCarList();

		btn_deslist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getDeslist();
			}
		});
	}

	public void getUserCarList() {
		// The loading dialog is closed in both onSuccess and onError.
		showLoadingDialog();
		Map<String, String> map = new HashMap<String, String>();
		ApiClient.Get(this, Https.UserShipList, map, new RequestManager.RequestListener() {

			@Override
			public void onSuccess(String response, String info, int tag) {
				try {
					JSONObject jsonobj = new JSONObject(response);
					// A TypeToken subclass keeps the generic List<ShipBean> type, so Gson builds
					// ShipBean elements rather than maps.
					Type type = new TypeToken<List<ShipBean>>() {
					}.getType();
					List<ShipBean> tmpList = new Gson().fromJson(jsonobj.getString("list"), type);
					// An empty or missing list disables the button and leaves selectedBean null,
					// so nothing can be submitted.
					if (tmpList == null || tmpList.isEmpty()) {
						btn_deslist.setEnabled(false);
					} else {
						mListData = tmpList;
						mAdapter = new DeslistAdapter(DeslistActivity.this, mListData);
						mListView.setAdapter(mAdapter);
						btn_deslist.setEnabled(true);
						// the first ship is preselected
						selectedBean = mListData.get(0);
						mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
								// The position indexes mListData directly: tapping the third row
								// selects mListData.get(2). showimg marks that row in the adapter,
								// and notifyDataSetChanged redraws the rows.
								selectedBean = mListData.get(i);
								mAdapter.showimg(i);
								mAdapter.notifyDataSetChanged();
							}
						});

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Placed outside the try, so the dialog closes even when the JSON cannot be
				// parsed.
				dismissLoadingDialog();
			}

			@Override
			public void onRequest() {

			}

			@Override
			public void onError(String response, String info, int tag) {
				dismissLoadingDialog();
				// When the request fails the button is disabled, since there is no ship to choose.
				btn_deslist.setEnabled(false);
				UIHelper.ToastMessage(DeslistActivity.this, R.string.handler_intent_error);
			}
		});

	}

	private void getDeslist() {
		// A ship id of 0 is treated the same as no selection.
		if (selectedBean == null || selectedBean.getShipId() == 0) {
			UIHelper.alertMsg(this, "请先选择一条船！", null);
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "1");
		Map<String, String> map = new HashMap<String, String>();
		// asks for the bond amount first, then confirms with the user before delisting
		ApiClient.Get(this, Https.queryBond, map, new RequestManager.RequestListener() {

			@Override
			public void onSuccess(String response, String info, int tag) {
				try {
					JSONObject jsonobj = new JSONObject(response);
					// Only code "200" goes on to the confirm dialog. Any other code ends silently
					// with nothing shown; an exception shows an error toast.
					if (jsonobj.getString("code").equals("200")) {
						// bondPrice is inserted as text into the confirmation message; for
						// example, "500" shows as 500元.
						String bondPrice = jsonobj.getString("bondPrice");
						UIHelper.alertMsg(DeslistActivity.this, "根据交易规则，系统需要冻结您风险保证金" + bondPrice + "元，确认继续吗？",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Built inside the confirm handler, so the ship selected
										// at confirm time is sent; a ship id of 42 goes out as
										// vehicleId "42".
										Map<String, String> map = new HashMap<String, String>();
										map.put("orderId", orderId);
										map.put("vehicleId", selectedBean.getShipId() + "");
										showLoadingDialog();
										ApiClient.Get(DeslistActivity.this, Https.DesList, map, new RequestManager.RequestListener() {
											@Override
											public void onRequest() {

											}

											@Override
											public void onSuccess(String info, String arg1, int arg2) {
												Log.e(">>>", "招牌结果" + info);
												JSONObject object;
												try {
													object = new JSONObject(info);
													String message = "";
													String code = object.getString("code");
													message = object.getString("msg");
													// The server's msg is shown in both cases. Only
													// "200" attaches a handler that runs the follow-up
													// steps when the user presses the dialog button.
													if (code.equals("200")) {

														UIHelper.alertMsg(DeslistActivity.this, message, new DialogInterface.OnClickListener() {

															@Override
															public void onClick(DialogInterface dialogInterface, int i) {
																updateCYSSJHomeSatate();

																// orderId is parsed to a long ("1005" becomes 1005L)
																// and posted together with 1 to any EventBus
																// subscribers before the activity finishes.
																EventBus.getDefault().post(new ZczyEvent.ZhaipaiOrJingjiaCompleteEvent(Long.parseLong(orderId), 1));
																finish();
															}
														});
													} else {
														UIHelper.alertMsg(DeslistActivity.this, message, null);
													}
												} catch (JSONException e) {
													e.printStackTrace();
												}
												// Runs after either branch or after a parse failure,
												// so the loading dialog opened before the request is
												// closed.
												dismissLoadingDialog();

											}

											@Override
											public void onError(String arg0, String arg1, int arg2) {
												dismissLoadingDialog();
											}
										});
									}
								}, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
					UIHelper.ToastMessage(DeslistActivity.this, R.string.handler_intent_error);
				}
			}

			@Override
			public void onRequest() {

			}

			// A failed bond query shows nothing. No loading dialog was opened for it, so there is
			// none to close.
			@Override
			public void onError(String arg0, String arg1, int arg2) {

			}
		});
	}

}
