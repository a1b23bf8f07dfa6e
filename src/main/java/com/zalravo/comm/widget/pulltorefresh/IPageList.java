package com.zalravo.comm.widget.pulltorefresh;

import java.util.List;

/**
 * One page of a paged list as the server returns it: the rows, the page number and the page
 * count. SwipeRefreshMoreLayout shows it and asks for the next page while nowPage < totalPage.
 */
public interface IPageList<E> {

    int getNowPage();

    int getTotalPage();

    int getTotalSize();

    List<E> getRootArray();
}
