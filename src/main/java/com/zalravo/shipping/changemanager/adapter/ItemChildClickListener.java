/*
 * Callback that receives the row's item when its agree or refuse button is tapped in
 * AgreeChangeAdapter.
 */
package com.zalravo.shipping.changemanager.adapter;

import com.zalravo.shipping.changemanager.model.AgreeChangeItem;

public interface ItemChildClickListener {
    void onAgreeClick(AgreeChangeItem mItem);

    void onRefuseClick(AgreeChangeItem mItem);
}
