/*
 * Binds exampt_dialog: a LinearLayout root holding a close ImageView and two TextViews, tv1 and
 * tv2. inflate builds the view tree, and bind looks up the close icon, then tv1, then tv2,
 * throwing on the first one absent. ExamptDialogV1Binding performs the same three lookups and
 * differs only in the layout it inflates.
 */
package com.zalravo.shipping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

public final class ExamptDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    private ExamptDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tv1,
            @NonNull TextView tv2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExamptDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExamptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the root take its layout params from
        // parent. A true attachToParent then adds it via addView, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.exampt_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExamptDialogBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            // The close icon's id comes from com.zalravo.ui.R, while tv1 and tv2 use this module's R.
            id = com.zalravo.ui.R.id.iv_close;
            // findChildViewById searches below rootView and returns null when no child has this
            // id, which skips the return.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. A root that is not a LinearLayout fails
            // the cast with ClassCastException.
            return new ExamptDialogBinding((LinearLayout) rootView, ivClose, tv1, tv2);
        }
        // For example, if ivClose and tv1 are found but tv2 is not, id is R.id.tv2 and the message
        // gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
