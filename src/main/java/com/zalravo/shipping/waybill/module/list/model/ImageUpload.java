/*
 * Carries the local file path of an image to upload.
 */
package com.zalravo.shipping.waybill.module.list.model;

public class ImageUpload {

    public String filePath;
}
