/*
 * Holds a group name and a raw list of children, which ExpandListAdapter reads as SettingItem
 * objects; both fields stay null until their setters run.
 */
package app.scanner.symbology;

import java.util.ArrayList;

public class SettingGroup {
    private String name;
    private ArrayList children;

    public ArrayList getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public void setChildren(ArrayList arrayList) {
        children = arrayList;
    }

    public void setName(String string) {
        name = string;
    }
}
