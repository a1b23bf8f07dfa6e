/*
 * Base class for the app's activities that wires each one into shared app behaviour: it registers
 * with AppManager, installs a custom action bar and keeps FxService running while the app is in
 * front. The service is started in setThemeOnActionBar and in every onResume, and stopped in
 * onStop only when no foreground process of this package remains. One loading dialog per activity
 * is created lazily by whichever show or dismiss call comes first. Network helpers re-login from
 * the cached user, re-query member data, cache the plate list and push order state to EventBus
 * subscribers.
 */
package com.zalravo.shipping;

import android.app.ActionBar;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.RequestManager;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zalravo.shipping.FullScreenImage.FullScreenImageActivity;
import com.zalravo.shipping.Model.User;
import com.zalravo.shipping.Model.user_new.UserRootBean;
import com.zalravo.shipping.common.ApiClient;
import com.zalravo.shipping.common.Https;
import com.zalravo.shipping.common.NetResultListener;
import com.zalravo.shipping.common.UIHelper;
import com.zalravo.shipping.common.Util;
import com.zalravo.shipping.eventbus.ZczyEvent;
import com.zalravo.shipping.utils.ZHWLLoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseActivity extends FragmentActivity {
	/**
	 * Receives the back key in onKeyDown when set.
	 */
	private View view;
	private TextView actionbarTitleTextview;
	private ImageButton actionbar_title_menu1, actionbar_title_menu2;
	private ImageView actionbar_back;

	LocalBroadcastManager locationSateBroadcastManager;
	BroadcastReceiver locationSateBroadcastReceiver;

	private ZHWLLoadingDialog mZHWLLoadingDialog;

	/**
	 * Outcome of the last executeReloadLogin run, written from its background thread.
	 */
	NetResultListener.State state;

	/**
	 * The dialog is fetched lazily in each of the three dialog methods, so they can be called in
	 * any order.
	 */
	public void showLoadingDialog() {
		if (mZHWLLoadingDialog == null) {
			mZHWLLoadingDialog = ZHWLLoadingDialog.getInstance(this);
		}
		mZHWLLoadingDialog.show();
	}

	public void showUnCancelableLoadingDialog() {
		if (mZHWLLoadingDialog == null) {
			mZHWLLoadingDialog = ZHWLLoadingDialog.getInstance(this);
		}
		mZHWLLoadingDialog.showUnCancelable();
	}

	public void dismissLoadingDialog() {
		if (mZHWLLoadingDialog == null) {
			mZHWLLoadingDialog = ZHWLLoadingDialog.getInstance(this);
		}
		// Any exception thrown by dismiss is swallowed, so calling this when the dialog is not
		// showing is harmless.
		try {
			mZHWLLoadingDialog.dismiss();
		} catch (Exception e) {
		}
	}

    public User getCurrentUser() {
		return UIHelper.getUser("user",this);
    }



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Turns on analytics debug mode for every activity that extends this class.
		MobclickAgent.setDebugMode(true);

		AppManager.getAppManager().addActivity(this);

		setThemeOnActionBar();

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	public void goneView() {
		FxService.goneview();

	}

	/**
	 * Only with an action bar are the title views looked up and the service started; without one
	 * the title and menu fields stay null.
	 */
	private void setThemeOnActionBar() {
		final ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.actionbar_gradient_bg));

			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowCustomEnabled(true);

			actionBar.setCustomView(R.layout.basic_bar_titleview);
			actionbarTitleTextview = (TextView) findViewById(R.id.actionbar_title_textview);
			actionbar_title_menu1 = (ImageButton) findViewById(R.id.actionbar_title_menu1);
			actionbar_title_menu2 = (ImageButton) findViewById(R.id.actionbar_title_menu2);
			actionbar_back = (ImageView) findViewById(R.id.actionbar_back);
			startServices(true);

		}
	}

	/**
	 * Requires the action bar views found in setThemeOnActionBar; the menu button starts hidden
	 * until this makes it visible.
	 */
	public void initTitleMenu1(int resId,
			View.OnClickListener titleMenu1ClickListener) {
		actionbar_title_menu1.setVisibility(View.VISIBLE);
		actionbar_title_menu1.setImageResource(resId);
		actionbar_title_menu1.setOnClickListener(titleMenu1ClickListener);
	}

	public void setMenu1Img(int resId) {
		this.actionbar_title_menu1.setImageResource(resId);
	}


	public void initTitleMenu2(int resId,
			View.OnClickListener titleMenu2ClickListener) {
		actionbar_title_menu2.setVisibility(View.VISIBLE);
		actionbar_title_menu2.setImageResource(resId);
		actionbar_title_menu2.setOnClickListener(titleMenu2ClickListener);
	}

	/**
	 * Once hidden, title-bar back clicks are ignored, because onBasicTbarBackButtonClick checks
	 * this visibility.
	 */
	public void GoneBack() {
		if (actionbar_back != null) {
			actionbar_back.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Forwards the back key to the view when one is set; the default handling below still
			// runs after it.
			if (view != null) {
				view.onKeyDown(keyCode, event);
			}

		}
		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Called when the user clicks the title bar back button
	 * 
	 * @param view
	 */
	public void onBasicTbarBackButtonClick(View view) {
		// Finishes through AppManager so the activity is also dropped from its stack.
		if (actionbar_back.getVisibility() == View.VISIBLE) {
			AppManager.getAppManager().finishActivity(this);
		}
	}

	public void setTitle(String title) {
		if (actionbarTitleTextview != null)
			actionbarTitleTextview.setText(title);
	}

	public void gonemenu1() {
		actionbar_title_menu1.setVisibility(View.GONE);
	}

	public void stopServices() {
		Intent intent = new Intent(this, FxService.class);
		stopService(intent);

	}

	/**
	 * Starts the service only when falg is true; calling startService on a running service does
	 * not create a second one.
	 */
	public void startServices(boolean falg) {
		if (falg) {
			Intent intent = new Intent(this, FxService.class);
			startService(intent);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// When moving between this app's own activities, the next one is already resumed, so the
		// process is still foreground and the service keeps running.
		if (!isAppOnForeground()) {
			stopServices();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		startServices(true);
		MobclickAgent.onResume(this);


	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Reset to INIT before the thread starts, so state reads INIT until the request ends.
	 */
	public void executeReloadLogin(final NetResultListener netResultListener) {
		state = NetResultListener.State.INIT;
		new Thread() {
			public void run() {
				final User oldUser = UIHelper.getUser("user",getApplicationContext());
				// Without a stored user nothing is sent and the listener is never called.
				if (oldUser != null) {
					Map<String, String> map = new HashMap<String, String>();
					map.put("userName", oldUser.getMobile());
					map.put("password", oldUser.getUserPwdCacehWithMD5());
					map.put("mac", oldUser.getMacAddress());
					try{
						// Blocking HTTP call, which is why this runs on a plain thread rather than
						// the UI thread.
						String jsonstr=UIHelper.HttpGet(Https.dologin, map);
						User user=new Gson().fromJson(jsonstr, User.class);
						// The cached MAC address and MD5 password hash are copied onto the new
						// user before saving, so the next reload can send them again.
						if (user.isLegalUser()) {
							user.setMacAddress(oldUser.getMacAddress());
							user.setUserPwdCacehWithMD5(oldUser.getUserPwdCacehWithMD5());
							UIHelper.saveUser("user",getApplicationContext(), user);
							state = NetResultListener.State.SUCC;
						} else {
							state = NetResultListener.State.FAIL;
						}
					} catch (Exception e) {
						state = NetResultListener.State.ERROR;
					}
					// The listener is called on the UI thread whatever state was set; callers tell
					// the outcome apart through state.
					BaseActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(netResultListener!=null){
								netResultListener.onResultSuccess();
							}
						}
					});
				}
			}
		}.start();
	}

	public void executeReQueryMember(final NetResultListener netResultListener,final Context context){
		Map<String, String> map = new HashMap<>();
		// Requires a stored user, and netResultListener must be non-null because both callbacks
		// use it without a check.
		User user=UIHelper.getUser("user",context);
		map.put("userName", user.getUserName());
		map.put("userTypeIds", user.getUserTypeIds());
		ApiClient.Get(context, Https.MemberDetail, map, new RequestManager.RequestListener() {

			@Override
			public void onSuccess(String result, String message, int code) {
				UserRootBean root = new Gson().fromJson(result, UserRootBean.class);
				// The fresh member data replaces the stored login user before the listener is told
				// of success.
				Util.getUtil().changeLoginUser(root,context);
				netResultListener.onResultSuccess();

			}

			@Override
			public void onRequest() {
			}

			@Override
			public void onError(String error, String message, int code) {
				netResultListener.onResultFialed();
			}
		});
	}
	public void queryPlateList() {
		ApiClient.Get(this, Https.queryPlateList, new HashMap<String, String>(), new RequestManager.RequestListener() {
			@Override
			public void onSuccess(String result, String message, int code) {
				// Saves the raw response string under plateliststr in the private platelist
				// preferences; commit writes synchronously, and on error the previous value stays.
				SharedPreferences sp =getSharedPreferences("platelist", MODE_PRIVATE);
				SharedPreferences.Editor edit = sp.edit();
				edit.putString("plateliststr", result);
				edit.commit();
			}

			@Override
			public void onRequest() {
			}

			@Override
			public void onError(String error, String message, int code) {
			}
		});
	}


	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device
		boolean isOnForeground = false;
		ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();

		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		// A null process list counts as not in the foreground.
		if (appProcesses == null)
			return false;

		final String packageName_t = packageName;
		// Only the process named exactly like the package counts, so a secondary process such as
		// package:remote never matches.
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName_t) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				isOnForeground = true;
				break;
			}
		}

		return isOnForeground;
	}

	public void show_fullscreen_image_action(View veiw, String fileId) {
		try {
			// The cast runs first, so view must be an ImageView even when fileId is given;
			// otherwise the exception is caught and nothing opens.
			ImageView tmpObjectImageView = (ImageView) veiw;
			// A non-empty file id is passed on; with a null or empty id the shown bitmap is sent
			// instead, which needs a BitmapDrawable.
			if (fileId != null && fileId.length() > 0) {
				Intent intent = new Intent(this, FullScreenImageActivity.class);
				intent.putExtra("image_fileid", fileId);
				startActivity(intent);
			} else {

				BitmapDrawable tmpBitmapDrawable = (BitmapDrawable) tmpObjectImageView.getDrawable();
				Bitmap bm = tmpBitmapDrawable.getBitmap();

				Intent intent = new Intent(this, FullScreenImageActivity.class);
				intent.putExtra("image_bitmap", bm);
				startActivity(intent);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void show_fullscreen_image_action(View veiw) {
		try {
			ImageView tmpObjectImageView = (ImageView) veiw;
			BitmapDrawable tmpBitmapDrawable = (BitmapDrawable) tmpObjectImageView.getDrawable();
			Bitmap bm = tmpBitmapDrawable.getBitmap();

			Intent intent = new Intent(this, FullScreenImageActivity.class);
			intent.putExtra("image_bitmap", bm);
			startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

    public void updateUnConfirmOrderBadge_____unused(){
        ApiClient.Get(this, Https.queryUnconfirmOrderBadge, new HashMap<String, String>(), new RequestManager.RequestListener() {
                                  @Override
                                  public void onRequest() {
                                  }

                                  @Override
                                  public void onSuccess(String result, String message, int code) {
                                      try {
                                          JSONObject object = new JSONObject(result);
                                          // Only a reply with code 200 posts the two unconfirmed
                                          // counts; other codes and malformed JSON post nothing.
                                          if (object.getInt("code") == 200) {
                                              int  faCount= object.getInt("unConfirmFahuodanCount");
                                              int shouCount = object.getInt("unConfirmShouhuodanCount");
                                              EventBus.getDefault().post(new ZczyEvent.UnconfirmOrderBadgeEvent(faCount, shouCount));
                                          }
                                      } catch (Exception e) {
                                      }
                                  }

                                  @Override
                                  public void onError(String error, String message, int code) {

                                  }
                              }
        );
    }

	public void updateCYSSJHomeSatate(){
		HashMap<String, String> queryMap = new HashMap<String, String>();
		// Drivers are checked first, so a user who is both driver and senior carrier sends
		// queryType 2; a user who is neither sends no queryType.
		if(getCurrentUser().isDriver()){
			queryMap.put("queryType", "2");
		}else if(getCurrentUser().isSeniorCarrier()){
			queryMap.put("queryType", "1");
		}
		ApiClient.Get(this, Https.queryOrderState,queryMap, new RequestManager.RequestListener() {
			@Override
			public void onSuccess(String result, String message, int code) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.getInt("code") == 200) {
						// The state field holds a nested JSON object that Gson maps into the event
						// bean.
						ZczyEvent.CYR_SJStateBean vCYR_SJStateBean = new Gson().fromJson(jsonObject.getString("state"), ZczyEvent.CYR_SJStateBean.class);
						EventBus.getDefault().post(new ZczyEvent.CYR_SJStateUpdateEvent(vCYR_SJStateBean));

					} else {

						// Any code other than 200 posts zero counts and empty lists so subscribers
						// reset their display; a network error posts nothing.
						EventBus.getDefault().post(new ZczyEvent.CYR_SJStateUpdateEvent(new ZczyEvent.CYR_SJStateBean(0,new ArrayList(),0,new ArrayList())));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onRequest() {
			}
			@Override
			public void onError(String error, String message, int code) {
			}
		});
	}

}
