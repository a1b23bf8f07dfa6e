/*
 * Paged request whose reply is typed as BaseRsp of a PageList of ShippingBean. tab, currentPage
 * and pageSize are plain strings set only through setters, and any left unset stays null.
 */
package com.zalravo.certificate.shipmanage.req;

import com.zalravo.certificate.shipmanage.bean.ShippingBean;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;

/**
 * 船舶列表，按审核状态 tab 分页
 */
public class ReqShippingList extends BaseNewRequest<BaseRsp<PageList<ShippingBean>>> {

    /**
     * Taken as text and not checked here.
     */
    private String tab;
    private String currentPage;
    private String pageSize;

    public ReqShippingList() {
        super("mms-app/shipping/listUserShipping");
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
