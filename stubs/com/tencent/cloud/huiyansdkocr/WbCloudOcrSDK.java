// Stand-in for Tencent Cloud OCR (com.tencent.cloud.huiyansdkocr): only which side of an ID card a scan
// is for. No OCR service runs here.
package com.tencent.cloud.huiyansdkocr;

public class WbCloudOcrSDK {

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeFrontSide, WBOCRSDKTypeBackSide
    }
}
