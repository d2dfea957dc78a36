/*
 * Holds a package name paired with a lock time and carries it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * package name first, then time.
 */
package com.rc.features.applock.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LockAutoTime implements Parcelable {
    private long lockTime;
    @Nullable
    private String packageName;

    public LockAutoTime() {
    }

    public long getLockTime() {
        return lockTime;
    }

    @Nullable
    public String getPackageName() {
        return packageName;
    }

    public void setLockTime(long lockTime) {
        this.lockTime = lockTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeLong(this.lockTime);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Swapping the two reads would
     * misread the Parcel data.
     */
    protected LockAutoTime(Parcel in) {
        this.packageName = in.readString();
        this.lockTime = in.readLong();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<LockAutoTime> CREATOR = new Parcelable.Creator<LockAutoTime>() {
        @Override
        public LockAutoTime createFromParcel(@NonNull Parcel source) {
            return new LockAutoTime(source);
        }

        @Override
        public LockAutoTime[] newArray(int size) {
            return new LockAutoTime[size];
        }
    };
}
