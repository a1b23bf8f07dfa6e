/*
 * Each public method starts a Glide bitmap request bound to the given ImageView and does nothing
 * when the view is null. URL and file loads pass through apply, which turns an Options into a
 * placeholder, an error picture, a circle crop and a listener. The short overloads use a fresh
 * Options, which leaves all of these off.
 */
package com.zalravo.comm.utils.imgloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * Loads pictures into ImageViews through Glide.
 */
public class ImgUtil {

    private ImgUtil() {
    }

    public static void loadUrl(ImageView view, String url) {
        loadUrl(view, url, Options.creator());
    }

    public static void loadUrl(ImageView view, String url, Options options) {
        if (view == null) {
            return;
        }
        // Glide.with(view) ties the request to the lifecycle that the view belongs to. into(view)
        // replaces any earlier request on the same view, so a recycled cell does not show its
        // previous picture.
        apply(Glide.with(view).asBitmap().load(url), options).into(view);
    }

    public static void loadFile(ImageView view, String path) {
        loadFile(view, path, Options.creator());
    }

    public static void loadFile(ImageView view, String path, Options options) {
        if (view == null) {
            return;
        }
        apply(Glide.with(view).asBitmap().load(path == null ? null : new File(path)), options).into(view);
    }

    /**
     * A local file that may have been rewritten under the same name (a new photo of an ID card),
     * so neither memory nor disk cache is used.
     */
    public static void loadFileSkipMemoryCache(ImageView view, String path) {
        if (view == null) {
            return;
        }
        Glide.with(view).asBitmap().load(path == null ? null : new File(path))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(view);
    }

    public static void loadRes(ImageView view, int res) {
        if (view == null) {
            return;
        }
        Glide.with(view).asBitmap().load(res).into(view);
    }

    /** An address shown whole, without cropping. */
    public static void loadViewUrl(ImageView view, String url) {
        loadViewUrl(view, url, Options.creator());
    }

    /** [res] serves as placeholder and error picture. */
    public static void loadViewUrl(ImageView view, String url, int res) {
        loadViewUrl(view, url, Options.creator().setPlaceholder(res).setError(res));
    }

    public static void loadViewUrl(ImageView view, String url, Options options) {
        if (view == null) {
            return;
        }
        // fitCenter is applied after the options and scales the whole bitmap to fit inside the
        // view.
        apply(Glide.with(view).asBitmap().load(url), options).fitCenter().into(view);
    }

    private static RequestBuilder<Bitmap> apply(RequestBuilder<Bitmap> builder, Options options) {
        if (options == null) {
            return builder;
        }
        // Only positive ids count, so the -1 default and 0 both leave the setting off. Example:
        // setPlaceholder(0) adds no placeholder.
        if (options.placeholder > 0) {
            builder = builder.placeholder(options.placeholder);
        }
        if (options.error > 0) {
            builder = builder.error(options.error);
        }
        if (options.circle) {
            builder = builder.circleCrop();
        }
        if (options.listener != null) {
            builder = builder.listener(options.listener);
        }
        return builder;
    }
}
