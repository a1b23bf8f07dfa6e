package com.zalravo.lib_zstatistics.sdk.manager;

/**
 * 用户信息数据管理（用户ID与账号由 ConfigEvent 写入 Const）
 */
public class UserInfoManager {
}
