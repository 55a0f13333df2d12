/*
 * Immutable field name paired with a property map, used to label values passed to an encoder
 * context. The constructor is private, so every instance comes from of, which supplies an empty
 * map. Two descriptors with the same name are therefore equal.
 */
package encoders;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map<Class<?>, Object> properties;

    private FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public String getName() {
        return this.name;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FieldDescriptor))
            return false;
        FieldDescriptor that = (FieldDescriptor)o;
        return (this.name.equals(that.name) && this.properties.equals(that.properties));
    }

    public int hashCode() {
        // Hashes the same parts equals compares: a name hash h with an empty map gives 31*h + 0.
        return this.name.hashCode() * 31 + this.properties.hashCode();
    }

    public String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
