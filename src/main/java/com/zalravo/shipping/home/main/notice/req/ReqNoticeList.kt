package com.zalravo.shipping.home.main.notice.req

import com.zalravo.comm.http.entity.BaseNewRequest
import com.zalravo.comm.http.entity.BaseRsp
import com.zalravo.comm.http.entity.PageList

/**
 * 查询我的公告列表
 */
class ReqNoticeList(
    var pageNum: Int? = 1,
    var pageSize: Int? = 10
) :
    BaseNewRequest<BaseRsp<PageList<RspNoticeList>>>("/ims-app/newsRelease/queryPersonalNewsList")
