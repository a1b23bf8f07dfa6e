package com.zalravo.comm.utils.imageselector;

import java.util.List;

/**
 * Answer of the picker or camera opened by ImageSelectorNew.
 */
public interface OnFileCallbackListener {

    /** Local paths of the picked images; empty when none qualified. */
    void onResult(List<String> paths);

    void onCancel();
}
