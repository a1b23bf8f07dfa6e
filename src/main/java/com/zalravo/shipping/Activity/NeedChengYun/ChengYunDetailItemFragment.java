/*
 * Shows one order's cargo and warehouse details in a read-only layout. onCreateView inflates the
 * layout and looks up each TextView once in initView. It then reads the OrderInfoFormList stored
 * under the "orderinfo" argument, and initData copies its fields into the views. The views must be
 * looked up before the data is copied, because initData writes through the fields that initView
 * fills.
 */
package com.zalravo.shipping.Activity.NeedChengYun;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalravo.shipping.Model.OrderInfoFormList;
import com.zalravo.shipping.R;

public class ChengYunDetailItemFragment extends Fragment {
	/**
	 * Root of the inflated layout. initView searches only inside it, so it must be set before
	 * initView runs.
	 */
	View view;
	TextView edittext_orderName; // 货物名称
	TextView edittext_orerTypeName; // 货物类别
	TextView edittext_long;
	TextView edittext_orderWidth;
	TextView edittext_orderHigh;
	TextView edittext_orderNum; // 件数
	TextView edittext_orderWeight; // 重量
	TextView edittext_orderVolume; // 体积
	TextView edittext_orderPacking; // 包装类型
	TextView edittext_startAddress;
	TextView edittext_endAddress;
	TextView textview_vehicleRequirements;
	TextView textview_time;
	TextView textview_timeend;
	TextView textview_specialTips;
	TextView edittext_item_cunchucangku;
	TextView edittext_item_cangkudizhi;
	TextView edittext_item_suozaicangwei;

	/**
	 * Order read from the fragment arguments in onCreateView. initData dereferences it with no
	 * null check, so the argument is required.
	 */
	OrderInfoFormList orderinfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so it is not attached here; the framework attaches the returned
		// view to the container.
		view = inflater.inflate(R.layout.item_chengyundetail, null);
		initView();
		// Callers must put a Bundle in the fragment arguments with an OrderInfoFormList under
		// "orderinfo" before the fragment is shown.
		Bundle b = getArguments();
		orderinfo = (OrderInfoFormList) b.getSerializable("orderinfo");
		initData();
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Binds each TextView field by id inside view. It is public, but works only once view has been
	 * inflated.
	 */
	public void initView() {
		edittext_orderName = (TextView) view
				.findViewById(R.id.edittext_orderName);
		edittext_orerTypeName = (TextView) view
				.findViewById(R.id.edittext_orerTypeName);
		edittext_long = (TextView) view.findViewById(R.id.edittext_long);
		edittext_orderWidth = (TextView) view
				.findViewById(R.id.edittext_orderWidth);
		edittext_orderHigh = (TextView) view
				.findViewById(R.id.edittext_orderHigh);
		edittext_orderNum = (TextView) view.findViewById(R.id.edittext_orderNum);
		edittext_orderWeight = (TextView) view
				.findViewById(R.id.edittext_orderWeight);
		edittext_orderVolume = (TextView) view
				.findViewById(R.id.edittext_orderVolume);
		edittext_orderPacking = (TextView) view
				.findViewById(R.id.edittext_orderPacking);
		edittext_startAddress = (TextView) view
				.findViewById(R.id.edittext_startAddress);
		edittext_endAddress = (TextView) view
				.findViewById(R.id.edittext_endAddress);
		textview_vehicleRequirements = (TextView) view
				.findViewById(R.id.textview_vehicleRequirements);
		textview_time = (TextView) view.findViewById(R.id.textview_time);
		textview_timeend = (TextView) view.findViewById(R.id.textview_timeend);
		textview_specialTips = (TextView) view
				.findViewById(R.id.textview_specialTips);

		edittext_item_cunchucangku = (TextView) view
				.findViewById(R.id.edittext_item_cunchucangku);
		edittext_item_cangkudizhi = (TextView) view
				.findViewById(R.id.edittext_item_cangkudizhi);
		edittext_item_suozaicangwei = (TextView) view
				.findViewById(R.id.edittext_item_suozaicangwei);
	}

	/**
	 * The cargo fields go straight to setText. The warehouse name, address and location are
	 * null-checked and shown as an empty string when absent.
	 */
	private void initData() {
		edittext_orderName.setText(orderinfo.getOrderName());
		edittext_orerTypeName.setText(orderinfo.getOrderTypeName());
		edittext_long.setText(orderinfo.getOrderLong());
		edittext_orderWidth.setText(orderinfo.getOrderWidth());
		edittext_orderHigh.setText(orderinfo.getOrderHigh());
		edittext_orderNum.setText(orderinfo.getOrderNum());
		edittext_orderWeight.setText(orderinfo.getOrderWeight());
		edittext_orderVolume.setText(orderinfo.getOrderVolume());
		edittext_orderPacking.setText(orderinfo.getOrderPacking());
		edittext_item_cunchucangku
				.setText(orderinfo.getWarehouseName() == null ? "" : orderinfo
						.getWarehouseName());
		edittext_item_cangkudizhi
				.setText(orderinfo.getWarehouseAddress() == null ? ""
						: orderinfo.getWarehouseAddress());
		edittext_item_suozaicangwei
				.setText(orderinfo.getWarehouseLocation() == null ? ""
						: orderinfo.getWarehouseLocation());
	}
}
