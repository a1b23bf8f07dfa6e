/*
 * Stores the caller's context, interval and location callback in static fields, then starts
 * LocationService with an Intent. stopLocationTask builds its stop Intent from the stored context,
 * so startLocationTask must run first, and each later start replaces all three fields.
 */
package com.zalravo.shipping.location;

import android.content.Context;
import android.content.Intent;

public class LocationTaskManager {
	
	public static Context mContext;
	public static long locationTaskInterval;
	public static ILocationChangedCoallBack iLocationChangedCoallBack;
	
	public static void startLocationTask(Context pContext,long pLocationTaskInterval,ILocationChangedCoallBack pILocationChangedCoallBack){
		mContext = pContext;
		locationTaskInterval = pLocationTaskInterval;
		iLocationChangedCoallBack = pILocationChangedCoallBack;
		Intent intent = new Intent(mContext, LocationService.class);
	    intent.putExtra("message", "");//通过Intent来将你要传递的数据传给Service  
	    pContext.startService(intent);//传递给 Service
	}
	
	public static void stopLocationTask(){
		Intent service = new Intent(mContext, LocationService.class);
		mContext.stopService(service);
	}
	
	public interface ILocationChangedCoallBack{
		void onLocationChanged(Double lat, Double lon, String address);
	}

}
