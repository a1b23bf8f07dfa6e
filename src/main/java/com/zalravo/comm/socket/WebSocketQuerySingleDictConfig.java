/*
 * Request on the mms-app dictionary config path; dictCode holds the key of the setting, and the
 * answer arrives as a BaseRsp of TinDictConfig.
 */
package com.zalravo.comm.socket;

import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

/**
 * 查询单个字典配置: whether the message socket is on.
 */
public class WebSocketQuerySingleDictConfig extends BaseNewRequest<BaseRsp<TinDictConfig>> {

    String dictCode = "TIN_WEBSOCKET_SWITCH";

    public WebSocketQuerySingleDictConfig() {
        super("mms-app/dictConfig/querySingleDictConfig");
    }
}
