/*
 * Holds one integer resource identifier, assigned once in a static initializer.
 */
package app.view;

public final class ResIdEta {

    public static final int resourceId;

    static {
        resourceId = 2131296896;
    }
}
