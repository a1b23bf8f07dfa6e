package com.zalravo.comm.socket;

import com.zalravo.comm.http.entity.ResultData;

/**
 * A dictionary setting; value "1" switches the message socket on.
 */
public class TinDictConfig extends ResultData {

    private String value;

    public String getValue() {
        return value;
    }
}
