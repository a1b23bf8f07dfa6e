/*
 * Headless fragment that launches a router's intent through the Activity Result API and passes the
 * returned code and data to that router's callback. ZCRouter either hands the router to an
 * existing instance, which launches at once, or to a new one before adding it, in which case
 * onCreate registers the launcher and launches the stored router.
 */
package com.calvidor.lib.router;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

public class RouterActivityForResult extends Fragment implements ActivityResultCallback<ActivityResult> {

    private ActivityResultLauncher<Intent> mLauncher;
    public ZCRouter mRouter;

    public void onStartActivityForResult(ZCRouter router) {
        // Replaces any earlier router, so a result that arrives later is reported with this
        // router's requestCode and callback.
        this.mRouter = router;
        if (mLauncher != null) {
            mLauncher.launch(router.intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),this);
        if (mRouter != null) {
            mLauncher.launch(mRouter.intent);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The requestCode comes from the router, not from the result; nothing is reported when the
        // router has no callback.
        if (mRouter != null && mRouter.mRouterCallback != null)
            mRouter.mRouterCallback.onActivityForResult(mRouter.requestCode, result.getResultCode(), result.getData());
    }
}
