/*
 * Defines the string identifiers of configuration settings as public static final String
 * constants. They fall into families told apart by the prefix of their text: SN_, GENERAL_, NU_,
 * NH_, NL_, NT_ and EN_. Each family's per-setting identifiers are also gathered into a public
 * static String array (se955_array, general_array, uni900_array, uni13_array, tlb30_array,
 * lid_array, ex25_array), while block-name constants such as SN_CODE128 or EN_AZTEC are entries of
 * none of them. Most values spell their own field name, but several fields carry different text,
 * and that text is what any reader of the constant receives. Array order follows declaration order
 * in some families and departs from it in others.
 */
package com.solnoria.configurator;

/**
 * Only static members are declared and no constructor is written, so the implicit public
 * constructor exists but an instance carries nothing; the constants and arrays are reached through
 * the class name.
 */
public class Datapoints {
    //SE955
    public static final String SN_SCAN_ANGLE = "SN_SCAN_ANGLE";
    /**
     * se955_array lists SN_LASER_ON_TIME before SN_SCAN_ANGLE, the reverse of the order declared
     * here, so an entry's index in that array cannot be read off its declaration position.
     */
    public static final String SN_LASER_ON_TIME = "SN_LASER_ON_TIME";
    /**
     * These four values and the two above are the six identifiers declared before the 1D blocks,
     * and they form the first six entries of se955_array.
     */
    public static final String SN_ADAPTIVE_SCANNING = "SN_ADAPTIVE_SCANNING";
    public static final String SN_ADAPTIVE_INTERFERENCE_SUPPRESSION = "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION";
    public static final String SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE = "SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE";
    public static final String SN_1D_QUIET_ZONE_LEVEL = "SN_1D_QUIET_ZONE_LEVEL";
    //1D
    public static final String SN_UPC_EAN = "SN_UPC_EAN";
    /**
     * Every UPC/EAN member value begins with the text of the SN_UPC_EAN block name declared just
     * above. That block name is not an entry of se955_array, but each member from here through
     * SN_UPC_EAN_UPC_ISSN_EAN is, in this same order.
     */
    public static final String SN_UPC_EAN_UPC_A = "SN_UPC_EAN_UPC_A";
    public static final String SN_UPC_EAN_UPC_E = "SN_UPC_EAN_UPC_E";
    public static final String SN_UPC_EAN_UPC_E1 = "SN_UPC_EAN_UPC_E1";
    /**
     * EAN-8 and EAN-13 get enable identifiers here, but unlike the three UPC types they have no
     * transmit-check-digit, preamble or conversion identifier in this family.
     */
    public static final String SN_UPC_EAN_EAN_8 = "SN_UPC_EAN_EAN_8";
    public static final String SN_UPC_EAN_EAN_13 = "SN_UPC_EAN_EAN_13";
    public static final String SN_UPC_EAN_BOOKLAND_EAN = "SN_UPC_EAN_BOOKLAND_EAN";
    /**
     * The two supplemental-decoding values share the leading text
     * SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTAL and differ only in a trailing S versus _REDUNDANCY,
     * so a prefix test on that shared text matches both.
     */
    public static final String SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTALS = "SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTALS";
    public static final String SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY = "SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY";
    /**
     * The AIM-ID format value is the one supplemental identifier whose text has no DECODE_
     * segment, though it directly follows the two decoding values both here and in se955_array.
     */
    public static final String SN_UPC_EAN_SUPPLEMENTAL_AIM_ID_FORMAT = "SN_UPC_EAN_SUPPLEMENTAL_AIM_ID_FORMAT";
    /**
     * Check-digit transmission has one identifier per UPC type (A, E, E1). The EN_EAN_UPC block
     * instead covers UPC-A, UPC-E, EAN-8 and EAN-13 and has none for UPC-E1.
     */
    public static final String SN_UPC_EAN_TRANSMIT_UPC_A_CHECK_DIGIT = "SN_UPC_EAN_TRANSMIT_UPC_A_CHECK_DIGIT";
    public static final String SN_UPC_EAN_TRANSMIT_UPC_E_CHECK_DIGIT = "SN_UPC_EAN_TRANSMIT_UPC_E_CHECK_DIGIT";
    public static final String SN_UPC_EAN_TRANSMIT_UPC_E1_CHECK_DIGIT = "SN_UPC_EAN_TRANSMIT_UPC_E1_CHECK_DIGIT";
    /**
     * Preamble identifiers follow the same A, E, E1 split as the check-digit ones above, and both
     * triples appear consecutively in se955_array.
     */
    public static final String SN_UPC_EAN_UPC_A_PREAMBLE = "SN_UPC_EAN_UPC_A_PREAMBLE";
    public static final String SN_UPC_EAN_UPC_E_PREAMBLE = "SN_UPC_EAN_UPC_E_PREAMBLE";
    public static final String SN_UPC_EAN_UPC_E1_PREAMBLE = "SN_UPC_EAN_UPC_E1_PREAMBLE";
    /**
     * Only UPC-E and UPC-E1 have conversion identifiers here, both naming UPC-A as the target. The
     * EN_ family declares EN_EAN_UPC_TRANSMIT_UPC_E_AS_UPC_A and has no E1 form.
     */
    public static final String SN_UPC_EAN_CONVERT_UPC_E_TO_A = "SN_UPC_EAN_CONVERT_UPC_E_TO_A";
    public static final String SN_UPC_EAN_CONVERT_UPC_E1_TO_A = "SN_UPC_EAN_CONVERT_UPC_E1_TO_A";
    public static final String SN_UPC_EAN_BOOKLAND_ISBN_FORMAT = "SN_UPC_EAN_BOOKLAND_ISBN_FORMAT";
    /**
     * Apart from this UPC/EAN value, the SN_ family's only other security-level identifier is
     * SN_GS1_DATABAR_LIMITED_SECURITY_LEVEL.
     */
    public static final String SN_UPC_EAN_SECURITY_LEVEL = "SN_UPC_EAN_SECURITY_LEVEL";
    public static final String SN_UPC_EAN_UCC_COUPON_EXTENDED_CODE = "SN_UPC_EAN_UCC_COUPON_EXTENDED_CODE";
    public static final String SN_UPC_EAN_UPC_COUPON_REPORT = "SN_UPC_EAN_UPC_COUPON_REPORT";
    /**
     * A reduced-quiet-zone identifier exists for four blocks: UPC/EAN, Code 128, Code 39 and
     * Interleaved 2 of 5. It sits alongside the block-independent SN_1D_QUIET_ZONE_LEVEL declared
     * at the top.
     */
    public static final String SN_UPC_EAN_UPC_REDUCED_QUIET_ZONE = "SN_UPC_EAN_UPC_REDUCED_QUIET_ZONE";
    public static final String SN_UPC_EAN_UPC_ISSN_EAN = "SN_UPC_EAN_UPC_ISSN_EAN";
    /**
     * Block name for the Code 128 group. Its text starts each SN_CODE128_ value below, and like
     * the other SN_ block names it is not an entry of se955_array.
     */
    public static final String SN_CODE128 = "SN_CODE128";
    public static final String SN_CODE128_ENABLE = "SN_CODE128_ENABLE";
    /**
     * This block spells its lengths LENGTH_ONE and LENGTH_TWO, as Matrix 2 of 5 does. Code 39,
     * Code 93, Code 11, Interleaved 2 of 5, Discrete 2 of 5, Codabar and MSI use LENGTH1 and
     * LENGTH2, so any identifier written out as a literal elsewhere has to follow its block's own
     * spelling.
     */
    public static final String SN_CODE128_LENGTH_ONE = "SN_CODE128_LENGTH_ONE";
    public static final String SN_CODE128_LENGTH_TWO = "SN_CODE128_LENGTH_TWO";
    public static final String SN_CODE128_UCC_EAN_128 = "SN_CODE128_UCC_EAN_128";
    /**
     * SN_CODE128_ISBT128 is also the leading text of the concatenation, table and
     * concatenation-redundancy values below, so four identifiers share that prefix.
     */
    public static final String SN_CODE128_ISBT128 = "SN_CODE128_ISBT128";
    public static final String SN_CODE128_ISBT128_CONCATENATION = "SN_CODE128_ISBT128_CONCATENATION";
    public static final String SN_CODE128_ISBT128_TABLE = "SN_CODE128_ISBT128_TABLE";
    public static final String SN_CODE128_ISBT128_CONCATENATION_REDUNDANCY = "SN_CODE128_ISBT128_CONCATENATION_REDUNDANCY";
    public static final String SN_CODE128_REDUCED_QUIET_ZONE = "SN_CODE128_REDUCED_QUIET_ZONE";
    /**
     * Pass-through is the last Code 128 entry both here and in se955_array, directly before
     * SN_CODE39_ENABLE.
     */
    public static final String SN_CODE128_PARAMETER_PASS_THROUGH = "SN_CODE128_PARAMETER_PASS_THROUGH";
    /**
     * Block name for Code 39, left out of se955_array. The EN_ family has its own EN_CODE39 block
     * with a partly different option set, and the SN_/EN_ prefixes keep the two families' values
     * from ever being equal.
     */
    public static final String SN_CODE39 = "SN_CODE39";
    public static final String SN_CODE39_ENABLE = "SN_CODE39_ENABLE";
    public static final String SN_CODE39_TRIOPTIC_CODE39 = "SN_CODE39_TRIOPTIC_CODE39";
    /**
     * The Code 32 conversion and Code 32 prefix values both belong to Code 39, and se955_array
     * keeps them next to each other directly after the Trioptic entry.
     */
    public static final String SN_CODE39_CONVERT_CODE39_TO_CODE32 = "SN_CODE39_CONVERT_CODE39_TO_CODE32";
    public static final String SN_CODE39_CODE32_PREFIX = "SN_CODE39_CODE32_PREFIX";
    public static final String SN_CODE39_LENGTH1 = "SN_CODE39_LENGTH1";
    public static final String SN_CODE39_LENGTH2 = "SN_CODE39_LENGTH2";
    /**
     * Code 39, Code 11 and Interleaved 2 of 5 each pair a CHECK_DIGIT_VERIFICATION identifier with
     * a TRANSMIT_CHECK_DIGIT one. Matrix 2 of 5 pairs SN_MATRIX_2_OF_5_CHECK_DIGIT with its
     * transmit value, and MSI uses CHECK_DIGITS plus a separate algorithm identifier.
     */
    public static final String SN_CODE39_CHECK_DIGIT_VERIFICATION = "SN_CODE39_CHECK_DIGIT_VERIFICATION";
    public static final String SN_CODE39_TRANSMIT_CHECK_DIGIT = "SN_CODE39_TRANSMIT_CHECK_DIGIT";
    /**
     * Full-ASCII conversion has the same suffix in both families, here and in
     * EN_CODE39_FULL_ASCII_CONVERSION, so only the SN_/EN_ prefix tells the two values apart.
     */
    public static final String SN_CODE39_FULL_ASCII_CONVERSION = "SN_CODE39_FULL_ASCII_CONVERSION";
    public static final String SN_CODE39_REDUCED_QUIET_ZONE = "SN_CODE39_REDUCED_QUIET_ZONE";
    /**
     * Code 93 has just an enable and two lengths in this family. The EN_CODE93 block has seven
     * identifiers, adding a mode, a third length and the symbology-ID and code-mark pair.
     */
    public static final String SN_CODE93 = "SN_CODE93";
    public static final String SN_CODE93_ENABLE = "SN_CODE93_ENABLE";
    public static final String SN_CODE93_LENGTH1 = "SN_CODE93_LENGTH1";
    public static final String SN_CODE93_LENGTH2 = "SN_CODE93_LENGTH2";
    /**
     * Block name for Code 11. Its five member values appear in se955_array in this same order,
     * after the Code 93 lengths.
     */
    public static final String SN_CODE11 = "SN_CODE11";
    public static final String SN_CODE11_ENABLE = "SN_CODE11_ENABLE";
    public static final String SN_CODE11_LENGTH1 = "SN_CODE11_LENGTH1";
    public static final String SN_CODE11_LENGTH2 = "SN_CODE11_LENGTH2";
    public static final String SN_CODE11_CHECK_DIGIT_VERIFICATION = "SN_CODE11_CHECK_DIGIT_VERIFICATION";
    public static final String SN_CODE11_TRANSMIT_CHECK_DIGIT = "SN_CODE11_TRANSMIT_CHECK_DIGIT";
    /**
     * Block name for Interleaved 2 of 5, spelled 2OF5 without underscores like Discrete and
     * Chinese 2 of 5. Matrix and Korean use the _2_OF_5 and _3_OF_5 forms instead.
     */
    public static final String SN_INTERLEAVED2OF5 = "SN_INTERLEAVED2OF5";
    public static final String SN_INTERLEAVED2OF5_ENABLE = "SN_INTERLEAVED2OF5_ENABLE";
    public static final String SN_INTERLEAVED2OF5_LENGTH1 = "SN_INTERLEAVED2OF5_LENGTH1";
    public static final String SN_INTERLEAVED2OF5_LENGTH2 = "SN_INTERLEAVED2OF5_LENGTH2";
    public static final String SN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION = "SN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION";
    public static final String SN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT = "SN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT";
    /**
     * Interleaved 2 of 5 is the only SN_ block with a conversion toward EAN-13. UPC-E and UPC-E1
     * name UPC-A as their target, and GS1 DataBar names UPC/EAN.
     */
    public static final String SN_INTERLEAVED2OF5_CONVERT_INTERLEAVED2OF5_TO_EAN13 = "SN_INTERLEAVED2OF5_CONVERT_INTERLEAVED2OF5_TO_EAN13";
    public static final String SN_INTERLEAVED2OF5_REDUCED_QUIET_ZONE = "SN_INTERLEAVED2OF5_REDUCED_QUIET_ZONE";
    /**
     * Discrete 2 of 5 carries only an enable and two lengths, and no EN_ block has the same name.
     */
    public static final String SN_DISCRETE2OF5 = "SN_DISCRETE2OF5";
    public static final String SN_DISCRETE2OF5_ENABLE = "SN_DISCRETE2OF5_ENABLE";
    public static final String SN_DISCRETE2OF5_LENGTH1 = "SN_DISCRETE2OF5_LENGTH1";
    public static final String SN_DISCRETE2OF5_LENGTH2 = "SN_DISCRETE2OF5_LENGTH2";
    /**
     * Chinese 2 of 5, like Korean 3 of 5 further down, has a single enable identifier, so each of
     * these two blocks adds exactly one entry to se955_array.
     */
    public static final String SN_CHINESE2OF5 = "SN_CHINESE2OF5";
    public static final String SN_CHINESE2OF5_ENABLE = "SN_CHINESE2OF5_ENABLE";
    /**
     * Matrix 2 of 5 uses LENGTH_ONE/LENGTH_TWO like Code 128, and its check-digit value has no
     * VERIFICATION suffix. The EN_ family names the same symbology EN_MATRIX2OF5, without the
     * underscores.
     */
    public static final String SN_MATRIX_2_OF_5 = "SN_MATRIX_2_OF_5";
    public static final String SN_MATRIX_2_OF_5_ENABLE = "SN_MATRIX_2_OF_5_ENABLE";
    public static final String SN_MATRIX_2_OF_5_LENGTH_ONE = "SN_MATRIX_2_OF_5_LENGTH_ONE";
    public static final String SN_MATRIX_2_OF_5_LENGTH_TWO = "SN_MATRIX_2_OF_5_LENGTH_TWO";
    public static final String SN_MATRIX_2_OF_5_CHECK_DIGIT = "SN_MATRIX_2_OF_5_CHECK_DIGIT";
    public static final String SN_MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT = "SN_MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT";
    /**
     * Korean 3 of 5 block name. Its one member, SN_KOREAN_3_OF_5_ENABLE, sits between the Matrix 2
     * of 5 and Codabar entries in se955_array.
     */
    public static final String SN_KOREAN_3_OF_5 = "SN_KOREAN_3_OF_5";
    public static final String SN_KOREAN_3_OF_5_ENABLE = "SN_KOREAN_3_OF_5_ENABLE";
    /**
     * Block name for Codabar. The SN_ block has lengths and editing options. EN_CODABAR instead
     * has start/stop transmission, check digits, concatenation, a mode and three lengths.
     */
    public static final String SN_CODABAR = "SN_CODABAR";
    public static final String SN_CODABAR_ENABLE = "SN_CODABAR_ENABLE";
    public static final String SN_CODABAR_LENGTH1 = "SN_CODABAR_LENGTH1";
    public static final String SN_CODABAR_LENGTH2 = "SN_CODABAR_LENGTH2";
    /**
     * CLSI and NOTIS editing are separate identifiers and keep this order in se955_array. The
     * lower-case start/stop value after them is the last Codabar entry.
     */
    public static final String SN_CODABAR_CLSI_EDITING = "SN_CODABAR_CLSI_EDITING";
    public static final String SN_CODABAR_NOTIS_EDITING = "SN_CODABAR_NOTIS_EDITING";
    public static final String SN_CODABAR_LOWER_CASE_START_STOP_CHARACTER = "SN_CODABAR_LOWER_CASE_START_STOP_CHARACTER";
    /**
     * Block name for MSI, left out of se955_array like the other SN_ block names.
     */
    public static final String SN_MSI = "SN_MSI";
    public static final String SN_MSI_ENABLE = "SN_MSI_ENABLE";
    public static final String SN_MSI_LENGTH1 = "SN_MSI_LENGTH1";
    public static final String SN_MSI_LENGTH2 = "SN_MSI_LENGTH2";
    /**
     * SN_MSI_CHECK_DIGITS and SN_MSI_CHECK_DIGIT_ALGORITHM both begin with SN_MSI_CHECK_DIGIT, so
     * a prefix test on that text matches both of them.
     */
    public static final String SN_MSI_CHECK_DIGITS = "SN_MSI_CHECK_DIGITS";
    public static final String SN_MSI_TRANSMIT_CHECK_DIGIT = "SN_MSI_TRANSMIT_CHECK_DIGIT";
    public static final String SN_MSI_CHECK_DIGIT_ALGORITHM = "SN_MSI_CHECK_DIGIT_ALGORITHM";
    /**
     * Block name for GS1 DataBar. The 14, Limited and Expanded enable values repeat GS1_DATABAR
     * after this text, while the limited-security and conversion values do not.
     */
    public static final String SN_GS1_DATABAR = "SN_GS1_DATABAR";
    public static final String SN_GS1_DATABAR_GS1_DATABAR14 = "SN_GS1_DATABAR_GS1_DATABAR14";
    public static final String SN_GS1_DATABAR_GS1_DATABAR_LIMITED = "SN_GS1_DATABAR_GS1_DATABAR_LIMITED";
    public static final String SN_GS1_DATABAR_LIMITED_SECURITY_LEVEL = "SN_GS1_DATABAR_LIMITED_SECURITY_LEVEL";
    public static final String SN_GS1_DATABAR_GS1_DATABAR_EXPANDED = "SN_GS1_DATABAR_GS1_DATABAR_EXPANDED";
    /**
     * The DataBar conversion is the last symbology entry of se955_array; only the
     * symbology-identifier, preamble and postamble values follow it.
     */
    public static final String SN_GS1_DATABAR_CONVERT_GS1_DATABAR_TO_UPC_EAN = "SN_GS1_DATABAR_CONVERT_GS1_DATABAR_TO_UPC_EAN";

