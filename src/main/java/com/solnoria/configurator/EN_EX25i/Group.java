/*
 * Holds one list header: a name and the Child rows under it. setItems stores the given list
 * itself, not a copy.
 */
package com.solnoria.configurator.EN_EX25i;

import java.util.ArrayList;

public class Group {
    private String Name;
    private ArrayList<Child> Items;


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public ArrayList<Child> getItems() {
        return Items;
    }

    public void setItems(ArrayList<Child> Items) {
        this.Items = Items;
    }
}
