/*
 * Holds fixed wording and a few '#'-prefixed tokens as public static String fields of one class
 * that has no methods, so any code reads them directly by class name. No method links the fields.
 * Each group is a run of fields with a shared name prefix, holding the wording of the choices for
 * one setting: a key, a modifier, a volume word, a device model, or one option of a
 * barcode-decoding setting. Many values repeat across groups, such as "Disable" or "Any length",
 * so comparing by value cannot tell which group a string came from. Fields declared without final
 * can be reassigned at run time, and every later reader then sees the new value.
 */
package com.solnoria.configurator;

/**
 * The class declares no constructor, so Java supplies a public no-argument one. An instance
 * carries no state of its own, because every field is static.
 */
public class SpinnerValues {
    /**
     * The key names, like the modifier and volume words further down, are not final. Any code can
     * overwrite them, and readers pick up the value current at the moment of each read.
     */
    public static String key_page_up = "PageUp";
    public static String key_page_down = "Page Down";
    public static String key_insert = "Insert";
    public static String key_scroll_lock = "Scroll Lock";
    public static String key_print_screen = "Print Screen";
    public static String key_home = "Home";
    public static String key_end = "End";
    public static String key_pause = "Pause";
    public static String key_escape = "Escape";
    public static String key_f12 = "F12";
    public static String key_f11 = "F11";
    public static String key_f10 = "F10";
    public static String key_f9 = "F9";
    public static String key_f8 = "F8";
    public static String key_f7 = "F7";
    public static String key_f6 = "F6";
    public static String key_f5 = "F5";
    public static String key_f4 = "F4";
    public static String key_f3 = "F3";
    public static String key_f2 = "F2";
    public static String key_f1 = "F1";
    public static String key_up_arrow = "Up Arrow";
    public static String key_down_arrow = "Down Arrow";
    public static String key_left_arrow = "Left Arrow";
    public static String key_right_arrow = "Right Arrow";
    public static String key_capslock = "Caps Lock";
    public static String key_delete_forward = "Delete Forward";
    public static String key_delete = "Delete";
    public static String key_return = "Return";
    public static String key_tab = "Tab";
    public static String key_spacebar = "Spacebar";
    /**
     * key_none holds the same text as NONE below, so an equals test on "None" cannot tell a no-key
     * choice from a no-modifier choice.
     */
    public static String key_none = "None";

    /**
     * Eight upper-case modifier names come in LEFT/RIGHT pairs, followed by NONE. All are plain
     * static fields that can be reassigned.
     */
    public static String RIGHT_CTRL = "RIGHT CTRL";
    public static String LEFT_CTRL = "LEFT CTRL";
    public static String RIGHT_ALT = "RIGHT ALT";
    public static String LEFT_ALT = "LEFT ALT";
    public static String RIGHT_SHIFT = "RIGHT SHIFT";
    public static String LEFT_SHIFT = "LEFT SHIFT";
    public static String RIGHT_GUI = "RIGHT GUI";
    public static String LEFT_GUI = "LEFT GUI";
    public static String NONE = "None";

    /**
     * From here on most fields are static final with literal initialisers, which makes them
     * compile-time constants. Java copies their text into every class that names them, so changing
     * a value only takes effect in classes recompiled against the new one.
     */
    public static final String MASTER = "MASTER";
    public static final String SLAVE = "SLAVE";

    /**
     * The leading underscore is needed because a Java identifier may not start with a digit.
     */
    public static final String _2D_IMAGER = "2D imager";
    public static final String LINEAR_IMAGER_EMULATION = "Linear imager emulation";

    /**
     * The digits are kept as strings, not ints. Arithmetic needs a conversion first, for example
     * Integer.parseInt(THREE) yields 3, and ZERO through SIX cover "0" to "6".
     */
    public static final String ZERO = "0";
    public static final String ONE = "1";
    public static final String TWO = "2";
    public static final String THREE = "3";
    public static final String FOUR = "4";
    public static final String FIVE = "5";
    public static final String SIX = "6";

