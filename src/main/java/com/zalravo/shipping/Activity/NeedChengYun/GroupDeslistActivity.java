/*
 * Screen where the user picks one of their own vehicles from a spinner, adds any number of friend
 * and non-friend vehicle entry fragments, and submits them as a group delisting request or, when
 * the intent extra "type" is "1", as an expected-freight offer. onCreate loads the user's vehicle
 * list into the spinner. Each add button creates a container view and a fragment that is recorded
 * in a static list. On submit, onClick walks both lists and joins each field into repeated
 * "&key=value" strings. It rejects repeated plates or parameters and asks submitDeslist for the
 * bond price, whose confirmation dialog finally sends the request.
 */
package com.zalravo.shipping.Activity.NeedChengYun;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.http.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalravo.shipping.AppContext;
import com.zalravo.shipping.BaseActivity;
import com.zalravo.shipping.Model.User;
import com.zalravo.shipping.Model.user_car.CarListBean;
import com.zalravo.shipping.R;
import com.zalravo.shipping.common.ApiClient;
import com.zalravo.shipping.common.Https;
import com.zalravo.shipping.common.ParserUtils;
import com.zalravo.shipping.common.ShowTaxInvoiceDialog;
import com.zalravo.shipping.common.StringUtils;
import com.zalravo.shipping.common.UIHelper;
import com.zalravo.shipping.eventbus.ZczyEvent;
import com.zalravo.shipping.task.DeliverGoodsTask;
import com.zalravo.shipping.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 使用fragment实现动态添加货车列表
 */
