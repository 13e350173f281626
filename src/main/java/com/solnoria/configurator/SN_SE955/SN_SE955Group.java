/*
 * Holds one named group of SN_SE955Child entries; the adapter reads the name for header rows and
 * the list for child counts.
 */
package com.solnoria.configurator.SN_SE955;

import java.util.ArrayList;

// 그룹 리스트 값 지정
public class SN_SE955Group {

    private String Name;
    private ArrayList<SN_SE955Child> Items;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public ArrayList<SN_SE955Child> getItems() {
        return Items;
    }

    public void setItems(ArrayList<SN_SE955Child> items) {
        Items = items;
    }

}