    /**
     * "Medium" here is the same text as the Medium entries of the later reading-tolerance lists,
     * so the value alone does not identify this group.
     */
    public static final String SE955_Wide = "Wide";
    public static final String SE955_MEDIUM = "Medium";
    public static final String SE955_AUTO_DETECTION = "Auto Detection";

    /**
     * Three of these labels contain the degree sign, a non-ASCII character. The source must be
     * compiled with the encoding it was saved in, or the stored text differs from what appears
     * here.
     */
    public static final String FULL = "Full";
    public static final String NARROWANGLE = "Narrow Angle (35°)";
    public static final String MEDIUMANGLE = "Medium Angle (35°)";
    public static final String WIDEANGLE = "Wide Angle (47°)";

    /**
     * Four area labels; LOWER_HALF and UPPER_HALF use a lower-case second word, and exact
     * comparisons must match that casing.
     */
    public static final String LOWER_HALF = "Lower half";
    public static final String UPPER_HALF = "Upper half";
    public static final String CENTER = "Center";
    public static final String SMART_RASTER = "Smart raster";

    /**
     * Two of five lowercase, non-final words; middle, loud and resounding follow below and belong
     * to the same set of values.
     */
    public static String off = "off";
    public static String soft = "soft";

    public static String middle = "middle";
    public static String loud = "loud";

    public static String resounding = "resounding";

    /**
     * Three non-final labels: one for the absence of a device and two naming a device kind.
     */
    public static String no_device = "No Device";
    public static String rfid = "RFID";
    public static String barcode = "Barcode";

    /**
     * Each model label starts with a two-digit number and a space. A plain lexical sort therefore
     * orders them by that number: "04 NT ..." sorts before "10 SN ...", and "20 EN ..." before "30
     * ZN ...".
     */
    public static String nl_tlb30 = "01 NL/NF TLB30 LF RFID Reader";
    public static String nh_uni13 = "02 NH UNI13 HF RFID Reader";
    public static String ne_uni900 = "03 NE/NU UNI900 UHF RFID Reader";
    public static String nt_lid = "04 NT LID RFID Reader";
    public static String sn_se955 = "10 SN SE955 Barcode Scanner";
    public static String sl_se955 = "11 SL/SF SE955 TLB30 Dual";
    public static String sh_se955 = "12 SH SE955 UNI13 Dual";
    public static String st_se955 = "14 ST SE955 LID Dual";
    public static String en_ex25 = "20 EN EX25 Barcode Imager";
    public static String zn_se965 = "30 ZN SE965 Barcode Scanner";
    public static String zl_se965 = "31 ZL/ZF SE965 TLB30 Dual";
    public static String zh_se965 = "32 ZH SE965 UNI123 Dual";
    public static String zt_se965 = "34 ZT SE965 LID Dual";

    /**
     * A single non-final label standing on its own, not part of any list.
     */
    public static String bulk_read_erase_last_read = "Erase last batch scan";

    /**
     * The language values are lowercase English words, so a case-sensitive equals against
     * "English" fails.
     */
    public static String language_en = "english";
    public static String language_de = "german";
    public static String language_fr = "french";
    public static String language_it = "italian";
    public static String language_sp = "spanish";

    /**
     * Four final labels, three of them ending in "Identifier" or "Character", each a distinct
     * text.
     */
    public static final String AIMCODEIDCHARACTER = "AIM Code ID Character";
    public static final String SYMBOLCODEIDCHARACTER = "Symbol Code ID Character";
    public static final String USERDEFINEDIDENTIFIER = "User Defined Identifier";
    public static final String AIMFORMAT = "AIM Format";

    /**
     * TRG is the first value starting with '#'. The other '#' values are IDFACTORY and the ID,
     * XML, BR and BT tokens below. No other field in the class starts with '#', so startsWith("#")
     * separates these tokens from the wording labels.
     */
    public static final String TRG = "#TRG";

    /**
     * Three final labels; the first two differ only after "One pull aim", so prefix tests on them
     * are ambiguous.
     */
    public static final String ONE_PULL_AIM_AND_READ = "One pull aim and read";
    public static final String ONE_PULL_AIM_SECOND_PULL_READ = "One pull aim, second pull read";
    public static final String TYPICAL_AIMER = "Typical aimer";

