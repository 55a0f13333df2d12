/*
 * Holds three consecutive integer resource identifiers, assigned once in a static initializer.
 */
package obladex;

public final class ResIdDelta {

    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131166092;
        secondId = 2131166093;
        thirdId = 2131166094;
    }
}
