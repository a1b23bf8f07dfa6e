/*
 * Identifies a view for statistics in two ways. getActivityName gives the class name of the screen
 * that hosts the view. getViewNode gives the view's place in the tree as class names with child
 * indexes, plus its resource id name when it has one.
 */
package com.zalravo.lib_zstatistics.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 控件路径：页面名 + 控件在树中的位置
 */
public final class ViewPathUtil {

    private ViewPathUtil() {
    }

    /**
     * 控件所在 Activity 的类名，找不到 Activity 时返回 Context 的类名
     */
    public static String getActivityName(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers, such as themed contexts, until an Activity turns up.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context.getClass().getName();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If the chain ends without an Activity, the innermost context's class name is used; a
        // null context gives "".
        return context != null ? context.getClass().getName() : "";
    }

    /**
     * 从根到控件的路径，如 LinearLayout[0]/Button[2]#btn_ok
     */
    public static String getViewNode(View view) {
        StringBuilder path = new StringBuilder();
        View current = view;
        while (current != null) {
            ViewParent parent = current.getParent();
            // The root's parent is not a ViewGroup, so the root gets index 0.
            int index = parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(current) : 0;
            // Each step prepends an entry. For a Button that is child 2 of a LinearLayout, the
            // path goes from "Button[2]" to "LinearLayout[0]/Button[2]".
            path.insert(0, current.getClass().getSimpleName() + "[" + index + "]" + (path.length() > 0 ? "/" : ""));
            current = parent instanceof View ? (View) parent : null;
        }
        if (view.getId() != View.NO_ID) {
            try {
                // An id with no resource entry throws, which is caught, and the path is then
                // returned without the "#name" suffix.
                path.append('#').append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return path.toString();
    }
}
