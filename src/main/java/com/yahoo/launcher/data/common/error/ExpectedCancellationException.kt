/*
 * A CancellationException that carries only a message, so expected cancellations can be told apart
 * by type.
 */
package com.yahoo.launcher.data.common.error

import java.util.concurrent.CancellationException

class ExpectedCancellationException(message: String) :
    CancellationException(message)
