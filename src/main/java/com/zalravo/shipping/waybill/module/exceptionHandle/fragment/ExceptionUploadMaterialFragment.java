/*
 * Shows an upload-image entry and its badge only when a picture count above zero has been set, and
 * opens PendingUploadImageActivity on tap. setPicNum may be called before or after initData. The
 * count is always stored, but the views change at once only after initData has bound them.
 * Otherwise initData applies the stored count.
 */
package com.zalravo.shipping.waybill.module.exceptionHandle.fragment;

import android.view.View;

import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.zalravo.shipping.waybill.R;
import com.zalravo.shipping.waybill.module.changeWayBill.model.ChangeWayBillModel;
import com.zalravo.shipping.waybill.module.exceptionHandle.PendingUploadImageActivity;

/**
 * 异常反馈 - 上传资料
 */
public class ExceptionUploadMaterialFragment extends AbstractLifecycleFragment<ChangeWayBillModel> {

    private View clUploadImg;
    private View vPicBadge;
    private int picNum;

    @Override
    public int getLayout() {
        return R.layout.fragment_exception_upload_material;
    }

    @Override
    public void initData(View view) {
        clUploadImg = view.findViewById(R.id.cl_upload_img);
        vPicBadge = view.findViewById(R.id.v_pic_badge);
        clUploadImg.setOnClickListener(v ->
                PendingUploadImageActivity.start(getContext()));
        applyPicNumUi();
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
        if (clUploadImg != null) {
            applyPicNumUi();
        }
    }

    public int getPicNum() {
        return picNum;
    }

    private void applyPicNumUi() {
        // A count of zero or less hides both views. For example, picNum 3 shows both and picNum 0
        // hides both.
        boolean hasPic = picNum > 0;
        clUploadImg.setVisibility(hasPic ? View.VISIBLE : View.GONE);
        vPicBadge.setVisibility(hasPic ? View.VISIBLE : View.GONE);
    }
}
