/*
 * Wraps an IRsp in a Builder that passes response() and create() straight to it, unchanged.
 */
package com.zalravo.plugin.sdk.net;

import java.io.IOException;
import java.lang.reflect.Type;

public class ResponseType<T> {

    private Type type;

    public ResponseType(Type type) {
        this.type = type;
    }

    public IRsp<T> create(IRsp<T> rsp) {
        return new Builder<>(rsp);
    }

    /**
     * Builder declares its own T, which shadows ResponseType's T, so it can wrap any IRsp.
     */
    class Builder<T> implements IRsp<T> {
        private IRsp<T> rsp;

        public Builder(IRsp<T> rsp) {
            this.rsp = rsp;
        }

        @Override
        public Response<T> response() throws IOException {
            return rsp.response();
        }

        @Override
        public IRsp<T> create() {
            return rsp.create();
        }
    }
}
