/*
 * Defines a single integer ID constant, STYLE_ID.
 */
package app.res.styles;

public abstract class StyleIds {
    public static final int STYLE_ID = 2131820572;
}
