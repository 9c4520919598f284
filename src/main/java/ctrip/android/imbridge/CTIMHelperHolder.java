/*
 * Holds one helper of each kind in static fields for the chat kit to read. Each getter creates its
 * base-class helper the first time it finds none and keeps it, so later calls return that same
 * object. A setter replaces what is held, so it should run before the kit first reads that helper;
 * code that already holds the default keeps it.
 */
package ctrip.android.imbridge;

import ctrip.android.imbridge.helper.CTIMAppInfoHelper;
import ctrip.android.imbridge.helper.CTIMEventHelper;
import ctrip.android.imbridge.helper.CTIMFileDownloadHelper;
import ctrip.android.imbridge.helper.CTIMImageDisplayHelper;
import ctrip.android.imbridge.helper.CTIMImagePickHelper;
import ctrip.android.imbridge.helper.CTIMMapHelper;
import ctrip.android.imbridge.helper.CTIMMobileConfigHelper;
import ctrip.android.imbridge.helper.CTIMNotificationHelper;
import ctrip.android.imbridge.helper.CTIMPermissionHelper;
import ctrip.android.imbridge.helper.CTIMSessionIdHelper;
import ctrip.android.imbridge.helper.CTIMUrlHelper;
import ctrip.android.imbridge.helper.CTIMUserHelper;
import ctrip.android.imbridge.helper.CTIMUtilHelper;
import ctrip.android.imbridge.helper.CTIMValetConfigHelper;

/**
 * The chat kit's hold on the app: the app sets one helper of each kind at start (ImBootstrap,
 * TPSharkTask) and the kit reads them here. A helper the app never set answers with its base
 * class's plain behaviour.
 */
public class CTIMHelperHolder {
    /**
     * Each field is null until its setter or its getter fills it.
     */
    private static CTIMUserHelper userHelper;
    private static CTIMMobileConfigHelper mobileConfigHelper;
    private static CTIMAppInfoHelper appInfoHelper;
    private static CTIMUrlHelper urlHelper;
    private static CTIMFileDownloadHelper fileDownloadHelper;
    private static CTIMImageDisplayHelper imageDisplayHelper;
    private static CTIMPermissionHelper permissionHelper;
    private static CTIMMapHelper mapHelper;
    private static CTIMNotificationHelper pushHelper;
    private static CTIMUtilHelper utilHelper;
    private static CTIMSessionIdHelper sessionIdHelper;
    private static CTIMValetConfigHelper valetConfigHelper;
    private static CTIMImagePickHelper imagePickHelper;
    private static CTIMEventHelper eventHelper;

    /**
     * Example: with no setUserHelper call, the first call stores a new CTIMUserHelper and each
     * later call returns it.
     */
    public static CTIMUserHelper getUserHelper() {
        if (userHelper == null) userHelper = new CTIMUserHelper();
        return userHelper;
    }

    /**
     * Passing null clears the field, so the next get creates a fresh default.
     */
    public static void setUserHelper(CTIMUserHelper helper) {
        userHelper = helper;
    }

    /**
     * Creates and keeps the base helper when none was set.
     */
    public static CTIMMobileConfigHelper getMobileConfigHelper() {
        if (mobileConfigHelper == null) mobileConfigHelper = new CTIMMobileConfigHelper();
        return mobileConfigHelper;
    }

    public static void setMobileConfigHelper(CTIMMobileConfigHelper helper) {
        mobileConfigHelper = helper;
    }

    /**
     * Creates and keeps the base helper when none was set, so callers never get null.
     */
    public static CTIMAppInfoHelper getAppInfoHelper() {
        if (appInfoHelper == null) appInfoHelper = new CTIMAppInfoHelper();
        return appInfoHelper;
    }

    public static void setAppInfoHelper(CTIMAppInfoHelper helper) {
        appInfoHelper = helper;
    }

    /**
     * Lazily falls back to the base URL helper and keeps it.
     */
    public static CTIMUrlHelper getUrlHelper() {
        if (urlHelper == null) urlHelper = new CTIMUrlHelper();
        return urlHelper;
    }

