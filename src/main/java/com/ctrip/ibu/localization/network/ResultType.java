package com.ctrip.ibu.localization.network;

/** Outcome field of a Shark service response. */
public enum ResultType {
    Success, Failure
}
