/*
 * Turns a map of consent keys to stored values into a compact flag string, and puts a given string
 * value into "OOC" cookies. consentString asks consentFlag for one character per key, in a fixed
 * order, so each position of the result always stands for the same key. buildCookies puts the
 * value into one cookie from AppUtils.createCookie, then adds one HttpCookie per extra domain, all
 * with CookieConstants.maxAge.
 */
package app.cookie;

import android.content.Context;

import app.queue.BaseHelper;
import app.queue.ConsentSettings;
import app.params.CookieConstants;
import app.util4.AppUtils;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class ConsentCookies extends BaseHelper
{
    public final static int DEFAULT_CODE = 0;
    public Context context;

    public ConsentListener listener;
    public String value;
    public HashSet domains; // extra cookie domains


    public ConsentCookies(ConsentSettings consentsettings, boolean flag)
    {
        super(consentsettings, flag);
    }

    // '1' followed by one flag character per consent key, or "0" when there is no data
    public static String consentString(Map map)
    {
        // A null or empty map yields the single character "0", while a non-empty map always yields
        // twelve characters, so the two cases never look alike.
        if (map == null || map.size() == 0)
        {
            return "0";
        }
        // Twelve slots hold the leading '1' and eleven keys; the counters i through k2 step from 1
        // to 11, so each key lands one slot after the one before. Example: a map holding only
        // nonEuConsent=optedIn gives "1N1NNNNNNNNN".
        char ac[] = new char[12];
        ac[0] = '1';
        int i = 1;
        int j = i + 1;
        ac[i] = consentFlag("isGDPRJurisdiction", map);
        int k = j + 1;
        ac[j] = consentFlag("nonEuConsent", map);
        int l = k + 1;
        ac[k] = consentFlag("coreEuConsent", map);
        int i1 = l + 1;
        ac[l] = consentFlag("oathAsThirdParty", map);
        int j1 = i1 + 1;
        ac[i1] = consentFlag("analysisOfCommunications", map);
        int k1 = j1 + 1;
        ac[j1] = consentFlag("preciseGeolocation", map);
        int l1 = k1 + 1;
        ac[k1] = consentFlag("crossDeviceMapping", map);
        int i2 = l1 + 1;
        ac[l1] = consentFlag("accountMatching", map);
        int j2 = i2 + 1;
        ac[i2] = consentFlag("searchHistory", map);
        int k2 = j2 + 1;
        ac[j2] = consentFlag("firstPartyAds", map);
        ac[k2] = consentFlag("contentPersonalization", map);
        return new String(ac);
    }

    // builds the OOC cookie plus one cookie for each extra domain
    public static ArrayList buildCookies(String s, HashSet hashset)
    {
        // Null or empty input gives null, not an empty list.
        if (AppUtils.isNullOrEmpty(s)) return null;

        ArrayList arraylist;
        arraylist = new ArrayList();
        long l;
        l = CookieConstants.maxAge;
        arraylist.add(AppUtils.createCookie("OOC", s, l));

        // A null set leaves just the first cookie; extra cookies follow the set's iteration order,
        // which HashSet does not define.
        if (hashset != null) {
            for (Iterator iterator = hashset.iterator(); iterator.hasNext();)
            {
                // Each element is cast to String, so a non-String entry throws ClassCastException.
                String s1 = (String) iterator.next();
                // The ".vendor.example" domain, matched ignoring case, gets no extra cookie here.
                if (!".vendor.example".equalsIgnoreCase(s1)) {
                    // create a separate httpcookie
                    HttpCookie httpcookie1 = new HttpCookie("OOC", s);
                    httpcookie1.setDomain(s1);
                    httpcookie1.setPath("/");
                    httpcookie1.setMaxAge(l);
                    arraylist.add(httpcookie1);
                }
            }
        }

        return arraylist;
    }

    //checks for value of consent data pairs
    public static char consentFlag(String s, Map map)
    {
        // The map must not be null here; consentString checks that before it calls in.
        String s1 = (String) map.get(s);

        // 78 = 'N', 49 = '1', 48 = '0'
        char c;
        // Missing or empty value gives 'N'; "optedIn" or "true" gives '1'; "optedOut", "false" or
        // any other text gives '0', all ignoring case, so "YES" gives '0'.
        if(AppUtils.isNullOrEmpty(s1))
        {
          c = 78;
        } else
        if(s1.equalsIgnoreCase("optedIn"))
        {
         c = 49;
        } else
        if(s1.equalsIgnoreCase("optedOut"))
        {
         c = 48;
        } else
        if(s1.equalsIgnoreCase("true"))
        {
          c = 49;
        } else
        if(s1.equalsIgnoreCase("false"))
        {
         c = 48;
        }
        else
        {
          c = 48;
        }
        // The boxed Character is unboxed back to char for the return type.
        return new Character(c);
    }
}
