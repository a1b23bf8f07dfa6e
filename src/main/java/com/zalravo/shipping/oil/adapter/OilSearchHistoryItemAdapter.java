/*
 * Shows each saved search string as a single text row; the list items are the raw strings, so
 * convert just copies one into the content view.
 */
package com.zalravo.shipping.oil.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.R;

public class OilSearchHistoryItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OilSearchHistoryItemAdapter() {
        super(R.layout.oil_search_history_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_search_content, item);
    }
}
