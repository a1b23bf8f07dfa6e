/*
 * Where a lead layout sits relative to its highlighted view; CENTER is the only value.
 */
package com.zalravo.lead

/**
 * 引导层相对高亮控件的位置
 */
enum class EnumLocation {
    CENTER
}
