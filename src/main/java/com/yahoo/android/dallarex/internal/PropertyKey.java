/*
 * Immutable pair of a non-null domain and key, used as the map key for configuration values and
 * compared on both parts.
 */
package com.yahoo.android.dallarex.internal;

import serialization.FieldName;

/**
 * Two-part property key made of a domain and a key, written as "domain:key".
 */
public class PropertyKey {
    @FieldName("domain")
    private final String domain;
    @FieldName("key")
    private final String key;

    public PropertyKey(String domain, String key) {
        if (domain == null || key == null) {
            throw new NullPointerException("Domain or key is null");
        }
        this.domain = domain;
        this.key = key;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PropertyKey)) {
            return false;
        }
        PropertyKey propertyKey = (PropertyKey) obj;
        if (!this.domain.equals(propertyKey.domain)) {
            return false;
        }
        if (!this.key.equals(propertyKey.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.key.hashCode();
        // The sum ignores order, so ("a","b") and ("b","a") share a hash, though equals still
        // tells them apart.
        return this.domain.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        int length = this.domain.length();
        int capacity = this.key.length() + length + 1;
        // ConfigJsonParser.toPropertyValues splits on the first colon, so a key with colons
        // survives this form but a domain with one does not: domain "a:b" with key "c" reads back
        // as "a" and "b:c".
        return new StringBuilder(capacity).append(this.domain).append(':').append(this.key).toString();
    }
}
