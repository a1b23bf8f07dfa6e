package com.calvidor.lib.router;

/**
 * NORMAL starts through the result fragment; INTERFACE starts plainly and answers through the
 * registered RouterCallback.
 */
public enum ModeType {
    NORMAL,
    INTERFACE
}
