/*
 * Static helpers behind the screens' UI calls: the view model class read from a screen's generic
 * superclass, a progress dialog, short toasts, and an alert built from a DialogBuilder. show
 * builds and shows the alert first, then rewires its buttons, colours and content clicks, so
 * DialogBuilder listeners decide when the dialog closes.
 */
package com.calvidor.lib.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.ui.dialog.DialogBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The plain dialogs and toasts the screens show, and the view model class a screen declares.
 */
final class UiHelper {

    private UiHelper() {
    }

    /**
     * The class given as the type argument of base in type's superclass chain; BaseViewModel when
     * the screen declares none.
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> Class<VM> viewModelClass(Class<?> type, Class<?> base) {
        // Walks from type up to, but not including, base; a type outside base's hierarchy ends at
        // null. Example: B extends A extends AbstractLifecycleFragment<M>. B's superclass A is a
        // plain Class, so the loop moves to A, whose superclass is parameterized with M, and
        // returns M.
        for (Class<?> c = type; c != null && c != base; c = c.getSuperclass()) {
            // The screen's own view model is the first one its superclasses are given, also
            // through generic bases such as BaseActivity<VM>.
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                // Type variables such as an undeclared VM are neither Class nor ParameterizedType
                // and are skipped; a parameterized argument counts by its raw class.
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<VM>) arg;
                    }
                }
            }
        }
        return (Class<VM>) BaseViewModel.class;
    }

    static Dialog loading(Context context, boolean cancelable) {
        // The progress bar is the whole content, and cancelable also sets whether a tap outside
        // closes it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(new ProgressBar(context))
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    static void toast(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    static DialogBuilder dialogToast(String msg) {
        // Cancel is hidden, so only the OK button shows.
        return new DialogBuilder().setTitle("提示").setMessage(msg).setHideCancel(true);
    }

    /**
     * Shows the builder as an alert. A button with a listener leaves closing to the listener.
     */
    static Dialog show(Context context, DialogBuilder builder) {
        // The positive button gets no listener here because bind replaces its click after show.
        AlertDialog.Builder alert = new AlertDialog.Builder(context)
                .setCancelable(builder.isCancelable())
                .setPositiveButton(builder.getOkText(), null);
        if (!TextUtils.isEmpty(builder.getTitle())) {
            alert.setTitle(builder.getTitle());
        }
        if (builder.getView() != null) {
            alert.setView(builder.getView());
        } else {
            alert.setMessage(builder.getMessage());
        }
        if (!builder.isHideCancel() && !TextUtils.isEmpty(builder.getCancelText())) {
            alert.setNegativeButton(builder.getCancelText(), null);
        }
        AlertDialog dialog = alert.create();
        dialog.setCanceledOnTouchOutside(builder.isCancelable());
        // Shown before the lookups below because AlertDialog creates its buttons and views only
        // then; before that, getButton returns null.
        dialog.show();
        // Handed to every listener so it can close the dialog itself.
        DialogBuilder.DialogInterface face = dialog::dismiss;
        bind(context, dialog.getButton(AlertDialog.BUTTON_POSITIVE), builder.getOkTextColor(), builder.getOkListener(), face, AlertDialog.BUTTON_POSITIVE);
        bind(context, dialog.getButton(AlertDialog.BUTTON_NEGATIVE), builder.getCancelTextColor(), builder.getCancelListener(), face, AlertDialog.BUTTON_NEGATIVE);
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        // Colour fields hold resource ids; 0 means none, so the theme colour stays.
        if (title != null && builder.getTitleColor() > 0) {
            title.setTextColor(ContextCompat.getColor(context, builder.getTitleColor()));
        }
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setGravity(builder.getGravity());
            // Makes links in a spanned message clickable.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            if (builder.getMessageTextColor() > 0) {
                message.setTextColor(ContextCompat.getColor(context, builder.getMessageTextColor()));
            }
        }
        View content = builder.getView() != null ? builder.getView() : message;
        if (content != null && builder.getViewListener() != null) {
            // Here which is the clicked view's id, not a button constant.
            content.setOnClickListener(v -> builder.getViewListener().onClick(face, v.getId()));
        }
        return dialog;
    }

    private static void bind(Context context, Button button, int colorRes, DialogBuilder.OnClickListener listener,
                             DialogBuilder.DialogInterface face, int which) {
        // getButton gives null for a button the alert does not have, such as a hidden cancel.
        if (button == null) {
            return;
        }
        if (colorRes > 0) {
            button.setTextColor(ContextCompat.getColor(context, colorRes));
        }
        button.setOnClickListener(v -> {
            // Without a listener the click only dismisses. With one, the dialog stays open until
            // the listener calls dismiss, and which is BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE
            // (-2).
            if (listener == null) {
                face.dismiss();
            } else {
                listener.onClick(face, which);
            }
        });
    }
}
