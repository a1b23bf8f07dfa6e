package com.calvidor.lib.utils.cache;

/**
 * The cache as AppCacheManager uses it: values of any type, objects kept as JSON.
 */
public interface ICacheServer {

    <T> boolean putCacheOld(String key, T value);

    <T> Object getValueOld(String key, Class clazz, T defaultValue);

    ICacheEditServer getCacheEditServer();

    <T> T getObject(String key, Class<T> clazz, T defaultValue);

    <T> boolean putObject(String key, T value);
}