    /**
     * Two lowercase phrases, distinct from each other and from every other value.
     */
    public static final String SWITCH_STATUS_MESSAGE1 = "receive status";
    public static final String SWITCH_STATUS_MESSAGE2 = "no status";

    /**
     * DISABLE has the same text as SE955_DISABLE, ex25_DISABLE and several list entries. Java
     * interns equal string literals, so even == between these fields is true; only the field name
     * tells them apart.
     */
    public static final String DISABLE = "Disable";
    public static final String CODEMARK = "Code Mark";
    public static final String APERTURE_PRIORITY = "Aperture priority";
    public static final String ILLUMINATION_PRIORITY = "Illumination priority";

    /**
     * Another '#' token, standing alone between the wording labels.
     */
    public static final String IDFACTORY = "#IDFACTORY";

    /**
     * NARROWANGLE10 is a separate constant from NARROWANGLE above, and its text differs only in
     * the number inside the brackets.
     */
    public static final String NARROWANGLE10 = "Narrow Angle (10°)";

    /**
     * "#IDVER" is a prefix of "#IDVERHEAD", "#IDVERBOOT" and "#IDVERBT", so startsWith(IDVER)
     * matches all four. Telling these tokens apart needs a full equals.
     */
    public static final String IDBAT = "#IDBAT";
    public static final String IDSERHEAD = "#IDSERHEAD";
    public static final String IDVER = "#IDVER";
    public static final String IDVOLTAGE = "#IDVOLTAGE";
    public static final String IDVERHEAD = "#IDVERHEAD";
    public static final String IDVERBOOT = "#IDVERBOOT";
    public static final String IDVERBT = "#IDVERBT";

    /**
     * SE955_DISABLED ("Disabled") and SE955_DISABLE ("Disable") differ only by the final letter,
     * so they are distinct values.
     */
    public static final String SE955_DISABLED = "Disabled";
    public static final String SE955_ALWAYS_ON = "Always On";
    public static final String SE955_DISABLE = "Disable";
    public static final String SE955_ENABLED = "Enabled";

    /**
     * Three '#XML' tokens; none is a prefix of another, so startsWith tests on them cannot
     * collide.
     */
    public static final String XMLGET = "#XMLGET";
    public static final String XMLSET = "#XMLSET";
    public static final String XMLSTORE = "#XMLSTORE";


    /**
     * The trailing markers tell Eclipse's string-externalisation tooling to leave the first
     * literal on the line untranslated. "#BRREAD" is a prefix of "#BRREADALL", so prefix matching
     * cannot tell them apart.
     */
    public static final String BRSIZE = "#BRSIZE"; //$NON-NLS-1$
    public static final String BRREAD = "#BRREAD"; //$NON-NLS-1$
    public static final String BRREADALL = "#BRREADALL"; //$NON-NLS-1$
    public static final String BRERASEALL = "#BRERASEALL"; //$NON-NLS-1$

    /**
     * "#BTADR" is a prefix of both "#BTADRPAIR" and "#BTADRUNPAIR", so these tokens, like the BR
     * ones, need whole-string comparison.
     */
    public static final String BTADR = "#BTADR"; //$NON-NLS-1$
    public static final String BTADRPAIR = "#BTADRPAIR"; //$NON-NLS-1$
    public static final String BTADRUNPAIR = "#BTADRUNPAIR"; //$NON-NLS-1$
    public static final String BTPING = "#BTPING"; //$NON-NLS-1$


