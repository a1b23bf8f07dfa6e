/*
 * A runtime exception that carries an int code and a message. It is either built directly or made
 * from any Throwable through handle. handle sends the throwable to AppCacheManager's crash
 * reporter and then maps it to a HandleExceptionEnum entry. The checks run in a fixed order and
 * look at the throwable and its direct cause.
 */
package com.calvidor.lib.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.calvidor.lib.AppCacheManager;

import java.io.IOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public final class HandleException extends RuntimeException {

    private int code;
    private String msg;

    public HandleException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    /**
     * super(e) sets the cause, but getMessage returns the msg given here, not a message taken from
     * e.
     */
    public HandleException(int code, String msg,Throwable e) {
        super(e);
        this.code = code;
        this.msg = msg;
    }


    /**
     * code and msg come from handle, and e may be null.
     */
    public HandleException(Throwable e) {
        super(e);
        handle(e);
    }


    /**
     * Returns msg instead of Throwable's message, so it can be null when msg is null.
     */
    @Override
    public String getMessage() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        // For example, new HandleException(404, "nf").toString() gives {code='404', msg='nf',
        // throwable='null}.
        return "{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", throwable='" + getCause() +
                '}';
    }



    /**
     * A null throwable maps to EXCEPTION_NULL and is not reported.
     */
    private void handle(Throwable e) {
        if(e == null){
            code = HandleExceptionEnum.EXCEPTION_NULL.code;
            msg = HandleExceptionEnum.EXCEPTION_NULL.msg;
            return;
        }
        // Every non-null throwable is reported before it is classified, including a
        // HandleException that is being wrapped again.
        AppCacheManager.newInstance().postCrashReport(e);
        // The code and message are copied from the existing HandleException and not worked out
        // again from its cause.
        if (e instanceof HandleException) {
            HandleException mEx = (HandleException) e;
            code = mEx.getCode();
            msg = mEx.getMsg();
        } else {

            // Only one level of cause is checked; deeper causes are ignored.
            Throwable cause = e.getCause();

            // The order decides the result. HTTP errors come first. Any SocketException counts as
            // a timeout except ConnectException and NoRouteToHostException, which drop through to
            // the network branch.
            if (e instanceof HttpCodeException || cause instanceof HttpCodeException) {
                code = HandleExceptionEnum.EXCEPTION_HTTP.code;
                msg = HandleExceptionEnum.EXCEPTION_HTTP.msg;
            } else if (e instanceof ConnectTimeoutException
                    || e instanceof SocketTimeoutException
                    || (e instanceof SocketException && !(e instanceof ConnectException)
                    && !(e instanceof NoRouteToHostException)) || cause instanceof ConnectTimeoutException
                    || cause instanceof SocketTimeoutException
                    || (cause instanceof SocketException && !(cause instanceof ConnectException)
                    && !(cause instanceof NoRouteToHostException))) { //均视为超时错误

                code = HandleExceptionEnum.EXCEPTION_TIMEOUT.code;
                msg = HandleExceptionEnum.EXCEPTION_TIMEOUT.msg;
            } else if (e instanceof ConnectException
                    || e instanceof NoRouteToHostException
                    || e instanceof UnknownHostException || cause instanceof ConnectException
                    || cause instanceof NoRouteToHostException
                    || cause instanceof UnknownHostException) { //均视为网络错误

                code = HandleExceptionEnum.EXCEPTION_NET.code;
                msg = HandleExceptionEnum.EXCEPTION_NET.msg;
            } else if (e instanceof JSONException || e instanceof ParseException
                    || e instanceof JsonParseException
                    || cause instanceof JSONException
                    || cause instanceof ParseException
                    || cause instanceof JsonParseException) { //均视为解析错误

                code = HandleExceptionEnum.EXCEPTION_PARSE.code;
                msg = HandleExceptionEnum.EXCEPTION_PARSE.msg;//解析错误
            } else if (e instanceof SSLException || cause instanceof SSLException) {

                code = HandleExceptionEnum.EXCEPTION_SSL.code;
                msg = HandleExceptionEnum.EXCEPTION_SSL.msg;
            } else if (e instanceof IOException || cause instanceof IOException) {

                code = HandleExceptionEnum.EXCEPTION_IO.code;
                msg = HandleExceptionEnum.EXCEPTION_IO.msg; //IO异常
            } else {

                code = HandleExceptionEnum.EXCEPTION_UNKNOWN.code;
                msg = HandleExceptionEnum.EXCEPTION_UNKNOWN.msg; //未知错误
            }
        }
    }

    /**
     * Equivalent to new HandleException(e), including the crash report.
     */
    public static HandleException handleException(Throwable e) {
        return new HandleException(e);
    }
}
