package app.events;

/**
 * Receives an int value, such as a state or result code.
 */
public interface ValueListener {
    void onValue(int value);
}
