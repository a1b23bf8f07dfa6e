/*
 * Dialog that lists oil cards and reports which one the user picks. The constructor keeps the card
 * list. onCreate builds the window and binds the list through the inner ItemAdapter. Row taps go
 * to onItemClick, which closes the dialog and then forwards the tap to the listener given to
 * setListener. The cancel view only closes the dialog.
 */
package com.zalravo.shipping.oil;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.entity.EOilCrad;

import java.util.List;

public class OilSelectCardDialog extends AlertDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Must be non-null before the dialog is shown, because getCount calls size on it.
     */
    List<EOilCrad> mData;
    ListView lv;
    AdapterView.OnItemClickListener listener;

    /**
     * Returns this so the call can be chained after the constructor; if it is never called,
     * picking a card only dismisses the dialog.
     */
    public OilSelectCardDialog setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public OilSelectCardDialog(Context context, List<EOilCrad> mData) {
        super(context, R.style.oil_select_style_dialog);
        this.mData = mData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.take_photo_anim);
        setContentView(R.layout.driver_oil_select_dialog);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        lv = (ListView) findViewById(R.id.lvContent);
        lv.setOnItemClickListener(this);
        lv.setAdapter(new ItemAdapter(mData));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismisses before forwarding, so the dialog closes even when no listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        listener.onItemClick(parent, view, position, id);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    class ItemAdapter extends BaseAdapter {

        List<EOilCrad> list;

        public ItemAdapter(List<EOilCrad> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public EOilCrad getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ItemView itemView;
            // A row is inflated once and its two views are cached in an ItemView tag; recycled
            // rows read the tag instead of calling findViewById again.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.driver_oil_select_adapter, viewGroup, false);
                itemView = new ItemView();
                itemView.iv = (ImageView) view.findViewById(R.id.ivIcon);
                itemView.tvName = (TextView) view.findViewById(com.zalravo.comm.R.id.tvName);
                view.setTag(itemView);
            } else {
                itemView = (ItemView) view.getTag();
            }
            // Card type "1" gets the jy icon; any other value, null included, gets the zc icon.
            itemView.iv.setImageResource(TextUtils.equals("1",getItem(i).getOilcardType())?R.drawable.driver_oil_icon_jy:R.drawable.driver_oil_icon_zc);
            // Builds the label from the name and balance; for example, name "A" and money "50"
            // give "A (剩余：50元)".
            itemView.tvName.setText(getItem(i).getOilcardName()+" (剩余："+getItem(i).getOilcardMoney()+"元)");
            return view;
        }

        class ItemView {
            ImageView iv;
            TextView tvName;
        }
    }
}
