/*
 * One class serving three roles, chosen by constructor: target, source and auxiliary hold
 * different types in each, and a method that casts them to another role's type throws
 * ClassCastException. Built with an Application and AppStateUpdater, it starts a HandlerThread
 * that subscribes to connectivity, telephony and configuration changes. It also registers
 * lifecycle callbacks and runs a task every ten seconds. Its send methods write device state into
 * the updater's CrashContext while holding that context's monitor. Built with a Paint, its
 * accessors translate integer codes into Paint settings; the four-argument constructor only stores
 * its arguments.
 */
package com.yahoo.mobile.client.share.crashmanager;

import app.core.flow.LanguageContinuation;
import tasks.LifecycleCallbacks;
import app.util2.CrashUtils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BlendModeColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import graphics.BlendModeHelper;
import graphics.ColorFilterHolder;
import graphics.ColorPacker;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;

import channels.Emitter;
import flow.Flow;

/**
 * Stores auxiliary variables needed to monitor device state.
 */
public final class CrashContextHelper
{
    /* Fields ------------------------------------------------------------------------------------------------------ */

    /* App state updater, paint or flow, depending on the constructor used */
    public final Object target;

    /**
     * Set to 0, 3 or the given capacity by the respective constructors; setBlendMode treats it as
     * the last blend mode applied.
     */
    public int cachedFlags;

    /* Application, shader or emitter, depending on the constructor used */
    public Object source;

    /* Executor, color filter or coroutine context, depending on the constructor used */
    public Object auxiliary;

    /* Initialization ---------------------------------------------------------------------------------------------- */

    public CrashContextHelper(
            final Application context,
            final AppStateUpdater appStateUpdater,
            final boolean telephonyEnabled)
    {
        // The executor must exist before the periodic task is scheduled on it below.
        this.auxiliary = Executors.newSingleThreadScheduledExecutor();
        this.cachedFlags = 0;
        this.source = context;
        this.target = appStateUpdater;

        // The thread's onLooperPrepared calls the three start methods, so registration runs there,
        // not on the caller's thread.
        final CrashHelperThread helperThread =
            new CrashHelperThread(this, telephonyEnabled);
        helperThread.start();

        try {
            // A failure here is logged and does not stop the periodic task from being scheduled.
            context.registerActivityLifecycleCallbacks(new LifecycleCallbacks(2, this));
        }
        catch (final RuntimeException ex) {
            CrashUtils.logException(ex, "in YCrashContextHelper.startActivityLifecycleUpdates");
        }

        try {
            // Starts at once and repeats every ten seconds on the executor's single thread; if one
            // run throws, the executor suppresses later runs.
            final LanguageContinuation update = new LanguageContinuation( 14,this);
            ((ScheduledExecutorService) auxiliary).scheduleAtFixedRate(update, 0, 10, TimeUnit.SECONDS);
        }
        catch (final RuntimeException ex) {
            CrashUtils.logException(ex, "in YCrashContextHelper.startPeriodicUpdates");
        }
    }

    /* Logic ------------------------------------------------------------------------------------------------------- */

    public static void startConnectivityUpdates(final CrashContextHelper helper)
    {
        // source holds the Application only in this role.
        final Application context = (Application) helper.source;
        final ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The argument is evaluated here, so a SecurityException from getActiveNetworkInfo is
        // thrown before sendConnectivityUpdate's own catch and skips registering the receiver.
        try {
            helper.sendConnectivityUpdate(connectivityManager.getActiveNetworkInfo());
        }
        catch (final SecurityException ex) {
            return;
        }
        final BroadcastReceiver connectivityReceiver =
            new ConnectivityReceiver(helper, connectivityManager);
        // new Handler() binds to the calling thread's looper, the helper thread when called from
        // onLooperPrepared, so broadcasts are delivered there.
        context.registerReceiver(
            connectivityReceiver,
            new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            null,
            new Handler());
    }

