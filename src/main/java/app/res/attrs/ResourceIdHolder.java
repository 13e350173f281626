/*
 * Defines a single integer ID constant, ATTR_ID.
 */
package app.res.attrs;

public abstract class ResourceIdHolder {
    public static final int ATTR_ID = 2130903985;
}
