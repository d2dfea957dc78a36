package com.rc.features.applock.models;

import org.litepal.crud.DataSupport;

/**
 * A package in the favourites table.
 */
public class FaviterInfo extends DataSupport {
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