    public static void setUrlHelper(CTIMUrlHelper helper) {
        urlHelper = helper;
    }

    /**
     * Lazily falls back to the base download helper and keeps it.
     */
    public static CTIMFileDownloadHelper getFileDownloadHelper() {
        if (fileDownloadHelper == null) fileDownloadHelper = new CTIMFileDownloadHelper();
        return fileDownloadHelper;
    }

    public static void setFileDownloadHelper(CTIMFileDownloadHelper helper) {
        fileDownloadHelper = helper;
    }

    /**
     * Lazily falls back to the base image display helper and keeps it.
     */
    public static CTIMImageDisplayHelper getImageDisplayHelper() {
        if (imageDisplayHelper == null) imageDisplayHelper = new CTIMImageDisplayHelper();
        return imageDisplayHelper;
    }

    public static void setImageDisplayHelper(CTIMImageDisplayHelper helper) {
        imageDisplayHelper = helper;
    }

    /**
     * Lazily falls back to the base permission helper and keeps it.
     */
    public static CTIMPermissionHelper getPermissionHelper() {
        if (permissionHelper == null) permissionHelper = new CTIMPermissionHelper();
        return permissionHelper;
    }

    public static void setPermissionHelper(CTIMPermissionHelper helper) {
        permissionHelper = helper;
    }

    /**
     * Lazily falls back to the base map helper and keeps it.
     */
    public static CTIMMapHelper getMapHelper() {
        if (mapHelper == null) mapHelper = new CTIMMapHelper();
        return mapHelper;
    }

    public static void setMapHelper(CTIMMapHelper helper) {
        mapHelper = helper;
    }

    /**
     * Named for push, but it holds a CTIMNotificationHelper, set by setPushHelper.
     */
    public static CTIMNotificationHelper getPushHelper() {
        if (pushHelper == null) pushHelper = new CTIMNotificationHelper();
        return pushHelper;
    }

    public static void setPushHelper(CTIMNotificationHelper helper) {
        pushHelper = helper;
    }

    /**
     * Lazily falls back to the base util helper and keeps it.
     */
    public static CTIMUtilHelper getUtilHelper() {
        if (utilHelper == null) utilHelper = new CTIMUtilHelper();
        return utilHelper;
    }

    public static void setUtilHelper(CTIMUtilHelper helper) {
        utilHelper = helper;
    }

    /**
     * Lazily falls back to the base session id helper and keeps it.
     */
    public static CTIMSessionIdHelper getSessionIdHelper() {
        if (sessionIdHelper == null) sessionIdHelper = new CTIMSessionIdHelper();
        return sessionIdHelper;
    }

    public static void setSessionIdHelper(CTIMSessionIdHelper helper) {
        sessionIdHelper = helper;
    }

    /**
     * Lazily falls back to the base valet config helper and keeps it.
     */
    public static CTIMValetConfigHelper getValetConfigHelper() {
        if (valetConfigHelper == null) valetConfigHelper = new CTIMValetConfigHelper();
        return valetConfigHelper;
    }

    public static void setValetConfigHelper(CTIMValetConfigHelper helper) {
        valetConfigHelper = helper;
    }

    /**
     * Lazily falls back to the base image pick helper and keeps it.
     */
    public static CTIMImagePickHelper getImagePickHelper() {
        if (imagePickHelper == null) imagePickHelper = new CTIMImagePickHelper();
        return imagePickHelper;
    }

    public static void setImagePickHelper(CTIMImagePickHelper helper) {
        imagePickHelper = helper;
    }

    /**
     * A default CTIMEventHelper keeps its own list of named-event listeners, so replacing it later
     * with setEventHelper leaves the listeners registered on the old one behind.
     */
    public static CTIMEventHelper getEventHelper() {
        if (eventHelper == null) eventHelper = new CTIMEventHelper();
        return eventHelper;
    }

    /**
     * Listeners registered on the helper held before this call are not carried over.
     */
    public static void setEventHelper(CTIMEventHelper helper) {
        eventHelper = helper;
    }
}
