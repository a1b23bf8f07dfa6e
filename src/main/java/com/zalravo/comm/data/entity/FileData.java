package com.zalravo.comm.data.entity;

import java.io.File;

/**
 * Result of one file upload: the local file that was sent and the address the server gave it.
 */
public class FileData {

    /** 本地上传文件 */
    private File oldPostFile;
    /** 服务器文件地址 */
    private String url;
    /** 签名访问地址 */
    private String sigleUrl;
    private String resultCode;
    private String resultMsg;

    public static FileData createOld(File file) {
        FileData data = new FileData();
        data.setOldPostFile(file);
        return data;
    }

    public File getOldPostFile() {
        return oldPostFile;
    }

    public void setOldPostFile(File oldPostFile) {
        this.oldPostFile = oldPostFile;
    }

    /** Path of the local file; empty when none. */
    public String getOldFile() {
        return oldPostFile == null ? "" : oldPostFile.getAbsolutePath();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSigleUrl() {
        return sigleUrl;
    }

    public void setSigleUrl(String sigleUrl) {
        this.sigleUrl = sigleUrl;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
