/*
 * Response data for a file post, holding filePath and fineName on top of ResultData.
 */
package com.zalravo.comm.file.oss

import com.zalravo.comm.http.entity.ResultData

data class RespFilePost(var filePath: String = "", var fineName: String = "") : ResultData() {

}
