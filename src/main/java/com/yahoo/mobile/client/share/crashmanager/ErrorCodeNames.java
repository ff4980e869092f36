package com.yahoo.mobile.client.share.crashmanager;

import android.net.ConnectivityManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * Names of the network types, from the TYPE_ constants of ConnectivityManager ("WIFI" for
 * TYPE_WIFI).
 */
public abstract class ErrorCodeNames {
    public static final HashMap names = new HashMap();

    static {
        for (Field field : ConnectivityManager.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class
                    && field.getName().startsWith("TYPE_")) {
                try {
                    names.put(field.getInt(null), field.getName().substring(5));
                } catch (IllegalAccessException e) {
                    // not a readable constant
                }
            }
        }
    }
}
