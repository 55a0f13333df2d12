package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArrayUtilsTest {
    @Test
    public void noArraysGiveAnEmptyArrayOfTheElementType() {
        String[] joined = ArrayUtils.concatArrays(new String[0][]);
        assertEquals(0, joined.length);
    }
}
