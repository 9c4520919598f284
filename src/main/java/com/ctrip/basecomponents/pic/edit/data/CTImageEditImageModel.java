/*
 * Carries the paths of one image through an edit (the original, the remote copy and the edited
 * result) plus a location JSON string. It is Parcelable so Android can pass it between components.
 */
package com.ctrip.basecomponents.pic.edit.data;

import android.os.Parcel;
import android.os.Parcelable;

import ctrip.foundation.ProguardKeep;

/**
 * @Description 传输的图片数据
 */
@ProguardKeep
public class CTImageEditImageModel implements Parcelable {
    public static final String TAG = "CTImageEditImageModel";

    /**
     * Rebuilds an instance through the protected Parcel constructor; newArray only allocates an
     * empty array.
     */
    public static final Creator<CTImageEditImageModel> CREATOR = new Creator<CTImageEditImageModel>() {
        @Override
        public CTImageEditImageModel createFromParcel(Parcel in) {
            return new CTImageEditImageModel(in);
        }

        @Override
        public CTImageEditImageModel[] newArray(int size) {
            return new CTImageEditImageModel[size];
        }
    };

    private String mOrgImagePath;//原始图片
    private String mRemoteImagePath;//云端图片
    private String mEditImagePath;//编辑图片
    private String mLbsJsonString;//位置信息

    public CTImageEditImageModel(){

    }

    public String getEditImagePath() {
        return mEditImagePath;
    }

    public String getLbsJsonString() {
        return mLbsJsonString;
    }

    public String getOrgImagePath() {
        return mOrgImagePath;
    }

    public String getRemoteImagePath() {
        return mRemoteImagePath;
    }

    public void setEditImagePath(String editImagePath) {
        mEditImagePath = editImagePath;
    }

    public void setLbsJsonString(String lbsJsonString) {
        mLbsJsonString = lbsJsonString;
    }

    public void setOrgImagePath(String orgImagePath) {
        mOrgImagePath = orgImagePath;
    }

    public void setRemoteImagePath(String remoteImagePath) {
        mRemoteImagePath = remoteImagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the order edit, original, remote, location. The Parcel constructor
     * must read them in exactly this order, because a Parcel stores no field names and any
     * mismatch silently swaps the paths.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mEditImagePath);
        dest.writeString(this.mOrgImagePath);
        dest.writeString(this.mRemoteImagePath);
        dest.writeString(this.mLbsJsonString);
    }

    /**
     * A null string written with writeString comes back as null from readString.
     */
    protected CTImageEditImageModel(Parcel in) {
        this.mEditImagePath = in.readString();
        this.mOrgImagePath = in.readString();
        this.mRemoteImagePath = in.readString();
        this.mLbsJsonString = in.readString();
    }
}