    /**
     * The _1 to _3 suffixes give list order only; the texts carry no index.
     */
    public static final String se955_upc_ean_upc_ean_preamble_1 = "No Preamble";
    public static final String se955_upc_ean_upc_ean_preamble_2 = "System Character";
    public static final String se955_upc_ean_upc_ean_preamble_3 = "System Character and Country Code";
    /**
     * Nine supplemental modes. The last three end with a space and an asterisk, which are part of
     * the stored text, so exact matches must include them.
     */
    public static final String se955_upc_ean_decode_upc_ean_supplementals_1 = "Ignore";
    public static final String se955_upc_ean_decode_upc_ean_supplementals_2 = "Decode";
    public static final String se955_upc_ean_decode_upc_ean_supplementals_3 = "Autodiscriminate";
    public static final String se955_upc_ean_decode_upc_ean_supplementals_4 = "Smart Supplemental Mode";
    public static final String se955_upc_ean_decode_upc_ean_supplementals_5 = "378/379 Supplemental Mode";
    public static final String se955_upc_ean_decode_upc_ean_supplementals_6 = "978 Supplemental Mode";
    public static final String se955_upc_ean_decode_upc_ean_supplementals_7 = "414/419/434/439 Supplemental Mode *";
    public static final String se955_upc_ean_decode_upc_ean_supplementals_8 = "977 Supplemental Mode *";
    public static final String se955_upc_ean_decode_upc_ean_supplementals_9 = "491 Supplemental Mode *";
        /**
         * The suffix runs one ahead of the level in the text: _1 holds "Level 0" and _4 holds
         * "Level 3". The gs1databar limited list further down instead pairs _1 with "Level 1", so
         * suffix and level cannot be assumed equal.
         */
        public static final String se955_upc_ean_security_level_1 = "Level 0";
        public static final String se955_upc_ean_security_level_2 = "Level 1";
        public static final String se955_upc_ean_security_level_3 = "Level 2";
        public static final String se955_upc_ean_security_level_4 = "Level 3";
        /**
         * Three format labels; "Separate" is a prefix of "Separate Transmissions", so startsWith
         * checks must test the longer one first.
         */
        public static final String se955_upc_ean_supplemental_aim_id_format_1 = "Separate";
        public static final String se955_upc_ean_supplemental_aim_id_format_2 = "Combined";
        public static final String se955_upc_ean_supplemental_aim_id_format_3 = "Separate Transmissions";
        /**
         * Three coupon labels that differ only in their first word.
         */
        public static final String se955_upc_ean_coupon_report_1 = "Old Coupon Symbols";
        public static final String se955_upc_ean_coupon_report_2 = "New Coupon Symbols";
        public static final String se955_upc_ean_coupon_report_3 = "Both Coupon Symbols";

        /**
         * Two labels, one per ISBN length.
         */
        public static final String se955_upc_ean_bookland_1 = "ISBN-10";
        public static final String se955_upc_ean_bookland_2 = "ISBN-13";

        /**
         * The same four length-option texts repeat, with the same suffix order, for codabar, msi,
         * code128, code39, code11, interleaved2of5, discrete2of5, matrix2of5 and code93. Matching
         * by value cannot tell which symbology a choice came from.
         */
        public static final String se955_codabar_length_option1 = "One discrete length";
        public static final String se955_codabar_length_option2 = "Two discrete lengths";
        public static final String se955_codabar_length_option3 = "Lengths within a range";
        public static final String se955_codabar_length_option4 = "Any length";

        public static final String se955_msi_length_option1 = "One discrete length";
        public static final String se955_msi_length_option2 = "Two discrete lengths";
        public static final String se955_msi_length_option3 = "Lengths within a range";
        public static final String se955_msi_length_option4 = "Any length";

        public static final String se955_code128_length_option1 = "One discrete length";
        public static final String se955_code128_length_option2 = "Two discrete lengths";
        public static final String se955_code128_length_option3 = "Lengths within a range";
        public static final String se955_code128_length_option4 = "Any length";

        /**
         * Three values, of which "Disable" and "Autodiscriminate" also occur in other lists.
         */
        public static final String se955_code128_isbt128_concatenation_1 = "Disable";
        public static final String se955_code128_isbt128_concatenation_2 = "Enable";
        public static final String se955_code128_isbt128_concatenation_3 = "Autodiscriminate";

        public static final String se955_code39_length_option1 = "One discrete length";
        public static final String se955_code39_length_option2 = "Two discrete lengths";
        public static final String se955_code39_length_option3 = "Lengths within a range";
        public static final String se955_code39_length_option4 = "Any length";

