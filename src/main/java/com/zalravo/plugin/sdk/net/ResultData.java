package com.zalravo.plugin.sdk.net;

import java.io.IOException;
import java.io.InputStream;

/**
 * The raw body of a successful answer, read once by a parser and then closed.
 */
public class ResultData {

    private final InputStream inputStream;

    public ResultData(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void closeInput() {
        try {
            inputStream.close();
        } catch (IOException ignored) {
        }
    }
}
