@file:JvmName("EPortKt")

package com.zalravo.shipping.source.bean

import com.zalravo.comm.utils.json.JsonUtil

val EPort.Log:String
    get() = portName;

val List<EPort>.Log:String
    get() = JsonUtil.toJson((map { it.Log }));
