package com.zalravo.plugin.sdk.net;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class HttpNet implements IHttp{

    @Override
    public Request build(Request.Method mMethod,String mUrl, Object mParams, Map<String,String> mHeaders) {
        Request request = new Request();
        request.mMethod=mMethod;
        request.mUrl=mUrl;
        if(mMethod == Request.Method.GET){
            request.mUrl=getURL(mUrl, (Map<String, String>) mParams);
        }else {
            request.mParams=mParams;
        }
        request.mHeaders=mHeaders;
        request.mContentType="application/json";
        return request;
    }

    /**
     * Returns null when baseUrl is null. Otherwise params entries are appended in the map's
     * iteration order, with keys and values percent-encoded as UTF-8.
     */
    public String getURL(String baseUrl, Map<String,String> params){
        if(baseUrl==null){
            return null;
        }
        StringBuffer urlBuff=new StringBuffer();
        urlBuff.append(baseUrl);
        if(params!=null){
            //先拼接？号
            urlBuff.append("?");
            for(Map.Entry entry:params.entrySet()){
                //拼接参数
                urlBuff.append("&");
                urlBuff.append(Uri.encode(String.valueOf(entry.getKey())));
                urlBuff.append("=");
                urlBuff.append(Uri.encode(String.valueOf(entry.getValue())));

            }
        }
        URL url=null;
        try {
            url = new URL(urlBuff.toString());
        }catch (MalformedURLException e){
            // Returned as it is: the request then fails with this IOException and reaches the
            // listener's onError, as a POST to the same address does.
            return urlBuff.toString();
        }
        return url.toString();
    }
}
