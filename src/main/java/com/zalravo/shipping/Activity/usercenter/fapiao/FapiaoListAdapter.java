/*
 * Binds each FapiaoModel in the caller's list to a row that shows the company name, the tax rate
 * with "%", a check box and edit and delete buttons. Each row action is forwarded to a single
 * IFapiaoListItemListener. Check state is kept per model object rather than per position, so
 * recycled rows show the right state.
 */
package com.zalravo.shipping.Activity.usercenter.fapiao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalravo.shipping.R;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class FapiaoListAdapter extends BaseAdapter {

	private List<FapiaoModel> fplist;
	private Context context;
	/**
	 * Compared by identity, not equals: two records with the same fields are separate entries, and
	 * a record re-parsed from a new response starts unchecked.
	 */
	private final Set<FapiaoModel> checkedModels = Collections.newSetFromMap(new IdentityHashMap<FapiaoModel, Boolean>());

	public static final int UPDATECODE=230;

	private FapiaoListAdapter.IFapiaoListItemListener iFapiaoListItemListener;

	/**
	 * Until this is set, row clicks only update the check state and call nothing.
	 */
	public void setiFapiaoListItemListener(IFapiaoListItemListener iFapiaoListItemListener) {
		this.iFapiaoListItemListener = iFapiaoListItemListener;
	}

	public FapiaoListAdapter(List<FapiaoModel> flist, Context context) {
		// Kept by reference, not copied; the caller mutates this list and then calls
		// notifyDataSetChanged.
		this.fplist = flist;
		this.context = context;
	}

	@Override
	public int getCount() {
		return fplist.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// Rows are recycled: a new view is inflated and its children cached in a ViewHolder only
		// when no view is offered for reuse.
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.fapiaolist_item, null);
			vh.fapiaolist_item_tv_title = (TextView) convertView.findViewById(R.id.fapiaolist_item_tv_title);
			vh.fapiaolist_item_tv_rate = (TextView) convertView.findViewById(R.id.fapiaolist_item_tv_rate);
			vh.fapiaolist_item_ckb_select = (CheckBox) convertView.findViewById(R.id.fapiaolist_item_ckb_select);
			vh.fapiaolist_item_bt_edit = (Button) convertView.findViewById(R.id.fapiaolist_item_bt_edit);
			vh.fapiaolist_item_bt_delete = (Button) convertView.findViewById(R.id.fapiaolist_item_bt_delete);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		final FapiaoModel currrentModel=fplist.get(position);

		vh.fapiaolist_item_tv_title.setText(currrentModel.getCompanyName());
		vh.fapiaolist_item_tv_rate.setText(currrentModel.getInvoiceTax()+"%");
		// Restored from the set on every bind because a recycled row still carries the previous
		// model's check; setChecked does not fire the click listener.
		vh.fapiaolist_item_ckb_select.setChecked(checkedModels.contains(currrentModel));
		// Listeners are reset on each bind so they capture this position's model, not the one the
		// recycled row last showed.
		vh.fapiaolist_item_ckb_select .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The box toggles itself before onClick runs, so isChecked already gives the new
				// state.
				if (((CheckBox) v).isChecked()) checkedModels.add(currrentModel); else checkedModels.remove(currrentModel);
				if (iFapiaoListItemListener != null)
					iFapiaoListItemListener.onButtonSelectClicked(currrentModel);
			}
		});
		vh.fapiaolist_item_bt_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (iFapiaoListItemListener != null)
					iFapiaoListItemListener.onButtonEditClicked(currrentModel);
			}
		});
		vh.fapiaolist_item_bt_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (iFapiaoListItemListener != null)
					iFapiaoListItemListener.onButtonDeleteClicked(currrentModel);
			}
		});

		return convertView;
	}

	class ViewHolder {
		private TextView fapiaolist_item_tv_title;//公司名称
		private TextView fapiaolist_item_tv_rate;//税率
		private CheckBox fapiaolist_item_ckb_select;//选择按钮
		private Button fapiaolist_item_bt_edit;//修改
		private Button fapiaolist_item_bt_delete;//删除
	}

	/**
	 * 为了给item定制化设计的监听器接口
	 */
	public  interface IFapiaoListItemListener {

		void onButtonSelectClicked(FapiaoModel bean);//选择发票

		void onButtonEditClicked(FapiaoModel bean);//修改发票

		void onButtonDeleteClicked(FapiaoModel bean);//删除发票
	}
}
