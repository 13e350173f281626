/*
 * Holds a group's name and its list of child items behind plain accessors; the list is stored and
 * returned as the same object, not copied.
 */
package app.scansettings;

import java.util.ArrayList;

public class SettingsGroup {
    private String name;
    private ArrayList children;

    public ArrayList getChildren() {
        return this.children;
    }

    public String getName() {
        return this.name;
    }

    public void setChildren(ArrayList list) {
        this.children = list;
    }

    public void setName(String str) {
        this.name = str;
    }
}
