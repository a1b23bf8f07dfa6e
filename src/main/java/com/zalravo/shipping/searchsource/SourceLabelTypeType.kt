/*
 * Source category labels, each carrying a fixed string code.
 */
package com.zalravo.shipping.searchsource

enum class SourceLabelTypeType(var labelType:String){
    返程货源("1"),历史货源("3"),附近货源("4"),常跑货源("2")
}
