/*
 * Gathers the display strings used for keyboard modifier keys, keyboard languages, function keys,
 * reader devices, reader types, batch scan options and volume levels. All of them are public
 * static String fields, read as ReaderConstants.NAME without an instance. They are not final, so
 * any code can reassign one at runtime, and every later reader then sees the new value.
 */
package app.storage;

/**
 * Declared abstract, so it cannot be instantiated directly; it declares no abstract methods and
 * serves as a holder for static fields. KEY_NONE and NONE_OPTION both hold "None", so comparing a
 * value against them cannot tell which group it came from.
 */
public abstract class ReaderConstants {

    /**
     * The Keyboard Key Names.
     */
    public static String
            LEFT_CTRL_KEY = "LEFT CTRL",
            LEFT_GUI_KEY = "LEFT GUI",
            RIGHT_CTRL_KEY = "RIGHT CTRL",
            RIGHT_SHIFT_KEY = "RIGHT SHIFT",
            RIGHT_ALT_KEY = "RIGHT ALT",
            LEFT_SHIFT_KEY = "LEFT SHIFT",
            RIGHT_GUI_KEY = "RIGHT GUI",
            LEFT_ALT_KEY = "LEFT ALT";

    /**
     * The Languages.
     */
    public static String
            LANG_GERMAN = "german",
            LANG_ENGLISH = "english",
            LANG_FRENCH = "french",
            LANG_ITALIAN = "italian",
            LANG_SPANISH = "spanish";

    /**
     * The Function Keys
     */
    public static String
            KEY_NONE = "None",
            KEY_RETURN = "Return",
            KEY_ESCAPE = "Escape",
            KEY_DELETE = "Delete",
            KEY_TAB = "Tab",
            KEY_SPACEBAR = "Spacebar",
            KEY_CAPS_LOCK = "Caps Lock",
            KEY_F1 = "F1",
            KEY_F2 = "F2",
            KEY_F3 = "F3",
            KEY_F4 = "F4",
            KEY_F5 = "F5",
            KEY_F6 = "F6",
            KEY_F7 = "F7",
            KEY_F8 = "F8",
            KEY_F9 = "F9",
            KEY_F10 = "F10",
            KEY_F11 = "F11",
            KEY_F12 = "F12",
            KEY_PRINT_SCREEN = "Print Screen",
            KEY_SCROLL_LOCK = "Scroll Lock",
            KEY_PAUSE = "Pause",
            KEY_INSERT = "Insert",
            KEY_HOME = "Home",
            KEY_PAGE_UP = "PageUp",
            KEY_DELETE_FORWARD = "Delete Forward",
            KEY_END = "End",
            KEY_PAGE_DOWN = "Page Down",
            KEY_RIGHT_ARROW = "Right Arrow",
            KEY_LEFT_ARROW = "Left Arrow",
            KEY_DOWN_ARROW = "Down Arrow",
            KEY_UP_ARROW = "Up Arrow";

    /**
     * The Device Names.
     */
    public static String
            DEVICE_SN_SE955_SCANNER = "10 SN SE955 Barcode Scanner",
            DEVICE_EN_EX25_IMAGER = "20 EN EX25 Barcode Imager",
            DEVICE_NL_NF_TLB30_RFID = "01 NL/NF TLB30 LF RFID Reader",
            DEVICE_NH_UNI13_RFID = "02 NH UNI13 HF RFID Reader",
            DEVICE_NE_NU_UNI900_RFID = "03 NE/NU UNI900 UHF RFID Reader",
            DEVICE_NT_LID_RFID = "04 NT LID RFID Reader",
            DEVICE_SL_SF_TLB30_DUAL = "11 SL/SF SE955 TLB30 Dual",
            DEVICE_SH_UNI13_DUAL = "12 SH SE955 UNI13 Dual",
            DEVICE_ST_LID_DUAL = "14 ST SE955 LID Dual",
            DEVICE_ZN_SE965_SCANNER = "30 ZN SE965 Barcode Scanner",
            DEVICE_ZL_ZF_TLB30_DUAL = "31 ZL/ZF SE965 TLB30 Dual",
            DEVICE_ZH_UNI123_DUAL = "32 ZH SE965 UNI123 Dual",
            DEVICE_ZT_LID_DUAL = "34 ZT SE965 LID Dual",
            NO_DEVICE_NAME = "No Device";

    /**
     * The Reader Types.
     */
    public static String
            TYPE_BARCODE = "Barcode",
            TYPE_RFID = "RFID";

    /**
     * The Batch Scan Options
     */
    public static String
            ERASE_LAST_BATCH_SCAN = "Erase last batch scan",
            NONE_OPTION = "None";

    /**
     * Volume level names are lower-case strings, unlike the capitalized labels above. Comparisons
     * with equals are case-sensitive, so "Off" does not match VOLUME_OFF.
     */
    public static String
            VOLUME_OFF = "off",
            VOLUME_SOFT = "soft",
            VOLUME_MIDDLE = "middle",
            VOLUME_LOUD = "loud",
            VOLUME_RESOUNDING = "resounding";

}
