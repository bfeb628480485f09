/*
 * Holds one constant, _all, whose value is zero; nothing else.
 */
package coder.apps.space.library;

public class BR {
    public static final int _all = 0;
}
