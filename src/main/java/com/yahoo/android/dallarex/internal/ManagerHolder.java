package com.yahoo.android.dallarex.internal;

/**
 * Holds one DallaRexSdk reference, fixed at construction.
 */
public final class ManagerHolder {
    public final DallaRexSdk manager;

    public ManagerHolder(DallaRexSdk manager) {
        this.manager = manager;
    }
}
