/*
 * Parses an F into a T and may throw IOException.
 */
package com.zalravo.plugin.sdk.net;

import java.io.IOException;

public interface IParse<F, T> {
    T parse(F from) throws IOException;
}
