/*
 * Shows a dropdown filter popup under an anchor view, with a three-column grid of eight fixed
 * status labels and a search text field. Each show call inflates a new layout and builds a new
 * list, adapter and popup, so selections do not carry over between shows. The clear button empties
 * the text and the adapter's selection; the commit button passes the selected labels and the text
 * to the Listener, then dismisses. The dismiss listener is read when show runs, so set it first;
 * the commit listener is read at click time.
 */
package com.zalravo.plugin.wisdom.earnest.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalravo.comm.utils.CommUtils;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.popupwindow.CustomPopWindow;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.earnest.adapter.RarnserSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class EarnserSelectPopWindow {

    private PopupWindow.OnDismissListener onDismissListener;
    private Listener listener;

    public void show(Context context, View anchorView) {
        View view = LayoutInflater.from(context).inflate(R.layout.earnser_filter_pop_view, null);
        initView(view, context);

        int[] location = new int[2]; // 获取点击按钮的坐标
        anchorView.getLocationInWindow(location);
        int y = location[1]; // 得到点击控件的坐标
        int height = CommUtils.getScreenHeight();
        // Full width and content height; INPUT_METHOD_NEEDED with ADJUST_PAN lets the soft
        // keyboard open for the search field.
        popupWindow = new CustomPopWindow.PopupWindowBuilder()
                .setView(view)
                .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .setOnDissmissListener(onDismissListener)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create(context);
        popupWindow.showAsDropDown(anchorView);
    }

    private RecyclerView recycler_view;
    private EditTextCloseView et_search;
    private List<String> statusList;
    private RarnserSearchAdapter adapter;
    /**
     * Assigned in show and used by the commit button, which exists only after show has run.
     */
    private com.zalravo.comm.widget.popupwindow.CustomPopWindow popupWindow;


    private void initView(View view, final Context context) {
        statusList = new ArrayList<>();
        statusList.add("未冻结");
        statusList.add("冻结中");
        statusList.add("已退款");
        statusList.add("退款失败");
        statusList.add("退款中");
        statusList.add("支付中");
        statusList.add("支付失败");
        statusList.add("待退款");

        recycler_view = view.findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        recycler_view.setLayoutManager(gridLayoutManager);
        // Eight labels in three columns fill three rows, the last holding two.
        adapter = new RarnserSearchAdapter(context, statusList);
        recycler_view.setAdapter(adapter);
        et_search = view.findViewById(R.id.et_search);
        view.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除选择
                et_search.setText("");
                adapter.setClear();
            }
        });
        view.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交
                if (listener != null){
                    // The raw search text is passed as the second argument even when empty; the
                    // popup is dismissed whether or not a listener is set.
                    ArrayList<String> selectedItem = adapter.getSelectedItem();
                    listener.onCommit(selectedItem, et_search.getText().toString());
                }
                popupWindow.dissmiss();
            }
        });

    }

    /**
     * Returns this so setters can be chained before show.
     */
    public EarnserSelectPopWindow setOnDismissListener(PopupWindow.OnDismissListener l) {
        onDismissListener = l;
        return this;
    }

    public EarnserSelectPopWindow setCommitListener(Listener l) {
        listener = l;
        return this;
    }

    public interface Listener {

        void onCommit(List<String> data, String money);
    }
}
