/*
 * Uploads a file through an HTTP post request and wraps the outcome in a BaseRsp carrying
 * FileData.
 */
package com.zalravo.comm.file.oss;

import android.util.Pair;

import com.zalravo.comm.data.entity.FileData;
import com.zalravo.comm.file.PostFileServer;
import com.zalravo.comm.http.entity.BaseRsp;

import java.io.File;

public class HttpFileServer implements PostFileServer {

    @Override
    public BaseRsp<FileData> putFile(File postFile,  Pair<String, File> drawPathFile, boolean isEncode) {
        BaseRsp<FileData> rsp = new BaseRsp<>();
        FileData data = new FileData();
        data.setOldPostFile(postFile);
        try {

            FilePostRequest request = new FilePostRequest(drawPathFile.second);
            BaseRsp<RespFilePost> rst = request.sendRequest();
            if (rst.success()) {
                    data.setUrl(rst.getData().getFilePath());
                data.setResultCode("0000");
                data.setResultMsg("上传成功");
                rsp.setCode("200");
                rsp.setMsg("上传成功");
            } else {
                rsp.setCode(rst.getCode());
                rsp.setMsg(rst.getMsg());
            }
        } catch (Exception e) {
            rsp.setCode("10050");
            rsp.setMsg("上传失败，请重新上传(PD)");
        }
        rsp.setData(data);
        return rsp;
    }
}
