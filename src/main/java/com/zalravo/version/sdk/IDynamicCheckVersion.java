package com.zalravo.version.sdk;

/**
 * 检查更新结果回调（主线程）
 */
public interface IDynamicCheckVersion {

    /**
     * 没有需要安装的新版本
     *
     * @param type         检查模式
     * @param newthVersion 0 已是最新版本；1 接口返回失败；2 请求异常；3 用户关闭了更新弹窗
     */
    void noNewVersion(ModeType type, int newthVersion);
}
