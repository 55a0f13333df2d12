/*
 * Writer for strings and booleans that returns a writer, so calls chain.
 */
package encoders;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeString(String value) throws IOException;

    ValueWriter writeBoolean(boolean value) throws IOException;
}
