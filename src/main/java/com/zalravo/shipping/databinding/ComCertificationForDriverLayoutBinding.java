/*
 * Inflates com_certification_for_driver_layout and collects seventeen required child views under
 * its LinearLayout root into final public fields. inflate builds the tree and passes the root to
 * bind. bind checks the ids one by one in a fixed order and stores the current id before each
 * lookup. A failure breaks out with that id, which is then turned into a resource name for a
 * NullPointerException. Only after all seventeen lookups succeed does bind cast the root and call
 * the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravo.shipping.R;

/**
 * Holds the seventeen required views of com_certification_for_driver_layout. Ids come from
 * com.zalravo.plugin.wisdom.R, com.zalravo.ui.R and int literals. The layout itself comes from this
 * module's R.
 */
public final class ComCertificationForDriverLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor, so callers read the views
   * directly.
   */
  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clTop1;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final ImageView ivLogo3;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llLogo3;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDescribeDisplay;

  @NonNull
  public final TextView tvDoubt;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvGoFinish;

  @NonNull
  public final TextView tvIsItRequired;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  private ComCertificationForDriverLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout clTop1, @NonNull View emptyView,
      @NonNull ImageView ivLogo1, @NonNull ImageView ivLogo2, @NonNull ImageView ivLogo3,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llLogo3, @NonNull TextView tvDescribe,
      @NonNull TextView tvDescribeDisplay, @NonNull TextView tvDoubt, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvGoFinish, @NonNull TextView tvIsItRequired, @NonNull TextView tvRightText,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.clTop1 = clTop1;
    this.emptyView = emptyView;
    this.ivLogo1 = ivLogo1;
    this.ivLogo2 = ivLogo2;
    this.ivLogo3 = ivLogo3;
    this.ivStatus = ivStatus;
    this.llLogo3 = llLogo3;
    this.tvDescribe = tvDescribe;
    this.tvDescribeDisplay = tvDescribeDisplay;
    this.tvDoubt = tvDoubt;
    this.tvErrorMsg = tvErrorMsg;
    this.tvGoFinish = tvGoFinish;
    this.tvIsItRequired = tvIsItRequired;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from.
   */
  @NonNull
  public static ComCertificationForDriverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComCertificationForDriverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.com_certification_for_driver_layout, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComCertificationForDriverLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its id can be reported.
    int id;
    missingId: {
      // This id belongs to the com.zalravo.plugin.wisdom R class, so the view in the layout must
      // carry that id.
      id = com.zalravo.plugin.wisdom.R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      // Literal ids are matched as plain ints against the ids of views in the tree, so the
      // matching view must carry exactly this value. A name for the value appears only when
      // getResourceName runs after a failure.
      id = 2131296536;
      ConstraintLayout clTop1 = ViewBindings.findChildViewById(rootView, id);
      if (clTop1 == null) {
        break missingId;
      }

      id = 2131296716;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131297066;
      ImageView ivLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo1 == null) {
        break missingId;
      }

      // If ivLogo2 and tvDoubt are both missing, the break happens here with id equal to
      // 2131297067, and the message is built from getResourceName of that value; tvDoubt is never
      // checked.
      id = 2131297067;
      ImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = 2131297068;
      ImageView ivLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo3 == null) {
        break missingId;
      }

      id = 2131297083;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = 2131297293;
      LinearLayout llLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (llLogo3 == null) {
        break missingId;
      }

      id = 2131298060;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = 2131298061;
      TextView tvDescribeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeDisplay == null) {
        break missingId;
      }

      id = 2131298070;
      TextView tvDoubt = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubt == null) {
        break missingId;
      }

      id = 2131298075;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = 2131298083;
      TextView tvGoFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFinish == null) {
        break missingId;
      }

      id = 2131298094;
      TextView tvIsItRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvIsItRequired == null) {
        break missingId;
      }

      id = 2131298158;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // tvTitle is resolved through com.zalravo.ui.R rather than this module's R.
      id = com.zalravo.ui.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131298184;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if all
      // seventeen child views were found.
      return new ComCertificationForDriverLayoutBinding((LinearLayout) rootView, cl2, clTop1,
          emptyView, ivLogo1, ivLogo2, ivLogo3, ivStatus, llLogo3, tvDescribe, tvDescribeDisplay,
          tvDoubt, tvErrorMsg, tvGoFinish, tvIsItRequired, tvRightText, tvTitle, tvTitle1);
    }
    // If rootView's resources hold no name for the stored id, getResourceName throws
    // Resources.NotFoundException, and that exception propagates instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
