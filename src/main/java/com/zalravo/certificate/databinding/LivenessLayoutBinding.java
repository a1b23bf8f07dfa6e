/*
 * Wraps the inflated liveness_layout view tree in one object whose final fields point at its named
 * child views, so callers reach them without repeated findViewById calls. Callers either inflate
 * the layout through one of the two inflate overloads or hand an existing root view to bind; both
 * paths end in bind. bind looks up every required ID in a fixed order and wraps the bottom title
 * and the two step containers in their own binding objects. It fails with an exception naming the
 * first ID it cannot find, and because the constructor is private, bind is the only way an
 * instance is built.
 */
package com.zalravo.certificate.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.certificate.R;

/**
 * Instances are immutable holders: every field is assigned once in the constructor and is non-null
 * whenever bind returns normally.
 */
public final class LivenessLayoutBinding implements ViewBinding {

    /**
     * The outermost RelativeLayout of the layout; bind also stores this same object in
     * livenessLayoutRootRel, so both names refer to one view.
     */
    @NonNull private final RelativeLayout rootView;

    @NonNull public final BottomTitleLayoutBinding activityMainBottomTitle;

    @NonNull public final TextView detectionStepTimeoutGarden;

    @NonNull public final ProgressBar detectionStepTimeoutProgressBar;

    @NonNull public final RelativeLayout detectionStepTimeoutRel;

    @NonNull public final LinearLayout livenessLayoutBottomTipsHead;

    @NonNull public final View livenessLayoutFacemask;

    /**
     * The first and second step fields share the LivenessDetectionStepBinding type, each bound to
     * a different container ID, so code written against that type can drive either step by being
     * handed the other field.
     */
    @NonNull public final LivenessDetectionStepBinding livenessLayoutFirstLayout;

    @NonNull public final ImageView livenessLayoutHeadMask;

    @NonNull public final ProgressBar livenessLayoutProgressbar;

    @NonNull public final TextView livenessLayoutPromptText;

    @NonNull public final RelativeLayout livenessLayoutRootRel;

    @NonNull public final LivenessDetectionStepBinding livenessLayoutSecondLayout;

    @NonNull public final TextureView livenessLayoutTextureview;

