/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.bridavik.sbfitness;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.bridavik.sbfitness.permission.C2D_MESSAGE";
    }
}
