/*
 * Binds waybill beans to rows of a waybill list that has a ship button, reusing inflated rows
 * through a ViewHolder tag. The carrier column depends on the logged-in user. Drivers see the
 * vehicle number under the label "车辆", and other users see the owner name under "联系人". Ship-button
 * clicks pass the row's bean to the listener from setiCYSYundanListItemFahuoClickListener, and
 * nothing happens while it is unset.
 */
package com.zalravo.shipping.njsteel.cys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalravo.shipping.AppContext;
import com.zalravo.shipping.Model.User;
import com.zalravo.shipping.R;

import java.util.List;

public class CysYunListAdapter extends BaseAdapter {

	private Context context;					//运行上下文   
	private List<CysYundanListBean> mlist;  		//数据源

	//抽象发货事件
	public interface ICYSYundanListItemFahuoClickListener{
		void onFahuoButtonClicked(CysYundanListBean clickedItem);
	}
	
	/**
	 * May be null; the click handler checks it before each call, so setting it later takes effect
	 * without rebinding rows.
	 */
	private ICYSYundanListItemFahuoClickListener iCYSYundanListItemFahuoClickListener;
	
	public ICYSYundanListItemFahuoClickListener getiCYSYundanListItemFahuoClickListener() {
		return iCYSYundanListItemFahuoClickListener;
	}

	public void setiCYSYundanListItemFahuoClickListener(
			ICYSYundanListItemFahuoClickListener iCYSYundanListItemFahuoClickListener) {
		this.iCYSYundanListItemFahuoClickListener = iCYSYundanListItemFahuoClickListener;
	}

	
	public CysYunListAdapter(List<CysYundanListBean> mlist, Context context) {
		this.mlist = mlist;
		this.context = context;
	}

	/**
	 * Swaps the reference only; the caller must call notifyDataSetChanged to redraw.
	 */
	public void setMlist(List<CysYundanListBean> pListData) {
		this.mlist = pListData;
	}

	//取得数据源的数量
	public int getCount() {

		return this.mlist.size();
	}

	//取得数据源的第N项
	public Object getItem(int position) {

		// Returns the position itself, not the bean.
		return position;
	}

	//取得第N项的ID
	public long getItemId(int position) {

		return position;
	}


	//为第N项准备View
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.cys_yundan_list_item, null);
			vh = new ViewHolder();

			// Padding is applied once at inflation and kept by recycled rows.
			convertView.setPadding(0, 5, 0, 5);

			vh.cys_yundan_list_item_starland = (TextView) convertView.findViewById(R.id.cys_yundan_list_item_starland);
			vh.cys_yundan_list_item_endland = (TextView) convertView.findViewById(R.id.cys_yundan_list_item_endland);
			vh.cys_yundan_list_item_waybillnumstr = (TextView) convertView.findViewById(R.id.cys_yundan_list_item_waybillnumstr);
			vh.cys_yundan_list_item_cargonamestr = (TextView) convertView.findViewById(R.id.cys_yundan_list_item_cargonamestr);
			vh.cys_yundan_list_item_carriertitle = (TextView) convertView.findViewById(R.id.cys_yundan_list_item_carriertitle);
			vh.cys_yundan_list_item_carrierstr = (TextView) convertView.findViewById(R.id.cys_yundan_list_item_carrierstr);
			vh.cys_yundan_list_item_outtimestr = (TextView) convertView.findViewById(R.id.cys_yundan_list_item_outtimestr);
			vh.cys_yundan_list_item_fahuo_button = (Button) convertView.findViewById(R.id.cys_yundan_list_item_fahuo_button);

			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// position must be within mlist, which getCount bounds to the list size.
		CysYundanListBean model = this.mlist.get(position);

		vh.cys_yundan_list_item_starland.setText( model.getStartAddress());
		vh.cys_yundan_list_item_endland.setText( model.getEndAddress());
		vh.cys_yundan_list_item_waybillnumstr.setText( model.getOrderNo());
		vh.cys_yundan_list_item_cargonamestr.setText( model.getTitle());

		// The user is looked up on every bind, so the label and value follow whoever is logged in
		// when rows redraw; a user must be present here, since isDriver is called on it directly.
		User user = AppContext.getInstance().getUser(false);		
		if(user.isDriver()) {
			vh.cys_yundan_list_item_carriertitle.setText("车辆");
			// The vehicle number is shown as returned, with no placeholder when it is empty.
			vh.cys_yundan_list_item_carrierstr.setText( model.getVehicleNo());
		} else {
			vh.cys_yundan_list_item_carriertitle.setText("联系人");
			vh.cys_yundan_list_item_carrierstr.setText( model.getOwnerName());
		}
		
		vh.cys_yundan_list_item_outtimestr.setText( model.getDeiverDate());
		
		//绑定单击发货按钮事件
		final CysYundanListBean finalModelObject = model;
		// The ship button is always shown, and its listener is replaced on each bind so a recycled
		// row reports its current bean.
		vh.cys_yundan_list_item_fahuo_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(iCYSYundanListItemFahuoClickListener!=null){
					iCYSYundanListItemFahuoClickListener.onFahuoButtonClicked(finalModelObject);
				}
			}
		});
		
		return convertView;
	}

	/**
	 * Caches the row's views so each lookup runs once per inflated row.
	 */
	class ViewHolder {
		TextView cys_yundan_list_item_starland;
		TextView cys_yundan_list_item_endland;
		TextView cys_yundan_list_item_waybillnumstr;
		TextView cys_yundan_list_item_cargonamestr;
		TextView cys_yundan_list_item_carriertitle;
		TextView cys_yundan_list_item_carrierstr;
		TextView cys_yundan_list_item_outtimestr;
		Button cys_yundan_list_item_fahuo_button;
	}



}
