package com.zalravo.shipping.home.main.model;

import android.content.Context;

import com.zalravo.comm.req.RspPendingTask;
import com.zalravo.comm.socket.UriMatcherType;

import java.util.List;

/**
 * Reads the waybill task counts the websocket saved under UriMatcherType.HandleCountAdd
 * (701 装货, 702 卸货, 703 处理中, 704 结算).
 */
public class ReceiveCountSocketUtil {

    public static ReceiveCount fromSocket(Context context) {
        ReceiveCount count = new ReceiveCount();
        List<RspPendingTask> list = UriMatcherType.HandleCountAdd.getDataList(context, RspPendingTask.class);
        if (list == null || list.isEmpty()) {
            return count;
        }
        int total = 0;
        for (RspPendingTask task : list) {
            String type = task.getTaskType();
            if ("701".equals(type)) {
                count.deliverCount = String.valueOf(task.getTaskCount());
            } else if ("702".equals(type)) {
                count.receiveCount = String.valueOf(task.getTaskCount());
            } else if (!"703".equals(type) && !"704".equals(type)) {
                continue;
            }
            total += task.getTaskCount();
        }
        count.orderCount = String.valueOf(total);
        return count;
    }
}
