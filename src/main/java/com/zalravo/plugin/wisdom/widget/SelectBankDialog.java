/*
 * A full-screen popup listing the user's bank cards, each row showing the bank name with the
 * card's last four characters and the bank logo loaded from its image address. A tap closes the
 * popup first and then passes the tapped card to the OnClickSubmitListener given at construction;
 * the close icon only closes it. show places it at the bottom of the parent view's window.
 */
package com.zalravo.plugin.wisdom.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.rsp.bank.RspBankList;

import java.util.List;

/**
 * Bottom list of the user's bank cards (logo, bank, last four digits); a tap hands the card to
 * the caller and closes the list.
 */
public class SelectBankDialog extends PopupWindow {

    /**
     * Receives the card the user tapped. It is called at most once per tap, after the popup has
     * closed.
     */
    public interface OnClickSubmitListener {
        void onClickSubmitListener(RspBankList data);
    }

    public SelectBankDialog(Context context, List<RspBankList> list, OnClickSubmitListener listener) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.wisdom_select_list_dialog, null, false);
        setContentView(root);
        // The background drawable together with focusable lets the back key close the popup.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ((TextView) root.findViewById(R.id.tv_select_title)).setText("选择银行卡");
        root.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        BaseQuickAdapter<RspBankList, BaseViewHolder> adapter = new BaseQuickAdapter<RspBankList, BaseViewHolder>(R.layout.select_bank_item_dialogs) {
            @Override
            protected void convert(BaseViewHolder helper, RspBankList item) {
                String card = item.getBankCardNo();
                // Cards longer than four characters are cut to their last four, so 6222021234
                // gives 1234. A card of four characters or fewer is used as it stands.
                String tail = !TextUtils.isEmpty(card) && card.length() > 4 ? card.substring(card.length() - 4) : card;
                helper.setText(R.id.tv_item, item.getBankName() + "(" + tail + ")");
                ImgUtil.loadViewUrl((ImageView) helper.getView(R.id.iv_logo), HttpURLConfig.getUrlImage(item.getLogo()));
            }
        };
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            RspBankList item = adapter.getItem(position);
            dismiss();
            // A null item or a null listener makes the tap only close the popup.
            if (item != null && listener != null) {
                listener.onClickSubmitListener(item);
            }
        });
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