        public static final String se955_code11_length_option1 = "One discrete length";
        public static final String se955_code11_length_option2 = "Two discrete lengths";
        public static final String se955_code11_length_option3 = "Lengths within a range";
        public static final String se955_code11_length_option4 = "Any length";

        /**
         * _1 is "Disable"; _2 and _3 give the number of check digits in words, one and two.
         */
        public static final String se955_code11_check_digit_verification_1 = "Disable";
        public static final String se955_code11_check_digit_verification_2 = "One check digit";
        public static final String se955_code11_check_digit_verification_3 = "Two check digits";

        public static final String se955_interleaved2of5_length_option1 = "One discrete length";
        public static final String se955_interleaved2of5_length_option2 = "Two discrete lengths";
        public static final String se955_interleaved2of5_length_option3 = "Lengths within a range";
        public static final String se955_interleaved2of5_length_option4 = "Any length";

        /**
         * Three check-digit labels, with "Disable" first as in the other check-digit lists.
         */
        public static final String se955_interleaved2of5_check_digit_verification_1 = "Disable";
        public static final String se955_interleaved2of5_check_digit_verification_2 = "USS check digit";
        public static final String se955_interleaved2of5_check_digit_verification_3 = "OPCC check digit";

        public static final String se955_discrete2of5_length_option1 = "One discrete length";
        public static final String se955_discrete2of5_length_option2 = "Two discrete lengths";
        public static final String se955_discrete2of5_length_option3 = "Lengths within a range";
        public static final String se955_discrete2of5_length_option4 = "Any length";

        public static final String se955_matrix2of5_length_option1 = "One discrete length";
        public static final String se955_matrix2of5_length_option2 = "Two discrete lengths";
        public static final String se955_matrix2of5_length_option3 = "Lengths within a range";
        public static final String se955_matrix2of5_length_option4 = "Any length";

        public static final String se955_code93_length_option1 = "One discrete length";
        public static final String se955_code93_length_option2 = "Two discrete lengths";
        public static final String se955_code93_length_option3 = "Lengths within a range";
        public static final String se955_code93_length_option4 = "Any length";

        /**
         * Two algorithm labels that differ only in the second modulus, 11 versus 10.
         */
        public static final String se955_msi_check_digit_algorithm_1 = "Mod10/Mod11";
        public static final String se955_msi_check_digit_algorithm_2 = "Mod10/Mod10";

        public static final String se955_msi_check_digits_1 = "One check digit";
        public static final String se955_msi_check_digits_2 = "Two check digits";

        /**
         * Unlike the UPC/EAN security list, the suffix here equals the level: _1 is "Level 1" and
         * _4 is "Level 4".
         */
        public static final String se955_gs1databar_limited_security_1 = "Level 1";
        public static final String se955_gs1databar_limited_security_2 = "Level 2";
        public static final String se955_gs1databar_limited_security_3 = "Level 3";
        public static final String se955_gs1databar_limited_security_4 = "Level 4";
        
            /**
             * Three setup labels, indented deeper than the fields around them, which has no effect
             * on their meaning.
             */
            public static final String optical_setup_list_1 = "Always Enable";
            public static final String optical_setup_list_2 = "Inhibit for 1 minute";
            public static final String optical_setup_list_3 = "Disable";

        /**
         * ex25_DISABLE has the same text as DISABLE and SE955_DISABLE and is the same interned
         * string object.
         */
        public static final String ex25_DISABLE = "Disable";
        
            /**
             * Each value starts with a digit one less than its suffix: _1 is "0 Disable" and _5
             * starts with "4".
             */
            public static final String ex25_codabar_start_stop_list_1 = "0 Disable";
            public static final String ex25_codabar_start_stop_list_2 = "1 a, b, c, d";
            public static final String ex25_codabar_start_stop_list_3 = "2 A, B, C, D";
            public static final String ex25_codabar_start_stop_list_4 = "3 a, b, c, d/t n, *, e";
            public static final String ex25_codabar_start_stop_list_5 = "4 DC1, DC2, DC3, DC4";


