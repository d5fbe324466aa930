/*
 * Holds a single permission name as a string constant in a nested class.
 */
package com.seltanix.wdjn;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";

        public permission() {
        }
    }
}
