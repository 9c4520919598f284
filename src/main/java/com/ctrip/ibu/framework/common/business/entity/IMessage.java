/*
 * Lets callers read a display message from any error type that implements it.
 */
package com.ctrip.ibu.framework.common.business.entity;

public interface IMessage {
  String getErrorMessage();
}
