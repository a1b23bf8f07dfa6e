/*
 * Runs an HTTP request on the calling thread, waiting for retrofit.response(), and hands the
 * result to the listener through UI_I.threadUI. The type argument the listener gives
 * IResponseListener is found by reflection. GsonUtil uses that type to parse the body. HttpNet
 * builds the Request first. Because the class extends AInvocationHandler<IRequest>, async()
 * returns an IRequest proxy whose calls run request on a pool thread instead.
 */
package com.zalravo.plugin.sdk.net;

import android.util.Log;

import com.zalravo.version.sdk.utils.threads.UI_I;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;

public class EasyNet extends AInvocationHandler<IRequest> implements IRequest {

    public static EasyNet newInstance() {
        return new EasyNet();
    }

    @Override
    public <T> void request(String url, Object params, final IResponseListener<T> listener) {
        // With no method given, requests are sent as POST.
        request(Request.Method.POST, url, params, listener);
    }

    @Override
    public <T> void request(Request.Method method, String url, Object params, IResponseListener<T> listener) {
        request(method, url, params, null, listener);
    }

    @Override
    public <T> void request(Request.Method method, String url, Object params, Map<String, String> headers, IResponseListener<T> listener) {
        Type returnType = getReturnType(listener.getClass());
        IHttp http = new HttpNet();
        Request request = http.build(method, url, params, headers);
        // For GET, mParams is null here, because HttpNet moves the params into the URL.
        Log.d("BaseNewRequest", "BaseNewRequest json:" + request.mParams);
        ResponseType<ResultData> type = new ResponseType<>(returnType);
        GsonUtil gsonUtil = GsonUtil.getInstance();
        IRsp<ResultData> retrofit = type.create(new Net(request, gsonUtil.getParseAdapter(returnType)));
        try {
            Response response = retrofit.response();
            if (response.mSuccess) {
                UI_I.threadUI(() -> ((IResponseListener) listener).onSuccess(response.body()));
            } else {
                // Status is 3 for both failures: code 20105 when the response is not successful,
                // 20102 when an IOException or a runtime exception (e.g. a parse error) is thrown.
                UI_I.threadUI(() -> listener.onError(3, 20105, "server response exception", null));
            }
        } catch (IOException | RuntimeException e) {
            UI_I.threadUI(() -> listener.onError(3, 20102, e.getMessage(), null));
        }
    }

    /**
     * Starts at the listener's own class and climbs one superclass per loop pass until a type is
     * found.
     */
    private Type getReturnType(Class cls) {
        Type returnType = getGenericType(cls.getGenericInterfaces());
        // If no class up the chain names IResponseListener, the loop passes Object and
        // getSuperclass returns null, which throws NullPointerException.
        while (returnType == null) {
            // Read before cls moves up, so superType holds the type arguments that the subclass
            // gave the new cls.
            Type superType = cls.getGenericSuperclass();
            cls = cls.getSuperclass();
            returnType = getGenericType(cls.getGenericInterfaces());
            // A generic base listener declares IResponseListener<T>; T is named where it is
            // extended, e.g. new BaseListener<User>() {...} gives User.
            int index = Arrays.asList(cls.getTypeParameters()).indexOf(returnType);
            // Maps a type variable to its actual argument. For example, BaseListener<A, B>
            // implements IResponseListener<B>, and new BaseListener<String, User>(){} gives index
            // 1 and so User.
            if (index >= 0 && superType instanceof ParameterizedType) {
                returnType = ((ParameterizedType) superType).getActualTypeArguments()[index];
            }
        }
        return returnType;
    }

    /**
     * 取出 IResponseListener 的泛型参数
     */
    private Type getGenericType(Type[] types) {
        for (Type type : types) {
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            ParameterizedType pt = (ParameterizedType) type;
            // Compares class names rather than Class objects, so the interface still matches when
            // it was loaded by another class loader.
            if (((Class) pt.getRawType()).getName().equals(IResponseListener.class.getName())) {
                // Returns the whole argument. For example, IResponseListener<List<User>> gives the
                // ParameterizedType List<User>, which Gson can parse.
                return pt.getActualTypeArguments()[0];
            }
        }
        return null;
    }
}
