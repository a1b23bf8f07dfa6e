package com.zalravo.comm.widget.pickerview.widget;

/**
 * The lines above and below the selected row of the picker columns.
 */
public class DefaultCenterDecoration {

    public static int sDefaultLineColor = 0xFFEEEEEE;
}
