/*
 * Holds one integer resource identifier, fixed once by a static initializer.
 */
package resourceids;

public final class ResIdBeta {

    public static final int resourceId;

    static {
        resourceId = 2131887159;
    }
}
