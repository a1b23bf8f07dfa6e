/*
 * Application singleton that sets up process-wide services once at start: the HTTP request
 * manager, the image loader and its shared display options, JPush, speech, a one-time area list
 * download and a location task that reports the device position every 30 minutes. The instance and
 * application context are stored in static fields so code without a Context can reach them through
 * getInstance() and mContext. It also offers small helpers for network state, package info, login
 * flags and a lazily cached current User read through UIHelper.
 */
package com.zalravo.shipping;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.android.http.RequestManager;
import com.iflytek.cloud.SpeechUtility;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.zalravo.shipping.Activity.LandDialog;
import com.zalravo.shipping.Model.StateBean;
import com.zalravo.shipping.Model.User;
import com.zalravo.shipping.common.ApiClient;
import com.zalravo.shipping.common.Https;
import com.zalravo.shipping.common.UIHelper;
import com.zalravo.shipping.location.LocationTaskManager;
import com.zalravo.shipping.utils.ZHWLLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppContext extends Application {

	public static String downloadDir = "zhwl_update/";
	public static boolean isShowUpdateGaojiDialog = true;
	public static boolean isUpdate = false;
	public static String url = "";
	public static int type = -1;

    public static boolean isDO = false;

    public static int type1 = 1;


    /**
     * Assigned in onCreate, so getInstance() returns null if called before the Application has
     * been created.
     */
    private static AppContext ourInstance = null;

    /**
     * 60*60*1000 = 3,600,000 ms, i.e. one hour.
     */
    private static final int CACHE_TIME = 60*60*1000;//缓存失效时间
    private boolean login = false;	//登录状态
    private int loginUid = 0;		//登录用户的id
    public static Context mContext;

	public static List<StateBean> mlist;
    public static DisplayImageOptions displayImageOptions;
	public static DisplayImageOptions add_car_displayImageOptions;
	public static DisplayImageOptions talk_displayImageOptions;
    public ZHWLLoadingDialog ld;
    public static final int NETTYPE_WIFI = 0x01;
    public static final int NETTYPE_CMWAP = 0x02;
    public static final int NETTYPE_CMNET = 0x03;
    public static final int PAGE_SIZE = 20;//默认分页大小

    private String saveImagePath;


    /**
     * Cache filled by getUser(boolean); the static helpers below read UIHelper directly instead of
     * this field.
     */
    User user;//当前用户的信息
    public List<Handler> handlerlist = new ArrayList<Handler>();

    public static AppContext getInstance() {
        return ourInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so anything started later in onCreate, including the background threads and
        // callbacks, can already use getInstance() and mContext.
        ourInstance = this;
        mContext = getApplicationContext();
        RequestManager.getInstance().init(this);

        //初始化ImageLoder图片加载引擎
        initImageLoader(getApplicationContext());
        String registrationId = JPushInterface.getRegistrationID(this);
        Log.e("ppp", "注册的Id:" + registrationId);
        JPushInterface.init(this);
        // 设置你申请的应用appid
        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APPID");

        // Only downloads the area list when none is stored yet; the fetch runs on its own thread,
        // so onCreate returns before mlist is filled and mlist stays null until it finishes.
        if (UIHelper.getAreas(this) == null) {
            new Thread() {
                @Override
                public void run() {
                    mlist = new LandDialog().getAreaList();
                    UIHelper.saveArea(AppContext.this, mlist);
                }
            }.start();
        }

        // Interval 1000*60*30 = 1,800,000 ms, so a position is reported about every 30 minutes.
        LocationTaskManager.startLocationTask(this, 1000 * 60 * 30, new LocationTaskManager.ILocationChangedCoallBack() {
            @Override
            public void onLocationChanged(Double geoLat, Double geoLng, String addressDesc) {
                //上传服务器
                Log.e("Test位置", "time:" + System.currentTimeMillis() + "       " +geoLng + ":" + geoLat + "   地址：" + addressDesc);
                // Drops fixes with either coordinate below 10; for example a failed fix of (0.0,
                // 0.0) is neither uploaded nor logged to analytics.
                if (geoLat < 10 || geoLng < 10) {
                    return;
                }

                Map<String, String> map = new HashMap<String, String>();
                User user = UIHelper.getUser("user", AppContext.this);
                // With no user id stored (not logged in) nothing is uploaded.
                if (user.getUserId()==null||user.getUserId().isEmpty()) {
                    return;
                }
                // The timer upload is not tied to any order, so order_id is sent empty.
                map.put("order_id", "");
                // Copied into final locals so the anonymous request listener below can capture the
                // user id and the request summary.
                final String strFinalUU = user.getUserId();
                map.put("carrier_id",  user.getUserId());
                map.put("longitude", String.valueOf(geoLng));
                map.put("latitude", String.valueOf(geoLat));
                map.put("areaName", addressDesc);

                final String requestLoc="long:"+geoLng+" lat:"+geoLat;
                Log.e(">>>>>>获取到位置：  ", "time:" + System.currentTimeMillis() + "       " +geoLng + ":" + geoLat + "   地址：" + addressDesc);


                ApiClient.Get(AppContext.this, Https.saveClientGeoPoint, map, new RequestManager.RequestListener() {
                    @Override
                    public void onRequest() {

                    }

                    @Override
                    public void onSuccess(String result, String message, int code) {
                        // The analytics event pairs the user, the coordinates sent and the raw
                        // server reply; any exception here is swallowed so analytics can never
                        // break the location callback.
                        try {
                            Map<String, String> resultmap = new HashMap<String, String>();
                            resultmap.put("location_timer_uid", strFinalUU);
                            resultmap.put("location_timer_request",requestLoc );
                            resultmap.put("location_timer_result",result );
                            MobclickAgent.onEvent(getApplicationContext(), "location_timer", resultmap);
                        }catch (Exception e){
                        }


                    }

                    @Override
                    public void onError(String error, String message, int code) {
                        // A failed upload is only logged; the next attempt comes with the next
                        // timer tick.
                        Log.e(">>>>>>>>>>>", error);
                    }
                });


            }
        });


    }



    /**
     * Both InitDialog variants just keep the loading dialog instance ZHWLLoadingDialog returns for
     * the given activity in ld; showing it is left to the caller.
     */
    @Deprecated
    public void InitDialog(Activity context){

        ld = ZHWLLoadingDialog.getInstance(context);


    }

    @Deprecated
    public void InitDialogpayment(Activity context){

        ld = ZHWLLoadingDialog.getInstance(context);
    }


	/**
	 * check network connection
	 * @return
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// No active network gives null and so false; a network that is still connecting already
		// counts as connected.
		return ni != null && ni.isConnectedOrConnecting();
	}
	public boolean isCheckUp() {
		return false;
	}
	/**
	 * Must run before any ImageLoader.displayImage call, since the loader is only initialised at
	 * the end of this method; onCreate calls it once at start.
	 */
	public static void initImageLoader(Context context) {
		// Disk cache limit 50*1024*1024 = 52,428,800 bytes; LIFO means the most recently requested
		// images load first, which favours rows just scrolled into view.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs() // Remove for release app
				.build();
		 // Default options: RGB_565 halves memory per pixel compared with ARGB_8888, and
		 // RoundedBitmapDisplayer(20) rounds corners with a 20 px radius.
		 displayImageOptions = new DisplayImageOptions.Builder()
 		.bitmapConfig(Bitmap.Config.RGB_565)
		.showStubImage(R.drawable.app_icon).showImageForEmptyUri(R.drawable.shippernullpic)
		.showImageOnFail(R.drawable.shippernullpic).cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(20))
				.build();
		add_car_displayImageOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.shippernullpic).showImageForEmptyUri(R.drawable.shippernullpic)
				.showImageOnFail(R.drawable.shippernullpic).cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.cacheOnDisc(true)
				.build();
		// Unlike the two option sets above, this one has no cacheOnDisc, so these images are
		// cached in memory only.
		talk_displayImageOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(R.drawable.shippernullpic).showImageForEmptyUri(R.drawable.shippernullpic)
				.showImageOnFail(R.drawable.shippernullpic).cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.build();
		ImageLoader.getInstance().init(config);
	}


	/**
	 * 获取App安装包信息
	 * @return
	 */
	public PackageInfo getPackageInfo() {
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		// Never returns null: when the package lookup fails an empty PackageInfo with default
		// field values is returned.
		if(info == null) info = new PackageInfo();
		return info;
	}

	public boolean isLogin() {
		return login;
	}


	public int getLoginUid() {
		return loginUid;
	}

    /**
     * 注销
     */
    public void Logout() {
        // Clears the stored login info first, then resets the in-memory flag and uid;
        // cleanLoginInfo below does the same through this method.
        AppConfig.getAppConfig(this).removeLoginInfo();
        this.login = false;
        this.loginUid = 0;
    }

	/**
	 * 清除登录信息
	 */
	public void cleanLoginInfo() {
		Logout();
	}

	public User getLoginInfo() {
		return new User();
	}

	public String getAppId()
	{
		return AppConfig.getAppConfig(this).getAppId();
	}

    /**
     * Reads the stored user on every call rather than the cached field, and gives false when no
     * user is stored.
     */
    public boolean isSeniorCarrier(){
        User user=UIHelper.getUser("user",this);
        return user!=null&&user.isSeniorCarrier();
    }

    public boolean isSeniorShipper(){
        User user=UIHelper.getUser("user",this);
        return user!=null&&user.isSeniorShipper();
    }

    /**
     * Reloads from storage when nothing is cached or isReload is true; if storage has no user the
     * field stays null and the next call reads again.
     */
    public User getUser(boolean isReload){
        if(user==null||isReload){
            user=UIHelper.getUser("user",this);
        }
        return user;
    }



}
