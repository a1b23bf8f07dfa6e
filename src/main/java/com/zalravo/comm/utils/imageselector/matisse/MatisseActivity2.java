/*
 * Lets the base class run capture(), then reads its private mMediaStoreCompat field by reflection
 * and copies the current photo path into ImageSelector.imageFile; any exception is swallowed,
 * leaving that field as it was.
 */
package com.zalravo.comm.utils.imageselector.matisse;

import com.zalravo.comm.utils.ReflectUtils;
import com.zalravo.comm.utils.imageselector.ImageSelector;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.ui.MatisseActivity;

public class MatisseActivity2 extends MatisseActivity {

    @Override
    public void capture() {
        super.capture();
        try {
            ImageSelector.imageFile = ((MediaStoreCompat) ReflectUtils.readField(this, "mMediaStoreCompat")).getCurrentPhotoPath();
        } catch (Exception e) {

        }
    }
}
