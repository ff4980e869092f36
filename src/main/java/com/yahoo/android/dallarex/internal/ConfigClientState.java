package com.yahoo.android.dallarex.internal;

import callbacks.ResultCallback;

import graphics.ColorSpaceKey;

import holders.ScopeHolder;

import android.content.Context;

import dallarex.fetch.BaseFetch;

/**
 * A plain mutable holder. Fields start at Java's defaults of null and zero.
 */
public final class ConfigClientState {
    public ResultCallback callback;
    public Context context;
    public int count;
    public BaseFetch request;
    public ScopeHolder scope;
    public long timeoutMs;
    public ColorSpaceKey transport;
}
