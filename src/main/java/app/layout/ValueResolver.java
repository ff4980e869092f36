/*
 * Single-method contract resolving a value given a cookie callback.
 */
package app.layout;

import app.callback.CookieCallback;

public interface ValueResolver extends ValueProvider {
    Object resolve(CookieCallback cookieCallback, Object value);
}
