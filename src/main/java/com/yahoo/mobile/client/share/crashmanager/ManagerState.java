/*
 * Three plain states, uninitialized, disabled and enabled, with no fields or behavior.
 */
package com.yahoo.mobile.client.share.crashmanager;

public enum ManagerState {

  UNINITIALIZED,
  DISABLED,
  ENABLED;

  private ManagerState() {
  }
}
