package events;

/**
 * Posted on the event bus. Type 1 carries a captured key code (as text), type 2 the remaining free
 * presses, and type 3 a forced PTT release from the screen receiver.
 */
public class PttEvent {
    private final int type;
    /**
     * The class of this value depends on type; type 3 from LockScreenIntentReceiver carries a
     * Boolean.
     */
    private final Object value;

    public PttEvent(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
