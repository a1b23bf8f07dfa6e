package com.calvidor.lib.utils.cache.server.impl.provider;

import android.content.Context;

import com.calvidor.lib.utils.cache.server.impl.MMKVHelper;

/**
 * The store as reached in "new MMKV" mode. The app runs in one process, so the transfer goes
 * straight to the same preferences file MMKVHelper keeps: switching the mode keeps every value.
 */
public class ContentProviderTransfer extends MMKVHelper {

    public ContentProviderTransfer(Context context) {
        super(context.getApplicationContext() == null ? context : context.getApplicationContext());
    }
}
