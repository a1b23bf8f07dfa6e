/*
 * Callback that receives the event map itself, so it can add business entries before upload.
 */
package com.zalravo.lib_zstatistics.sdk.base;

import java.util.Map;

@Deprecated
public interface OnAddBusinessKV {
    void put(Map<String,Object> businessKV) throws Exception;
}
