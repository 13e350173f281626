/*
 * Holds two int constants, set once in the static initializer.
 */
package app.ids;

public abstract class ViewIds {
    public static final int titleViewId;
    public static final int summaryViewId;

    static {
        titleViewId = 2131296258;
        summaryViewId = 2131296307;
    }
}
