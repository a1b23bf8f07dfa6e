/*
 * JSON payload that chooseImage parses to pick camera or gallery.
 */
package com.zalravo.shipping.waybill.module.list.model;

public class ImagePickType {
    /**
     * 1拍照，其他选图
     */
    public String type;
}
