/*
 * Callback that writes an object into a context and may throw IOException.
 */
package encoders;

import java.io.IOException;

public interface ObjectEncoder<T> {
    void encode(Object value, Object context) throws IOException;
}
