/*
 * Static helpers that read the pending-task list the websocket stored under
 * UriMatcherType.HandleCountAdd and turn it into badges and counts for the home screen. Each call
 * fetches the list afresh through getDataList, so results follow the latest push and nothing is
 * cached in this class.
 */
package com.zalravo.shipping.home.main.model;

import android.content.Context;

import com.zalravo.comm.req.RspPendingTask;
import com.zalravo.comm.socket.UriMatcherType;

import java.util.Arrays;
import java.util.List;

/**
 * Reads the waybill task counts the websocket saved under UriMatcherType.HandleCountAdd
 * (701 装货, 702 卸货, 703 处理中, 704 结算).
 */
public class ReceiveCountSocketUtil {

    /** 待处理事项: 运单管理类待办 (运费 711, 变更 712, 违约 801, 回单打回 713, 运单异常 714) 与资料补充 213 */
    private static final List<String> PENDING_MATTERS_TYPES = Arrays.asList("711", "712", "801", "713", "714", "213");

    /** 有任一待处理事项数量大于 0 */
    public static boolean hasPendingMatters(Context context) {
        for (RspPendingTask task : UriMatcherType.HandleCountAdd.getDataList(context, RspPendingTask.class)) {
            // Null entries, other task types and counts of zero or less are skipped; the first
            // positive match ends the search.
            if (task != null && PENDING_MATTERS_TYPES.contains(task.getTaskType()) && task.getTaskCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /** 变更管理角标: 变更待处理 712 的数量, 没有时为空 */
    public static String pendingChangeBadge(Context context) {
        return badge(context, "712");
    }

    /** 运费管理角标: 运费待处理 711 的数量, 没有时为空 */
    public static String pendingFreightBadge(Context context) {
        return badge(context, "711");
    }

    private static String badge(Context context, String taskType) {
        for (RspPendingTask task : UriMatcherType.HandleCountAdd.getDataList(context, RspPendingTask.class)) {
            // Only the first task of the given type counts, even if the list holds more than one;
            // zero or negative gives an empty badge.
            if (task != null && taskType.equals(task.getTaskType())) {
                return task.getTaskCount() > 0 ? String.valueOf(task.getTaskCount()) : "";
            }
        }
        return "";
    }

    /**
     * deliverCount comes from 701 and receiveCount from 702, and orderCount sums 701 to 704.
     * Example: 701=2, 702=3, 703=1, 711=5 gives deliver 2, receive 3, order 6. With a null or
     * empty list every field stays null, and demurrageCount is never set here.
     */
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
                // Types outside 701 to 704 are left out of the total as well.
                continue;
            }
            total += task.getTaskCount();
        }
        count.orderCount = String.valueOf(total);
        return count;
    }
}
