/*
 * Shows one cargo source's details in two ways: the order id from the launching intent, together
 * with the logged-in user's fields, is sent as query parameters to a web page loaded in a WebView,
 * while a separate API request fetches the same order as JSON to decide whether the bottom delist
 * bar is shown. The button handlers open DeslistActivity or GroupDeslistActivity with the order
 * id, except for a user for whom isSeniorCYS is true, who only gets a "not yet open" dialog. The
 * activity registers on EventBus in onCreate and unregisters in onDestroy. A delist-or-bid
 * completion event reruns the detail request so the bottom bar matches the order's new state.
 */
package com.zalravo.shipping.Activity.NeedChengYun;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.http.RequestManager;
import com.google.gson.Gson;
import com.maa.android.agent.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.WebviewInstrumentation;
import com.zalravo.shipping.AppContext;
import com.zalravo.shipping.BaseActivity;
import com.zalravo.shipping.Model.ShipHuoyuanOrderInfo;
import com.zalravo.shipping.Model.User;
import com.zalravo.shipping.R;
import com.zalravo.shipping.common.ApiClient;
import com.zalravo.shipping.common.Httpapi;
import com.zalravo.shipping.common.Https;
import com.zalravo.shipping.common.TimeTextView;
import com.zalravo.shipping.common.UIHelper;
import com.zalravo.shipping.eventbus.ZczyEvent;
import com.zalravo.shipping.utils.ZHWLLoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
@Instrumented
public class NeedChengYunDetailActivity extends BaseActivity {

	private final String TAG = "NeedChengYunDetailActivity";

	/**
	 * Covers only the web page load. It is shown just before loadUrl and closed by the chrome
	 * client; the API request uses BaseActivity's showLoadingDialog instead.
	 */
	private ZHWLLoadingDialog mWebviewLoadingDialog;
	private WebView needchengyun_detail_webview;

	private LinearLayout needchengyun_detail_zhaipai_button_layout;
	private TextView needchengyun_detail_zhaipai_maskbutton_info;
	private Button needchengyun_detail_zhaipai_button_zhizhai;
	private Button needchengyun_detail_zhaipai_button_tuanzhai;

	private LinearLayout needchengyun_detail_jingjia_button_layout;
	private TextView needchengyun_detail_jingjia_time_title;
	private TimeTextView needchengyun_detail_jingjia_time;
	private Button needchengyun_detail_jingjia_button;

	/**
	 * Parsed from the "orderId" string extra. If the extra is missing or not a number it stays 0,
	 * and that 0 is sent both in the page URL and in the API request.
	 */
	private long currentOrderId;
	private User currentUser;
	/**
	 * Null until a response with code "200" has been parsed. The group-delist and bidding handlers
	 * read its freight type.
	 */
	private ShipHuoyuanOrderInfo currentDetailBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		super.setTitle("货源详情");
		setContentView(R.layout.needchengyundetail);

		mWebviewLoadingDialog = ZHWLLoadingDialog.getInstance(this);

		// Set explicitly so that a null or non-numeric extra, whose exception is swallowed below,
		// leaves 0.
		currentOrderId = 0;
		try {
			String orderIdStr = getIntent().getStringExtra("orderId");
			currentOrderId = Long.parseLong(orderIdStr);
		} catch (Exception e) {
		}

		// 获取当前登录的用户信息
		currentUser = AppContext.getInstance().getUser(true);

