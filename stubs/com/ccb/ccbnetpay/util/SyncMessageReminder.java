// Stand-in for the CCB payment SDK (com.ccb.ccbnetpay): where the SDK reports payment messages.
package com.ccb.ccbnetpay.util;

public class SyncMessageReminder {

    public interface OnSyncMessageReceivedListener {
        void receivedMessage(int type, String message);
    }
}
