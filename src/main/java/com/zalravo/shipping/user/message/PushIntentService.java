/*
 * Receives callbacks from the push SDK as a GTIntentService subclass; most callbacks only log, and
 * onReceiveMessageData is the one that acts on a message. It parses the raw payload from JSON into
 * a JPsuhMessage and hands it to actionNotification. That method drops messages without a content
 * id and posts a message-count event. It may show a system notification and read the text aloud,
 * then handles forced logout, a user-info refresh and a carrier location upload. Every
 * notification shares one fixed id, which the static initJPushAlias also cancels when it unbinds
 * an alias.
 */
package com.zalravo.shipping.user.message;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.event.RxBusEventManager;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.ZczyApplication;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.role.IRelation;
import com.zalravo.comm.utils.json.JsonUtil;
import com.zalravo.shipping.AppMainContext;
import com.zalravo.shipping.R;
import com.zalravo.shipping.location.LocationService;
import com.zalravo.shipping.overdue.CyrExpiredCertificateManagementActivity;
import com.zalravo.shipping.user.message.model.MessageType;
import com.zalravo.shipping.user.message.model.entity.JPsuhMessage;
import com.zalravo.shipping.user.message.model.entity.RxBusUserInfo;
import com.zalravo.shipping.user.message.model.entity.RxMessageSize;

public class PushIntentService extends GTIntentService {

    /**
     * Used by both notify and cancel, so each new push notification replaces the one shown before
     * it, and unbinding the alias clears it.
     */
    private static final int SERVICE_NOTIFICATION_ID = 2185;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "PushIntentService onReceiveServicePid ->   " + pid );
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.d(TAG, "PushIntentService onReceiveClientId -> clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // Feedback for this task and message id is sent before the payload is looked at, so it
        // goes out even when the payload is null.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

        Log.d(TAG, "PushIntentService onReceiveMessageData -> " + "appid = " + appid
                + "\ntaskid = " + taskid
                + "\nmessageid = " + messageid
                + "\npkg = " + pkg
                + "\ncid = " + cid);

        if (payload == null) {
            Log.d(TAG, "PushIntentService receiver payload = null");
        } else {
            // Decodes with the platform default charset.
            String data = new String(payload);
            Log.d(TAG, "PushIntentService  receiver payload = " + data);
            actionNotification(context, JsonUtil.toJsonObject(data, JPsuhMessage.class));
        }

    }

    /**
     * Steps run in a fixed order: the count event, then the optional notification and speech, then
     * the forced-logout check, which returns early and so skips the user-info event and the
     * location upload.
     */
    public void actionNotification(Context context, JPsuhMessage jsonObject) {
        // 没有ID 丢弃
        if (TextUtils.isEmpty(jsonObject.getContentId())) {
            // This guard also matters to notification(), which calls getContentId().hashCode() for
            // the PendingIntent request code and needs a non-null id there. A dropped message
            // posts no count event.
            return;
        }
        RxBusEventManager.postEvent(new RxMessageSize());
        // The cached flag defaults to true, so a user who never changed the setting still gets
        // notifications; voice reading below is nested inside it and so needs both switches.
        Boolean messageOpenStatus = AppCacheManager.getCache("MESSAGE_OPEN_STATUS", Boolean.class, true);
        if (messageOpenStatus) {
            notification(context, jsonObject);
            Boolean voiceOpenStatus = AppCacheManager.getCache("VOICE_OPEN_STATUS", Boolean.class, true);
            // Speech needs the voice switch on and a broadcast flag of exactly "1"; null or any
            // other value stays silent.
            if (voiceOpenStatus && TextUtils.equals("1", jsonObject.getVoiceBroadcastFlag())) {
                AppMainContext.readText(context, jsonObject.getContent());
            }
        }
        // 详为踢出登陆
        if (TextUtils.equals(MessageType.MESSAGE_MEMBER_LOCAKED, jsonObject.getMsgTemplateId())) {
            ((ZczyApplication) AppCacheManager.getApplication()).onLoseToken(jsonObject.getTitle(), "");
            // Ends handling here, so a logged-out user gets no user-info event and no location
            // upload from this message.
            return;
        }
        // 会员信息更新
        if (MessageType.USER.contains(jsonObject.getMsgTemplateId())) {
            Log.d(TAG, "PushIntentService notification 会员信息更新");
            RxBusEventManager.postEvent(new RxBusUserInfo());
        }

        // 数据上传经伟度
        ELogin login = CommServer.getUserServer().getLogin();
        // The location upload runs only for a logged-in login whose relation reports carrier; with
        // no login or no relation it is skipped.
        if (login != null) {
            IRelation relation = login.getRelation();
            if (relation != null && relation.isCarrier()) {
                LocationService.startLocationSever(context, "DATA");
            }
        }

        if (TextUtils.equals(MessageType.INTELLIGENT_PAIRING_PUSH, jsonObject.getMsgTemplateId())) {
        }

        if (TextUtils.equals(MessageType.INTELLIGENT_PAIRING_HUGE_PUSH, jsonObject.getMsgTemplateId())) {
        }
    }

    // 通知
    private void notification(Context context, JPsuhMessage jsonObject) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id is the package name, the same id created below; on Android O and later, a
        // notification posted to a channel that does not exist is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName())
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(false)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(jsonObject.getTitle())
                .setContentText(jsonObject.getContent());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every notification; creating a channel with an id that already exists does
            // not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(context.getPackageName(), "推送", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent;
        // Template ids "879" and "880" open the certificate screen with no extra; every other id
        // opens the message detail with the content id as "extra_message_id_string".
        if (TextUtils.equals(jsonObject.getMsgTemplateId(), "879") || TextUtils.equals(jsonObject.getMsgTemplateId(), "880")) {
            intent = new Intent(context, CyrExpiredCertificateManagementActivity.class);
        } else {
            intent = new Intent(context, UserMessageDetailActivity.class);
            intent.putExtra("extra_message_id_string", jsonObject.getContentId());
        }
        // The service has no activity task of its own, so the activity launched from the
        // notification needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Extras are not part of PendingIntent matching and no update flag is passed, so a
        // per-message request code keeps an earlier message's extras from being reused for a later
        // one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, jsonObject.getContentId().hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        manager.notify(SERVICE_NOTIFICATION_ID, builder.build());
        Log.d(TAG, "PushIntentService notification 通知提醒");
    }

    // 绑定别名
    public static void initJPushAlias(Context context, boolean open, String alias) {
        if (open) {
            PushManager.getInstance().bindAlias(context, alias);
        } else {
            PushManager.getInstance().unBindAlias(context, alias, false);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(SERVICE_NOTIFICATION_ID);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "PushIntentService onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "PushIntentService onReceiveCommandResult -> " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // Notifications that the SDK displays itself only reach these two callbacks and are
        // logged; they never pass through actionNotification.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        Log.d(TAG, "PushIntentService onNotificationMessageArrived -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        Log.d(TAG, "PushIntentService onNotificationMessageClicked -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

}