    private LivenessLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomTitleLayoutBinding activityMainBottomTitle,
            @NonNull TextView detectionStepTimeoutGarden,
            @NonNull ProgressBar detectionStepTimeoutProgressBar,
            @NonNull RelativeLayout detectionStepTimeoutRel,
            @NonNull LinearLayout livenessLayoutBottomTipsHead, @NonNull View livenessLayoutFacemask,
            @NonNull LivenessDetectionStepBinding livenessLayoutFirstLayout,
            @NonNull ImageView livenessLayoutHeadMask,
            @NonNull ProgressBar livenessLayoutProgressbar,
            @NonNull TextView livenessLayoutPromptText, @NonNull RelativeLayout livenessLayoutRootRel,
            @NonNull LivenessDetectionStepBinding livenessLayoutSecondLayout,
            @NonNull TextureView livenessLayoutTextureview) {
        this.rootView = rootView;
        this.activityMainBottomTitle = activityMainBottomTitle;
        this.detectionStepTimeoutGarden = detectionStepTimeoutGarden;
        this.detectionStepTimeoutProgressBar = detectionStepTimeoutProgressBar;
        this.detectionStepTimeoutRel = detectionStepTimeoutRel;
        this.livenessLayoutBottomTipsHead = livenessLayoutBottomTipsHead;
        this.livenessLayoutFacemask = livenessLayoutFacemask;
        this.livenessLayoutFirstLayout = livenessLayoutFirstLayout;
        this.livenessLayoutHeadMask = livenessLayoutHeadMask;
        this.livenessLayoutProgressbar = livenessLayoutProgressbar;
        this.livenessLayoutPromptText = livenessLayoutPromptText;
        this.livenessLayoutRootRel = livenessLayoutRootRel;
        this.livenessLayoutSecondLayout = livenessLayoutSecondLayout;
        this.livenessLayoutTextureview = livenessLayoutTextureview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LivenessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes have no parent to resolve against;
        // use the three-argument overload when the target container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LivenessLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater would otherwise return the
        // parent rather than the layout's own root, and bind needs that root; the parent is still
        // passed so the root's layout attributes are resolved against it.
        View root = inflater.inflate(R.layout.liveness_layout, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LivenessLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break out of the labelled block, it still
        // holds the ID of the view that was not found.
        int id;
        missingId: {
            id = R.id.activity_main_bottomTitle;
            View activityMainBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (activityMainBottomTitle == null) {
                break missingId;
            }
            // The included bottom title view is wrapped in its own binding class, so its children
            // are reached through that nested object rather than through fields of this class.
            BottomTitleLayoutBinding binding_activityMainBottomTitle = BottomTitleLayoutBinding.bind(activityMainBottomTitle);

            id = R.id.detection_step_timeout_garden;
            TextView detectionStepTimeoutGarden = ViewBindings.findChildViewById(rootView, id);
            if (detectionStepTimeoutGarden == null) {
                break missingId;
            }

            id = R.id.detection_step_timeout_progressBar;
            ProgressBar detectionStepTimeoutProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (detectionStepTimeoutProgressBar == null) {
                break missingId;
            }

            id = R.id.detection_step_timeoutRel;
            RelativeLayout detectionStepTimeoutRel = ViewBindings.findChildViewById(rootView, id);
            if (detectionStepTimeoutRel == null) {
                break missingId;
            }

            id = R.id.liveness_layout_bottom_tips_head;
            LinearLayout livenessLayoutBottomTipsHead = ViewBindings.findChildViewById(rootView, id);
            if (livenessLayoutBottomTipsHead == null) {
                break missingId;
            }

            id = R.id.liveness_layout_facemask;
            View livenessLayoutFacemask = ViewBindings.findChildViewById(rootView, id);
            if (livenessLayoutFacemask == null) {
                break missingId;
            }

            id = R.id.liveness_layout_first_layout;
            View livenessLayoutFirstLayout = ViewBindings.findChildViewById(rootView, id);
            if (livenessLayoutFirstLayout == null) {
                break missingId;
            }
            // Binding happens only after the null check, so the nested bind is never handed a
            // missing view.
            LivenessDetectionStepBinding binding_livenessLayoutFirstLayout = LivenessDetectionStepBinding.bind(livenessLayoutFirstLayout);

            id = R.id.liveness_layout_head_mask;
            ImageView livenessLayoutHeadMask = ViewBindings.findChildViewById(rootView, id);
            if (livenessLayoutHeadMask == null) {
                break missingId;
            }

            id = R.id.liveness_layout_progressbar;
            ProgressBar livenessLayoutProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (livenessLayoutProgressbar == null) {
                break missingId;
            }

            id = R.id.liveness_layout_promptText;
            TextView livenessLayoutPromptText = ViewBindings.findChildViewById(rootView, id);
            if (livenessLayoutPromptText == null) {
                break missingId;
            }

            // No lookup is done for the root relative layout: findChildViewById searches below the
            // given view, so the root itself is taken by casting, which throws ClassCastException
            // if the layout's root is not a RelativeLayout.
            RelativeLayout livenessLayoutRootRel = (RelativeLayout) rootView;

            id = R.id.liveness_layout_second_layout;
            View livenessLayoutSecondLayout = ViewBindings.findChildViewById(rootView, id);
            if (livenessLayoutSecondLayout == null) {
                break missingId;
            }
            LivenessDetectionStepBinding binding_livenessLayoutSecondLayout = LivenessDetectionStepBinding.bind(livenessLayoutSecondLayout);

            id = R.id.liveness_layout_textureview;
            TextureView livenessLayoutTextureview = ViewBindings.findChildViewById(rootView, id);
            if (livenessLayoutTextureview == null) {
                break missingId;
            }

            // Reaching this return means every lookup succeeded, which is what lets every field be
            // declared non-null.
            return new LivenessLayoutBinding((RelativeLayout) rootView, binding_activityMainBottomTitle,
                    detectionStepTimeoutGarden, detectionStepTimeoutProgressBar,
                    detectionStepTimeoutRel, livenessLayoutBottomTipsHead, livenessLayoutFacemask,
                    binding_livenessLayoutFirstLayout, livenessLayoutHeadMask,
                    livenessLayoutProgressbar, livenessLayoutPromptText, livenessLayoutRootRel,
                    binding_livenessLayoutSecondLayout, livenessLayoutTextureview);
        }
        // Example: if liveness_layout_head_mask is absent, the block breaks with id holding that
        // ID, getResourceName yields a name of the form package:id/liveness_layout_head_mask, and
        // the thrown message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
