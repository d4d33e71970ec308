/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package sct.sphoto;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "sct.sphoto.permission.C2D_MESSAGE";
    }
}