@SuppressLint("CommitTransaction")
public class GroupDeslistActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Assigned from the Application in initView and used there to set up dialogs for this
	 * activity.
	 */
	public static AppContext appContext;
	Button btn_nofriendcar;
	Button btn_friendcar;
	String friendId;
	String plateNumber;
	String partnerName;
	String identityCard;
	String driverLicense;
	String partnershipMobile;
	String partnerPlateNumber;
	/**
	 * Counter for non-friend containers; the next container gets id item + 1, so the first three
	 * get ids 1, 2, 3.
	 */
	int item;
	/**
	 * Counter for friend containers, starting at 100, so the first friend container gets id 101.
	 */
	int item1 = 100;
	Button btn_groupdeslistzp;
	private static final String TAG = "GroupDeslistActivity";
	/**
	 * Hold the transaction of the most recently added friend or non-friend fragment; each add
	 * replaces it.
	 */
	public static FragmentTransaction fragmentTransaction;
	public static FragmentTransaction fragmentTransaction1;

	/**
	 * Recreated empty in initView; every fragment added by the buttons is appended here, and
	 * submit iterates these lists to collect entries.
	 */
	public static List<GroupDeslistFriendCar> itemfriendcar;
	public static List<GroupDeslistNoFriendCar> itemNofriendcar;
	private static final int SCROLL_TO_FRIEND = 20;
	private static final int SCROLL_TO_NO_FRIEND = 50;
	private Context context;
	int tempFriend;
	int tempNoFriend;
	String headerUrl;
	String url;
	LinearLayout rl1;
	LinearLayout rl2;
	List<FrameLayout> listnofriend;
	boolean friendfalg;
	boolean nofriendfalg;
	ScrollView group_scrollView;
	/**
	 * Grows by 500 for the own vehicle and for each valid entry, then is divided by 500 to count
	 * vehicles; e.g. own car plus two friends plus one non-friend gives 2000, so 4 vehicles.
	 */
	int money = 0;
	String orderId;
	String type;
	LinearLayout linearlayout_expectFreight;
	EditText edittext_expectFreight;
	String oldPrice;
	TextView old_price_textView;
	TextView provide_tax_textView;
	RelativeLayout find_old_price_layout;// 查看历史价格
	String expectFreight;
	/**
	 * "1" selects the unit-price label, anything else the charter-price label; a missing extra
	 * becomes "" so the equals check below cannot hit null.
	 */
	private String currentFreightType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setTitle("团摘");
		setContentView(R.layout.activity_groupdeslist);
		context = this;
		// initView must run first because getUserCarList puts its adapter on the spinner that
		// initView looks up.
		initView();
		initData();
	}

	/**
	 * Reads the orderid, type and freightType extras, binds views and listeners, and chooses the
	 * endpoint and the visible fields for the two modes.
	 */
	private void initView() {
		appContext = (AppContext) GroupDeslistActivity.this.getApplication();
		appContext.InitDialog(this);
		orderId = getIntent().getStringExtra("orderid");
		type = getIntent().getStringExtra("type");
		currentFreightType = getIntent().getStringExtra("freightType");
		if (currentFreightType == null) {
			currentFreightType = "";
		}
		linearlayout_expectFreight = (LinearLayout) findViewById(R.id.linearlayout_expectFreight);
		edittext_expectFreight = (EditText) findViewById(R.id.edittext_expectFreight);
		old_price_textView = (TextView) findViewById(R.id.old_price_textView);
		itemfriendcar = new ArrayList<GroupDeslistFriendCar>();
		itemNofriendcar = new ArrayList<GroupDeslistNoFriendCar>();
		spinner_cartype = (Spinner) findViewById(R.id.spinner_cartype);
		btn_nofriendcar = (Button) findViewById(R.id.btn_nofriendcar);
		btn_friendcar = (Button) findViewById(R.id.btn_friendcar);
		btn_groupdeslistzp = (Button) findViewById(R.id.btn_groupdeslistzp);
		rl1 = (LinearLayout) this.findViewById(R.id.rl1);
		rl2 = (LinearLayout) this.findViewById(R.id.rl2);
		provide_tax_textView = (TextView) findViewById(R.id.provide_tax_textView);
		find_old_price_layout = (RelativeLayout) findViewById(R.id.find_old_price_layout);
		group_scrollView = (ScrollView) findViewById(R.id.group_scrollView);
		btn_friendcar.setOnClickListener(this);
		btn_nofriendcar.setOnClickListener(this);
		btn_groupdeslistzp.setOnClickListener(this);
		// Expected-freight mode: shows the price field and the old price, hides the history row
		// and targets the addExpect endpoint; other modes target the group delisting endpoint.
		if (type != null && type.equals("1")) {
			super.setTitle("期望运价");
			typefalg = true;
			linearlayout_expectFreight.setVisibility(View.VISIBLE);
			url = Https.addExpect;
			headerUrl = url;
			btn_groupdeslistzp.setText("提交期望运价");
			oldPrice = getIntent().getStringExtra("oldPrice");
			old_price_textView
					.setText(StringUtils.isEmpty(oldPrice) ? "" : oldPrice);
			find_old_price_layout.setVisibility(View.GONE);
			if (currentFreightType.equals("1")) {
				provide_tax_textView.setText("提供发票最终所得价(单价)");
			} else {
				provide_tax_textView.setText("提供发票最终所得价(包车价)");
			}
		} else {
			typefalg = false;
			linearlayout_expectFreight.setVisibility(View.GONE);
			url = Https.GroupDesList;
			headerUrl = url;
		}
		// 修改期望运价
		provide_tax_textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tax dialog gets the typed freight and no order id, the reverse of the
				// history dialog below; an empty field only shows a toast.
				expectFreight = edittext_expectFreight.getText().toString();
				if (!StringUtils.isEmpty(expectFreight)) {
					ShowTaxInvoiceDialog.newInstance(expectFreight,
									null).show(
									getFragmentManager(),"");
				} else {

					ToastUtil.showMsg("请输入期望运价");
				}
			}
		});
		// 查看历史化运价
		find_old_price_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowTaxInvoiceDialog.newInstance(null, orderId).show(
						getFragmentManager(),"");
			}
		});
	}

	private void initData() {
		getUserCarList();
	}

	/**
	 * Adds a fragment into the new container, then posts a scroll so it runs after layout has
	 * placed the last child. Friend rows scroll to the child's Y alone. Non-friend rows also add
	 * the parent's Y, putting rl2's own offset into the scroll position.
	 */
	private void addFragment(final boolean friend, final View view,
			final ViewGroup parent) {
		if (friend) {
			initFriendCarfragment(new GroupDeslistFriendCar(), view.getId());
			view.post(new Runnable() {
				@Override
				public void run() {
					group_scrollView.scrollTo(0, (int) parent.getChildAt(
							parent.getChildCount() - 1).getY());
				}
			});
		} else {
			initNoFriendCarfragment(new GroupDeslistNoFriendCar(),
					view.getId());
			view.post(new Runnable() {
				@Override
				public void run() {
					group_scrollView.scrollTo(0,
							(int) (parent
									.getChildAt(parent.getChildCount() - 1)
									.getY() + parent.getY()));
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		// Handles submit and the two add buttons; any other id is ignored.
		switch (v.getId()) {
		case R.id.btn_groupdeslistzp:
			// 提交
			if (type != null && type.equals("1")) {
				typefalg = true;
				url = Https.addExpect;
				headerUrl = url;
			} else {
				typefalg = false;
				url = Https.GroupDesList;
				headerUrl = url;
			}
			// Collects every plate seen in this submit, including the own vehicle added last, to
			// detect a vehicle listed twice.
			List<String> checkCarPListlateNumberList = new ArrayList<String>();
			expectFreight = edittext_expectFreight.getText().toString().trim();
			// iv is set only when the spinner moves off its placeholder, so without a pick the
			// submit stops here.
			if (iv == null || iv.equals("")) {
				UIHelper.ToastMessage(GroupDeslistActivity.this, "请选择一辆自己的车");
			} else {
				if (type != null
						&& type.equals("1")
						&& expectFreight
								.equals("")) {
					UIHelper.ToastMessage(GroupDeslistActivity.this,
							"请输入期望运价");
				} else {
					// Turns false if any fragment fails its rFalg check or any plate repeats; no
					// request is sent then.
					boolean checkFlag = true;
					// Counts the user's own selected vehicle before the entries are added.
					money += 500;
					for (int i = 0; i < itemfriendcar.size(); i++) {
						if (itemfriendcar.get(i).rFalg(context)) {
							// The first value is stored bare and later ones get an "&friendId="
							// prefix, so ids "7" and "9" become "7&friendId=9". Once the map is
							// serialised this reads as the repeated parameter
							// friendId=7&friendId=9.
							if (friendId == null) {
								if (itemfriendcar.get(i).getData().get("friendId") != null) {
									friendId = itemfriendcar.get(i).getData()
											.get("friendId");
								}
							} else {
								if (itemfriendcar.get(i).getData().get("friendId") != null) {
									friendId = friendId
											+ "&friendId="
											+ itemfriendcar.get(i).getData()
													.get("friendId");
								}
							}
							if (plateNumber == null) {
								if (itemfriendcar.get(i).getData()
										.get("plateNumber") != null) {
									// 当前条目的车牌号
									plateNumber = itemfriendcar.get(i).getData()
											.get("plateNumber");

									if (!checkCarPListlateNumberList
											.contains(plateNumber)) {
										checkCarPListlateNumberList
												.add(plateNumber);
									} else {
										ToastUtil.showMsg("有重复的车辆");
										checkFlag = false;

									}
								}
							} else {
								if (itemfriendcar.get(i).getData()
										.get("plateNumber") != null) {
									// 当前条目的车牌号
									plateNumber = plateNumber
											+ "&plateNumber="
											+ itemfriendcar.get(i).getData()
													.get("plateNumber");

									if (!checkCarPListlateNumberList
											.contains(itemfriendcar.get(i)
													.getData()
													.get("plateNumber"))) {
										checkCarPListlateNumberList
												.add(itemfriendcar.get(i)
														.getData()
														.get("plateNumber"));

									} else {
										ToastUtil.showMsg("有重复的车辆");
										checkFlag = false;

									}

								}
							}
							friendfalg = true;

							money += 500;

						} else {
							checkFlag = false;
						}
					}
					// Non-friend entries are joined the same way for partner name, identity card,
					// mobile, plate and licence, and their plates share the duplicate list with
					// the friend plates.
					for (int i = 0; i < itemNofriendcar.size(); i++) {
						if (itemNofriendcar.get(i).rFalg(context)) {
							if (partnerName == null) {
								if (itemNofriendcar.get(i).getData()
										.get("partnerName") != null) {
									partnerName = itemNofriendcar.get(i)
											.getData().get("partnerName");
								}
							} else {
								if (itemNofriendcar.get(i).getData()
										.get("partnerName") != null) {
									partnerName = partnerName
											+ "&partnerName="
											+ itemNofriendcar.get(i).getData()
													.get("partnerName");
								}
							}
							if (identityCard == null) {
								if (itemNofriendcar.get(i).getData()
										.get("identityCard") != null) {
									identityCard = itemNofriendcar.get(i)
											.getData().get("identityCard");
								}
							} else {
								if (itemNofriendcar.get(i).getData()
										.get("identityCard") != null) {
									identityCard = identityCard
											+ "&identityCard="
											+ itemNofriendcar.get(i).getData()
													.get("identityCard");
								}
							}
							if (partnershipMobile == null) {
								if (itemNofriendcar.get(i).getData()
										.get("partnershipMobile") != null) {
									partnershipMobile = itemNofriendcar.get(i)
											.getData().get("partnershipMobile");
								}
							} else {
								partnershipMobile = partnershipMobile
										+ "&partnershipMobile="
										+ itemNofriendcar.get(i).getData()
												.get("partnershipMobile");
							}
							if (partnerPlateNumber == null) {
								if (itemNofriendcar.get(i).getData()
										.get("partnerPlateNumber") != null) {
									partnerPlateNumber = itemNofriendcar.get(i)
											.getData()
											.get("partnerPlateNumber");
									if (!checkCarPListlateNumberList
											.contains(partnerPlateNumber)) {
										checkCarPListlateNumberList
												.add(partnerPlateNumber);
									} else {
										ToastUtil.showMsg("有重复的车辆");
										checkFlag = false;
									}
								}
							} else {
								if (itemNofriendcar.get(i).getData()
										.get("partnerPlateNumber") != null) {
									partnerPlateNumber = partnerPlateNumber
											+ "&partnerPlateNumber="
											+ itemNofriendcar.get(i).getData()
													.get("partnerPlateNumber");
									if (!checkCarPListlateNumberList
											.contains(itemNofriendcar.get(i)
													.getData()
													.get("partnerPlateNumber"))) {
										checkCarPListlateNumberList
												.add(itemNofriendcar
														.get(i)
														.getData()
														.get("partnerPlateNumber"));
									} else {
										ToastUtil.showMsg("有重复的车辆");
										checkFlag = false;
									}
								}
							}
							if (driverLicense == null) {
								if (itemNofriendcar.get(i).getData()
										.get("driverLicense") != null) {
									driverLicense = itemNofriendcar.get(i)
											.getData().get("driverLicense");
								}
							} else {
								if (itemNofriendcar.get(i).getData()
										.get("driverLicense") != null) {

									driverLicense = driverLicense
											+ "&driverLicense="
											+ itemNofriendcar.get(i).getData()
													.get("driverLicense");
								}
							}

							money += 500;
							nofriendfalg = true;
						} else {
							checkFlag = false;
						}
					}
					// The own vehicle's plate is checked last, so a friend or partner entry with
					// the same plate is rejected.
					if (!checkCarPListlateNumberList.contains(vehicleIdString)) {
						checkCarPListlateNumberList.add(vehicleIdString);
					} else {
						ToastUtil.showMsg("有重复的车辆");
						checkFlag = false;
					}
					if (checkFlag) {
						// The flags are set only when a valid entry was seen; empty lists force
						// them false so the branch below depends only on current entries.
						if (itemNofriendcar.size() < 1) {
							nofriendfalg = false;
						}
						if (itemfriendcar.size() < 1) {
							friendfalg = false;
						}
						// With at least one valid entry a group request is built. Otherwise
						// expected-freight mode falls back to a single-vehicle submit, and the
						// other mode only shows a toast.
						if (nofriendfalg || friendfalg) {
							User user = UIHelper.getUser("user",
									GroupDeslistActivity.this);
							Map<String, String> map = new HashMap<String, String>();
							if (user.getCarrierVerison() != null) {
								map.put("carrierVersion",
										user.getCarrierVerison());
							}
							if (orderId != null) {
								map.put("orderId", orderId);
							}
							if (friendId != null) {
								map.put("friendId", friendId);
							}
							if (plateNumber != null) {
								map.put("plateNumber", plateNumber);
							}
							if (partnerName != null) {
								map.put("partnerName", partnerName);
							}
							if (identityCard != null) {
								map.put("identityCard", identityCard);
							}
							if (partnershipMobile != null) {
								map.put("partnershipMobile", partnershipMobile);
							}
							if (partnerPlateNumber != null) {
								map.put("partnerPlateNumber", partnerPlateNumber);
							}
							if (driverLicense != null) {
								map.put("driverLicense", driverLicense);
							}
							if (iv != null) {
								map.put("iv", iv);
							}
							if (typefalg) {
								map.put("delistType", "1");
								if (expectFreight != null) {
									map.put("expectFreight",
											expectFreight);
								}
							}
							// Each map entry becomes "&key=value", so the string starts with "&"
							// and can be appended straight after the user parameters. It is then
							// passed through ApiClient.encode with UTF-8, and if encoding throws
							// the unencoded string is kept.
							String tttuanzhaiParmStr = "";
							for (Map.Entry<String, String> entry : map
									.entrySet()) {
								String valueStr = "";
								if (entry.getValue() == null) {
									valueStr = "";
								} else {
									valueStr = entry.getValue().toString();
								}
								tttuanzhaiParmStr += "&"
										+ entry.getKey().toString() + "="
										+ valueStr;
							}

							try {
								tttuanzhaiParmStr = ApiClient.encode(
										tttuanzhaiParmStr, "UTF-8");
							} catch (UnsupportedEncodingException e) {
							}
							// Serialises the same map again without encoding and splits it on "&"
							// into key=value pairs. A set smaller than the list means a pair
							// repeats, e.g. two friend entries carrying friendId 7 yield
							// "friendId=7" twice. The single empty element from the leading "&"
							// cannot collide with itself.
							String tttuanzhaiParmStr_temp_check = "";
							for (Map.Entry<String, String> entry : map
									.entrySet()) {
								String valueStr = "";
								if (entry.getValue() == null) {
									valueStr = "";
								} else {
									valueStr = entry.getValue().toString();
								}
								tttuanzhaiParmStr_temp_check += "&"
										+ entry.getKey().toString() + "="
										+ valueStr;
							}

							String[] tttuanParmArr_temp_check = tttuanzhaiParmStr_temp_check
									.split("&");

							List<String> list_temp_check = Arrays
									.asList(tttuanParmArr_temp_check);
							HashSet<String> tttuanzhai_check_results = new HashSet<String>(
									list_temp_check);
							if (tttuanzhai_check_results.size() != list_temp_check
									.size()) {
								UIHelper.ToastMessage(
										getApplicationContext(),
										"您重复指定的人员或车辆，请修改后重试！");
								// The accumulators are cleared so the next submit starts fresh,
								// and break leaves the switch without sending anything.
								partnerName = null;
								identityCard = null;
								driverLicense = null;
								partnerPlateNumber = null;
								partnershipMobile = null;
								friendId = null;
								plateNumber = null;
								money = 0;
								break;
							}
							// Base endpoint plus the user's sign id, MAC, mobile and user id,
							// followed by the encoded entry parameters.
							url = headerUrl + "?signId=" + user.getSignId()
									+ "&mac=" + user.getMacAddress() + "&mobile="
									+ user.getMobile() + "&userId="
									+ user.getUserId();
							url += tttuanzhaiParmStr;
							Log.e("request url:", headerUrl);
							// Vehicle count for the bond, e.g. money 2000 gives 4.
							final int moneyCountInt = money != 0 ? money / 500
									: 0;
							submitDeslist(moneyCountInt, 
									new ParserUtils.OnDialogListener() {

										@Override
										public void onCancel(Object some) {
										}

										@Override
										public void onOk(Object some) {
											RequestManager.getInstance().get(
													url,
													new RequestManager.RequestListener() {

														@Override
														public void onRequest() {
														}

														@Override
														public void onSuccess(
																String response,
																String info,
																int code) {
															// Action 3 marks an expected-freight offer and 2 a
															// group delisting; the value travels in the
															// completion event.
															int tmpActionType;
															// Restores the base endpoint so a later submit does
															// not build on the parameters already appended.
															if (type != null
																	&& type.equals("1")) {
																typefalg = true;
																url = Https.addExpect;
																headerUrl = url;
																tmpActionType=3;

															} else {
																typefalg = false;
																tmpActionType=2;
																url = Https.GroupDesList;
																headerUrl = url;
															}
															try {
																JSONObject object = new JSONObject(
																		response);
																// getString throws if success or msg is missing,
																// which ends in the generic error toast below.
																String success = object
																		.getString("success");
																String msg = object
																		.getString("msg");
																if (success
																		.equals("true")) {
																	UIHelper.ToastMessage(
																			GroupDeslistActivity.this,
																			msg);
																	// 更新车源社交列表状态
																	updateCYSSJHomeSatate();
																	// 摘牌，替换竞价标签，并且从列表移除本条
																	EventBus.getDefault().post(
																			new ZczyEvent.ZhaipaiOrJingjiaCompleteEvent(
																					Long.parseLong(orderId),tmpActionType));
																	// On success the caller gets RESULT_OK with an empty
																	// intent and this screen closes.
																	Intent intent = new Intent();
																	setResult(
																			RESULT_OK,
																			intent);
																	GroupDeslistActivity.this
																			.finish();
																} else {
																	UIHelper.ToastMessage(
																			GroupDeslistActivity.this,
																			msg);
																}
															} catch (Exception e) {
																UIHelper.ToastMessage(
																		getApplicationContext(),
																		R.string.handler_intent_error);
															}
														}

														@Override
														public void onError(
																String response,
																String info,
																int code) {
															if (type != null && type.equals("1")) {
																typefalg = true;
																url = Https.addExpect;
																headerUrl = url;
															} else {
																typefalg = false;
																url = Https.GroupDesList;
																headerUrl = url;
															}
															UIHelper.ToastMessage(getApplicationContext(), R.string.handler_intent_error);
														}
													}, 2);
										}
									});
						} else {
							if (typefalg) {
								getDeslist();
							} else {
								UIHelper.ToastMessage(GroupDeslistActivity.this,
										"请选择至少一个好友或非好友进行团摘");
							}
						}
						// Clearing happens as soon as the dialog is requested. The request sent
						// later in onOk reads url, which already carries these values, so clearing
						// them does not change it.
						partnerName = null;
						identityCard = null;
						driverLicense = null;
						partnerPlateNumber = null;
						partnershipMobile = null;
						friendId = null;
						plateNumber = null;
						money = 0;
					}
				}
			}
			break;
		case R.id.btn_friendcar:
			// When no friend fragments remain the counter restarts at 100. The first container
			// then gets bottom-alignment params, and later ones are added with default params.
			friendfalg = false;
			if (itemfriendcar.size() < 1) {
				item1 = 100;

			}
			if (item1 == 100) {
				RelativeLayout.LayoutParams rela = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				rela.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl1);
				FrameLayout isfriend = new FrameLayout(this);
				// This id is the container the fragment transaction adds into.
				isfriend.setId(item1 + 1);
				rl1.addView(isfriend, rela);
				addFragment(true, isfriend, rl1);
				item1++;
			} else {
				FrameLayout isfriend = new FrameLayout(this);
				isfriend.setId(item1 + 1);
				rl1.addView(isfriend);
				addFragment(true, isfriend, rl1);
				item1++;
			}
			break;
		case R.id.btn_nofriendcar:
			nofriendfalg = false;
			// Same scheme for non-friend rows, with the counter restarting at 0.
			if (itemNofriendcar.size() < 1) {
				item = 0;

			}
			if (item == 0) {
				RelativeLayout.LayoutParams rela = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				rela.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl2);
				FrameLayout nofriend = new FrameLayout(this);
				nofriend.setId(item + 1);
				rl2.addView(nofriend, rela);
				addFragment(false, nofriend, rl2);
				item++;
			} else {
				FrameLayout nofriend = new FrameLayout(this);
				nofriend.setId(item + 1);

				rl2.addView(nofriend);

				addFragment(false, nofriend, rl2);
				item++;
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Single-vehicle expected-freight submit with delistType "2", reached from submit when no
	 * entries exist. The bond is asked for one vehicle, and after confirmation the request is sent
	 * only if order id, carrier version, user id and chosen vehicle are all present.
	 */
	private void getDeslist() {
		submitDeslist(1, new ParserUtils.OnDialogListener() {

			@Override
			public void onCancel(Object some) {
			}

			@Override
			public void onOk(Object some) {
				// 摘牌
				User user = UIHelper.getUser("user",
						GroupDeslistActivity.this);
				userId = user.getUserId();
				carrierVersion = user.getCarrierVerison();
				if (orderId == null || carrierVersion == null
						|| userId == null || iv == null) {
					UIHelper.ToastMessage(GroupDeslistActivity.this, "请选择车辆");
				} else {
					Map<String, String> map = new HashMap<String, String>();
					map.put("orderId", orderId);
					map.put("carrierVersion", carrierVersion);
					map.put("userId", userId);
					map.put("iv", iv);
					map.put("delistType", "2");
					map.put("expectFreight",
							expectFreight);
					// url is still the base endpoint set at the start of submit, because the group
					// branch that appends parameters was not taken.
					new DeliverGoodsTask(GroupDeslistActivity.this, url, map) {
						@Override
						protected void onPostExecute(String result) {
							// Restores the endpoint for the mode before the response is handled; a
							// null result shows the generic error toast.
							if (GroupDeslistActivity.this.type != null
									&& GroupDeslistActivity.this.type.equals("1")) {
								GroupDeslistActivity.this.typefalg = true;
								GroupDeslistActivity.this.url = Https.addExpect;
								GroupDeslistActivity.this.headerUrl = GroupDeslistActivity.this.url;
							} else {
								GroupDeslistActivity.this.typefalg = false;
								GroupDeslistActivity.this.url = Https.GroupDesList;
								GroupDeslistActivity.this.headerUrl = GroupDeslistActivity.this.url;
							}
							if (result != null) {
								try {
									JSONObject object = new JSONObject(result);
									String success = object
											.getString("success");
									String msg;
									try {
										object.getInt("code");
									} catch (Exception e) {
									}
									msg = object.getString("msg");
									if (success.equals("true")) {
										UIHelper.ToastMessage(
												GroupDeslistActivity.this,
												msg);
										Intent intent = new Intent();
										setResult(RESULT_OK, intent);
										GroupDeslistActivity.this.finish();
									} else {
										UIHelper.ToastMessage(
												GroupDeslistActivity.this,
												msg);
									}
								} catch (JSONException e) {
									UIHelper.ToastMessage(
											GroupDeslistActivity.this,
											R.string.handler_intent_error);
									Log.e(TAG, e.toString());
								}
							} else {
								UIHelper.ToastMessage(
										GroupDeslistActivity.this,
										R.string.handler_intent_error);
							}
							super.onPostExecute(result);
						}
					}.execute();
				}
			}
		});
	}

	/**
	 * Fetches the bond price and multiplies it by carCount, e.g. bondPrice "200" for 4 vehicles
	 * shows 800. It then asks for confirmation. The button labelled 取消 sits in the positive slot
	 * with no listener, so it only dismisses. The one labelled 确定 sits in the negative slot and
	 * calls onOk.
	 */
	private void submitDeslist(final int carCount,
			final ParserUtils.OnDialogListener onDialogListener) {
		Map<String, String> map = new HashMap<String, String>();
		ApiClient.Get(GroupDeslistActivity.this, Https.queryBond,
				map,

				new RequestManager.RequestListener() {

					@Override
					public void onRequest() {

					}

					@Override
					public void onSuccess(String response, String info, int code) {
						JSONObject jsonobj;
						try {
							jsonobj = new JSONObject(response);
							String resultCode = jsonobj.getString("code");
							if (resultCode.equals("200")) {
								String bondPrice = jsonobj
										.getString("bondPrice");
								int bondPriceCount = Integer
										.parseInt(bondPrice)
										* carCount;
								// Only code "200" shows the dialog. Any other code or a failed
								// request shows nothing, and a bondPrice that is not an integer
								// shows an error toast, so onOk is never reached.
								new AlertDialog.Builder(
										GroupDeslistActivity.this)
								.setTitle("提示")
								.setMessage("根据交易规则，系统需要冻结您风险保证金"
												+ bondPriceCount
												+ "元，确认继续吗？")
								.setPositiveButton("取消", null)
								.setNegativeButton("确定",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// A null listener makes confirmation do nothing.
												if(onDialogListener != null){
													onDialogListener.onOk(null);
												}
											}
										}).show();
							}
						} catch (Exception e) {
							e.printStackTrace();
							UIHelper.ToastMessage(GroupDeslistActivity.this, R.string.handler_intent_error);
						}
					}

					@Override
					public void onError(String response, String info, int code) {

					}
				});

	}

	/**
	 * 此frament用于添加放货车的信息
	 * 
	 * @param itemfragment
	 * @param id
	 */
	private void initFriendCarfragment(GroupDeslistFriendCar itemfragment,
			int id) {
		// Builds a new fragment with empty arguments, adds it into the container with the given id
		// and records it in itemfriendcar. The tag uses item1 before the caller increments it, so
		// container 101 gets tag "friend100".
		fragmentTransaction = this.getFragmentManager()
				.beginTransaction();
		GroupDeslistFriendCar itemfragment1 = new GroupDeslistFriendCar();
		Bundle arguments = new Bundle();
		itemfragment1.setArguments(arguments);
		fragmentTransaction.add(id, itemfragment1, "friend" + item1);
		itemfriendcar.add(itemfragment1);
		fragmentTransaction.commit();
	}

	/**
	 * 此frament用于添加货车的信息
	 * 
	 * @param itemfragment
	 * @param id
	 */
	private void initNoFriendCarfragment(GroupDeslistNoFriendCar itemfragment,
			int id) {
		// Same for non-friend rows; container 1 gets tag "nofriend0" and the fragment is recorded
		// in itemNofriendcar.
		fragmentTransaction1 = this.getFragmentManager()
				.beginTransaction();
		GroupDeslistNoFriendCar itemfragment1 = new GroupDeslistNoFriendCar();
		Bundle arguments = new Bundle();
		itemfragment1.setArguments(arguments);

		fragmentTransaction1.add(id, itemfragment1, "nofriend" + item);
		itemNofriendcar.add(itemfragment1);
		fragmentTransaction1.commit();

	}

	/**
	 * 摘牌车辆选择
	 */
	String carrierVersion;
	/**
	 * Plate number of the user's chosen vehicle, used in the duplicate-plate check.
	 */
	String vehicleIdString;
	List<CarListBean> carList;
	ArrayAdapter<String> adapter;
	ArrayAdapter<String> adapter1;
	Spinner spinner_cartype;
	/**
	 * "vehicleId;vehicleVersion" of the chosen vehicle, sent as the iv parameter.
	 */
	String iv;
	/**
	 * True in expected-freight mode; selects delistType and the fallback when no entries exist.
	 */
	boolean typefalg;
	String userId;

	/**
	 * Requests up to 999 of the user's vehicles with vehicleType "1" in one page and parses
	 * page.root into CarListBean objects. Vehicles whose freeze state is "0" are dropped before
	 * the spinner is filled. Any network error shows the generic error toast.
	 */
	public void getUserCarList() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("nowPage", "1");
		map.put("pageSize", "999");
		map.put("userTypeIds", UIHelper.getUser("user", this)
				.getUserTypeIds());
		map.put("vehicleType", "1");
		ApiClient.Get(GroupDeslistActivity.this, Https.UserCarList, map,
				new RequestManager.RequestListener() {
					@Override
					public void onRequest() {
					}

					@Override
					public void onSuccess(String response, String info, int code) {
						JSONObject jsonobj;
						try {
							jsonobj = new JSONObject(response);
							Type type = new TypeToken<List<CarListBean>>() {
							}.getType();
							carList = new Gson().fromJson(jsonobj
									.getJSONObject("page").getJSONArray("root")
									.toString(), type);
							for (int i = 0; i < carList.size(); i++) {
								if (carList.get(i).getFreezeState().equals("0")) {
									carList.remove(i);
									// Stepping back keeps the index on the element that shifted
									// into the removed slot, so consecutive frozen entries are all
									// removed.
									i--;
								}
							}
							adapter = new ArrayAdapter<String>(GroupDeslistActivity.this,
									android.R.layout.simple_spinner_item);
							// Position 0 is a placeholder, so spinner positions are one ahead of
							// carList indexes.
							adapter.add("请选择");
							spinner_cartype.setSelection(0, false);
							for (int i = 0; i < carList.size(); i++) {
								adapter.add(carList.get(i).getPlateNumber());
							}
							adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							spinner_cartype.setAdapter(adapter);
							spinner_cartype
									.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
										@Override
										public void onItemSelected(
												AdapterView<?> arg0, View view,
												int arg2, long arg3) {
											// Position 3 maps to carList index 2. Selecting the
											// placeholder leaves the previous vehicle and iv
											// unchanged.
											if (arg2 != 0) {
												vehicleIdString = carList.get(
														arg2 - 1)
														.getPlateNumber();
												iv = carList.get(
														arg2 - 1).getVehicleId()
														+ ";"
														+ carList.get(arg2 - 1).getVehicleVersion();
											}
										}

										@Override
										public void onNothingSelected(
												AdapterView<?> parent) {
										}
									});
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(String response, String info, int code) {
						UIHelper.ToastMessage(GroupDeslistActivity.this,
								R.string.handler_intent_error);
					}
				});
	}
}