    //UDMD
    public static final String SN_SYMBOLOGY_IDENTIFIER = "SN_SYMBOLOGY_IDENTIFIER";
    /**
     * The preamble and postamble identifiers are the final two entries of se955_array, after
     * SN_SYMBOLOGY_IDENTIFIER. The EN_ family declares EN_MESSAGEFORMAT_PREAMBLE and
     * EN_MESSAGEFORMAT_POSTAMBLE instead.
     */
    public static final String SN_SYMBOLOGY_PREAMBLE = "SN_SYMBOLOGY_PREAMBLE";
    public static final String SN_SYMBOLOGY_POSTAMBLE = "SN_SYMBOLOGY_POSTAMBLE";

    //General
    public static final String GENERAL_HEADMODUL = "GENERAL_HEADMODUL";
    /**
     * Every GENERAL_ value spells its field name except GENERAL_HID_AUTOCONNECT and
     * GENERAL_ADDITIONAL_KEYS_POSITION, whose text differs. general_array lists all of them in
     * declaration order.
     */
    public static final String GENERAL_SIGNAL_DURATION = "GENERAL_SIGNAL_DURATION";
    public static final String GENERAL_ENABLE_BEEP = "GENERAL_ENABLE_BEEP";
    public static final String GENERAL_NOT_READ_EVENT = "GENERAL_NOT_READ_EVENT";
    /**
     * GENERAL_TRIGGER is itself the leading text of GENERAL_TRIGGER_EVENT, so only a whole-string
     * comparison separates the two; GENERAL_MAIN_TRIGGER does not share that prefix.
     */
    public static final String GENERAL_MAIN_TRIGGER = "GENERAL_MAIN_TRIGGER";
    public static final String GENERAL_TRIGGER = "GENERAL_TRIGGER";
    public static final String GENERAL_TRIGGER_EVENT = "GENERAL_TRIGGER_EVENT";
    public static final String GENERAL_BATCH_SCAN = "GENERAL_BATCH_SCAN";
    /**
     * The Bluetooth-related values all start with GENERAL_BT_, including the autoconnect value two
     * lines below, whose field name leaves out BT_.
     */
    public static final String GENERAL_BT_NAME = "GENERAL_BT_NAME";
    public static final String GENERAL_BT_OFF_AFTER_READ = "GENERAL_BT_OFF_AFTER_READ";
    /**
     * The field name leaves out the BT_ that its text contains, GENERAL_BT_HID_AUTOCONNECT. Java
     * code using the field is unaffected, but anything that spells the identifier as a literal
     * must use the BT_ form.
     */
    public static final String GENERAL_HID_AUTOCONNECT = "GENERAL_BT_HID_AUTOCONNECT";
    public static final String GENERAL_BT_HID_LAST_SEARCH = "GENERAL_BT_HID_LAST_SEARCH";
    public static final String GENERAL_BT_ADD_ID_TO_NAME = "GENERAL_BT_ADD_ID_TO_NAME";
    public static final String GENERAL_BT_DIRECT_MODE = "GENERAL_BT_DIRECT_MODE";
    public static final String GENERAL_BT_MASTER_SLAVE = "GENERAL_BT_MASTER_SLAVE";
    public static final String GENERAL_MODIFIER = "GENERAL_MODIFIER";
    public static final String GENERAL_PREAMBLE = "GENERAL_PREAMBLE";
    public static final String GENERAL_POSTAMBLE = "GENERAL_POSTAMBLE";
    /**
     * The six numbered key-code identifiers appear consecutively in general_array, between
     * GENERAL_POSTAMBLE and GENERAL_LANGID.
     */
    public static final String GENERAL_KEY_CODE_1 = "GENERAL_KEY_CODE_1";
    public static final String GENERAL_KEY_CODE_2 = "GENERAL_KEY_CODE_2";
    public static final String GENERAL_KEY_CODE_3 = "GENERAL_KEY_CODE_3";
    public static final String GENERAL_KEY_CODE_4 = "GENERAL_KEY_CODE_4";
    public static final String GENERAL_KEY_CODE_5 = "GENERAL_KEY_CODE_5";
    public static final String GENERAL_KEY_CODE_6 = "GENERAL_KEY_CODE_6";
    public static final String GENERAL_LANGID = "GENERAL_LANGID";
    public static final String GENERAL_SWITCH_OFF_TIME = "GENERAL_SWITCH_OFF_TIME";
    public static final String GENERAL_SPECIAL_CONFIGURATION = "GENERAL_SPECIAL_CONFIGURATION";
    /**
     * The text GENERAL_ADDITIONALKEY_PREAMBLE_POSTAMBLE differs from the field name after
     * GENERAL_ADDITIONAL. This is the last entry of general_array.
     */
    public static final String GENERAL_ADDITIONAL_KEYS_POSITION = "GENERAL_ADDITIONALKEY_PREAMBLE_POSTAMBLE";

