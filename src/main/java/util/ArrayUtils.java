package util;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class ArrayUtils {
    /**
     * Every input array must be non-null; a null element throws.
     */
    public static <T> T[] concatArrays(T[]... input) {
        // With no arguments, the empty result takes the element type of input's T[] component.
        if (input.length == 0) return (T[]) Array.newInstance(input.getClass().getComponentType().getComponentType(), 0);
        int len = 0;
        for (int i = 0; i < input.length; i++)
            len += input[i].length;
        // The result takes the first array's runtime type, so later arrays must hold compatible
        // elements or arraycopy throws.
        T[] result = Arrays.copyOf(input[0], len);
        int dest = input[0].length;
        for (int i = 1; i < input.length; i++) {
            System.arraycopy(input[i], 0, result, dest, input[i].length);
            dest += input[i].length;
        }
        return result;
    }
}
