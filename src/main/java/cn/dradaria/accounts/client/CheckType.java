/*
 * Selects which identifier a remote check sends and which result field is read from the reply.
 */
package cn.dradaria.accounts.client;

enum CheckType {
  USERNAME, EMAIL, MOBILE
}
