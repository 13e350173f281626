/*
 * Holds one settings row shown in the expandable list: a setting name and its value, both kept as
 * strings with no checks.
 */
package com.solnoria.configurator.EN_EX25i;

public class Child {
    private String Name;
    private String Value;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }
}
