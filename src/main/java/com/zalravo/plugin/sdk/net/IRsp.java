package com.zalravo.plugin.sdk.net;

import java.io.IOException;

/**
 * One call that can be run (response) and copied for another run (create).
 */
public interface IRsp<T> {

    Response<T> response() throws IOException;

    IRsp<T> create();
}
