/*
 * Loads log buffer text through reflection: it finds a logging class by name, calls its static
 * getLogBuffer, then calls readLogs on the returned object. Each reflective failure, and a null
 * buffer, is reported as FileNotFoundException, which reaches readLogBuffer wrapped in
 * ExecutionException.
 */
package app.diagnostics;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;

/**
 * {@link Callable} implementation that loads the log buffer text.
 */
@SuppressWarnings("RedundantSuppression")
public final class LogBufferReader implements Callable<String> {

    @Override
    public String call() throws FileNotFoundException {
        try {
            final Class<?> c = Class.forName("com.yahoo.mobile.client.share.logging.Log");
            final Object buffer = c.getMethod("getLogBuffer").invoke(null);
            // readLogs is looked up on the buffer's runtime class, and getMethod finds it there
            // only if it is public.
            final Class<?> lfb = buffer.getClass();
            return (String) lfb.getMethod("readLogs").invoke(buffer);
        } catch (final ClassNotFoundException
                | IllegalAccessException
                | IllegalArgumentException
                | InvocationTargetException
                | NoSuchMethodException
                | NullPointerException e) {
          throw new FileNotFoundException("LoggingFIFOBuffer not available");
        }
    }

}
