/*
 * Stores the same four FieldName-named parts as ConfigResult, but property values are keyed by
 * String with PropertyValue values. That is the shape ConfigJsonParser.toPropertyValues turns into
 * PropertyKey holders.
 */
package com.yahoo.android.dallarex.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import serialization.FieldName;
import element.PropertyValue;

/**
 * Holds property values, experiment meta info, check points and the log string.
 */
public class ConfigStorage {
    @FieldName("mPropertyValues")
    private HashMap<String, PropertyValue> propertyValues;
    @FieldName("mExperimentsMetaInfo")
    private HashMap<String, String> experimentsMetaInfo;
    @FieldName("mCheckPoints")
    private List<Long> checkPoints;
    @FieldName("mLogString")
    private String logString;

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

    /**
     * Unlike ConfigResult, this getter replaces a null log string with "", so it never returns
     * null.
     */
    public final String getLogString() {
        if (this.logString == null) {
            this.logString = "";
        }
        return this.logString;
    }

    public final HashMap getPropertyValues() {
        if (this.propertyValues == null) {
            this.propertyValues = new HashMap<>();
        }
        return this.propertyValues;
    }
}
