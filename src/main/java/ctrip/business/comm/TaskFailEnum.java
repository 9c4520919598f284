package ctrip.business.comm;

/**
 * Why a connection task failed.
 */
public enum TaskFailEnum {
    NO_FAIL,
    CONNECTION_FAIL,
    SEND_DATA_FAIL,
    RECEIVE_LENGTH_FAIL,
    RECEIVE_BODY_FAIL,
    TIMEOUT_FAIL,
    DISCONNECT_FAIL,
    EXCEPTION_DISCONNECT
}
