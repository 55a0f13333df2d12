/*
 * Holds three integer resource identifiers, each assigned once when the class initializes.
 */
package pelnonia;

public final class LayoutIdsA {

    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2130968623;
        secondId = 2130969135;
        thirdId = 2130969360;
    }
}