    /**
     * Holds all 28 GENERAL_ identifiers in exactly the declaration order above. Keeping that match
     * means an identifier added to the block needs an entry at the same place here.
     */
    public static String[] general_array = new String[]{
            GENERAL_HEADMODUL,
            GENERAL_SIGNAL_DURATION,
            GENERAL_ENABLE_BEEP,
            GENERAL_NOT_READ_EVENT,
            GENERAL_MAIN_TRIGGER,
            GENERAL_TRIGGER,
            GENERAL_TRIGGER_EVENT,
            GENERAL_BATCH_SCAN,
            GENERAL_BT_NAME,
            GENERAL_BT_OFF_AFTER_READ,
            GENERAL_HID_AUTOCONNECT,
            GENERAL_BT_HID_LAST_SEARCH,
            GENERAL_BT_ADD_ID_TO_NAME,
            GENERAL_BT_DIRECT_MODE,
            GENERAL_BT_MASTER_SLAVE,
            GENERAL_MODIFIER,
            GENERAL_PREAMBLE,
            GENERAL_POSTAMBLE,
            GENERAL_KEY_CODE_1,
            GENERAL_KEY_CODE_2,
            GENERAL_KEY_CODE_3,
            GENERAL_KEY_CODE_4,
            GENERAL_KEY_CODE_5,
            GENERAL_KEY_CODE_6,
            GENERAL_LANGID,
            GENERAL_SWITCH_OFF_TIME,
            GENERAL_SPECIAL_CONFIGURATION,
            GENERAL_ADDITIONAL_KEYS_POSITION
    };

    //UNI900
    public static final String UNI900_OUTPUT_DATA = "NU_OUTPUT_DATA";
    /**
     * Each UNI900_ field holds an NU_ value, so the field prefix and the text prefix differ. The
     * text prefix is what separates this family from the NH_, NL_ and NT_ families, which all
     * reuse the suffixes _OUTPUT_DATA, _TIMEOUT, _PREAMBLE and _POSTAMBLE.
     */
    public static final String UNI900_FROM = "NU_FROM";
    public static final String UNI900_LENGTH = "NU_LENGTH";
    public static final String UNI900_TIMEOUT = "NU_TIMEOUT";
    /**
     * Power adjustment and the carriage-return option below exist only in this family; none of the
     * NH_, NL_ or NT_ families declares them.
     */
    public static final String UNI900_POWER_ADJUSTMENT = "NU_POWER_ADJUSTMENT";
    public static final String UNI900_ADD_CR_AFTER_EACH_EPC = "NU_ADD_CR_AFTER_EACH_EPC";
    /**
     * The field says UID but its text is NU_SET_EPC_IN_FRONT. The NH_ family's
     * UNI13_SET_UID_IN_FRONT does carry UID in its text, so the two families differ in that
     * segment as well as in the prefix.
     */
    public static final String UNI900_SET_UID_IN_FRONT = "NU_SET_EPC_IN_FRONT";
    /**
     * Byte-order swapping is declared for this family and the NH_ family only, with identical
     * suffixes.
     */
    public static final String UNI900_CHANGE_HIGH_WITH_LOW_BYTE = "NU_CHANGE_HIGH_WITH_LOW_BYTE";
    public static final String UNI900_PREAMBLE = "NU_PREAMBLE";
    public static final String UNI900_POSTAMBLE = "NU_POSTAMBLE";


    /**
     * Lists all ten NU_ identifiers, but not in declaration order. The EPC-in-front and
     * carriage-return values come first and output data follows the timeout. Preamble and
     * postamble close the array, as they also do in uni13_array, tlb30_array and lid_array.
     */
    public static String[] uni900_array = new String[]{
            UNI900_SET_UID_IN_FRONT,
            UNI900_ADD_CR_AFTER_EACH_EPC,
            UNI900_FROM,
            UNI900_LENGTH,
            UNI900_TIMEOUT,
            UNI900_OUTPUT_DATA,
            UNI900_CHANGE_HIGH_WITH_LOW_BYTE,
            UNI900_POWER_ADJUSTMENT,
            UNI900_PREAMBLE,
            UNI900_POSTAMBLE
    };


    //UNI13
    public static final String UNI13_OUTPUT_DATA = "NH_OUTPUT_DATA";
    /**
     * UNI13_ fields hold NH_ values. Compared with the NU_ family, this one adds a from-offset and
     * a mask and has no power or carriage-return identifiers.
     */
    public static final String UNI13_FROM = "NH_FROM";
    /**
     * The field drops the _BYTE ending that its text NH_FROM_OFFSET_BYTE carries, so the literal
     * differs from the field name.
     */
    public static final String UNI13_FROM_OFFSET = "NH_FROM_OFFSET_BYTE";
    public static final String UNI13_LENGTH = "NH_LENGTH";
    /**
     * A mask identifier exists in the NH_ and NL_ families only.
     */
    public static final String UNI13_MASK = "NH_MASK";
    public static final String UNI13_TIMEOUT = "NH_TIMEOUT";
    public static final String UNI13_PREAMBLE = "NH_PREAMBLE";
    public static final String UNI13_POSTAMBLE = "NH_POSTAMBLE";
    /**
     * The set-UID-in-front and byte-swap values are declared last here but are the first and
     * eighth entries of uni13_array.
     */
    public static final String UNI13_SET_UID_IN_FRONT = "NH_SET_UID_IN_FRONT";
    public static final String UNI13_CHANGE_HIGH_WITH_LOW_BYTE = "NH_CHANGE_HIGH_WITH_LOW_BYTE";

    /**
     * Lists all ten NH_ identifiers with the UID-in-front value first and output data moved after
     * the timeout, so index positions do not follow the declarations above.
     */
    public static String[] uni13_array = new String[]{
            UNI13_SET_UID_IN_FRONT,
            UNI13_FROM,
            UNI13_FROM_OFFSET,
            UNI13_LENGTH,
            UNI13_MASK,
            UNI13_TIMEOUT,
            UNI13_OUTPUT_DATA,
            UNI13_CHANGE_HIGH_WITH_LOW_BYTE,
            UNI13_PREAMBLE,
            UNI13_POSTAMBLE
    };

    //TLB30
    public static final String TLB30_OUTPUT_DATA = "NL_OUTPUT_DATA";
    /**
     * TLB30_ fields hold NL_ values. Their suffixes are those of the NH_ family minus the
     * from-offset, UID-in-front and byte-swap identifiers.
     */
    public static final String TLB30_FROM = "NL_FROM";
    public static final String TLB30_LENGTH = "NL_LENGTH";
    public static final String TLB30_MASK = "NL_MASK";
    public static final String TLB30_TIMEOUT = "NL_TIMEOUT";
    public static final String TLB30_PREAMBLE = "NL_PREAMBLE";
    public static final String TLB30_POSTAMBLE = "NL_POSTAMBLE";

    /**
     * Lists all seven NL_ identifiers. Output data moves from first to fifth place, after the
     * timeout, and preamble and postamble come last.
     */
    public static String[] tlb30_array = new String[]{
            TLB30_FROM,
            TLB30_LENGTH,
            TLB30_MASK,
            TLB30_TIMEOUT,
            TLB30_OUTPUT_DATA,
            TLB30_PREAMBLE,
            TLB30_POSTAMBLE
    };

    //LID
    public static final String LID_OUTPUT_DATA = "NT_OUTPUT_DATA";
    /**
     * LID_ fields hold NT_ values. With four identifiers this is the smallest family, made up only
     * of the output-data, timeout, preamble and postamble suffixes that the NU_, NH_, NL_ and NT_
     * families all share.
     */
    public static final String LID_TIMEOUT = "NT_TIMEOUT";
    public static final String LID_PREAMBLE = "NT_PREAMBLE";
    public static final String LID_POSTAMBLE = "NT_POSTAMBLE";

    /**
     * Lists the four NT_ identifiers with the timeout first. As in the other three NU_/NH_/NL_
     * arrays, output data follows the timeout and preamble and postamble come last.
     */
    public static String[] lid_array = new String[]{
            LID_TIMEOUT,
            LID_OUTPUT_DATA,
            LID_PREAMBLE,
            LID_POSTAMBLE
    };

    /**
     * Lists each SN_ setting identifier and none of the block names such as SN_UPC_EAN or
     * SN_CODE128. Apart from the first two entries being swapped, it follows declaration order,
     * ending with the symbology-identifier, preamble and postamble values.
     */
    public static String[] se955_array = new String[]{
            SN_LASER_ON_TIME,
            SN_SCAN_ANGLE,
            SN_ADAPTIVE_SCANNING,
            SN_ADAPTIVE_INTERFERENCE_SUPPRESSION,
            SN_ADAPTIVE_INTERFERENCE_SUPPRESSION_SCAN_ANGLE,
            SN_1D_QUIET_ZONE_LEVEL,
            SN_UPC_EAN_UPC_A,
            SN_UPC_EAN_UPC_E,
            SN_UPC_EAN_UPC_E1,
            SN_UPC_EAN_EAN_8,
            SN_UPC_EAN_EAN_13,
            SN_UPC_EAN_BOOKLAND_EAN,
            SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTALS,
            SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY,
            SN_UPC_EAN_SUPPLEMENTAL_AIM_ID_FORMAT,
            SN_UPC_EAN_TRANSMIT_UPC_A_CHECK_DIGIT,
            SN_UPC_EAN_TRANSMIT_UPC_E_CHECK_DIGIT,
            SN_UPC_EAN_TRANSMIT_UPC_E1_CHECK_DIGIT,
            SN_UPC_EAN_UPC_A_PREAMBLE,
            SN_UPC_EAN_UPC_E_PREAMBLE,
            SN_UPC_EAN_UPC_E1_PREAMBLE,
            SN_UPC_EAN_CONVERT_UPC_E_TO_A,
            SN_UPC_EAN_CONVERT_UPC_E1_TO_A,
            SN_UPC_EAN_BOOKLAND_ISBN_FORMAT,
            SN_UPC_EAN_SECURITY_LEVEL,
            SN_UPC_EAN_UCC_COUPON_EXTENDED_CODE,
            SN_UPC_EAN_UPC_COUPON_REPORT,
            SN_UPC_EAN_UPC_REDUCED_QUIET_ZONE,
            SN_UPC_EAN_UPC_ISSN_EAN,
            SN_CODE128_ENABLE,
            SN_CODE128_LENGTH_ONE,
            SN_CODE128_LENGTH_TWO,
            SN_CODE128_UCC_EAN_128,
            SN_CODE128_ISBT128,
            SN_CODE128_ISBT128_CONCATENATION,
            SN_CODE128_ISBT128_TABLE,
            SN_CODE128_ISBT128_CONCATENATION_REDUNDANCY,
            SN_CODE128_REDUCED_QUIET_ZONE,
            SN_CODE128_PARAMETER_PASS_THROUGH,
            SN_CODE39_ENABLE,
            SN_CODE39_TRIOPTIC_CODE39,
            SN_CODE39_CONVERT_CODE39_TO_CODE32,
            SN_CODE39_CODE32_PREFIX,
            SN_CODE39_LENGTH1,
            SN_CODE39_LENGTH2,
            SN_CODE39_CHECK_DIGIT_VERIFICATION,
            SN_CODE39_TRANSMIT_CHECK_DIGIT,
            SN_CODE39_FULL_ASCII_CONVERSION,
            SN_CODE39_REDUCED_QUIET_ZONE,
            SN_CODE93_ENABLE,
            SN_CODE93_LENGTH1,
            SN_CODE93_LENGTH2,
            SN_CODE11_ENABLE,
            SN_CODE11_LENGTH1,
            SN_CODE11_LENGTH2,
            SN_CODE11_CHECK_DIGIT_VERIFICATION,
            SN_CODE11_TRANSMIT_CHECK_DIGIT,
            SN_INTERLEAVED2OF5_ENABLE,
            SN_INTERLEAVED2OF5_LENGTH1,
            SN_INTERLEAVED2OF5_LENGTH2,
            SN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION,
            SN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT,
            SN_INTERLEAVED2OF5_CONVERT_INTERLEAVED2OF5_TO_EAN13,
            SN_INTERLEAVED2OF5_REDUCED_QUIET_ZONE,
            SN_DISCRETE2OF5_ENABLE,
            SN_DISCRETE2OF5_LENGTH1,
            SN_DISCRETE2OF5_LENGTH2,
            SN_CHINESE2OF5_ENABLE,
            SN_MATRIX_2_OF_5_ENABLE,
            SN_MATRIX_2_OF_5_LENGTH_ONE,
            SN_MATRIX_2_OF_5_LENGTH_TWO,
            SN_MATRIX_2_OF_5_CHECK_DIGIT,
            SN_MATRIX_2_OF_5_TRANSMIT_CHECK_DIGIT,
            SN_KOREAN_3_OF_5_ENABLE,
            SN_CODABAR_ENABLE,
            SN_CODABAR_LENGTH1,
            SN_CODABAR_LENGTH2,
            SN_CODABAR_CLSI_EDITING,
            SN_CODABAR_NOTIS_EDITING,
            SN_CODABAR_LOWER_CASE_START_STOP_CHARACTER,
            SN_MSI_ENABLE,
            SN_MSI_LENGTH1,
            SN_MSI_LENGTH2,
            SN_MSI_CHECK_DIGITS,
            SN_MSI_TRANSMIT_CHECK_DIGIT,
            SN_MSI_CHECK_DIGIT_ALGORITHM,
            SN_GS1_DATABAR_GS1_DATABAR14,
            SN_GS1_DATABAR_GS1_DATABAR_LIMITED,
            SN_GS1_DATABAR_LIMITED_SECURITY_LEVEL,
            SN_GS1_DATABAR_GS1_DATABAR_EXPANDED,
            SN_GS1_DATABAR_CONVERT_GS1_DATABAR_TO_UPC_EAN,
            SN_SYMBOLOGY_IDENTIFIER,
            SN_SYMBOLOGY_PREAMBLE,
            SN_SYMBOLOGY_POSTAMBLE
    };

