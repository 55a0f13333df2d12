/*
 * Callback that encodes one value into a given context.
 */
package encoders;

import java.io.IOException;

public interface ValueEncoder<T> {
    void encode(Object value, Object context) throws IOException;
}
