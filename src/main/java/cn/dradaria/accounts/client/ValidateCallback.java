/*
 * Receives the outcome of a remote check: onExists when the value is already taken, onSuccess
 * otherwise.
 */
package cn.dradaria.accounts.client;

public interface ValidateCallback {
  public void onSuccess();

  public void onExists();
}
