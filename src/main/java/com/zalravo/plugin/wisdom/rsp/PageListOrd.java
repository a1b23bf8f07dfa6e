package com.zalravo.plugin.wisdom.rsp;

import com.zalravo.comm.http.entity.PageList;

/**
 * One page of the income and expense statement, with the income and expense totals of the
 * whole query in summary.
 */
public class PageListOrd<T> extends PageList<T> {

    private Summary summary;

    public Summary getSummary() {
        return summary;
    }

    public static class Summary {
        public String incomeMoney;
        public String outcomeMoney;
    }
}
