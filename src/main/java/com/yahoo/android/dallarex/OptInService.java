/*
 * Bound Android service that identifies its caller by the certificate the calling app was signed
 * with. findCallerPackage maps the binder caller's uid to that uid's packages and returns the
 * first package carrying a signature equal to a fixed certificate string, or null. onBind returns
 * the one shared binder for any non-null intent and null otherwise; the caller check runs only
 * when the intent has extras. onStartCommand asks the system to recreate the service after it is
 * killed.
 */
package com.yahoo.android.dallarex;

import app.ui.support.OptInBinder;

import app.strings.StringUtils;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.BaseBundle;
import android.os.Binder;
import android.os.IBinder;
import android.os.Messenger;

import com.yahoo.mobile.client.share.logging.Log;

import java.security.AccessController;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OptInService extends Service {
    public static final int UNSET = 0;
    /**
     * One binder instance serves every bind, because onBind always returns this same object.
     */
    public final OptInBinder binder = new OptInBinder(this);
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            // The caller lookup runs only when extras exist, and its result only gates reading the
            // MESSENGER extra; the binder is returned either way.
            if (extras != null && !StringUtils.isEmpty(findCallerPackage())) {
                Messenger messenger = (Messenger) extras.get("MESSENGER");
            }
            return this.binder;
        }
        return null;
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int i, int i2) {
        return 1;
    }

    /** Returns the calling package whose signing certificate matches the expected one, or null. */
    public final String findCallerPackage() {
        // Binder.getCallingUid reports the remote process only while an IPC call is being handled;
        // outside one it returns this process's own uid.
        int callingUid = Binder.getCallingUid();
        // A null access-control context ends the lookup before any package query.
        if (AccessController.getContext() == null) {
            return null;
        }
        PackageManager packageManager = getBaseContext().getPackageManager();
        if (packageManager == null) {
            return null;
        }
        // A uid can be shared by several packages, so each is checked in turn and the first match
        // wins; a null or empty array gives null.
        String[] packagesForUid = packageManager.getPackagesForUid(callingUid);
        if (packagesForUid != null) {
            if (packagesForUid.length <= 0) {
                return null;
            }
            for (int i = 0; i < packagesForUid.length; i++) {
                PackageInfo packageInfo;
                try {
                    // Flag 64 is PackageManager.GET_SIGNATURES, which fills
                    // packageInfo.signatures. A package that cannot be found by name is logged and
                    // skipped.
                    packageInfo = packageManager.getPackageInfo(packagesForUid[i], 64);
                } catch (PackageManager.NameNotFoundException unused) {
                    Log.b("OptInService", "Select action rejected");
                    packageInfo = null;
                }
                if (packageInfo != null) {
                    Signature[] signatureArr = packageInfo.signatures;
                    if (signatureArr != null && signatureArr.length > 0) {
                        int j = 0;
                        while (true) {
                            Signature[] signatureArr2 = packageInfo.signatures;
                            if (j >= signatureArr2.length) {
                                break;
                            } else if ("30820333308202f102044b887daa300b06072a8648ce3804030500307f310b3009060355040613025553311330110603550408130a43616c69666f726e6961311230100603550407130953756e6e7976616c6531143012060355040a0c0b5961686f6f2120496e632e31163014060355040b0c0d5961686f6f21206d6f62696c653119301706035504030c105961686f6f21206d6f62696c65204341301e170d3130303232373032303432365a170d3430303232363032303432365a307f310b3009060355040613025553311330110603550408130a43616c69666f726e6961311230100603550407130953756e6e7976616c6531143012060355040a0c0b5961686f6f2120496e632e31163014060355040b0c0d5961686f6f21206d6f62696c653119301706035504030c105961686f6f21206d6f62696c65204341308201b83082012c06072a8648ce3804013082011f02818100fd7f53811d75122952df4a9c2eece4e7f611b7523cef4400c31e3f80b6512669455d402251fb593d8d58fabfc5f5ba30f6cb9b556cd7813b801d346ff26660b76b9950a5a49f9fe8047b1022c24fbba9d7feb7c61bf83b57e7c6a8a6150f04fb83f6d3c51ec3023554135a169132f675f3ae2b61d72aeff22203199dd14801c70215009760508f15230bccb292b982a2eb840bf0581cf502818100f7e1a085d69b3ddecbbcab5c36b857b97994afbbfa3aea82f9574c0b3d0782675159578ebad4594fe67107108180b449167123e84c281613b7cf09328cc8a6e13c167a8b547c8d28e0a3ae1e2bb3a675916ea37f0bfa213562f1fb627a01243bcca4f1bea8519089a883dfe15ae59f06928b665e807b552564014c3bfecf492a03818500028181009927bea77680905b22a0da8806087c8bc97332bac16527d0d6aaafcce7d0425db9ef357ef2a85cba985636a98b4364a052130913b3859787b416d06b87a0dd3e0b65c74b67876687439ed444a1f1d95f1d0acc64d6ac6598d59abd5495452660c0b273bbb26d15e52dd14295b414d49160a91aebc3ca6242d660e8905b10ad1b300b06072a8648ce3804030500032f00302c0214346ed096f5206e9ba969235f426676f100cf7eaf02141c1d9e87cab2b668cb0c16e5cf3096f3459f9b3b".equals(signatureArr2[j].toCharsString())) {
                                return packagesForUid[i];
                            } else {
                                j++;
                            }
                        }
                    }
                }
            }
            // Reached when none of the uid's packages has a matching signature.
            return null;
        }
        return null;
    }
}
