/*
 * Plain mutable holder for a context, a fetch request, a retry state, a result callback, a
 * transport key, a retry count and a timeout; callers set and read the fields directly.
 */
package com.yahoo.android.dallarex.internal;

import retry.RetryState;

import app.color.ColorSpaceKey;

import app.callback.ResultCallback;

import android.content.Context;

import dallarex.fetch.BaseFetch;

public final class ConfigClientState {
    public RetryState callback;
    public Context context;
    public int retryCount;
    public BaseFetch request;
    public ResultCallback scope;
    public long timeoutMs;
    public ColorSpaceKey transport;
}
