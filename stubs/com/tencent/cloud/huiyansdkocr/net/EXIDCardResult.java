// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr): what an ID card scan reads.
package com.tencent.cloud.huiyansdkocr.net;

public class EXIDCardResult {
    public String name;
    public String cardNum;
    public String validDate;
    public String frontFullImageSrc;
    public String backFullImageSrc;
}
