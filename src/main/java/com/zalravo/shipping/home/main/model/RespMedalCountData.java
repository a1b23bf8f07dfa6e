/*
 * Medal count reply; the count arrives as a string in medalNum.
 */
package com.zalravo.shipping.home.main.model;

import com.zalravo.comm.http.entity.ResultData;

/**
 * 勋章数量
 */
public class RespMedalCountData extends ResultData {
    public String medalNum;
}
