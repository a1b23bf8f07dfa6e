package com.zalravo.plugin.wisdom.modle.home

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.ResultData

/**
 * 获取引导视频地址 for a screen position (showPosition) and an audience (targetScope).
 */
class ReqGetVideoPath : BaseNewRequest<BaseRsp<RespGetVideoPath>>("mms-app/guide/queryGuideVideo") {
    var showPosition: Int = 0
    var targetScope: Int = 0
}

/**
 * data.content is the video address; empty when the screen has no guide video.
 */
class RespGetVideoPath : ResultData() {
    var data: VideoPath = VideoPath()

    class VideoPath {
        var content: String? = null
    }
}