    //AustralianPost
    public static final String AUSTRALIANPOST = "EN_AUSTRALIANPOST";
    /**
     * The block-name constant above has the field name AUSTRALIANPOST and the text
     * EN_AUSTRALIANPOST. Every EN_ block name here likewise omits EN_ from its field name, and
     * none of them is an entry of ex25_array, while the member values that follow are.
     */
    public static final String EN_AUSTRALIANPOST_ENABLE = "EN_AUSTRALIANPOST_ENABLE";
    public static final String EN_AUSTRALIANPOST_USER_DEFINED_SYMBOLOGY_ID = "EN_AUSTRALIANPOST_USER_DEFINED_SYMBOLOGY_ID";
    /**
     * The shape of enable, user-defined symbology ID and code mark recurs in the Canada Post,
     * Codablock A and F, Dutch Post, Infomail, Intelligent Mail and Swedish Post blocks. It also
     * recurs, with longer names, in the three GS1 DataBar blocks.
     */
    public static final String EN_AUSTRALIANPOST_CODE_MARK = "EN_AUSTRALIANPOST_CODE_MARK";

    //Aztec Code
    public static final String AZTEC = "EN_AZTEC";
    /**
     * Aztec adds runes, GS1-128 emulation and structured-append values between its enable and its
     * symbology-ID/code-mark pair, giving six identifiers in ex25_array.
     */
    public static final String EN_AZTEC_ENABLE = "EN_AZTEC_ENABLE";
    public static final String EN_AZTEC_RUNES = "EN_AZTEC_RUNES";
    public static final String EN_AZTEC_GS1_128_EMULATION = "EN_AZTEC_GS1_128_EMULATION";
    public static final String EN_AZTEC_STRUCTURED_APPEND = "EN_AZTEC_STRUCTURED_APPEND";
    public static final String EN_AZTEC_USER_DEFINED_SYMBOLOGY_ID = "EN_AZTEC_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_AZTEC_CODE_MARK = "EN_AZTEC_CODE_MARK";

    //BPO
    public static final String BPO = "EN_BPO";
    public static final String EN_BPO_ENABLE = "EN_BPO_ENABLE";
    /**
     * BPO, Japan Post, Planet and Postnet each place a transmit-check-digit identifier between
     * their enable and their symbology-ID/code-mark pair.
     */
    public static final String EN_BPO_TRANSMIT_CHECK_DIGIT = "EN_BPO_TRANSMIT_CHECK_DIGIT";
    public static final String EN_BPO_USER_DEFINED_SYMBOLOGY_ID = "EN_BPO_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_BPO_CODE_MARK = "EN_BPO_CODE_MARK";

    //CanadaPost
    public static final String CANADAPOST = "EN_CANADAPOST";
    public static final String EN_CANADAPOST_ENABLE = "EN_CANADAPOST_ENABLE";
    public static final String EN_CANADAPOST_USER_DEFINED_SYMBOLOGY_ID = "EN_CANADAPOST_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_CANADAPOST_CODE_MARK = "EN_CANADAPOST_CODE_MARK";

    //Codabar
    public static final String CODABAR = "EN_CODABAR";
    /**
     * The EN_ Codabar block is separate from SN_CODABAR above. Its thirteen identifiers include
     * check-digit verification and transmission and two concatenation values, none of which the
     * SN_ block has.
     */
    public static final String EN_CODABAR_ENABLE = "EN_CODABAR_ENABLE";
    public static final String EN_CODABAR_START_STOP_TRANSMISSION = "EN_CODABAR_START_STOP_TRANSMISSION";
    public static final String EN_CODABAR_CLSI_LIBRARY_SYSTEM = "EN_CODABAR_CLSI_LIBRARY_SYSTEM";
    public static final String EN_CODABAR_CHECK_DIGIT_VERIFICATION = "EN_CODABAR_CHECK_DIGIT_VERIFICATION";
    public static final String EN_CODABAR_TRANSMIT_CHECK_DIGIT = "EN_CODABAR_TRANSMIT_CHECK_DIGIT";
    /**
     * EN_CODABAR_CONCATENATION is the leading text of EN_CODABAR_CONCATENATION_MODE, so a prefix
     * match on the former also catches the latter.
     */
    public static final String EN_CODABAR_CONCATENATION = "EN_CODABAR_CONCATENATION";
    public static final String EN_CODABAR_CONCATENATION_MODE = "EN_CODABAR_CONCATENATION_MODE";
    /**
     * A MODE identifier followed by LENGTH1 to LENGTH3 recurs in Code 11, Code 39, Code 93, Code
     * 128/GS1-128, Interleaved 2 of 5, Matrix 2 of 5, MSI, Plessey, Standard 2 of 5 and Telepen.
     * Every EN_ block with a mode has all three lengths, and no block has lengths without a mode.
     */
    public static final String EN_CODABAR_MODE = "EN_CODABAR_MODE";
    public static final String EN_CODABAR_LENGTH1 = "EN_CODABAR_LENGTH1";
    public static final String EN_CODABAR_LENGTH2 = "EN_CODABAR_LENGTH2";
    public static final String EN_CODABAR_LENGTH3 = "EN_CODABAR_LENGTH3";
    public static final String EN_CODABAR_USER_DEFINED_SYMBOLOGY_ID = "EN_CODABAR_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_CODABAR_CODE_MARK = "EN_CODABAR_CODE_MARK";

    //Codablock A
    public static final String CODABLOCKA = "EN_CODABLOCKA";
    /**
     * The Codablock A and Codablock F blocks use the same three suffixes, and their values differ
     * only by the letter after CODABLOCK.
     */
    public static final String EN_CODABLOCKA_ENABLE = "EN_CODABLOCKA_ENABLE";
    public static final String EN_CODABLOCKA_USER_DEFINED_SYMBOLOGY_ID = "EN_CODABLOCKA_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_CODABLOCKA_CODE_MARK = "EN_CODABLOCKA_CODE_MARK";

    //Codablock F
    public static final String CODABLOCKF = "EN_CODABLOCKF";
    public static final String EN_CODABLOCKF_ENABLE = "EN_CODABLOCKF_ENABLE";
    public static final String EN_CODABLOCKF_USER_DEFINED_SYMBOLOGY_ID = "EN_CODABLOCKF_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_CODABLOCKF_CODE_MARK = "EN_CODABLOCKF_CODE_MARK";

    //Code 11
    public static final String CODE11 = "EN_CODE11";
    /**
     * Code 11 in this family keeps check-digit verification and transmission as in SN_, but has a
     * mode and three lengths instead of two lengths.
     */
    public static final String EN_CODE11_ENABLE = "EN_CODE11_ENABLE";
    public static final String EN_CODE11_CHECK_DIGIT_VERIFICATION = "EN_CODE11_CHECK_DIGIT_VERIFICATION";
    public static final String EN_CODE11_TRANSMIT_CHECK_DIGIT = "EN_CODE11_TRANSMIT_CHECK_DIGIT";
    public static final String EN_CODE11_MODE = "EN_CODE11_MODE";
    public static final String EN_CODE11_LENGTH1 = "EN_CODE11_LENGTH1";
    public static final String EN_CODE11_LENGTH2 = "EN_CODE11_LENGTH2";
    public static final String EN_CODE11_LENGTH3 = "EN_CODE11_LENGTH3";
    public static final String EN_CODE11_USER_DEFINED_SYMBOLOGY_ID = "EN_CODE11_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_CODE11_CODE_MARK = "EN_CODE11_CODE_MARK";

    //Code 39
    public static final String CODE39 = "EN_CODE39";
    /**
     * The EN_ Code 39 block has fifteen identifiers, adding start/stop handling, reading range and
     * tolerance, an unconventional variant and a mode with three lengths to the enable and
     * check-digit values.
     */
    public static final String EN_CODE39_ENABLE = "EN_CODE39_ENABLE";
    public static final String EN_CODE39_FULL_ASCII_CONVERSION = "EN_CODE39_FULL_ASCII_CONVERSION";
    public static final String EN_CODE39_START_STOP_TRANSMISSION = "EN_CODE39_START_STOP_TRANSMISSION";
    /**
     * EN_CODE39_START_STOP_TRANSMISSION and EN_CODE39_START_CHARACTER both begin with
     * EN_CODE39_START_, so a prefix test on that text matches both.
     */
    public static final String EN_CODE39_START_CHARACTER = "EN_CODE39_START_CHARACTER";
    public static final String EN_CODE39_CHECK_DIGIT_VERIFICATION = "EN_CODE39_CHECK_DIGIT_VERIFICATION";
    public static final String EN_CODE39_TRANSMIT_CHECK_DIGIT = "EN_CODE39_TRANSMIT_CHECK_DIGIT";
    /**
     * Reading tolerance is declared for Code 39, Code 128/GS1-128 and Interleaved 2 of 5, while
     * reading range appears only here in Code 39.
     */
    public static final String EN_CODE39_READING_RANGE = "EN_CODE39_READING_RANGE";
    public static final String EN_CODE39_READING_TOLERANCE = "EN_CODE39_READING_TOLERANCE";
    /**
     * Unconventional variants are declared for Code 39, GS1-128 and GS1 Composite, and Plessey has
     * an unconventional stop.
     */
    public static final String EN_CODE39_UNCONVENTIONAL_CODE39 = "EN_CODE39_UNCONVENTIONAL_CODE39";
    public static final String EN_CODE39_MODE = "EN_CODE39_MODE";
    public static final String EN_CODE39_LENGTH1 = "EN_CODE39_LENGTH1";
    public static final String EN_CODE39_LENGTH2 = "EN_CODE39_LENGTH2";
    public static final String EN_CODE39_LENGTH3 = "EN_CODE39_LENGTH3";
    public static final String EN_CODE39_USER_DEFINED_SYMBOLOGY_ID = "EN_CODE39_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_CODE39_CODE_MARK = "EN_CODE39_CODE_MARK";

