package com.zalravo.comm.widget.inputv2;

/**
 * Base of the input-row listeners: clicks on the row's title and on the image beside the title.
 * Both do nothing unless overridden.
 */
public abstract class BaseListener<V> {

    public void onClickTitle(int viewId, V view) {
    }

    public void onClickTitleRight(int viewId, V view) {
    }
}
