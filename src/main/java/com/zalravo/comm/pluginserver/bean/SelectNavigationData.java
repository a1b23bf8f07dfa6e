package com.zalravo.comm.pluginserver.bean;

import java.io.Serializable;

/**
 * What AMainServer.selectNavigationTypePop is asked to navigate to. No implementation in this
 * app reads it yet.
 */
public class SelectNavigationData implements Serializable {
}
