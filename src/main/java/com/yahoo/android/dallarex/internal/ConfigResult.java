/*
 * Carries one parsed configuration: the property holders, each experiment's assigned variant, the
 * check point times in seconds, and the log string. The FieldName annotations give the same
 * m-prefixed names that ConfigStorage uses.
 */
package com.yahoo.android.dallarex.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import serialization.FieldName;

/**
 * Holds fetched configuration.
 */
public class ConfigResult {
    @FieldName("mLogString")
    private String logString = "";
    @FieldName("mPropertyValues")
    private HashMap<PropertyKey, ConfigValueHolder> propertyValues;
    @FieldName("mExperimentsMetaInfo")
    private HashMap<String, String> experimentsMetaInfo;
    @FieldName("mCheckPoints")
    private List<Long> checkPoints;

    public ConfigResult(HashMap propertyValues, HashMap experimentsMetaInfo, HashSet checkPoints, String logString) {
        this.propertyValues = propertyValues;
        this.experimentsMetaInfo = experimentsMetaInfo;
        // Copies the set into a list, so a null set throws NullPointerException, and later changes
        // to the set do not show here.
        this.checkPoints = new ArrayList<>(checkPoints);
        this.logString = logString;
    }

    /**
     * Apart from getLogString, the getters replace a null field with an empty collection and
     * return that same object. Callers may therefore add to it, and getLogString may return null.
     */
    public final List getCheckPoints() {
        if (this.checkPoints == null) {
            this.checkPoints = new ArrayList<>();
        }
        return this.checkPoints;
    }

    public final HashMap getExperimentsMetaInfo() {
        if (this.experimentsMetaInfo == null) {
            this.experimentsMetaInfo = new HashMap<>();
        }
        return this.experimentsMetaInfo;
    }

    public final String getLogString() {
        return this.logString;
    }

    public final HashMap getPropertyValues() {
        if (this.propertyValues == null) {
            this.propertyValues = new HashMap<>();
        }
        return this.propertyValues;
    }

    /**
     * Empty means no property holders, even when meta info or check points are present.
     */
    public final boolean isEmpty() {
        HashMap<PropertyKey, ConfigValueHolder> hashMap = this.propertyValues;
        return hashMap == null || hashMap.size() == 0;
    }
}
