// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr): what a bank card scan reads.
package com.tencent.cloud.huiyansdkocr.net;

public class EXBankCardResult {
    public String bankcardNo;
}
