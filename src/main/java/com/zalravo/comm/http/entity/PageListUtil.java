package com.zalravo.comm.http.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class PageListUtil {

    private PageListUtil() {
    }

    /**
     * A page with every row mapped and the same paging counts and result; null gives null.
     */
    public static <T, R> PageList<R> mapWrapper(PageList<T> page, Function<T, R> mapper) {
        if (page == null) {
            return null;
        }
        PageList<R> result = new PageList<>();
        result.setResultCode(page.getResultCode());
        result.setResultMsg(page.getResultMsg());
        result.setNowPage(page.getNowPage());
        result.setPageSize(page.getPageSize());
        result.setTotalPage(page.getTotalPage());
        result.setTotalSize(page.getTotalSize());
        List<T> rows = page.getRootArray();
        if (rows != null) {
            List<R> mapped = new ArrayList<>(rows.size());
            for (T row : rows) {
                mapped.add(mapper.apply(row));
            }
            result.setRootArray(mapped);
        }
        return result;
    }

    /**
     * True for a null page or one without rows.
     */
    public static boolean isEmpty(PageList<?> page) {
        return page == null || page.getRootArray() == null || page.getRootArray().isEmpty();
    }
}
