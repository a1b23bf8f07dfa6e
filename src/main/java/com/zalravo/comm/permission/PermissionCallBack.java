package com.zalravo.comm.permission;

/**
 * Answer of a PermissionUtil request.
 */
public abstract class PermissionCallBack {

    /** Every asked permission is granted. */
    public abstract void onHasPermission();

    /** The user declined the explanation or refused a permission. */
    public void onCancel() {
    }
}
