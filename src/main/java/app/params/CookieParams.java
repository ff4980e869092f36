package app.params;

import java.net.HttpCookie;

/**
 * The values one b-cookie refresh gathers before they are merged into the provider's cookie data.
 * A null field (or a source code of 0) means "not given", so the merge keeps the current value.
 */
public final class CookieParams {
    /** Set from the "disableBCookie" preference before the refresh starts. */
    public boolean disableBCookie;

    public HttpCookie bCookie;
    public HttpCookie aoCookie;
    public HttpCookie a1Cookie;
    public String aoCookieMessage;

    public String advertiserId;
    public String extraId;
    public Boolean limitAdTracking;
    public Boolean trackingFlag;
    public String partnerId;
    public String deviceId;
    public String bCookieTag;
    public String deviceIdSource;
    public int deviceIdSourceCode;
    public Boolean consentFlag;
    public String privacyCookieValue;

    public String bcookieValue;
    public String domain;
    public String accountId;
    public String version;
    public int expiry;
    public String country;
}
