/*
 * Holds one integer resource identifier, set once in a static initializer.
 */
package obladex;

public final class ResIdGamma {

    public static final int resourceId;

    static {
        resourceId = 2130969437;
    }
}
