package com.zalravo.plugin.wisdom.rsp;

import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.widget.pulltorefresh.IPageList;

/**
 * One page of the income and expense statement, with the income and expense totals of the
 * whole query in summary. It is a page the refresh lists can show.
 */
public class PageListOrd<T> extends PageList<T> implements IPageList<T> {

    private Summary summary;

    public Summary getSummary() {
        return summary;
    }

    public static class Summary {
        public String incomeMoney;
        public String outcomeMoney;
    }
}
