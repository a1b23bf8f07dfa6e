/*
 * Request for the path given to BaseNewRequest, with its reply typed as BaseRsp of
 * ControlShippingBean. Paging values are kept as strings, and the fields have setters only; each
 * stays null unless set.
 */
package com.zalravo.certificate.shipmanage.req;

import com.zalravo.certificate.shipmanage.bean.ControlShippingBean;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

/**
 * 船舶数量管控
 */
public class ReqQuantityControlShipping extends BaseNewRequest<BaseRsp<ControlShippingBean>> {

    private String currentPage;
    private String pageSize;

    public ReqQuantityControlShipping() {
        super("mms-app/shipping/quantityControlShipping");
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
