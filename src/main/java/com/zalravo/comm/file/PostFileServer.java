/*
 * Contract for uploading a file and returning the outcome as FileData wrapped in BaseRsp.
 */
package com.zalravo.comm.file;

import android.util.Pair;

import com.zalravo.comm.data.entity.FileData;
import com.zalravo.comm.http.entity.BaseRsp;

import java.io.File;

public interface PostFileServer {

    BaseRsp<FileData> putFile(File postFile, Pair<String, File> drawPathFile, boolean isEncode);

}
