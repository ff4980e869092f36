package com.yahoo.android.dallarex.internal

/** The config SDK's own listener on the b-cookie refresh it starts at init. */
class InternalUtils
