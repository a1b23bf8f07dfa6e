// Stand-in for PhotoView (com.github.chrisbanes.photoview): an ImageView showing its photo fitted to
// the view, which a PhotoViewAttacher makes zoomable and tappable.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
