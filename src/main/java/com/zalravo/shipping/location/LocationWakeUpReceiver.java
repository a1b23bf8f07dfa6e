/*
 * Starts the location service with the "START" argument each time this receiver gets a broadcast.
 */
package com.zalravo.shipping.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocationWakeUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LocationService.startLocationSever(context, "START");
    }
}
