/*
 * IOException subtype that can be built with or without a message, which is passed unchanged to
 * IOException.
 */
package com.yahoo.mobile.client.crashmanager.utils;

import java.io.IOException;

public class MultipartStream$MalformedStreamException extends IOException {
    public MultipartStream$MalformedStreamException() {
    }

    public MultipartStream$MalformedStreamException(String message) {
        super(message);
    }
}
