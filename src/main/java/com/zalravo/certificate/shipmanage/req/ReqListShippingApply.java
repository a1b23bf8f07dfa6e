/*
 * Paged query request for listShippingApply whose reply is typed as
 * BaseRsp<PageList<ShippingHandleBean>>. The filter and paging values are written through setters
 * only, because the class defines no getters.
 */
package com.zalravo.certificate.shipmanage.req;

import com.zalravo.certificate.shipmanage.bean.ShippingHandleBean;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;

public class ReqListShippingApply extends BaseNewRequest<BaseRsp<PageList<ShippingHandleBean>>> {
    public ReqListShippingApply(){
        super("mms-app/shipping/listShippingApply");
    }

    private String applyUserId;
    private String ownerUserId;
    private String applyState;
    /**
     * Page number and size are held as strings, so no numeric or range check happens here; a value
     * such as "0" or "abc" is stored exactly as given.
     */
    private String pageNum;
    private String pageSize;

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
