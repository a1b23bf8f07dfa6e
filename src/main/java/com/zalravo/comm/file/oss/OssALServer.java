/*
 * Uploads a file as an object to a storage bucket through the OSS SDK and reports the result as a
 * BaseRsp with FileData. The public putFile builds the object key, the private putFile sends the
 * object, and getOSS lazily builds one client shared by all instances, which fetches credentials
 * from the STS address. bucketName is static, so setBucketName changes the bucket for every later
 * upload and presigned URL.
 */
package com.zalravo.comm.file.oss;

import android.util.Pair;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calvidor.lib.AppCacheManager;
import com.zalravo.comm.data.entity.FileData;
import com.zalravo.comm.file.IFileServer;
import com.zalravo.comm.file.PostFileServer;
import com.zalravo.comm.http.HttpBaseConfig;
import com.zalravo.comm.http.entity.BaseRsp;

import java.io.File;

public class OssALServer implements PostFileServer {

    /**
     * true selects the development bucket and false the production one; the default before any
     * call is production.
     */
    public static void setBucketName(boolean isDebug) {
        //设置bucketName
        if (isDebug) {
            bucketName = "demo-bucket-dev";
        } else {
            bucketName = "demo-bucket-prd";
        }
    }
    private static String bucketName = "demo-bucket-prd";
    /**
     * Storage and credential addresses come from the one server setting (HttpBaseConfig), so
     * uploads go to this machine, where the backend stand-in answers.
     */
    private static final String endpoint = HttpBaseConfig.join(HttpBaseConfig.getServer(), "oss");
    /**
     * Both this and endpoint are built once at class load from HttpBaseConfig's server address.
     */
    private static final String stsService = HttpBaseConfig.join(HttpBaseConfig.getServer(), "mobile_sts");

    /**
     * Created on the first getOSS call and then reused by every instance, so the first caller's
     * configuration holds for all.
     */
    private static OSSClient oss;

    public OssALServer(IFileServer.OnExtension onExtension) {
        this.mOnExtension = onExtension;
    }

    /**
     * Optional; when set, its extensionPath is prefixed to every object key.
     */
    IFileServer.OnExtension mOnExtension;

    @Override
    public BaseRsp<FileData> putFile(File postFile, Pair<String, File> drawPathFile, boolean isEncode) {
        BaseRsp<FileData> rsp = new BaseRsp<>();
        FileData data = new FileData();
        data.setOldPostFile(postFile);
        try {

            String drawFile;
            if (mOnExtension != null) {
                drawFile = mOnExtension.extensionPath() + drawPathFile.first;
            } else {
                drawFile = drawPathFile.first;
            }

            PutObjectResult objectResult = putFile(drawFile, drawPathFile.second);


            if (objectResult != null && 200 == objectResult.getStatusCode()) {
                data.setUrl(drawFile);
                data.setResultCode("0000");
                if (isEncode) {
                    // 填写Bucket名称和Object完整路径。Object完整路径中不能包含Bucket名称。
                    GeneratePresignedUrlRequest wr = new GeneratePresignedUrlRequest(bucketName, drawFile);
                    //生成签名URL。
                    String url = getOSS().presignConstrainedObjectURL(wr);
                    data.setSigleUrl(url);
                }


                rsp.setCode(String.valueOf(objectResult.getStatusCode()));
                rsp.setMsg("上传成功");
            } else {
                rsp.setCode(String.valueOf(objectResult.getStatusCode()));
                rsp.setMsg(objectResult.getETag());
            }
        } catch (ClientException e) {
            rsp.setCode("100");
            rsp.setMsg("图片上传失败,请重新上传 OSS-H");
        } catch (ServiceException e) {
            rsp.setCode(e.getErrorCode());
            rsp.setMsg("图片上传失败,请重新上传 OSS-S");
        } catch (Exception e) {
            rsp.setCode("101");
            rsp.setMsg("图片上传失败OSS-E,请重新上传");
        }
        rsp.setData(data);
        return rsp;
    }

    private PutObjectResult putFile(String drawPath, File drawPathFile) throws ClientException, ServiceException {
        PutObjectRequest put = new PutObjectRequest(bucketName, drawPath, drawPathFile.getAbsolutePath());
        // Asks the SDK to verify the upload with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        return getOSS().putObject(put);

    }

    private OSSClient getOSS() {
        if (oss == null) {
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒。
            conf.setSocketTimeout(15 * 1000); // socket超时，15秒。
            conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个。
            conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次。
            OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(stsService);
            oss = new OSSClient(AppCacheManager.getApplication(), endpoint, credentialProvider, conf);
        }
        return oss;
    }
}