    //Code 93
    public static final String CODE93 = "EN_CODE93";
    public static final String EN_CODE93_ENABLE = "EN_CODE93_ENABLE";
    public static final String EN_CODE93_MODE = "EN_CODE93_MODE";
    public static final String EN_CODE93_LENGTH1 = "EN_CODE93_LENGTH1";
    public static final String EN_CODE93_LENGTH2 = "EN_CODE93_LENGTH2";
    public static final String EN_CODE93_LENGTH3 = "EN_CODE93_LENGTH3";
    public static final String EN_CODE93_USER_DEFINED_SYMBOLOGY_ID = "EN_CODE93_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_CODE93_CODE_MARK = "EN_CODE93_CODE_MARK";

    //Code 128 / GS1-128
    public static final String CODE128_GS1_128 = "EN_CODE128_GS1_128";
    /**
     * Every value in this block starts with EN_CODE128_GS1_128_, including those that name only
     * Code 128 or only ISBT 128, so the block name above is a prefix of all nineteen.
     */
    public static final String EN_CODE128_GS1_128_ENABLE = "EN_CODE128_GS1_128_ENABLE";
    /**
     * EN_CODE128_GS1_128_ENABLE is the leading text of both this value and the ISBT 128 one below,
     * so the three enable values share a prefix.
     */
    public static final String EN_CODE128_GS1_128_ENABLE_GS1_128 = "EN_CODE128_GS1_128_ENABLE_GS1_128";
    public static final String EN_CODE128_GS1_128_ENABLE_ISBT128 = "EN_CODE128_GS1_128_ENABLE_ISBT128";
    public static final String EN_CODE128_GS1_128_GS1_128_IDENTIFIER = "EN_CODE128_GS1_128_GS1_128_IDENTIFIER";
    public static final String EN_CODE128_GS1_128_CHECK_DIGIT_VERIFICATION = "EN_CODE128_GS1_128_CHECK_DIGIT_VERIFICATION";
    public static final String EN_CODE128_GS1_128_UNCONVENTIONAL_GS1_128 = "EN_CODE128_GS1_128_UNCONVENTIONAL_GS1_128";
    /**
     * The two ISBT 128 concatenation values are worded differently, CONCATENATION_TRANSMISSION
     * versus CONCATENATE_..._CODES, and ISBT128 sits at a different position within each.
     */
    public static final String EN_CODE128_GS1_128_ISBT128_CONCATENATION_TRANSMISSION = "EN_CODE128_GS1_128_ISBT128_CONCATENATION_TRANSMISSION";
    public static final String EN_CODE128_GS1_128_CONCATENATE_ISBT128_CODES = "EN_CODE128_GS1_128_CONCATENATE_ISBT128_CODES";
    public static final String EN_CODE128_GS1_128_READING_TOLERANCE = "EN_CODE128_GS1_128_READING_TOLERANCE";
    /**
     * GTIN processing is declared here and in the EAN/UPC block, with the same suffix after each
     * block prefix.
     */
    public static final String EN_CODE128_GS1_128_GTIN_PROCESSING = "EN_CODE128_GS1_128_GTIN_PROCESSING";
    public static final String EN_CODE128_GS1_128_MODE = "EN_CODE128_GS1_128_MODE";
    public static final String EN_CODE128_GS1_128_LENGTH1 = "EN_CODE128_GS1_128_LENGTH1";
    public static final String EN_CODE128_GS1_128_LENGTH2 = "EN_CODE128_GS1_128_LENGTH2";
    public static final String EN_CODE128_GS1_128_LENGTH3 = "EN_CODE128_GS1_128_LENGTH3";
    /**
     * This block has two symbology-ID/code-mark pairs, one for Code 128 and one for GS1-128, and
     * the FCN1 separator value comes after them, so its last entry is not a code mark.
     */
    public static final String EN_CODE128_GS1_128_CODE128_USER_DEFINED_SYMBOLOGY_ID = "EN_CODE128_GS1_128_CODE128_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_CODE128_GS1_128_CODE128_CODE_MARK = "EN_CODE128_GS1_128_CODE128_CODE_MARK";
    public static final String EN_CODE128_GS1_128_GS1_128_USER_DEFINED_SYMBOLOGY_ID = "EN_CODE128_GS1_128_GS1_128_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_CODE128_GS1_128_GS1_128_CODE_MARK = "EN_CODE128_GS1_128_GS1_128_CODE_MARK";
    public static final String EN_CODE128_GS1_128_FCN1_SEPARATOR_CHARACTER = "EN_CODE128_GS1_128_FCN1_SEPARATOR_CHARACTER";

    //DataMatrix
    public static final String DATAMATRIX = "EN_DATAMATRIX";
    /**
     * DataMatrix adds mirrored labels. QR adds inverse video, PDF417 adds irregular PDF,
     * MicroPDF417 adds Code 128 emulation and Maxicode adds mode 0. In each of these five blocks
     * that is the single extra identifier between enable and the symbology-ID/code-mark pair.
     */
    public static final String EN_DATAMATRIX_ENABLE = "EN_DATAMATRIX_ENABLE";
    public static final String EN_DATAMATRIX_MIRRORED_LABELS = "EN_DATAMATRIX_MIRRORED_LABELS";
    public static final String EN_DATAMATRIX_USER_DEFINED_SYMBOLOGY_ID = "EN_DATAMATRIX_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_DATAMATRIX_CODE_MARK = "EN_DATAMATRIX_CODE_MARK";

    //Dutch Post
    public static final String DUTCHPOST = "EN_DUTCHPOST";
    public static final String EN_DUTCHPOST_ENABLE = "EN_DUTCHPOST_ENABLE";
    public static final String EN_DUTCHPOST_USER_DEFINED_SYMBOLOGY_ID = "EN_DUTCHPOST_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_DUTCHPOST_CODE_MARK = "EN_DUTCHPOST_CODE_MARK";

    //EAN/UPC
    public static final String EAN_UPC = "EN_EAN_UPC";
    /**
     * The EAN/UPC block has no single enable value. UPC-A, UPC-E, EAN-8, EAN-13 and UPC-E1 each
     * have their own ENABLE_ identifier, and the block name EN_EAN_UPC is left out of ex25_array
     * like the other block names.
     */
    public static final String EN_EAN_UPC_ENABLE_UPC_A = "EN_EAN_UPC_ENABLE_UPC_A";
    public static final String EN_EAN_UPC_ENABLE_UPC_E = "EN_EAN_UPC_ENABLE_UPC_E";
    public static final String EN_EAN_UPC_ENABLE_EAN_8 = "EN_EAN_UPC_ENABLE_EAN_8";
    public static final String EN_EAN_UPC_ENABLE_EAN_13 = "EN_EAN_UPC_ENABLE_EAN_13";
    public static final String EN_EAN_UPC_ENABLE_UPC_E1 = "EN_EAN_UPC_ENABLE_UPC_E1";
    /**
     * The add-on digits value is separate from the enable values for 2-digit and 5-digit add-ons
     * and from the add-on security level, and ex25_array keeps all four together in this order.
     */
    public static final String EN_EAN_UPC_ADD_ON_DIGITS = "EN_EAN_UPC_ADD_ON_DIGITS";
    public static final String EN_EAN_UPC_ENABLE_ADD_ON_2 = "EN_EAN_UPC_ENABLE_ADD_ON_2";
    public static final String EN_EAN_UPC_ENABLE_ADD_ON_5 = "EN_EAN_UPC_ENABLE_ADD_ON_5";
    public static final String EN_EAN_UPC_ADD_ON_SECURITY_LEVEL = "EN_EAN_UPC_ADD_ON_SECURITY_LEVEL";
    public static final String EN_EAN_UPC_TRANSMIT_UPC_A_CHECK_DIGIT = "EN_EAN_UPC_TRANSMIT_UPC_A_CHECK_DIGIT";
    public static final String EN_EAN_UPC_TRANSMIT_UPC_E_CHECK_DIGIT = "EN_EAN_UPC_TRANSMIT_UPC_E_CHECK_DIGIT";
    public static final String EN_EAN_UPC_TRANSMIT_EAN_8_CHECK_DIGIT = "EN_EAN_UPC_TRANSMIT_EAN_8_CHECK_DIGIT";
    public static final String EN_EAN_UPC_TRANSMIT_EAN_13_CHECK_DIGIT = "EN_EAN_UPC_TRANSMIT_EAN_13_CHECK_DIGIT";
    /**
     * Number-system identifiers exist for UPC-A and UPC-E only.
     */
    public static final String EN_EAN_UPC_UPC_A_NUMBER_SYSTEM = "EN_EAN_UPC_UPC_A_NUMBER_SYSTEM";
    public static final String EN_EAN_UPC_UPC_E_NUMBER_SYSTEM = "EN_EAN_UPC_UPC_E_NUMBER_SYSTEM";
    /**
     * There are three transmit-as values: UPC-A as EAN-13, UPC-E as UPC-A and EAN-8 as EAN-13.
     * UPC-E1 has none here.
     */
    public static final String EN_EAN_UPC_TRANSMIT_UPC_A_AS_EAN13 = "EN_EAN_UPC_TRANSMIT_UPC_A_AS_EAN13";
    public static final String EN_EAN_UPC_TRANSMIT_UPC_E_AS_UPC_A = "EN_EAN_UPC_TRANSMIT_UPC_E_AS_UPC_A";
    public static final String EN_EAN_UPC_TRANSMIT_EAN_8_AS_EAN13 = "EN_EAN_UPC_TRANSMIT_EAN_8_AS_EAN13";
    /**
     * ISBN, ISMN and ISSN each get a separate enable value within the EAN/UPC block.
     */
    public static final String EN_EAN_UPC_ENABLE_ISBN = "EN_EAN_UPC_ENABLE_ISBN";
    public static final String EN_EAN_UPC_ENABLE_ISMN = "EN_EAN_UPC_ENABLE_ISMN";
    public static final String EN_EAN_UPC_ENABLE_ISSN = "EN_EAN_UPC_ENABLE_ISSN";
    public static final String EN_EAN_UPC_GTIN_PROCESSING = "EN_EAN_UPC_GTIN_PROCESSING";
    /**
     * Four symbology-ID/code-mark pairs follow, for UPC-A, UPC-E, EAN-8 and EAN-13 in that order.
     * UPC-E1 has an enable value but no pair of its own.
     */
    public static final String EN_EAN_UPC_UPC_A_USER_DEFINED_SYMBOLOGY_ID = "EN_EAN_UPC_UPC_A_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_EAN_UPC_UPC_A_CODE_MARK = "EN_EAN_UPC_UPC_A_CODE_MARK";
    public static final String EN_EAN_UPC_UPC_E_USER_DEFINED_SYMBOLOGY_ID = "EN_EAN_UPC_UPC_E_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_EAN_UPC_UPC_E_CODE_MARK = "EN_EAN_UPC_UPC_E_CODE_MARK";
    public static final String EN_EAN_UPC_EAN_8_USER_DEFINED_SYMBOLOGY_ID = "EN_EAN_UPC_EAN_8_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_EAN_UPC_EAN_8_CODE_MARK = "EN_EAN_UPC_EAN_8_CODE_MARK";
    public static final String EN_EAN_UPC_EAN_13_USER_DEFINED_SYMBOLOGY_ID = "EN_EAN_UPC_EAN_13_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_EAN_UPC_EAN_13_CODE_MARK = "EN_EAN_UPC_EAN_13_CODE_MARK";

    //GS1 Composite
    public static final String GS1_COMPOSITE = "EN_GS1_COMPOSITE";
    /**
     * GS1 Composite A/B and C have separate enable values and, further down, separate
     * symbology-ID/code-mark pairs, giving two pairs in this block.
     */
    public static final String EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_A_B = "EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_A_B";
    public static final String EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_C = "EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_C";
    /**
     * Linear-transmission-only is declared here and in TLC 39 with the same suffix.
     */
    public static final String EN_GS1_COMPOSITE_LINEAR_TRANSMISSION_ONLY = "EN_GS1_COMPOSITE_LINEAR_TRANSMISSION_ONLY";
    public static final String EN_GS1_COMPOSITE_EAN_UPC_COMPOSITE_MESSAGE_DECODING = "EN_GS1_COMPOSITE_EAN_UPC_COMPOSITE_MESSAGE_DECODING";
    public static final String EN_GS1_COMPOSITE_UNCONVENTIONAL_GS1_COMPOSITE = "EN_GS1_COMPOSITE_UNCONVENTIONAL_GS1_COMPOSITE";
    public static final String EN_GS1_COMPOSITE_A_B_USER_DEFINED_SYMBOLOGY_ID = "EN_GS1_COMPOSITE_A_B_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_GS1_COMPOSITE_A_B_CODE_MARK = "EN_GS1_COMPOSITE_A_B_CODE_MARK";
    public static final String EN_GS1_COMPOSITE_C_USER_DEFINED_SYMBOLOGY_ID = "EN_GS1_COMPOSITE_C_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_GS1_COMPOSITE_C_CODE_MARK = "EN_GS1_COMPOSITE_C_CODE_MARK";