            /**
             * Three concatenation choices, ordered from none to the widest.
             */
            public static final String ex25_codabar_concatenation_list_1 = "Disable";
            public static final String ex25_codabar_concatenation_list_2 = "Transmit concatenated codes only";
            public static final String ex25_codabar_concatenation_list_3 = "Transmit concatenated or single codes";


            /**
             * Three mode labels; the second holds an equals sign and the third brackets, all part
             * of the text.
             */
            public static final String ex25_codabar_concatenation_mode_list_1 = "no restriction";
            public static final String ex25_codabar_concatenation_mode_list_2 = "2nd code start = 1st code stop";
            public static final String ex25_codabar_concatenation_mode_list_3 = "ABD (American Blood Commission)";



        /**
         * The leading numbers combine the single features of 1, 2 and 4. Each combined entry names
         * exactly the features whose numbers add up to it. For example, 5 = 1 + 4 gives "Irregular
         * EAN128 & FNC4 ASCII extensions disabled", and 7 = 1 + 2 + 4 names all three. The suffix
         * is always the leading number plus one.
         */
        public static final String ex25_code128_unconventional_list_1 = "0 Disable";
        public static final String ex25_code128_unconventional_list_2 = "1 Irregular EAN128";
        public static final String ex25_code128_unconventional_list_3 = "2 FCN2 append disabled";
        public static final String ex25_code128_unconventional_list_4 = "3 Irregular EAN128 & FNC2 append disabled";
        public static final String ex25_code128_unconventional_list_5 = "4 FNC4 ASCII extensions disabled";
        public static final String ex25_code128_unconventional_list_6 = "5 Irregular EAN128 & FNC4 ASCII extensions disabled";
        public static final String ex25_code128_unconventional_list_7 = "6 FNC2 append disabled & FNC4 ASCII extensions disabled";
        public static final String ex25_code128_unconventional_list_8 = "7 Irregular EAN128 & FNC2 append disabled & FNC4 ASCII extensions disabled";

        /**
         * Two labels, the second naming a check-digit scheme.
         */
        public static final String ex25_code128_check_digit_verification_list_1 = "Disable";
        public static final String ex25_code128_check_digit_verification_list_2 = "French CIP";

            /**
             * High, Medium and Low repeat unchanged in the interleaved2of5 and code39
             * reading-tolerance lists.
             */
            public static final String ex25_code128_reading_tolerance_list_1 = "High";
            public static final String ex25_code128_reading_tolerance_list_2 = "Medium";
            public static final String ex25_code128_reading_tolerance_list_3 = "Low";

        public static final String ex25_code128_concatenation_transmission_list_1 = "Disable";
        public static final String ex25_code128_concatenation_transmission_list_2 = "Only concatenated codes";
        public static final String ex25_code128_concatenation_transmission_list_3 = "Concatenated or single codes";

            /**
             * Two labels: "Disable" and one modulus scheme.
             */
            public static final String ex25_standard2of5_check_digit_verification_list_1 = "Disable";
            public static final String ex25_standard2of5_check_digit_verification_list_2 = "Modulo 10";


            /**
             * The two formats differ by the start/stop bar count given in brackets, 6 versus 4.
             */
            public static final String ex25_standard2of5_format_list_1 = "Identicon (6 start/stop bars)";
            public static final String ex25_standard2of5_format_list_2 = "Computer identics (4 start/stop bars)";



            /**
             * Three labels; the second matches the standard2of5 list's second entry exactly.
             */
            public static final String ex25_interleaved2of5_check_digit_verification_list_1 = "Disable";
            public static final String ex25_interleaved2of5_check_digit_verification_list_2 = "Modulo 10";
            public static final String ex25_interleaved2of5_check_digit_verification_list_3 = "French CIP HR";



            public static final String ex25_interleaved2of5_reading_tolerance_list_1 = "High";
            public static final String ex25_interleaved2of5_reading_tolerance_list_2 = "Medium";
            public static final String ex25_interleaved2of5_reading_tolerance_list_3 = "Low";



