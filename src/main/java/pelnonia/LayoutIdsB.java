/*
 * Holds two consecutive integer resource identifiers set in a static initializer.
 */
package pelnonia;

public final class LayoutIdsB {

    public static final int firstId;
    public static final int secondId;

    static {
        firstId = 2131166038;
        secondId = 2131166039;
    }
}