    //GS1 DataBar Omni-Directional
    public static final String GS1_DATABAR = "EN_GS1_DATABAR";
    /**
     * The block-name value EN_GS1_DATABAR above is also the leading text of the Limited and
     * Expanded values declared below under their own headings. Those two blocks have no block-name
     * constant of their own.
     */
    public static final String EN_GS1_DATABAR_OMNI_DIRECTIONAL_ENABLE = "EN_GS1_DATABAR_OMNI_DIRECTIONAL_ENABLE";
    public static final String EN_GS1_DATABAR_OMNI_DIRECTIONAL_USER_DEFINED_SYMBOLOGY_ID = "EN_GS1_DATABAR_OMNI_DIRECTIONAL_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_GS1_DATABAR_OMNI_DIRECTIONAL_CODE_MARK = "EN_GS1_DATABAR_OMNI_DIRECTIONAL_CODE_MARK";

    //GS1 DataBar Limited
    public static final String EN_GS1_DATABAR_LIMITED_ENABLE = "EN_GS1_DATABAR_LIMITED_ENABLE";
    /**
     * Limited repeats the three-identifier shape of the omni-directional block, with LIMITED_
     * where that block has OMNI_DIRECTIONAL_.
     */
    public static final String EN_GS1_DATABAR_LIMITED_USER_DEFINED_SYMBOLOGY_ID = "EN_GS1_DATABAR_LIMITED_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_GS1_DATABAR_LIMITED_CODE_MARK = "EN_GS1_DATABAR_LIMITED_CODE_MARK";

    //GS1 DataBar Expanded
    public static final String EN_GS1_DATABAR_EXPANDED_ENABLE = "EN_GS1_DATABAR_EXPANDED_ENABLE";
    /**
     * Expanded follows the same shape with EXPANDED_, and its three values close the DataBar
     * entries in ex25_array before Infomail.
     */
    public static final String EN_GS1_DATABAR_EXPANDED_USER_DEFINED_SYMBOLOGY_ID = "EN_GS1_DATABAR_EXPANDED_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_GS1_DATABAR_EXPANDED_CODE_MARK = "EN_GS1_DATABAR_EXPANDED_CODE_MARK";

    //Infomail
    public static final String INFOMAIL = "EN_INFOMAIL";
    public static final String EN_INFOMAIL_ENABLE = "EN_INFOMAIL_ENABLE";
    public static final String EN_INFOMAIL_USER_DEFINED_SYMBOLOGY_ID = "EN_INFOMAIL_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_INFOMAIL_CODE_MARK = "EN_INFOMAIL_CODE_MARK";

    //Intelligent Mail
    public static final String INTELLIGENT_MAIL = "EN_INTELLIGENT_MAIL";
    public static final String EN_INTELLIGENT_MAIL_ENABLE = "EN_INTELLIGENT_MAIL_ENABLE";
    public static final String EN_INTELLIGENT_MAIL_USER_DEFINED_SYMBOLOGY_ID = "EN_INTELLIGENT_MAIL_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_INTELLIGENT_MAIL_CODE_MARK = "EN_INTELLIGENT_MAIL_CODE_MARK";

    //Interleaved 2 of 5
    public static final String INTERLEAVED2OF5 = "EN_INTERLEAVED2OF5";
    /**
     * Interleaved 2 of 5 here has a reading tolerance and a mode with three lengths. It has no
     * EAN-13 conversion or reduced-quiet-zone value like its SN_ counterpart.
     */
    public static final String EN_INTERLEAVED2OF5_ENABLE = "EN_INTERLEAVED2OF5_ENABLE";
    public static final String EN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION = "EN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION";
    public static final String EN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT = "EN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT";
    public static final String EN_INTERLEAVED2OF5_READING_TOLERANCE = "EN_INTERLEAVED2OF5_READING_TOLERANCE";
    public static final String EN_INTERLEAVED2OF5_MODE = "EN_INTERLEAVED2OF5_MODE";
    public static final String EN_INTERLEAVED2OF5_LENGTH1 = "EN_INTERLEAVED2OF5_LENGTH1";
    public static final String EN_INTERLEAVED2OF5_LENGTH2 = "EN_INTERLEAVED2OF5_LENGTH2";
    public static final String EN_INTERLEAVED2OF5_LENGTH3 = "EN_INTERLEAVED2OF5_LENGTH3";
    public static final String EN_INTERLEAVED2OF5_USER_DEFINED_SYMBOLOGY_ID = "EN_INTERLEAVED2OF5_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_INTERLEAVED2OF5_CODE_MARK = "EN_INTERLEAVED2OF5_CODE_MARK";

    //JapanPost
    public static final String JAPANPOST = "EN_JAPANPOST";
    public static final String EN_JAPANPOST_ENABLE = "EN_JAPANPOST_ENABLE";
    public static final String EN_JAPANPOST_TRANSMIT_CHECK_DIGIT = "EN_JAPANPOST_TRANSMIT_CHECK_DIGIT";
    public static final String EN_JAPANPOST_USER_DEFINED_SYMBOLOGY_ID = "EN_JAPANPOST_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_JAPANPOST_CODE_MARK = "EN_JAPANPOST_CODE_MARK";

    //Matrix 2of5
    public static final String MATRIX2OF5 = "EN_MATRIX2OF5";
    /**
     * Matrix 2 of 5 in this family has a start/stop character value and no check-digit
     * identifiers. SN_MATRIX_2_OF_5 is the reverse, with check digits and no start/stop value.
     */
    public static final String EN_MATRIX2OF5_ENABLE = "EN_MATRIX2OF5_ENABLE";
    public static final String EN_MATRIX2OF5_START_STOP_CHAR = "EN_MATRIX2OF5_START_STOP_CHAR";
    public static final String EN_MATRIX2OF5_MODE = "EN_MATRIX2OF5_MODE";
    public static final String EN_MATRIX2OF5_LENGTH1 = "EN_MATRIX2OF5_LENGTH1";
    public static final String EN_MATRIX2OF5_LENGTH2 = "EN_MATRIX2OF5_LENGTH2";
    public static final String EN_MATRIX2OF5_LENGTH3 = "EN_MATRIX2OF5_LENGTH3";
    public static final String EN_MATRIX2OF5_USER_DEFINED_SYMBOLOGY_ID = "EN_MATRIX2OF5_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_MATRIX2OF5_CODE_MARK = "EN_MATRIX2OF5_CODE_MARK";

    //Maxicode
    public static final String MAXICODE = "EN_MAXICODE";
    public static final String EN_MAXICODE_ENABLE = "EN_MAXICODE_ENABLE";
    public static final String EN_MAXICODE_MODE0 = "EN_MAXICODE_MODE0";
    public static final String EN_MAXICODE_USER_DEFINED_SYMBOLOGY_ID = "EN_MAXICODE_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_MAXICODE_CODE_MARK = "EN_MAXICODE_CODE_MARK";

    //MicroPDF417
    public static final String MICROPDF417 = "EN_MICROPDF417";
    public static final String EN_MICROPDF417_ENABLE = "EN_MICROPDF417_ENABLE";
    public static final String EN_MICROPDF417_MICRO_PDF_CODE128_EMULATION = "EN_MICROPDF417_MICRO_PDF_CODE128_EMULATION";
    public static final String EN_MICROPDF417_USER_DEFINED_SYMBOLOGY_ID = "EN_MICROPDF417_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_MICROPDF417_CODE_MARK = "EN_MICROPDF417_CODE_MARK";

    //MSI
    public static final String MSI = "EN_MSI";
    /**
     * MSI here pairs check-digit verification with transmission, where SN_MSI has CHECK_DIGITS and
     * a separate algorithm value.
     */
    public static final String EN_MSI_ENABLE = "EN_MSI_ENABLE";
    public static final String EN_MSI_CHECK_DIGIT_VERIFICATION = "EN_MSI_CHECK_DIGIT_VERIFICATION";
    public static final String EN_MSI_TRANSMIT_CHECK_DIGIT = "EN_MSI_TRANSMIT_CHECK_DIGIT";
    public static final String EN_MSI_MODE = "EN_MSI_MODE";
    public static final String EN_MSI_LENGTH1 = "EN_MSI_LENGTH1";
    public static final String EN_MSI_LENGTH2 = "EN_MSI_LENGTH2";
    public static final String EN_MSI_LENGTH3 = "EN_MSI_LENGTH3";
    public static final String EN_MSI_USER_DEFINED_SYMBOLOGY_ID = "EN_MSI_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_MSI_CODE_MARK = "EN_MSI_CODE_MARK";

    //PDF417
    public static final String PDF417 = "EN_PDF417";
    public static final String EN_PDF417_ENABLE = "EN_PDF417_ENABLE";
    public static final String EN_PDF417_IRREGULAR_PDF = "EN_PDF417_IRREGULAR_PDF";
    public static final String EN_PDF417_USER_DEFINED_SYMBOLOGY_ID = "EN_PDF417_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_PDF417_CODE_MARK = "EN_PDF417_CODE_MARK";

    //Planet
    public static final String PLANET = "EN_PLANET";
    public static final String EN_PLANET_ENABLE = "EN_PLANET_ENABLE";
    public static final String EN_PLANET_TRANSMIT_CHECK_DIGIT = "EN_PLANET_TRANSMIT_CHECK_DIGIT";
    public static final String EN_PLANET_USER_DEFINED_SYMBOLOGY_ID = "EN_PLANET_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_PLANET_CODE_MARK = "EN_PLANET_CODE_MARK";

    //Plessey
    public static final String PLESSEY = "EN_PLESSEY";
    /**
     * Plessey combines a transmit-check-digit value, an unconventional stop, a mode and three
     * lengths, nine identifiers in all.
     */
    public static final String EN_PLESSEY_ENABLE = "EN_PLESSEY_ENABLE";
    public static final String EN_PLESSEY_TRANSMIT_CHECK_DIGIT = "EN_PLESSEY_TRANSMIT_CHECK_DIGIT";
    public static final String EN_PLESSEY_UNCONVENTIONAL_STOP = "EN_PLESSEY_UNCONVENTIONAL_STOP";
    public static final String EN_PLESSEY_MODE = "EN_PLESSEY_MODE";
    public static final String EN_PLESSEY_LENGTH1 = "EN_PLESSEY_LENGTH1";
    public static final String EN_PLESSEY_LENGTH2 = "EN_PLESSEY_LENGTH2";
    public static final String EN_PLESSEY_LENGTH3 = "EN_PLESSEY_LENGTH3";
    public static final String EN_PLESSEY_USER_DEFINED_SYMBOLOGY_ID = "EN_PLESSEY_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_PLESSEY_CODE_MARK = "EN_PLESSEY_CODE_MARK";

    //Postnet
    public static final String POSTNET = "EN_POSTNET";
    public static final String EN_POSTNET_ENABLE = "EN_POSTNET_ENABLE";
    public static final String EN_POSTNET_TRANSMIT_CHECK_DIGIT = "EN_POSTNET_TRANSMIT_CHECK_DIGIT";
    public static final String EN_POSTNET_USER_DEFINED_SYMBOLOGY_ID = "EN_POSTNET_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_POSTNET_CODE_MARK = "EN_POSTNET_CODE_MARK";

