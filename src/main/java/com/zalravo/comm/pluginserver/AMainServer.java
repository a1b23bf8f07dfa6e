/*
 * Declares the main plugin's contract as an abstract BaseServer subclass. Callers obtain the
 * implementation through the static getPluginServer, which casts whatever
 * BaseServer.getPluginServer returns for a fixed class-name string, and then invoke navigation,
 * authentication, location, voice, sharing and messaging actions on it. Every action is abstract,
 * so behaviour, threading and result delivery belong to the implementation, not to this class.
 * Several actions come as overloads that differ only in the host type or one extra argument, so
 * callers can pass whichever Context, Activity, FragmentActivity or Fragment they hold. The class
 * keeps no instance state; its only shared values are the lookup key and the MENU_ constants.
 */
package com.zalravo.comm.pluginserver;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalravo.comm.pluginserver.bean.SelectNavigationData;

public abstract class AMainServer extends BaseServer {

    /**
     * 跳转活体认证
     *
     * @param activity
     * @param listenter
     */
    public abstract void liveAuto(Context activity, ILiveAutoListenter listenter);

    public abstract void openLogin(Context context);

    /**
     * Key passed to the base lookup in getPluginServer; changing it changes which implementation
     * callers receive.
     */
    private final static String MAIN_SERVER           = "com.zalravo.MainPluginServer";
    /**
     * Five distinct menu ids, 1 to 5, of the same int type as changeMenu's menu argument; a new
     * entry needs a value not already used here.
     */
    public static final  int    MENU_MAIN             = 1;
    public static final  int    MENU_WAYBILL          = 2;
    public static final  int    MENU_ORDER            = 3;
    public static final  int    MENU_WIDSON           = 4;
    public static final  int    MENU_USER             = 5;

    /**
     * Plain cast of the base result: an object of another type throws ClassCastException, and a
     * null result is returned as null.
     */
    public static AMainServer getPluginServer() {
        return (AMainServer) getPluginServer(MAIN_SERVER);
    }

    /**
     * 打开我的测量路线
     */
    public abstract void openLineServer(Context context);

    /**
     * 打开我的测量路线，带参数
     *
     * @param context
     */
    public abstract void openLineServerHaveParams(Context context);

    /**
     * 打开我的测量路线，带参数
     *
     * @param context
     */
    public abstract void openLineServerHaveParams(Context context, String type);

    /**
     * 用户认证
     */
    public abstract void userAuthent(Context context);

    /**
     * 显示拨打热线电话提示语
     *
     * @param context 上下文
     */
    public abstract void showLineServerPhone(Context context);

    /**
     * 显示拨打热线电话提示语
     *
     * @param context 上下文
     */
    public abstract void showLineServerPhone(FragmentActivity context);


    public abstract void openCyrExpiredCertificateManagementActivity(Context context);

    public abstract void openPickVerificationActivity(Context context);

    /**
     * 更新司机地理位置
     */
    public abstract void updateLocation();

    /**
     * menu is a bare int with no range check at this level; the MENU_ constants above supply the
     * values 1 to 5.
     */
    public abstract void changeMenu(Context context, int menu);

    public abstract void jumpToEditPhone(Activity context, String userName, String nickName, String userPhone, String modelIds);

    public abstract void jumpToAccountFaceFail(Activity context, int appRole, String faceRealUrl, String authUrl, String userName, String userPhone);

    /**
     * Same parameter list as jumpToAccountFaceFail; the two differ only in which method the caller
     * picks, so their argument order must stay aligned.
     */
    public abstract void jumpToAccountFaceFailForEditPhone(Activity context, int appRole, String faceRealUrl, String authUrl, String userName, String userPhone);

    public abstract void jumpToAccount(Context context, String url, String texts);

    public abstract void jumpTrainActivity(Context context);

    public abstract void jumpAddDriver(Context context);

    /**
     * 跳转到路线界面
     *
     * @param context
     * @param startLat
     * @param endLat
     */
    public abstract void jumpRouteLine(Context context, String startLat, String endLat);

    /**
     * 活体认证回调
     */
    public interface ILiveAutoListenter {
        /**
         * Takes no arguments, so any result of the authentication has to be fetched by the caller
         * in some other way.
         */
        void onAutoSuccess();
    }

    /**
     * 播放语音
     *
     * @param txt 文本
     */
    public abstract void readText(String txt);

    /**
     * 定位
     */
    public abstract void locationService();

    /**
     * 选择系统导航
     *
     * @param activity
     * @param data
     */
    public abstract void selectNavigationTypePop(Activity activity, SelectNavigationData data);

    /**
     * 跳转分享
     *
     * @param activity
     * @param url
     * @param centent
     */
    public abstract void jumpShareDialog(Context activity, String url, String centent);

    /**
     * 跳转评价
     *
     * @param context
     * @param objId
     */
    public abstract void jumpEvaluate(Context context, String objId);

    /**
     * 跳转评价详情
     *
     * @param context
     * @param objId
     */
    public abstract void jumpEvaluateDetails(Context context, String objId);

    /**
     * 跳转消息界面
     *
     * @param activity
     */
    public abstract void jumpMessageMain(Activity activity);

    /**
     * 跳转消息界面
     *
     * @param fragment
     */
    public abstract void jumpMessageMain(Fragment fragment, int repuestCode);

    /**
     * 跳转订单
     *
     * @param context
     */
    public abstract void jumpToOrder(Context context);

    /**
     * 跳转主页
     *
     * @param context
     */
    public abstract void jumpToHome(Context context);

    /**
     * 跳转物流跟踪
     *
     * @param context
     */
    public abstract void jumpOnTracking(Context context, String orderId);

    /**
     * 跳转用户信息
     *
     * @param context
     */
    public abstract void jumpToUserInfo(Context context);

    /**
     * 跳转找回账号
     *
     * @param context
     */
    public abstract void jumpFindAccount(Context context);

}
