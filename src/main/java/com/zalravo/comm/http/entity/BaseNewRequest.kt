package com.zalravo.comm.http.entity

import com.calvidor.lib.exception.HandleException
import com.calvidor.lib.exception.HandleExceptionEnum
import com.calvidor.lib.exception.HttpCodeException
import com.calvidor.lib.http.IRxHttpClient
import com.calvidor.lib.http.service.AbstractHttpClientService
import com.calvidor.lib.utils.UtilLog
import com.google.gson.JsonParser
import io.reactivex.Observable
import com.zalravo.comm.config.HttpURLConfig
import com.zalravo.comm.http.HttpBaseConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.Reader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.UUID

/**
 * Base of the backend requests. The request object itself, with its own fields, is POSTed as
 * JSON to getUrl(code) + getPath() (one "/" between them), and the JSON answer is parsed into T, the type argument the
 * subclass declares. The fields of this base are transient, so they stay out of the JSON.
 */
open class BaseNewRequest<T>(url: String?) {

    /**
     * The path under the service address, e.g. "mms-app/...".
     */
    @Transient
    @JvmField
    protected var path: String? = url

    /**
     * A client-side switch some requests read to pick their address; never sent.
     */
    @Transient
    @JvmField
    var code: String? = null

    /**
     * The request as an Observable for chaining: it is sent (sendRequest) when subscribed, on the
     * subscribing thread, and emits the parsed answer.
     */
    val task: Observable<T>
        get() = Observable.fromCallable { sendRequest() }

    /**
     * The payload encryption of the payment requests (a stand-in: stubs/).
     */
    @get:JvmName("iDecheckValue")
    val iDecheck: com.zalravo.comm.http.IDecheck
        get() = com.zalravo.comm.http.IDecheck.INSTANCE

    fun getIDecheck(): com.zalravo.comm.http.IDecheck = iDecheck

    open fun getPath(): String? = path

    open fun setPath(path: String?) {
        this.path = path
    }

    /**
     * The service address the path goes under, ending in "/": the oil service for "oil", else
     * the API address.
     */
    open fun getUrl(code: String?): String =
        if ("oil" == code) HttpURLConfig.getOil() + "/" else HttpURLConfig.getUrl("")

    /**
     * The body to send: an object is sent as its JSON, a String as it is.
     */
    open fun buildParam(): Any = this

    /**
     * Adds a fresh nonceStr and the headers of the app's HTTP config (e.g. the login token).
     */
    open fun buildHeader(client: IRxHttpClient, builder: Request.Builder) {
        builder.addHeader("nonceStr", UUID.randomUUID().toString().replace("-", ""))
        client.config.buildHeader(builder)
    }

    /**
     * Called with every parsed answer before it is returned, for requests that keep answers.
     */
    open fun cacheResponse(data: T) {
    }

    open fun parseResult(reader: Reader, type: Type): T =
        AbstractHttpClientService.getHttpClient().gson.fromJson(reader, type)

    fun toJson(any: Any?): String = AbstractHttpClientService.getHttpClient().gson.toJson(any)

    /**
     * Sends the request on the calling thread. A non-2xx status, an empty body or an answer that
     * does not parse throws a HandleException; for an error status its message is the msg (or
     * message) the server put in the body, if any.
     */
    @Throws(Exception::class)
    open fun sendRequest(): T {
        val client = AbstractHttpClientService.getHttpClient()
        val url = HttpBaseConfig.join(getUrl(code), getPath())
        val param = buildParam()
        val body = if (param is String) param else toJson(param)
        val builder = Request.Builder().url(url).post(body.toRequestBody(JSON))
        buildHeader(client, builder)
        UtilLog.d(BaseNewRequest::class.java, "POST $url $body")
        client.okHttpClient.newCall(builder.build()).execute().use { response ->
            val text = response.body?.string()
            if (!response.isSuccessful) {
                val error = HttpCodeException(response.code, response.message)
                val serverMsg = serverMessage(text)
                throw if (serverMsg.isNullOrEmpty()) HandleException.handleException(error)
                else HandleException(response.code, serverMsg, error)
            }
            if (text.isNullOrEmpty()) {
                throw HandleException(HandleExceptionEnum.EXCEPTION_NULL.code, HandleExceptionEnum.EXCEPTION_NULL.msg)
            }
            val result = try {
                parseResult(text.reader(), resultType())
            } catch (e: RuntimeException) {
                throw HandleException.handleException(e)
            } ?: throw HandleException(HandleExceptionEnum.EXCEPTION_NULL.code, HandleExceptionEnum.EXCEPTION_NULL.msg)
            cacheResponse(result)
            return result
        }
    }

    /**
     * T as the subclass declares it, following type variables through generic subclasses.
     */
    private fun resultType(): Type {
        val bindings = HashMap<TypeVariable<*>, Type>()
        var type: Type? = javaClass
        while (type != null) {
            val raw = (if (type is ParameterizedType) type.rawType else type) as Class<*>
            if (type is ParameterizedType) {
                raw.typeParameters.forEachIndexed { i, v ->
                    val arg = type.actualTypeArguments[i]
                    bindings[v] = if (arg is TypeVariable<*>) bindings[arg] ?: arg else arg
                }
            }
            if (raw == BaseNewRequest::class.java) {
                val t = bindings[raw.typeParameters[0]]
                return if (t == null || t is TypeVariable<*>) Any::class.java else t
            }
            type = raw.genericSuperclass
        }
        return Any::class.java
    }

    private fun serverMessage(text: String?): String? = try {
        val json = JsonParser.parseString(text ?: "").asJsonObject
        (json.get("msg") ?: json.get("message"))?.takeIf { it.isJsonPrimitive }?.asString
    } catch (e: Exception) {
        null
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
