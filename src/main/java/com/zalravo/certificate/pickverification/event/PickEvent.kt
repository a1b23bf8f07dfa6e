package com.zalravo.certificate.pickverification.event

/**
 * 放弃人脸识别：isFaceRegion 为 true 时人脸识别页关闭
 */
class PickEvent(var isFaceRegion: Boolean = false)