    public static void startTelephonyUpdates(final CrashContextHelper helper)
    {
        final Application context = (Application) helper.source;
        final TelephonyManager telephonyManager =
            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Same pattern: the operator name is read before the call, so a SecurityException
            // returns without listening.
            helper.sendOperatorNameUpdate(telephonyManager.getNetworkOperatorName());
        }
        catch (final SecurityException ex) {
            return;
        }
        // The listener re-reads the operator name on every service-state change.
        telephonyManager.listen(
            new TelephonyStateListener(helper, telephonyManager),
            PhoneStateListener.LISTEN_SERVICE_STATE);
    }

    public static void startConfigurationUpdates(final CrashContextHelper helper)
    {
        final ConfigurationListener configurationListener =
            new ConfigurationListener(helper);
        final Application applicationContext = (Application) helper.source;
        // After registering, the current configuration is pushed once, so locale and orientation
        // are filled before the first change arrives.
        applicationContext.registerComponentCallbacks(configurationListener);

        final Configuration configuration =
            applicationContext.getResources().getConfiguration();
        helper.sendConfigurationUpdate(configuration);
    }

    /* Updates ----------------------------------------------------------------------------------------------------- */

    /**
     * Forwards an activity lifecycle state to the app state updater.
     * @param activity lifecycle state code.
     */
    public static void sendActivityLifecycleUpdate(
            final CrashContextHelper crashContextHelper,
            final int activity)
    {
        // Runtime failures, including a target of another type, are logged rather than thrown.
        try {
            ((AppStateUpdater) crashContextHelper.target).updateAppState(activity);
        }
        catch (final RuntimeException ex) {
            CrashUtils.logException(
                ex,
                "in YCrashContextHelper.sendActivityLifecycleUpdate");
        }
    }

    public void sendOperatorNameUpdate(final String operatorName)
    {
        try {
            final CrashContext context = ((AppStateUpdater) target).context;
            // Locks the same monitor as CrashContext's synchronized setters, so this writeString's
            // position moves can't interleave with theirs.
            synchronized (context) {
                // With carrier names off, the slot keeps the empty string written at construction.
                if (context.includeCarrierName) {
                    context.writeString(operatorName, CrashContext.OPERATOR_NAME, 100);
                }
            }
        }
        catch (final RuntimeException ex) {
            CrashUtils.logException(ex, "in YCrashContextHelper.sendOperatorNameUpdate");
        }
    }

    /* Accessors ---------------------------------------------------------------------------------------------------- */

    public int getStrokeCapCode() {
        final Paint paint = (Paint) target;
        final Paint.Cap cap = paint.getStrokeCap();
        // SQUARE maps to 2, ROUND to 1 and anything else to 0, the codes setStrokeCap2 accepts.
        return cap == Paint.Cap.SQUARE ? 2 : cap == Paint.Cap.ROUND ? 1 : 0;
    }

    public void setStrokeCap2(int cap) {
        final Paint paint = (Paint) target;

        final Paint.Cap cap2;
        // A code matching none of 2, 1 or 0 falls back to BUTT, the same result as 0.
        if (ColorPacker.matchesCap(cap, 2)) {
            cap2 = Paint.Cap.SQUARE;
        }
        else if (ColorPacker.matchesCap(cap, 1)) {
            cap2 = Paint.Cap.ROUND;
        }
        else if (ColorPacker.matchesCap(cap, 0)) {
            cap2 = Paint.Cap.BUTT;
        }
        else {
            cap2 = Paint.Cap.BUTT;
        }

        paint.setStrokeCap(cap2);
    }

    public void setStrokeJoin2(int join) {
        final Paint paint = (Paint) target;
        // 0 gives MITER, 2 BEVEL, 1 ROUND, and an unmatched code also MITER.
        final Paint.Join join2 =
            ColorPacker.matchesJoin(join, 0)
                ? Paint.Join.MITER
                : ColorPacker.matchesJoin(join, 2)
                ? Paint.Join.BEVEL
                : ColorPacker.matchesJoin(join, 1)
                ? Paint.Join.ROUND
                : Paint.Join.MITER;

        paint.setStrokeJoin(join2);
    }

    public int getStrokeJoinCode() {
        final Paint paint = (Paint) target;
        final Paint.Join join = paint.getStrokeJoin();
        // BEVEL maps to 2, ROUND to 1 and otherwise 0, matching the codes setStrokeJoin2 accepts.
        return join == Paint.Join.BEVEL
            ? 2
            : join == Paint.Join.ROUND ? 1 : 0;
    }

    public void setStrokeWidth2(float width) {
        final Paint paint = (Paint) target;
        paint.setStrokeWidth(width);
    }


    public void setStyle2(int style) {
        final Paint paint = (Paint) target;
        // Only 1 selects STROKE; every other value gives FILL.
        final Paint.Style style2 =
            style == 1
                ? Paint.Style.STROKE
                : Paint.Style.FILL;
        paint.setStyle(style2);
    }

    public void setAlpha2(float alpha) {
        // Scales a 0–1 alpha to 0–255 with half-even rounding: 0.5 gives 127.5, which rint rounds
        // to 128.
        final int alpha2 = (int) Math.rint(alpha * 255.0f);
        ((Paint) target).setAlpha(alpha2);
    }

    public void setBlendMode(int mode) {
        // Skips the Paint update when the mode matches the cached one; since the Paint constructor
        // caches 3, a first call with a mode matching 3 changes nothing.
        if (!ColorPacker.equalsBlend(cachedFlags, mode)) {
            cachedFlags = mode;

            BlendModeHelper.INSTANCE.apply((Paint) target, mode);
        }
    }

    public void setColor2(long colorRGB) {

        final int nativeColor = ColorPacker.toArgbColor(colorRGB);
        ((Paint) target).setColor(nativeColor);
    }

    public void setColorFilter2(ColorFilterHolder filter) {
        // The holder is kept in auxiliary; a null holder clears the paint's filter.
        auxiliary = filter;

        final BlendModeColorFilter filter2 = filter != null ? filter.blendFilter : null;
        ((Paint) target).setColorFilter(filter2);
    }

    public void setBitmapFiltering(int filterQuality) {
        // Filtering is on exactly when ColorPacker.isBitSet(filterQuality, 0) returns false.
        final boolean isEnabled = !ColorPacker.isBitSet(filterQuality, 0);
        ((Paint) target).setFilterBitmap(isEnabled);
    }

    public void setShader2(Shader shader) {
        // The shader is kept in source as well as set on the paint.
        this.source = shader;
        ((Paint) target).setShader(shader);
    }

    public void sendConnectivityUpdate(NetworkInfo info) {
        try {

            CrashContext crashContext = ((AppStateUpdater) target).context;
            synchronized (crashContext) {
                // -1 marks an update with no active network, distinct from the -2 the context
                // holds before any update.
                int connectivityState = -1;
                int connectivityType = -1;

                if (info != null) {
                    // The state is stored as its enum ordinal, so the number follows
                    // NetworkInfo.State's declaration order.
                    connectivityState = info.getState().ordinal();
                    connectivityType = info.getType();
                }

                // Absolute puts, so the buffer's position is not moved.
                crashContext.buffer.putInt(CrashContext.CONNECTIVITY_STATE, connectivityState);
                crashContext.buffer.putInt(CrashContext.CONNECTIVITY_TYPE, connectivityType);
            }
        }
        catch (RuntimeException ex) {
            CrashUtils.logException(ex, "in YCrashContextHelper.sendConnectivityUpdate");
        }
    }

    public void sendConfigurationUpdate(Configuration config) {
        try {
            CrashContext context = ((AppStateUpdater) target).context;
            synchronized (context) {
                if (context.includeLocaleName) {
                    // Locale.toString gives values such as "en_US"; a null locale throws, is
                    // logged below, and the orientation is then not written.
                    context.writeString(config.locale.toString(), CrashContext.LOCALE_NAME, 100);
                }
                int orientation = config.orientation;
                // The orientation is stored whatever includeLocaleName says.
                context.buffer.putInt(CrashContext.ORIENTATION, orientation);
            }
        }
        catch (RuntimeException ex) {
            CrashUtils.logException(ex, "in YCrashContextHelper.sendConfigurationUpdate");
        }
    }

    public CrashContextHelper(Paint context) {
        // source and auxiliary stay null in this role until setShader2 or setColorFilter2 fills
        // them.
        this.target = context;
        this.cachedFlags = 3;
    }

    public CrashContextHelper(int capacity, CoroutineContext context, Emitter emitter, Flow flow) {
        // Only stores its arguments; no method here reads this role's fields.
        this.target = flow;
        this.cachedFlags = capacity;
        this.source = emitter;
        this.auxiliary = context;
    }

}
