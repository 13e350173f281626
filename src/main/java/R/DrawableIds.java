/*
 * Holds one integer constant, used as a view tag key.
 */
package R;

public abstract class DrawableIds {
    public static final int DRAWABLE_ID = 2131232312;
}
