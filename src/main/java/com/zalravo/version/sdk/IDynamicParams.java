/*
 * Callbacks for the version SDK, each with a default body, so an implementer overrides only what
 * it needs. ZVersionManager reads them through its configCallback field.
 */
package com.zalravo.version.sdk;

import android.content.Context;

import com.zalravo.version.sdk.rn.OnRnBundleDownLoadEvent;
import com.zalravo.version.sdk.rn.OnRnBundleLoadEvent;
import com.zalravo.version.sdk.rn.ZReactNativeHost;

import java.util.Map;

public interface IDynamicParams {


    default void setReqVersion(Map<String,String> headMap){
    }

    /**
     * 文件保存路径
     */
    default String getFilePath(Context context){
        // By default, downloaded files go under the app's internal files directory.
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 文件提供者授权标识
     */
    default String getAuth(Context context){
        // For package com.example.app this yields "com.example.app.zczy.verion.provider".
        return String.format("%s.zczy.verion.provider",context.getPackageName());
    }


    /**
     * 下载事件
     */
    default OnRnBundleDownLoadEvent getOnRnBundleDownLoadEvent(){
        // Returning null is allowed, because ZVersionManager replaces null with an empty listener.
        return null;
    }

    /**
     * 加载事件
     */
    default OnRnBundleLoadEvent getOnRnBundleLoadEvent(){
        return null;
    }

    /**
     * RN debug
     */
    default void initializeFlipper(ZReactNativeHost host){}

    default void log(String msg){}

}
