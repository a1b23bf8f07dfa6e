/*
 * Binds waybill beans to rows of the "my waybills" list, reusing inflated rows through a
 * ViewHolder stored in each row's tag. Each row shows state, route, order number, title, vehicle
 * (or "无" when empty) and date. The dispatch button is visible only when the bean says a driver
 * can be set. Clicks pass that row's bean to the listener from setZhipaiClickListener, and do
 * nothing while none is set.
 */
package com.zalravo.shipping.njsteel.cys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalravo.shipping.R;
import com.zalravo.shipping.common.StringUtils;

import java.util.List;

public class CysUCMyYunListAdapter extends BaseAdapter {

	private Context context;					//运行上下文   
	/**
	 * getCount and getView read this list directly, so changes made by its owner appear after
	 * notifyDataSetChanged.
	 */
	private List<CysYundanListBean> mlist;  		//数据源   

	//点击派车按钮执行
	private ICYSUCMyYundanListItemZhipaiClickListener zhipaiClickListener;
	
	public interface ICYSUCMyYundanListItemZhipaiClickListener{
		void onZhipaiButtonClicked(CysYundanListBean clickedItem);
	}
	
	public CysUCMyYunListAdapter(List<CysYundanListBean> mlist, Context context) {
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

		// Returns the position itself, not the bean, so callers take the bean from their own list.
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
					R.layout.cys_uc_myyundanlist_item, null);
			vh = new ViewHolder();

			// Padding is set once at inflation, and recycled rows keep it.
			convertView.setPadding(0, 5, 0, 5);

			vh.cys_uc_myyundanlist_item_state = (TextView) convertView.findViewById(R.id.cys_uc_myyundanlist_item_state);
			vh.cys_uc_myyundanlist_item_starland = (TextView) convertView.findViewById(R.id.cys_uc_myyundanlist_item_starland);
			vh.cys_uc_myyundanlist_item_endland = (TextView) convertView.findViewById(R.id.cys_uc_myyundanlist_item_endland);
			vh.cys_uc_myyundanlist_item_waybillnumstr = (TextView) convertView.findViewById(R.id.cys_uc_myyundanlist_item_waybillnumstr);
			vh.cys_uc_myyundanlist_item_cargonamestr = (TextView) convertView.findViewById(R.id.cys_uc_myyundanlist_item_cargonamestr);
			vh.cys_uc_myyundanlist_item_cheliang = (TextView) convertView.findViewById(R.id.cys_uc_myyundanlist_item_cheliang);
			vh.cys_uc_myyundanlist_item_outtimestr = (TextView) convertView.findViewById(R.id.cys_uc_myyundanlist_item_outtimestr);
			vh.cys_uc_myyundanlist_item_button = (Button) convertView.findViewById(R.id.cys_uc_myyundanlist_item_button);

			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// position must be within mlist; getCount bounds it to the list size.
		CysYundanListBean model = this.mlist.get(position);

		vh.cys_uc_myyundanlist_item_state.setText( model.getStateName());
		vh.cys_uc_myyundanlist_item_starland.setText( model.getStartAddress());
		vh.cys_uc_myyundanlist_item_endland.setText( model.getEndAddress());
		vh.cys_uc_myyundanlist_item_waybillnumstr.setText( model.getOrderNo());
		vh.cys_uc_myyundanlist_item_cargonamestr.setText( model.getTitle());
		// A null or empty vehicle number shows "无" instead.
		vh.cys_uc_myyundanlist_item_cheliang.setText( StringUtils.isEmpty(model.getVehicleNo())?"无":model.getVehicleNo());
		vh.cys_uc_myyundanlist_item_outtimestr.setText( model.getDeiverDate());
		// GONE rather than INVISIBLE, so rows without the button give up its space.
		vh.cys_uc_myyundanlist_item_button.setVisibility(model.isSetDriver()?View.VISIBLE:View.GONE);
		
		final CysYundanListBean finalModelObject = model;
		// A new listener is attached on every bind, so a recycled row reports the bean it now
		// shows, not the one it was first built for.
		vh.cys_uc_myyundanlist_item_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				//处理点击派车按钮事件
				if(zhipaiClickListener!=null){
					zhipaiClickListener.onZhipaiButtonClicked(finalModelObject);
				}
				
			}
		});
		
		return convertView;
	}

	/**
	 * Caches the looked-up views so findViewById runs once per inflated row instead of once per
	 * bind.
	 */
	class ViewHolder {
		TextView cys_uc_myyundanlist_item_state;
		TextView cys_uc_myyundanlist_item_starland;
		TextView cys_uc_myyundanlist_item_endland;
		TextView cys_uc_myyundanlist_item_waybillnumstr;
		TextView cys_uc_myyundanlist_item_cargonamestr;
		TextView cys_uc_myyundanlist_item_cheliang;
		TextView cys_uc_myyundanlist_item_outtimestr;
		Button cys_uc_myyundanlist_item_button;
	}

	public ICYSUCMyYundanListItemZhipaiClickListener getZhipaiClickListener() {
		return zhipaiClickListener;
	}

	public void setZhipaiClickListener(
			ICYSUCMyYundanListItemZhipaiClickListener zhipaiClickListener) {
		this.zhipaiClickListener = zhipaiClickListener;
	}

}