            /**
             * Four labels, starting with "Disable" and then naming three schemes.
             */
            public static final String ex25_code39_check_digit_verfication_list_1 = "Disable";
            public static final String ex25_code39_check_digit_verfication_list_2 = "Modulo 43";
            public static final String ex25_code39_check_digit_verfication_list_3 = "French CIP";
            public static final String ex25_code39_check_digit_verfication_list_4 = "Italian CPI";



            public static final String ex25_code39_reading_tolerance_list_1 = "High";
            public static final String ex25_code39_reading_tolerance_list_2 = "Medium";
            public static final String ex25_code39_reading_tolerance_list_3 = "Low";


            /**
             * Two range modes.
             */
            public static final String ex25_code39_read_range_mode_list_1 = "Normal";
            public static final String ex25_code39_read_range_mode_list_2 = "Extended";


            /**
             * The dollar sign and asterisk are ordinary characters inside a Java string literal
             * and need no escaping.
             */
            public static final String ex25_code39_start_character_list_1 = "$ only";
            public static final String ex25_code39_start_character_list_2 = "* only";
            public static final String ex25_code39_start_character_list_3 = "$ and *";



        /**
         * Two labels whose leading digit, 1 or 2, matches their suffix.
         */
        public static final String ex25_code11_digit_verification_list_1 = "1 Digit";
        public static final String ex25_code11_digit_verification_list_2 = "2 Digits";


        /**
         * Two labels; the second is the first one prefixed with "Double".
         */
        public static final String ex25_msi_check_digit_verification_list_1 = "Module 10";
        public static final String ex25_msi_check_digit_verification_list_2 = "Double Module 10";


        /**
         * Two format names.
         */
        public static final String ex25_telepen_format_list_1 = "ASCII";
        public static final String ex25_telepen_format_list_2 = "Numeric";



        /**
         * Three labels; "Autodiscriminate" also appears in other lists.
         */
        public static final String ex25_gs1_composite_message_decoding_list_1 = "Never linked";
        public static final String ex25_gs1_composite_message_decoding_list_2 = "Always linked";
        public static final String ex25_gs1_composite_message_decoding_list_3 = "Autodiscriminate";
        

            /**
             * Two start/stop character choices.
             */
            public static final String ex25_matrix2of5_start_stop_char_list_1 = "Regular";
            public static final String ex25_matrix2of5_start_stop_char_list_2 = "ChinaPost";

            /**
             * As with the code128 list, 3 names both features of 1 and 2, and each suffix is the
             * leading number plus one.
             */
            public static final String ex25_pdf417_irregular_pdf_list_1 = "0 Disable";
            public static final String ex25_pdf417_irregular_pdf_list_2 = "1 Read labels with Symbol length Descriptor set to 0";
            public static final String ex25_pdf417_irregular_pdf_list_3 = "2 Remove automatic add off the AIM Identifier";
            public static final String ex25_pdf417_irregular_pdf_list_4 = "3 Read labels with Symbol Length Descriptor set to 0 & Remove automatic add off the AIM Identifier";

            /**
             * Two labels, distinguished by whether the add-on is required.
             */
            public static final String ex25_ean_upc_add_on_digits_list_1 = "Not required but transmitted if read";
            public static final String ex25_ean_upc_add_on_digits_list_2 = "Required and transmitted";

        /**
         * Three video modes, with "Normal" also used by the code39 read-range list.
         */
        public static final String ex25_qr_code_inverse_video_list_1 = "Normal";
        public static final String ex25_qr_code_inverse_video_list_2 = "Inverse";
        public static final String ex25_qr_code_inverse_video_list_3 = "Automatic";
        

            /**
             * Three labels assigning roles to Length 1, 2 and 3. They lack the ex25_ or se955_
             * prefix, so nothing in the name ties them to one scanner.
             */
            public static final String length_mode_list_1 = "Length 1 as minimum";
            public static final String length_mode_list_2 = "Lengths 1, 2, 3 as fixed";
            public static final String length_mode_list_3 = "Length 1 as minimum, Length 2 as maximum";
}