    //QR
    public static final String QR_CODE = "EN_QR_CODE";
    public static final String EN_QR_CODE_ENABLE = "EN_QR_CODE_ENABLE";
    public static final String EN_QR_CODE_INVERSE_VIDEO = "EN_QR_CODE_INVERSE_VIDEO";
    public static final String EN_QR_CODE_USER_DEFINED_SYMBOLOGY_ID = "EN_QR_CODE_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_QR_CODE_CODE_MARK = "EN_QR_CODE_CODE_MARK";

    //Standard 2 of 5

    public static final String STANDARD2OF5 = "EN_STANDARD2OF5";
    /**
     * Standard 2 of 5 and Telepen are the only EN_ blocks with a FORMAT value.
     */
    public static final String EN_STANDARD2OF5_ENABLE = "EN_STANDARD2OF5_ENABLE";
    public static final String EN_STANDARD2OF5_FORMAT = "EN_STANDARD2OF5_FORMAT";
    public static final String EN_STANDARD2OF5_CHECK_DIGIT_VERIFICATION = "EN_STANDARD2OF5_CHECK_DIGIT_VERIFICATION";
    public static final String EN_STANDARD2OF5_TRANSMIT_CHECK_DIGIT = "EN_STANDARD2OF5_TRANSMIT_CHECK_DIGIT";
    public static final String EN_STANDARD2OF5_MODE = "EN_STANDARD2OF5_MODE";
    public static final String EN_STANDARD2OF5_LENGTH1 = "EN_STANDARD2OF5_LENGTH1";
    public static final String EN_STANDARD2OF5_LENGTH2 = "EN_STANDARD2OF5_LENGTH2";
    public static final String EN_STANDARD2OF5_LENGTH3 = "EN_STANDARD2OF5_LENGTH3";
    public static final String EN_STANDARD2OF5_USER_DEFINED_SYMBOLOGY_ID = "EN_STANDARD2OF5_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_STANDARD2OF5_CODE_MARK = "EN_STANDARD2OF5_CODE_MARK";

    //Swedish Post
    public static final String SWEDENPOST = "EN_SWEDENPOST";
    /**
     * The Swedish Post block name is SWEDENPOST, the same word its member values use, so all three
     * start with EN_SWEDENPOST_.
     */
    public static final String EN_SWEDENPOST_ENABLE = "EN_SWEDENPOST_ENABLE";
    public static final String EN_SWEDENPOST_USER_DEFINED_SYMBOLOGY_ID = "EN_SWEDENPOST_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_SWEDENPOST_CODE_MARK = "EN_SWEDENPOST_CODE_MARK";

    //Telepen
    public static final String TELEPEN = "EN_TELEPEN";
    /**
     * Telepen has a format and a mode with three lengths but no check-digit values.
     */
    public static final String EN_TELEPEN_ENABLE = "EN_TELEPEN_ENABLE";
    public static final String EN_TELEPEN_FORMAT = "EN_TELEPEN_FORMAT";
    public static final String EN_TELEPEN_MODE = "EN_TELEPEN_MODE";
    public static final String EN_TELEPEN_LENGTH1 = "EN_TELEPEN_LENGTH1";
    public static final String EN_TELEPEN_LENGTH2 = "EN_TELEPEN_LENGTH2";
    public static final String EN_TELEPEN_LENGTH3 = "EN_TELEPEN_LENGTH3";
    public static final String EN_TELEPEN_USER_DEFINED_SYMBOLOGY_ID = "EN_TELEPEN_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_TELEPEN_CODE_MARK = "EN_TELEPEN_CODE_MARK";

    //TLC 39
    public static final String TLC39 = "EN_TLC39";
    /**
     * TLC 39 adds linear-transmission-only and ECI security values before its
     * symbology-ID/code-mark pair.
     */
    public static final String EN_TLC39_ENABLE = "EN_TLC39_ENABLE";
    public static final String EN_TLC39_LINEAR_TRANSMISSION_ONLY = "EN_TLC39_LINEAR_TRANSMISSION_ONLY";
    public static final String EN_TLC39_ECI_SECURITY = "EN_TLC39_ECI_SECURITY";
    public static final String EN_TLC39_USER_DEFINED_SYMBOLOGY_ID = "EN_TLC39_USER_DEFINED_SYMBOLOGY_ID";
    public static final String EN_TLC39_CODE_MARK = "EN_TLC39_CODE_MARK";

    //Preamble / Postamble
    public static final String EN_MESSAGEFORMAT_PREAMBLE = "EN_MESSAGEFORMAT_PREAMBLE";
    /**
     * From here on the blocks have no block-name constant and no symbology-ID/code-mark pair.
     * Their values start with EN_MESSAGEFORMAT_, EN_DECODINGSECURITY_, EN_TRIGGERSETTINGS_ or
     * EN_IMAGERSETTINGS_, or are EN_OPTICAL_SETUP itself.
     */
    public static final String EN_MESSAGEFORMAT_POSTAMBLE = "EN_MESSAGEFORMAT_POSTAMBLE";
    /**
     * The symbology-identifier value comes after preamble and postamble, both here and in
     * ex25_array, whereas se955_array puts SN_SYMBOLOGY_IDENTIFIER before its preamble and
     * postamble.
     */
    public static final String EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER = "EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER";

    //Consecutive Same Read Data Validation
    public static final String EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION = "EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION";
    /**
     * The two timeout values differ only in IDENTICAL versus DIFFERENT.
     * EN_DECODINGSECURITY_CENTER_DECODING is the leading text of the tolerance value below it.
     */
    public static final String EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS = "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS";
    public static final String EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS = "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS";
    public static final String EN_DECODINGSECURITY_CENTER_DECODING = "EN_DECODINGSECURITY_CENTER_DECODING";
    public static final String EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE = "EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE";

    //Software Trigger Behavior
    public static final String EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT = "EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT";
    /**
     * EN_TRIGGERSETTINGS_AIMER_MODE is likewise the leading text of
     * EN_TRIGGERSETTINGS_AIMER_MODE_DURATION.
     */
    public static final String EN_TRIGGERSETTINGS_AIMER_MODE = "EN_TRIGGERSETTINGS_AIMER_MODE";
    public static final String EN_TRIGGERSETTINGS_AIMER_MODE_DURATION = "EN_TRIGGERSETTINGS_AIMER_MODE_DURATION";

    //imager configuration settings
    public static final String EN_IMAGERSETTINGS_DECODE_MODE = "EN_IMAGERSETTINGS_DECODE_MODE";
    /**
     * The imager-settings block has five values, listed in ex25_array in this order directly
     * before EN_OPTICAL_SETUP.
     */
    public static final String EN_IMAGERSETTINGS_LIGHTING_GOAL = "EN_IMAGERSETTINGS_LIGHTING_GOAL";
    public static final String EN_IMAGERSETTINGS_ILLUMINATION_LEVEL = "EN_IMAGERSETTINGS_ILLUMINATION_LEVEL";
    public static final String EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA = "EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA";
    public static final String EN_IMAGERSETTINGS_DAMAGED_1D_CODES = "EN_IMAGERSETTINGS_DAMAGED_1D_CODES";

    //Optical Setup
    public static final String EN_OPTICAL_SETUP = "EN_OPTICAL_SETUP";

