/*
 * Full-screen popup that shows oil types in a three-column grid and reports the one tapped. The
 * constructor inflates the view, makes it focusable and dismissable by an outside touch or a tap
 * on the backdrop, and binds the list through Adapter spaced by GridSpacingItemDecoration. A tap
 * on a cell's tvContent closes the popup and forwards the click. show places the popup at the
 * bottom of an activity's window.
 */
package com.zalravo.shipping.oil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalravo.shipping.R;
import com.zalravo.shipping.oil.entity.EOilsType;

import java.util.List;

public class OilSelectTypeDialog extends PopupWindow {

    public OilSelectTypeDialog(Context context, List<EOilsType> list, BaseQuickAdapter.OnItemChildClickListener itemChildClickListener) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.driver_oil_select_type_dialog, null, false);
        setContentView(view);

        // The popup fills the screen, so a tap on the backdrop outside the grid reaches this
        // listener and closes the popup.
        view.setOnClickListener(v -> dismiss());


        ColorDrawable dw = new ColorDrawable();
        dw.setAlpha(100);

        setBackgroundDrawable(dw);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.take_photo_anim);

        Adapter adapter = new Adapter(list);
        RecyclerView recyclerView = view.findViewById(com.zalravo.comm.R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 17));

        // itemChildClickListener must be non-null; it receives this popup's adapter and the
        // clicked position after the popup has been dismissed.
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            dismiss();
            itemChildClickListener.onItemChildClick(adapter, view1, position);
        });

    }


    public void show(Activity context) {
        Rect rect = new Rect();
        View decorView = context.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        // The y offset raises the popup by the part of the decor view that lies below the visible
        // frame; for example, a 1920 px decor view whose visible frame ends at 1794 gives 126.
        showAtLocation(decorView, Gravity.BOTTOM, 0, decorView.getHeight() - rect.bottom);
    }

    class Adapter extends BaseQuickAdapter<EOilsType, BaseViewHolder> {

        public Adapter(List<EOilsType> list) {
            super(R.layout.driver_oil_select_type_adapter, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, EOilsType item) {
            helper.setText(R.id.tvContent, item.getOilModel());

            // Registering tvContent here is what lets taps on it reach the item-child listener set
            // in the constructor.
            helper.addOnClickListener(R.id.tvContent);
        }
    }

    class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;
        private int spanCount;

        public GridSpacingItemDecoration(int spanCount, int spacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);  //获取子View的位置
            int column = position % spanCount; // 获取列
            // Splits spacing so each gap between neighbours equals spacing: with 3 columns and 17,
            // column 0 gets left 0 and right 12, column 1 gets 5 and 6, column 2 gets 11 and 0, so
            // the gaps are 12+5 and 6+11, both 17.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // Only rows after the first get top spacing, so the first row starts flush with the
            // top.
            if (position >= spanCount) {
                outRect.top = spacing; // 非第一排间隙
            }

        }
    }

}
