package com.sytenix.ticloudrtc.utils

/**
 * 可转成 json 的实体（见 toJson）
 */
interface JsonConvert
