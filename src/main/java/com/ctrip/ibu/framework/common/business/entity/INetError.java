/*
 * Lets callers read an error's code as a string, whatever its origin.
 */
package com.ctrip.ibu.framework.common.business.entity;

public interface INetError {
  String getErrorCode();
}