    /**
     * Lists each EN_ setting identifier in declaration order and leaves out the block names such
     * as EN_AZTEC. It ends with EN_OPTICAL_SETUP, which has no block name of its own. The
     * documentation-style comments inside the initializer are ordinary comments and add no
     * elements.
     */
    public static String[] ex25_array = new String[]{
            /** AustralianPost */
            EN_AUSTRALIANPOST_ENABLE,
            EN_AUSTRALIANPOST_USER_DEFINED_SYMBOLOGY_ID,
            EN_AUSTRALIANPOST_CODE_MARK,

            /** Aztec Code */
            EN_AZTEC_ENABLE,
            EN_AZTEC_RUNES,
            EN_AZTEC_GS1_128_EMULATION,
            EN_AZTEC_STRUCTURED_APPEND,
            EN_AZTEC_USER_DEFINED_SYMBOLOGY_ID,
            EN_AZTEC_CODE_MARK,

            /** BPO */
            EN_BPO_ENABLE,
            EN_BPO_TRANSMIT_CHECK_DIGIT,
            EN_BPO_USER_DEFINED_SYMBOLOGY_ID,
            EN_BPO_CODE_MARK,

            /** CanadaPost */
            EN_CANADAPOST_ENABLE,
            EN_CANADAPOST_USER_DEFINED_SYMBOLOGY_ID,
            EN_CANADAPOST_CODE_MARK,

            /** Codabar */
            EN_CODABAR_ENABLE,
            EN_CODABAR_START_STOP_TRANSMISSION,
            EN_CODABAR_CLSI_LIBRARY_SYSTEM,
            EN_CODABAR_CHECK_DIGIT_VERIFICATION,
            EN_CODABAR_TRANSMIT_CHECK_DIGIT,
            EN_CODABAR_CONCATENATION,
            EN_CODABAR_CONCATENATION_MODE,
            EN_CODABAR_MODE,
            EN_CODABAR_LENGTH1,
            EN_CODABAR_LENGTH2,
            EN_CODABAR_LENGTH3,
            EN_CODABAR_USER_DEFINED_SYMBOLOGY_ID,
            EN_CODABAR_CODE_MARK,

            /** Codablock A */
            EN_CODABLOCKA_ENABLE,
            EN_CODABLOCKA_USER_DEFINED_SYMBOLOGY_ID,
            EN_CODABLOCKA_CODE_MARK,

            /** Codablock F */
            EN_CODABLOCKF_ENABLE,
            EN_CODABLOCKF_USER_DEFINED_SYMBOLOGY_ID,
            EN_CODABLOCKF_CODE_MARK,

            /** Code 11 */
            EN_CODE11_ENABLE,
            EN_CODE11_CHECK_DIGIT_VERIFICATION,
            EN_CODE11_TRANSMIT_CHECK_DIGIT,
            EN_CODE11_MODE,
            EN_CODE11_LENGTH1,
            EN_CODE11_LENGTH2,
            EN_CODE11_LENGTH3,
            EN_CODE11_USER_DEFINED_SYMBOLOGY_ID,
            EN_CODE11_CODE_MARK,

            /** Code 39 */
            EN_CODE39_ENABLE,
            EN_CODE39_FULL_ASCII_CONVERSION,
            EN_CODE39_START_STOP_TRANSMISSION,
            EN_CODE39_START_CHARACTER,
            EN_CODE39_CHECK_DIGIT_VERIFICATION,
            EN_CODE39_TRANSMIT_CHECK_DIGIT,
            EN_CODE39_READING_RANGE,
            EN_CODE39_READING_TOLERANCE,
            EN_CODE39_UNCONVENTIONAL_CODE39,
            EN_CODE39_MODE,
            EN_CODE39_LENGTH1,
            EN_CODE39_LENGTH2,
            EN_CODE39_LENGTH3,
            EN_CODE39_USER_DEFINED_SYMBOLOGY_ID,
            EN_CODE39_CODE_MARK,

            /** Code 93 */
            EN_CODE93_ENABLE,
            EN_CODE93_MODE,
            EN_CODE93_LENGTH1,
            EN_CODE93_LENGTH2,
            EN_CODE93_LENGTH3,
            EN_CODE93_USER_DEFINED_SYMBOLOGY_ID,
            EN_CODE93_CODE_MARK,

            /** Code 128 + GS1 128 (EAN-128) */
            EN_CODE128_GS1_128_ENABLE,
            EN_CODE128_GS1_128_ENABLE_GS1_128,
            EN_CODE128_GS1_128_ENABLE_ISBT128,
            EN_CODE128_GS1_128_GS1_128_IDENTIFIER,
            EN_CODE128_GS1_128_CHECK_DIGIT_VERIFICATION,
            EN_CODE128_GS1_128_UNCONVENTIONAL_GS1_128,
            EN_CODE128_GS1_128_ISBT128_CONCATENATION_TRANSMISSION,
            EN_CODE128_GS1_128_CONCATENATE_ISBT128_CODES,
            EN_CODE128_GS1_128_READING_TOLERANCE,
            EN_CODE128_GS1_128_GTIN_PROCESSING,
            EN_CODE128_GS1_128_MODE,
            EN_CODE128_GS1_128_LENGTH1,
            EN_CODE128_GS1_128_LENGTH2,
            EN_CODE128_GS1_128_LENGTH3,
            EN_CODE128_GS1_128_CODE128_USER_DEFINED_SYMBOLOGY_ID,
            EN_CODE128_GS1_128_CODE128_CODE_MARK,
            EN_CODE128_GS1_128_GS1_128_USER_DEFINED_SYMBOLOGY_ID,
            EN_CODE128_GS1_128_GS1_128_CODE_MARK,
            EN_CODE128_GS1_128_FCN1_SEPARATOR_CHARACTER,

            /** DataMatrix */
            EN_DATAMATRIX_ENABLE,
            EN_DATAMATRIX_MIRRORED_LABELS,
            EN_DATAMATRIX_USER_DEFINED_SYMBOLOGY_ID,
            EN_DATAMATRIX_CODE_MARK,

            /** Dutch Post */
            EN_DUTCHPOST_ENABLE,
            EN_DUTCHPOST_USER_DEFINED_SYMBOLOGY_ID,
            EN_DUTCHPOST_CODE_MARK,

            /** EAN/UPC */
            EN_EAN_UPC_ENABLE_UPC_A,
            EN_EAN_UPC_ENABLE_UPC_E,
            EN_EAN_UPC_ENABLE_EAN_8,
            EN_EAN_UPC_ENABLE_EAN_13,
            EN_EAN_UPC_ENABLE_UPC_E1,
            EN_EAN_UPC_ADD_ON_DIGITS,
            EN_EAN_UPC_ENABLE_ADD_ON_2,
            EN_EAN_UPC_ENABLE_ADD_ON_5,
            EN_EAN_UPC_ADD_ON_SECURITY_LEVEL,
            EN_EAN_UPC_TRANSMIT_UPC_A_CHECK_DIGIT,
            EN_EAN_UPC_TRANSMIT_UPC_E_CHECK_DIGIT,
            EN_EAN_UPC_TRANSMIT_EAN_8_CHECK_DIGIT,
            EN_EAN_UPC_TRANSMIT_EAN_13_CHECK_DIGIT,
            EN_EAN_UPC_UPC_A_NUMBER_SYSTEM,
            EN_EAN_UPC_UPC_E_NUMBER_SYSTEM,
            EN_EAN_UPC_TRANSMIT_UPC_A_AS_EAN13,
            EN_EAN_UPC_TRANSMIT_UPC_E_AS_UPC_A,
            EN_EAN_UPC_TRANSMIT_EAN_8_AS_EAN13,
            EN_EAN_UPC_ENABLE_ISBN,
            EN_EAN_UPC_ENABLE_ISMN,
            EN_EAN_UPC_ENABLE_ISSN,
            EN_EAN_UPC_GTIN_PROCESSING,
            EN_EAN_UPC_UPC_A_USER_DEFINED_SYMBOLOGY_ID,
            EN_EAN_UPC_UPC_A_CODE_MARK,
            EN_EAN_UPC_UPC_E_USER_DEFINED_SYMBOLOGY_ID,
            EN_EAN_UPC_UPC_E_CODE_MARK,
            EN_EAN_UPC_EAN_8_USER_DEFINED_SYMBOLOGY_ID,
            EN_EAN_UPC_EAN_8_CODE_MARK,
            EN_EAN_UPC_EAN_13_USER_DEFINED_SYMBOLOGY_ID,
            EN_EAN_UPC_EAN_13_CODE_MARK,

            /** GS1 Composite */
            EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_A_B,
            EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_C,
            EN_GS1_COMPOSITE_LINEAR_TRANSMISSION_ONLY,
            EN_GS1_COMPOSITE_EAN_UPC_COMPOSITE_MESSAGE_DECODING,
            EN_GS1_COMPOSITE_UNCONVENTIONAL_GS1_COMPOSITE,
            EN_GS1_COMPOSITE_A_B_USER_DEFINED_SYMBOLOGY_ID,
            EN_GS1_COMPOSITE_A_B_CODE_MARK,
            EN_GS1_COMPOSITE_C_USER_DEFINED_SYMBOLOGY_ID,
            EN_GS1_COMPOSITE_C_CODE_MARK,

            /** GS1 DataBar Omni-Directional */
            EN_GS1_DATABAR_OMNI_DIRECTIONAL_ENABLE,
            EN_GS1_DATABAR_OMNI_DIRECTIONAL_USER_DEFINED_SYMBOLOGY_ID,
            EN_GS1_DATABAR_OMNI_DIRECTIONAL_CODE_MARK,

            /** GS1 DataBar Limited */
            EN_GS1_DATABAR_LIMITED_ENABLE,
            EN_GS1_DATABAR_LIMITED_USER_DEFINED_SYMBOLOGY_ID,
            EN_GS1_DATABAR_LIMITED_CODE_MARK,

            /** GS1 DataBar Expanded */
            EN_GS1_DATABAR_EXPANDED_ENABLE,
            EN_GS1_DATABAR_EXPANDED_USER_DEFINED_SYMBOLOGY_ID,
            EN_GS1_DATABAR_EXPANDED_CODE_MARK,

            /** Infomail */
            EN_INFOMAIL_ENABLE,
            EN_INFOMAIL_USER_DEFINED_SYMBOLOGY_ID,
            EN_INFOMAIL_CODE_MARK,

            /** Intelligent Mail */
            EN_INTELLIGENT_MAIL_ENABLE,
            EN_INTELLIGENT_MAIL_USER_DEFINED_SYMBOLOGY_ID,
            EN_INTELLIGENT_MAIL_CODE_MARK,

            /** Interleaved 2 of 5 */
            EN_INTERLEAVED2OF5_ENABLE,
            EN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION,
            EN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT,
            EN_INTERLEAVED2OF5_READING_TOLERANCE,
            EN_INTERLEAVED2OF5_MODE,
            EN_INTERLEAVED2OF5_LENGTH1,
            EN_INTERLEAVED2OF5_LENGTH2,
            EN_INTERLEAVED2OF5_LENGTH3,
            EN_INTERLEAVED2OF5_USER_DEFINED_SYMBOLOGY_ID,
            EN_INTERLEAVED2OF5_CODE_MARK,

            /** JapanPost */
            EN_JAPANPOST_ENABLE,
            EN_JAPANPOST_TRANSMIT_CHECK_DIGIT,
            EN_JAPANPOST_USER_DEFINED_SYMBOLOGY_ID,
            EN_JAPANPOST_CODE_MARK,

            /** Matrix 2of5 */
            EN_MATRIX2OF5_ENABLE,
            EN_MATRIX2OF5_START_STOP_CHAR,
            EN_MATRIX2OF5_MODE,
            EN_MATRIX2OF5_LENGTH1,
            EN_MATRIX2OF5_LENGTH2,
            EN_MATRIX2OF5_LENGTH3,
            EN_MATRIX2OF5_USER_DEFINED_SYMBOLOGY_ID,
            EN_MATRIX2OF5_CODE_MARK,

            /** Maxicode */
            EN_MAXICODE_ENABLE,
            EN_MAXICODE_MODE0,
            EN_MAXICODE_USER_DEFINED_SYMBOLOGY_ID,
            EN_MAXICODE_CODE_MARK,

            /** MicroPDF417 */
            EN_MICROPDF417_ENABLE,
            EN_MICROPDF417_MICRO_PDF_CODE128_EMULATION,
            EN_MICROPDF417_USER_DEFINED_SYMBOLOGY_ID,
            EN_MICROPDF417_CODE_MARK,

            /** MSI */
            EN_MSI_ENABLE,
            EN_MSI_CHECK_DIGIT_VERIFICATION,
            EN_MSI_TRANSMIT_CHECK_DIGIT,
            EN_MSI_MODE,
            EN_MSI_LENGTH1,
            EN_MSI_LENGTH2,
            EN_MSI_LENGTH3,
            EN_MSI_USER_DEFINED_SYMBOLOGY_ID,
            EN_MSI_CODE_MARK,

            /** PDF417 */
            EN_PDF417_ENABLE,
            EN_PDF417_IRREGULAR_PDF,
            EN_PDF417_USER_DEFINED_SYMBOLOGY_ID,
            EN_PDF417_CODE_MARK,

            /** Planet */
            EN_PLANET_ENABLE,
            EN_PLANET_TRANSMIT_CHECK_DIGIT,
            EN_PLANET_USER_DEFINED_SYMBOLOGY_ID,
            EN_PLANET_CODE_MARK,

            /** Plessey */
            EN_PLESSEY_ENABLE,
            EN_PLESSEY_TRANSMIT_CHECK_DIGIT,
            EN_PLESSEY_UNCONVENTIONAL_STOP,
            EN_PLESSEY_MODE,
            EN_PLESSEY_LENGTH1,
            EN_PLESSEY_LENGTH2,
            EN_PLESSEY_LENGTH3,
            EN_PLESSEY_USER_DEFINED_SYMBOLOGY_ID,
            EN_PLESSEY_CODE_MARK,

            /** Postnet */
            EN_POSTNET_ENABLE,
            EN_POSTNET_TRANSMIT_CHECK_DIGIT,
            EN_POSTNET_USER_DEFINED_SYMBOLOGY_ID,
            EN_POSTNET_CODE_MARK,

            /** QR */
            EN_QR_CODE_ENABLE,
            EN_QR_CODE_INVERSE_VIDEO,
            EN_QR_CODE_USER_DEFINED_SYMBOLOGY_ID,
            EN_QR_CODE_CODE_MARK,

            /** Standard 2 of 5 */
            EN_STANDARD2OF5_ENABLE,
            EN_STANDARD2OF5_FORMAT,
            EN_STANDARD2OF5_CHECK_DIGIT_VERIFICATION,
            EN_STANDARD2OF5_TRANSMIT_CHECK_DIGIT,
            EN_STANDARD2OF5_MODE,
            EN_STANDARD2OF5_LENGTH1,
            EN_STANDARD2OF5_LENGTH2,
            EN_STANDARD2OF5_LENGTH3,
            EN_STANDARD2OF5_USER_DEFINED_SYMBOLOGY_ID,
            EN_STANDARD2OF5_CODE_MARK,

            /** Swedish Post */
            EN_SWEDENPOST_ENABLE,
            EN_SWEDENPOST_USER_DEFINED_SYMBOLOGY_ID,
            EN_SWEDENPOST_CODE_MARK,

            /** Telepen */
            EN_TELEPEN_ENABLE,
            EN_TELEPEN_FORMAT,
            EN_TELEPEN_MODE,
            EN_TELEPEN_LENGTH1,
            EN_TELEPEN_LENGTH2,
            EN_TELEPEN_LENGTH3,
            EN_TELEPEN_USER_DEFINED_SYMBOLOGY_ID,
            EN_TELEPEN_CODE_MARK,

            /** TLC 39 */
            EN_TLC39_ENABLE,
            EN_TLC39_LINEAR_TRANSMISSION_ONLY,
            EN_TLC39_ECI_SECURITY,
            EN_TLC39_USER_DEFINED_SYMBOLOGY_ID,
            EN_TLC39_CODE_MARK,

            /** Preamble / Postamble */
            EN_MESSAGEFORMAT_PREAMBLE,
            EN_MESSAGEFORMAT_POSTAMBLE,
            EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER,

            /** Consecutive Same Read Data Validation */
            EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION,
            EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS,
            EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS,
            EN_DECODINGSECURITY_CENTER_DECODING,
            EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE,

            /** Software Trigger Behavior */
            EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT,
            EN_TRIGGERSETTINGS_AIMER_MODE,
            EN_TRIGGERSETTINGS_AIMER_MODE_DURATION,

            /** imager configuration settings */
            EN_IMAGERSETTINGS_DECODE_MODE,
            EN_IMAGERSETTINGS_LIGHTING_GOAL,
            EN_IMAGERSETTINGS_ILLUMINATION_LEVEL,
            EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA,
            EN_IMAGERSETTINGS_DAMAGED_1D_CODES,

            /** Optical Setup */
            EN_OPTICAL_SETUP
    };

}