		needchengyun_detail_webview = (WebView) findViewById(R.id.needchengyun_detail_webview);
		WebSettings webSettings = needchengyun_detail_webview.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setCacheMode(2);
		String urlStr = Https.WEBNeedCyYundanDetailUrl;
		// Parameters are joined in this fixed order with the order id last, e.g.
		// "...&loginType=2&userTypeIds=...&orderId=123" for order 123.
		String parmStr = "?userName=" + currentUser.getUserName();
		parmStr += "&signId=" + currentUser.getSignId();
		parmStr += "&mac=" + currentUser.getMacAddress();
		parmStr += "&mobile=" + currentUser.getMobile();
		parmStr += "&userId=" + currentUser.getUserId();
		parmStr += "&loginType=2";
		parmStr += "&userTypeIds=" + currentUser.getUserTypeIds();
		parmStr += "&orderId=" + currentOrderId;
		urlStr = urlStr + parmStr;
		Log.e(TAG, "h5:" + Https.WEBNeedCyYundanDetailUrl);
		// WebView.loadUrl is asynchronous, so the chrome client registered just after it still
		// receives the progress callbacks that close this dialog.
		mWebviewLoadingDialog.show();
		if (needchengyun_detail_webview instanceof WebView) {
			WebviewInstrumentation.loadUrl((WebView) needchengyun_detail_webview, urlStr);
		} else {
			needchengyun_detail_webview.loadUrl(urlStr);
		}
		needchengyun_detail_webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Only the callback for 100% progress closes the dialog. If the page never reaches
				// 100 the dialog stays open.
				if (newProgress == 100) {
					mWebviewLoadingDialog.dismiss();
				}
			}
		});
		// 获取货源详情并初始化底部的抢单视图布局

		initViewWithOrderDetailData();

		// Greenrobot EventBus finds the onEventMainThread subscriber by its name and runs it on
		// the main thread. This registration pairs with the unregister in onDestroy.
		EventBus.getDefault().register(this);
	}

	/**
	 * 根据订单详情的数据 初始化货物详细视图
	 */
	private void initViewWithOrderDetailData() {

		// With no network, only a toast is shown. No request is sent and the bottom bar is left as
		// it was.
		if (!Httpapi.isNetConnect(this)) {
			UIHelper.ToastMessage(getApplicationContext(), "请打开网络");
		} else {
			// Dismissed at the end of onSuccess, whether or not parsing succeeded, and also in
			// onError.
			showLoadingDialog();
			Map<String, String> map = new HashMap<String, String>();
			map.put("orderId", String.valueOf(currentOrderId));
			ApiClient.Get(this, Https.SourceOfGoodsDetail, map, new RequestManager.RequestListener() {

				@Override
				public void onSuccess(String response, String tag, int status) {
					try {
						JSONObject object = new JSONObject(response);
						// getString throws if "code" or "msg" is absent. The catch block then
						// shows the generic error toast.
						String code = object.getString("code");
						String msg = object.getString("msg");
						// org.json's getString turns a numeric code into text, so both 200 and
						// "200" pass this check.
						if (code.equals("200")) {
							// 1.服务端货物数据的获取
							currentDetailBean =
									new Gson().fromJson(object.getString("form"), ShipHuoyuanOrderInfo.class);
							// 根据数据 初始化底部的抢单视图显示
							initBottomFrameLayout(currentDetailBean);
						} else {
							UIHelper.ToastMessage(getApplicationContext(), msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
						UIHelper.ToastMessage(getApplicationContext(), R.string.handler_intent_error);
					}
					dismissLoadingDialog();
				}

				@Override
				public void onRequest() {
				}

				@Override
				public void onError(String error, String tag, int status) {
					UIHelper.ToastMessage(getApplicationContext(), R.string.handler_intent_error);
					dismissLoadingDialog();
				}
			});

		}
	}

	/**
	 * 根据数据 初始化底部的抢单视图显示
	 *
	 * @param orderDetailBean
	 */
	private void initBottomFrameLayout(ShipHuoyuanOrderInfo orderDetailBean) {
		// 1.控件的初始化
		if (needchengyun_detail_zhaipai_button_layout == null) {
			// Views are looked up on the first call and kept in fields. The null checks stop
			// repeated calls, one after each completion event, from attaching the click listeners
			// again.
			needchengyun_detail_zhaipai_button_layout =
					(LinearLayout) findViewById(R.id.needchengyun_detail_zhaipai_button_layout);
		}
		if (needchengyun_detail_zhaipai_maskbutton_info == null) {
			needchengyun_detail_zhaipai_maskbutton_info =
					(TextView) findViewById(R.id.needchengyun_detail_zhaipai_maskbutton_info);
		}
		if (needchengyun_detail_zhaipai_button_zhizhai == null) {
			needchengyun_detail_zhaipai_button_zhizhai =
					(Button) findViewById(R.id.needchengyun_detail_zhaipai_button_zhizhai);
			needchengyun_detail_zhaipai_button_zhizhai.setOnClickListener(zhizhaiButtonClickListener);
		}
		if (needchengyun_detail_zhaipai_button_tuanzhai == null) {
			needchengyun_detail_zhaipai_button_tuanzhai =
					(Button) findViewById(R.id.needchengyun_detail_zhaipai_button_tuanzhai);
			needchengyun_detail_zhaipai_button_tuanzhai.setOnClickListener(tuanzhaiButtonClickListener);
		}
/* ------------------------------------------------竞价-剩余时间 ----------------------------------------------------*/
		if (needchengyun_detail_jingjia_button_layout == null) {
			needchengyun_detail_jingjia_button_layout =
					(LinearLayout) findViewById(R.id.needchengyun_detail_jingjia_button_layout);
		}
		if (needchengyun_detail_jingjia_time_title == null) {
			needchengyun_detail_jingjia_time_title =
					(TextView) findViewById(R.id.needchengyun_detail_jingjia_time_title);
		}
		if (needchengyun_detail_jingjia_time == null) {
			needchengyun_detail_jingjia_time = (TimeTextView) findViewById(R.id.needchengyun_detail_jingjia_time);
		}
		if (needchengyun_detail_jingjia_button == null) {
			needchengyun_detail_jingjia_button = (Button) findViewById(R.id.needchengyun_detail_jingjia_button);
			needchengyun_detail_jingjia_button.setOnClickListener(jingjiaButtonClickListener);
		}
		// 默认隐藏
		needchengyun_detail_zhaipai_button_layout.setVisibility(View.GONE);
		needchengyun_detail_jingjia_button_layout.setVisibility(View.GONE);
		// 2.根据参数 显示各个组件
		// 高级船舶承运人可摘牌：货主身份不为5、未摘牌、未过期且匹配状态不为3

		if (currentUser.isSeniorShipPersonCarrier() || currentUser.isSeniorShipCompanyCarrier()) {

			// These nested checks are combined with the role check above. If any one of them
			// fails, the bar stays hidden.
			if ((orderDetailBean.getOwnerIdentity() != 5) && !orderDetailBean.isPassDelist()
					&& !orderDetailBean.isPassValidity()) {
				if (orderDetailBean.getMatchState() != 3) {
					needchengyun_detail_zhaipai_button_layout.setVisibility(View.VISIBLE);
					String jiageType;
					// Freight type 1 labels the price as a unit price, and any other value labels
					// it as a whole-ship price. For example, type 1 with price 120 gives "单价
					// ￥120(不含税)".
					if (1 == orderDetailBean.getFreightType()) {
						jiageType = "单价";
					} else {
						jiageType = "包船价";
					}
					needchengyun_detail_zhaipai_maskbutton_info.setText(
							jiageType
									+ "  \uffe5"
									+ orderDetailBean.getHangsPrice()
									+ "(不含税)");
				}
			}
		}
	}

	// 1.抢单按钮的点击事件
	private View.OnClickListener zhizhaiButtonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// All three handlers share this same guard, so these users can never reach the delist
			// or bidding screens.
			if (currentUser.isSeniorCYS()) {
				new AlertDialog.Builder(NeedChengYunDetailActivity.this)
						.setTitle("提示").setMessage("抱歉，承运商此功能暂未开放！")
						.setNegativeButton("知道了", null)
						.show();
			} else {
				Intent deslist = new Intent(NeedChengYunDetailActivity.this, DeslistActivity.class);
				// 传入orderId
				deslist.putExtra("orderId", String.valueOf(currentOrderId));
				// Only the order id is passed here, under the key "orderId". Both group screens
				// use the lowercase key "orderid".
				startActivityForResult(deslist, 300);
			}
		}
	};

	private View.OnClickListener tuanzhaiButtonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (currentUser.isSeniorCYS()) {
				new AlertDialog.Builder(NeedChengYunDetailActivity.this)
						.setTitle("提示").setMessage("抱歉，承运商此功能暂未开放！")
						.setNegativeButton("知道了", null)
						.show();
			} else {
				Intent groupdeslist = new Intent(NeedChengYunDetailActivity.this, GroupDeslistActivity.class);
				groupdeslist.putExtra("orderid", String.valueOf(currentOrderId));
				// This button sits inside the delist bar, which is only made visible after
				// currentDetailBean has been parsed, so the bean is set when this runs.
				groupdeslist.putExtra("freightType", currentDetailBean.getFreightType());
				startActivityForResult(groupdeslist, 400);
			}
		}
	};

	private View.OnClickListener jingjiaButtonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (currentUser.isSeniorCYS()) {
				new AlertDialog.Builder(NeedChengYunDetailActivity.this)
						.setTitle("提示").setMessage("抱歉，承运商此功能暂未开放！")
						.setNegativeButton("知道了", null)
						.show();
			} else {
				Intent expect = new Intent(NeedChengYunDetailActivity.this, GroupDeslistActivity.class);
				expect.putExtra("orderid", String.valueOf(currentOrderId));
				// The "type" extra of "1" is the only thing that separates this bidding flow from
				// the group-delist flow. Both open GroupDeslistActivity with request code 400.
				expect.putExtra("type", "1");
				expect.putExtra("freightType", currentDetailBean.getFreightType());
				startActivityForResult(expect, 400);
			}

		}
	};


	/**
	 * 当前Activity类的视图销毁监听
	 */
	@Override
	public void onDestroy() {
		// The unregister below pairs with the register at the end of onCreate, so events stop
		// arriving once the activity is destroyed.
		super.onDestroy();
		//de.greenrobot.event.EventBus 解绑事件的订阅
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 事件接收方法 - 摘派或竞价完成
	 */
	public void onEventMainThread(ZczyEvent.ZhaipaiOrJingjiaCompleteEvent zhaipaiOrJingjiaCompleteEvent) {
		// Only the API request runs again, which reparses the order and resets the bottom bar. The
		// WebView page is not reloaded.
		initViewWithOrderDetailData();
	}
}
