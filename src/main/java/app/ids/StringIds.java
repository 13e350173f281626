/*
 * Holds one int constant set in the static initializer.
 */
package app.ids;

public abstract class StringIds {
    public static final int labelStringId;

    static {
        labelStringId = 2131689472;
    }
}
