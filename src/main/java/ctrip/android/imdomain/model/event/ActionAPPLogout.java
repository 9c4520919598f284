package ctrip.android.imdomain.model.event;

/**
 * The user has been signed out of the app (e.g. signed in elsewhere); chat screens close.
 */
public class ActionAPPLogout {
}
