/*
 * Defines three consecutive integer ID constants.
 */
package app.res.attrs;

public abstract class ResourceIdTriple {
    public static final int ID_FIRST = 2131099798;
    public static final int ID_SECOND = 2131099799;
    public static final int ID_THIRD = 2131099800;
}
