package com.yahoo.android.dallarex.internal;

/**
 * Empty final class: it declares no fields or methods.
 */
public final class ConfigMarker {
}
