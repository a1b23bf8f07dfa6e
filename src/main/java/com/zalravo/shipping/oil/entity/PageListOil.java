/*
 * A page of results for a pull-to-refresh list. It implements IPageList for any element type and
 * adds paging counters and a sort type to a ResultData response. Every value has a getter and a
 * setter, so a caller can build a page or change one.
 */
package com.zalravo.shipping.oil.entity;

import com.zalravo.comm.http.entity.ResultData;
import com.zalravo.comm.widget.pulltorefresh.IPageList;

import java.util.List;

public class PageListOil<E> extends ResultData implements IPageList<E> {
    private int pageSize;
    private int nowPage;
    private int totalSize;
    private int totalPage;
    /**
     * Holds only the rows of this page. The setter stores the list reference as passed, so later
     * changes to that list show through here.
     */
    private List<E> rootArray;
    private int sortType;


    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getNowPage() {
        return nowPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<E> getRootArray() {
        return rootArray;
    }

    public void setRootArray(List<E> rootArray) {
        this.rootArray = rootArray;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
