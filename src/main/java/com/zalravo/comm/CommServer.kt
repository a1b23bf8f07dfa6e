package com.zalravo.comm

import com.zalravo.comm.data.CacheServer
import com.zalravo.comm.data.IUserServer
import com.zalravo.comm.data.UserServer
import com.zalravo.comm.file.FileServer
import com.zalravo.comm.file.IFileServer

/**
 * Entry to the shared services: the login, the shared data cache and file upload.
 */
object CommServer {

    private val mUserServer: IUserServer by lazy { UserServer() }
    private val mCacheServer: CacheServer by lazy { CacheServer() }

    @JvmStatic
    fun getUserServer(): IUserServer = mUserServer

    /** The same as [getUserServer], for Kotlin callers that read it as a property. */
    @get:JvmName("userServer")
    val userServer: IUserServer
        get() = mUserServer

    @JvmStatic
    fun getCacheServer(): CacheServer = mCacheServer

    /** A new uploader per call, since an uploader keeps its path extension. */
    @JvmStatic
    fun getFileServer(): IFileServer = FileServer.build()
}
