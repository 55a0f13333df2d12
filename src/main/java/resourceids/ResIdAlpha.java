/*
 * Holds one integer resource identifier, assigned during static class initialization.
 */
package resourceids;

public final class ResIdAlpha {

    public static final int resourceId;

    static {
        resourceId = 2130968865;
    }
}
