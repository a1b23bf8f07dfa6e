// Stand-in for Matisse (com.zhihu.matisse): the picker screen, reduced to taking a photo: capture()
// starts the camera, and a shot photo is returned to the caller as the one selected path.
package com.zhihu.matisse.ui;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.util.ArrayList;

public class MatisseActivity extends AppCompatActivity {

    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final int REQUEST_CODE_CAPTURE = 24;

    private final MediaStoreCompat mMediaStoreCompat = new MediaStoreCompat(this);

    public void capture() {
        mMediaStoreCompat.dispatchCaptureIntent(REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == RESULT_OK && mMediaStoreCompat.getCurrentPhotoPath() != null) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(mMediaStoreCompat.getCurrentPhotoPath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
            finish();
        }
    }
}
