/*
 * A province record with an id and a name, filled by Gson from JSON.
 */
package com.zalravo.shipping.Model;

/**
 * 地区（省）
 */
public class StateBean {

    private String stateId;
    private String stateName;
}
