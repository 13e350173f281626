/*
 * Plain holder pairing a setting name with its value as strings, both null until their setters are
 * called.
 */
package app.scansettings;

// 자식 리스트 값 지정
public class SettingItem {

    private String Name;
    private String Value;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

}
