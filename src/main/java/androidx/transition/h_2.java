/*
 * Holds four int constants, a to d, assigned once in the static initializer and never changed.
 */
package androidx.transition;

public abstract class h_2 {
    public static final int a;
    public static final int b;
    public static final int c;
    public static final int d;

    static {
        a = 2131231507;
        b = 2131232290;
        c = 2131232291;
        d = 2131232294;
    }
}
