/*
 * Holds one page of a list answer together with the result code and message it inherits from
 * ResultData. IPageList reads the rows and the now-page, total-page and total-size counts through
 * the overridden getters, and the setters fill them.
 */
package com.zalravo.comm.http.entity;

import com.zalravo.comm.widget.pulltorefresh.IPageList;

import java.util.List;

/**
 * One page of a list answer: the rows in rootArray and the paging counts.
 */
public class PageList<T> extends ResultData implements IPageList<T> {

    /**
     * Null when the answer carried no rows; PageListUtil.isEmpty treats that the same as an empty
     * list.
     */
    private List<T> rootArray;
    private int nowPage;
    private int pageSize;
    private int totalPage;
    private int totalSize;

    @Override
    public List<T> getRootArray() {
        return rootArray;
    }

    public void setRootArray(List<T> rootArray) {
        this.rootArray = rootArray;
    }

    @Override
    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
