/*
 * Styles a possibly null CountdownView for a remaining time in milliseconds and starts it, or
 * hides it once time is up.
 */
package com.zalravo.comm.ui

import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig

import com.zalravo.comm.utils.ex.ViewUtil

/**
 * 设置货源剩余时间倒计时
 * @param leftTime 剩余时间（ms）
 */
fun CountdownView?.refreshTimeSource(leftTime: Long) {
    if (this == null) {
        return
    }
    // Zero or negative time hides the view, stops it and resets the display to zeros.
    if (leftTime <= 0) {
        ViewUtil.setVisible(this, false)
        this.stop()
        this.allShowZero()
        return
    }
    ViewUtil.setVisible(this, true)
    // The threshold is 86,400,000 ms. Above it, only days show (for example at 90,000,000 ms). At
    // exactly one day or less, hours, minutes and seconds show instead.
    val showDay = leftTime > 24 * 60 * 60 * 1000L
    val builder = DynamicConfig.Builder()
    val config = DynamicConfig.BackgroundInfo()
    config.setColor(-0xd0d0e).setRadius(2f).setShowTimeBgDivisionLine(false)
    builder.setTimeTextSize(13f)
        .setTimeTextColor(-0xcccccd)
        .setBackgroundInfo(config)
        .setShowDay(showDay)
        .setShowHour(!showDay)
        .setShowMinute(!showDay)
        .setShowSecond(!showDay)
        .setShowMillisecond(false)
        .setSuffixDay("天")
        .setSuffixHour(":")
        .setSuffixMinute(":")
        .setSuffixGravity(DynamicConfig.SuffixGravity.CENTER)
    this.dynamicShow(builder.build())
    this.start(leftTime)
}
