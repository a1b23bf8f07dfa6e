/*
 * Defines storage for serialized event strings. Records are saved one at a time or in bulk, read
 * back in insertion order together with the id of the last one, and then everything up to that id
 * is deleted, so only what was read is removed.
 */
package com.zalravo.lib_zstatistics.sdk.repository;

import java.util.List;
import java.util.Map;

/**
 * 数据仓库统一接口
 */
public interface EventRepository {
    boolean save(String record);

    boolean saveAll(List<String> records);

    /**
     * 获取所有事件的id和字符串，实现需按照插入顺序拿数据
     *
     * @return id和字符串组成的键值对
     */
    Map.Entry<String, List<String>> getAll();

    /**
     * 获取所有事件的id和字符串，并将它们从数据库中删除
     *
     * @return id和字符串组成的键值对
     */
    Map.Entry<String, List<String>> getAllAndClear();

    /**
     * 删除指定事件
     *
     * @param idsInclusive 事件id，实现需要删除所有id小于等于这个值的事件
     */
    void delete(String idsInclusive);

    /**
     * 清除所有事件
     */
    void clear();

    /**
     * 返回事件数量
     */
    int getCount();
}
