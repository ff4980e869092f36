package com.yahoo.android.dallarex;

/**
 * Unchecked exception that defines no message or cause of its own.
 */
@SuppressWarnings("serial")
public class InvalidConfigurationException extends RuntimeException {
}
