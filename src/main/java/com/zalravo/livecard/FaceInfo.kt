/*
 * Holds the fields returned by the initFaceRecognition request built in ReqFaceInfo.
 */
package com.zalravo.livecard

import com.zalravo.comm.http.entity.ResultData

class FaceInfo:ResultData() {

    var faceId:String?=""
    var nonceStr:String=""
    var orderNo:String=""
    var sign:String=""
    var userId:String=""

}
