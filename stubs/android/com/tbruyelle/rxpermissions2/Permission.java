/*
 * Stand-in for RxPermissions 2's Permission (com.tbruyelle.rxpermissions2), a library that no
 * registry here serves. Written from the app's use in SplashActivity.askPermission: the result of
 * a permission request, read through its public fields.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    /** The permission's name; for a combined result, the names joined with ", ". */
    public final String name;
    /** True when every permission asked for is granted. */
    public final boolean granted;
    /** True when a refused permission should be explained to the user before asking again. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}
