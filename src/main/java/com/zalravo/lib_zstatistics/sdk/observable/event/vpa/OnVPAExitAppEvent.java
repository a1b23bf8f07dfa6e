/*
 * Records an app quit as an ON_QUIT event for the class passed in. pageId is the full class name
 * and tableId the simple name, so com.example.MainActivity gives com.example.MainActivity and
 * MainActivity. Instances are created per use and not pooled.
 */
package com.zalravo.lib_zstatistics.sdk.observable.event.vpa;

import com.zalravo.lib_zstatistics.sdk.base.EventKeyType;
import com.zalravo.lib_zstatistics.sdk.base.EventType;
import com.zalravo.lib_zstatistics.sdk.base.VPAEvent;
import com.zalravo.lib_zstatistics.sdk.center.SDKCenter;
import com.zalravo.lib_zstatistics.sdk.utils.LogUtil;

/**
 * 应用推出事件
 */
public class OnVPAExitAppEvent extends VPAEvent{

    private String pageId;
    private String tableId;

    public OnVPAExitAppEvent(Class cls) {
        pageId = cls.getName();
        tableId = cls.getSimpleName();
    }


    @Override
    public boolean beforeTask(SDKCenter center) throws Exception {
        // The ids were fixed in the constructor, so this step only copies them into the event
        // fields.
        put(EventKeyType.EVENT.value(), EventType.ON_QUIT);
        put(EventKeyType.PAGEID.value(), pageId);
        put(EventKeyType.TABLEID.value(), tableId);
        put(EventKeyType.EVENTDURATION.value(), 0);
        LogUtil.d("SDKCenter", " 应用退出 pageId=", pageId, ",tableId=" + tableId);
        return super.beforeTask(center);
    }
}
