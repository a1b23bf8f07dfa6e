package com.zalravo.comm.utils.imgloader;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;

/**
 * How ImgUtil loads one picture. A resource id of -1 or 0 means none.
 */
public class Options {

    /** Told when a picture arrives or fails. */
    public interface ImageLoadListener extends RequestListener<Bitmap> {
    }

    int placeholder = -1;
    int error = -1;
    boolean circle;
    ImageLoadListener listener;

    public static Options creator() {
        return new Options();
    }

    public Options setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public Options setError(int error) {
        this.error = error;
        return this;
    }

    public Options setCircle(boolean circle) {
        this.circle = circle;
        return this;
    }

    public Options setListener(ImageLoadListener listener) {
        this.listener = listener;
        return this;
    }
}
