package ctrip.android.view.h5.view;

/**
 * The H5 container under its older package name; the page itself is the h5v2 container.
 */
public class H5Container extends ctrip.android.view.h5v2.view.H5Container {
}
