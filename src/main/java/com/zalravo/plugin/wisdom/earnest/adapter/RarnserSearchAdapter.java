/*
 * Shows a list of strings as rows in a RecyclerView that the user can toggle on and off. The
 * adapter keeps selection in two places that setItemChecked updates together: mSelectedPositions
 * holds a flag per position and selectList holds the checked strings. Binding reads the flag to
 * style a row, a click flips the flag, and getSelectedItem or setClear read or reset the whole
 * selection.
 */
package com.zalravo.plugin.wisdom.earnest.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalravo.comm.utils.ResUtil;
import com.zalravo.plugin.wisdom.R;

import java.util.ArrayList;
import java.util.List;

public class RarnserSearchAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mList;
    /**
     * Keyed by adapter position rather than by string, so it only matches while mList keeps its
     * order; get returns false for a position that was never set.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    /**
     * Holds the checked strings. Equal strings in mList share one entry, because a string is added
     * only when absent and remove drops the first match.
     */
    private ArrayList<String> selectList;

    public RarnserSearchAdapter(Context context, List<String> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
        selectList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(mInflater.inflate(R.layout.earnser_select_vehicle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }


    /**
     * With an empty payload list, the row text and style are rebuilt from the stored flag. A
     * non-empty payload skips that step and only re-attaches the click listener.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        final ContactHolder contact = (ContactHolder) holder;
        final int color66 = ResUtil.getResColor(R.color.text_66);
        final int colorBluk = ResUtil.getResColor(R.color.white);

        if (payloads.isEmpty()) {
            String model = mList.get(position);
            contact.titleName.setText(model);
            if (isItemChecked(position)) {
                setItemChecked(position, true);
                contact.titleName.setSelected(true);
                contact.titleName.setTextColor(colorBluk);
            } else {
                setItemChecked(position, false);
                contact.titleName.setSelected(false);
                contact.titleName.setTextColor(color66);
            }

        }

        // The listener keeps the position and holder from this bind. Each click toggles the flag
        // and restyles the text, white when selected and text_66 otherwise, without notifying the
        // adapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isItemChecked(position)) {
                    setItemChecked(position, true);
                    contact.titleName.setSelected(true);
                    contact.titleName.setTextColor(colorBluk);
                } else {
                    setItemChecked(position, false);
                    contact.titleName.setSelected(false);
                    contact.titleName.setTextColor(color66);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Rebuilds selectList from the flags in list order and returns that same list object, so later
     * selection changes also alter the returned list.
     */
    public ArrayList<String> getSelectedItem() {
        selectList.clear();
        for (int i = 0; i < mList.size(); i++) {
            if (isItemChecked(i)) {
                selectList.add(mList.get(i));
            }
        }
        return selectList;
    }
    public void setClear() {
        if (selectList!=null){
            selectList.clear();
        }
        // Clears the flags, then writes false for every position, which also removes the strings.
        // notifyDataSetChanged then rebinds every row with the unselected style.
        mSelectedPositions .clear();
        for (int i = 0; i < mList.size(); i++) {
                setItemChecked(i, false);
        }
        notifyDataSetChanged();
    }

    public void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
        // Example: for the list [A, B, A], checking 0 adds A, checking 2 adds nothing, and
        // unchecking 2 removes A while position 0 stays flagged.
        if (isChecked && !selectList.contains(mList.get(position))) {
            selectList.add(mList.get(position));
        } else if (!isChecked && selectList.contains(mList.get(position))) {
            selectList.remove(mList.get(position));
        }
    }

    public boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    public class ContactHolder extends RecyclerView.ViewHolder {

        public TextView titleName;

        public ContactHolder(View itemView) {
            super(itemView);
            titleName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }


}
