/*
 * IOException subtype with only a default constructor, carrying no message.
 */
package com.yahoo.mobile.client.crashmanager.utils;

import java.io.IOException;

public class MultipartStream$IllegalBoundaryException extends IOException {
}
