/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.brirovik.kidslearningfruits;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.brirovik.kidslearningfruits.permission.C2D_MESSAGE";
    }
}
