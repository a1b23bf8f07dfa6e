/*
 * Keeps two thread-safe maps keyed by page name: one maps names to page ids, the other holds the
 * time a page view started. recordPageViewStart and putPageViewTime both write start times and
 * behave the same. getPageViewStartTime reads a start time without removing it, while
 * getViewPageTime and getAndRemovePageViewDuration remove the entry as they read it. Writers
 * ignore null page names, and readers return fixed fallbacks for them.
 */
package com.zalravo.lib_zstatistics.sdk.manager;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 页面追踪管理器
 * 负责页面ID映射和页面浏览时间记录
 */
public class PageTrackingManager {
    // 页面ID映射表，用于存储页面名称与页面ID的映射关系
    private final ConcurrentHashMap<String, String> pageIdMap = new ConcurrentHashMap<>();
    
    // 页面浏览时间记录，用于存储页面名称与页面开始浏览时间的映射关系
    private final ConcurrentHashMap<String, Long> pageViewTimes = new ConcurrentHashMap<>();
    
    /**
     * 添加页面名称与页面ID的映射关系
     * 
     * @param pageName 页面名称
     * @param pageId 页面ID
     */
    public void mapPageId(String pageName, String pageId) {
        if (pageName == null || pageId == null) {
            return;
        }
        pageIdMap.put(pageName, pageId);
    }

    /**
     * 根据页面名称获取页面ID
     * 
     * @param pageName 页面名称
     * @return 页面ID，如果不存在则返回页面名称本身
     */
    public String getPageId(String pageName) {
        if (pageName == null) {
            return "";
        }
        // A name that was never mapped is returned as its own id.
        return pageIdMap.getOrDefault(pageName, pageName);
    }
    
    /**
     * 记录页面开始浏览
     * 
     * @param pageName 页面名称
     * @param startTime 开始浏览时间
     */
    public void recordPageViewStart(String pageName, long startTime) {
        if (pageName == null) {
            return;
        }
        pageViewTimes.put(pageName, startTime);
    }

    /**
     * Removes the stored start and returns it. For a null or unknown name, or a stored value of
     * zero or less, it returns the current time instead, so a duration computed from it comes out
     * near zero.
     */
    public long getViewPageTime(String pageName) {
        if (pageName == null) {
            return System.currentTimeMillis();
        }
        Long start = pageViewTimes.remove(pageName);
        if (start == null || start <= 0) {
            return System.currentTimeMillis();
        }
        return start;
    }
    
    /**
     * 获取页面浏览时长并移除记录
     * 
     * @param pageName 页面名称
     * @return 页面浏览时长（毫秒）
     */
    public long getAndRemovePageViewDuration(String pageName) {
        if (pageName == null) {
            return 0;
        }
        Long start = pageViewTimes.remove(pageName);
        if (start == null || start <= 0) {
            return 0;
        }
        // A start of 1000 read at 4500 gives 3500. The entry is removed first, so a second call
        // returns 0.
        return System.currentTimeMillis() - start;
    }
    
    /**
     * 获取页面开始浏览时间
     *
     * @param pageName 页面名称
     * @return 页面开始浏览时间
     */
    public long getPageViewStartTime(String pageName) {
        // -1 marks a null or unknown name. A stored zero or negative value is returned as stored,
        // and the callers in StatisticsClient treat anything at or below zero as absent.
        if (pageName == null) {
            return -1;
        }
        Long start = pageViewTimes.get(pageName);
        if (start == null) {
            return -1;
        }
        return start;
    }

    public void putPageViewTime(String pageName, long currentTimeMillis) {
        if (pageName == null) {
            return;
        }
        pageViewTimes.put(pageName, currentTimeMillis);
    }

    /**
     * 清空所有数据
     */
    public void clear() {
        pageIdMap.clear();
        pageViewTimes.clear();
    }
}
