/*
 * Wraps a single ZczyConfig and exposes its values through getters that fall back to defaults
 * while no config is set. The defaults are empty strings for text, false for flags, null for the
 * context and the handler, and 10000 and 60000 for the connect and read timeouts.
 */
package com.zalravo.lib_zstatistics.sdk.manager;

import android.content.Context;

import com.zalravo.lib_zstatistics.sdk.ExceptionHandler;
import com.zalravo.lib_zstatistics.sdk.ZczyConfig;

/**
 * SDK 配置管理器
 * 负责管理ZczyConfig配置对象，提供配置信息的访问接口
 */
public class ConfigManager {
    /**
     * volatile, so a config passed to initialize on one thread is seen by getters on other
     * threads. initialize can be called again, and passing null brings back the defaults.
     */
    private volatile ZczyConfig config;

    /**
     * 初始化配置
     */
    public void initialize(ZczyConfig config) {
        this.config = config;
    }

    /**
     * 获取配置对象
     */
    public ZczyConfig getConfig() {
        return config;
    }

    /**
     * 获取应用ID
     */
    public String getAppId() {
        return config != null ? config.getAppId() : "";
    }

    /**
     * 获取应用密钥
     */
    public String getAppSecret() {
        return config != null ? config.getAppSecret() : "";
    }

    /**
     * 获取上传URL
     */
    public String getUploadUrl() {
        return config != null ? config.getUrl() : "";
    }

    /**
     * 获取项目名称
     */
    public String getProjectName() {
        return config != null ? config.getProjectName() : "";
    }

    /**
     * 是否为调试模式
     */
    public boolean isDebugMode() {
        return config != null && config.isDebugMode();
    }

    /**
     * 是否仅在主进程中运行
     */
    public boolean isMainProcessOnly() {
        // Reads the public mainProcessModel field directly rather than through a getter.
        return config != null && config.mainProcessModel;
    }

    /**
     * 获取连接超时时间（毫秒）
     */
    public int getConnectTimeout() {
        return config != null ? config.connectTimeout : 10000;
    }

    /**
     * 获取读取超时时间（毫秒）
     */
    public int getReadTimeout() {
        return config != null ? config.readTimeout : 60000;
    }

    /**
     * 获取应用上下文
     */
    public Context getContext() {
        return config != null ? config.getContext() : null;
    }

    /**
     * 获取异常处理器
     */
    public ExceptionHandler getExceptionHandler() {
        return config != null ? config.getExceptionHandler() : null;
    }
}
