// Stand-in for Tencent Cloud face verification (com.tencent.cloud.huiyansdkface): the result of a face
// check, passed around as a type only. No face service runs here, so none is ever produced.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceVerifyResult {
}
