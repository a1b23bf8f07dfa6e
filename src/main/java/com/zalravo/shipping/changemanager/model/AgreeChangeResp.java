/*
 * One page of pending changes from the server, with paging counters beside rootArray, whose
 * AgreeChangeItem entries are what AgreeChangeAdapter binds.
 */
package com.zalravo.shipping.changemanager.model;

import com.zalravo.comm.http.entity.ResultData;

import java.util.List;

public class AgreeChangeResp extends ResultData {

    /**
     * 当前页码
     */
    public int nowPage;

    /**
     * 总页数
     */
    public int totalPage;

    /**
     * 每页的数量
     */
    public int pageSize;

    /**
     * 总记录数
     */
    public int totalSize;

    /**
     * 列表数据
     */
    public List<AgreeChangeItem> rootArray;
}
