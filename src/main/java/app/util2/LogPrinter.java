package app.util2;

import com.yahoo.mobile.client.share.logging.Log;

import java.lang.reflect.Method;

public abstract class LogPrinter {
    // println(int, String, String) of the shared logger, or null when it cannot be found
    public static final Method printlnMethod;

    static {
        Method method;
        try {
            method = Log.class.getMethod("println", Integer.TYPE, String.class, String.class);
        }
        catch (NoSuchMethodException noSuchMethodException) {
            // A missing method leaves this null, so logging falls back to android.util.Log.
            method = null;
        }
        printlnMethod = method;
    }

}
