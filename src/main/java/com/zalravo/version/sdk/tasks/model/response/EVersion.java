/*
 * Carries a new app version across an intent as a Parcelable, as VersionLoadDialog does with its
 * data extra. The dialog shows name and notes, downloads versionPath, and hides its close button
 * when forcedUpdate is "1".
 */
package com.zalravo.version.sdk.tasks.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * APP 新版本信息
 */
public class EVersion implements Parcelable {

    private long versionNum;
    private String versionName;
    private String versionPath;
    private String updateInformation;
    /**
     * "1" 强制更新
     */
    private String forcedUpdate;

    public long getVersionNum() {
        return versionNum;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public String getUpdateInformation() {
        return updateInformation;
    }

    public String getForcedUpdate() {
        return forcedUpdate;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, a long then four strings;
     * changing one side alone garbles every later field.
     */
    protected EVersion(Parcel in) {
        versionNum = in.readLong();
        versionName = in.readString();
        versionPath = in.readString();
        updateInformation = in.readString();
        forcedUpdate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(versionNum);
        dest.writeString(versionName);
        dest.writeString(versionPath);
        dest.writeString(updateInformation);
        dest.writeString(forcedUpdate);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR to rebuild instances when the extra is read.
     */
    public static final Creator<EVersion> CREATOR = new Creator<EVersion>() {
        @Override
        public EVersion createFromParcel(Parcel in) {
            return new EVersion(in);
        }

        @Override
        public EVersion[] newArray(int size) {
            return new EVersion[size];
        }
    };
}
