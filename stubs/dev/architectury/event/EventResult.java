// Stand-in for Architectury's listener result.
package dev.architectury.event;

/**
 * Architectury also has true and default results.
 */
public enum EventResult {
    PASS, FALSE;

    public static EventResult pass() { return PASS; }
    public static EventResult interruptFalse() { return FALSE; }
    public boolean isFalse() { return this == FALSE; }
}
