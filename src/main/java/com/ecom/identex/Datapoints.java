/*
 * Defines a catalog of string keys, one per configurable setting, grouped in nested interfaces so
 * that a setting is named by a path such as Datapoints.Datapoint.EX25.SYMBOLOGIES.CODE39.ENABLE.
 * Every member is a compile-time String constant. There are no methods, no instance state and no
 * calls, so the only thing shared with other code is the literal text of each value. Each
 * top-level group under Datapoint gives its values a fixed prefix (EN_, SN_, NT_, NU_, NH_, NL_ or
 * GENERAL_). That prefix keeps keys from different groups apart even where field names repeat.
 * Because the values are compile-time constants, callers compiled against them embed the literal
 * text. Changing a value therefore reaches such classes only after they are recompiled.
 */
package com.ecom.identex;

/**
 * SuppressWarnings has source retention and names inspections that only tools read, so it changes
 * nothing about the constants or how callers see them.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public interface Datapoints {

    // Datapoint only adds one level to each qualified name. It declares no fields of its own, so
    // every key lives in one of the groups nested below it.
    interface Datapoint {


        /**
         * Every EX25 value begins with EN_. Below this level a value is usually EN_ plus the inner
         * group name plus the field name. For example, IMAGERSETTINGS.DECODE_MODE gives EN_ +
         * IMAGERSETTINGS + _DECODE_MODE = EN_IMAGERSETTINGS_DECODE_MODE. The EX25 segment itself
         * never appears in a value.
         */
        interface EX25 {

            /**
             * Declared directly in EX25 rather than in a subgroup, so the value has no group
             * segment: EN_ is followed straight by the field name.
             */
            String OPTICAL_SETUP = "EN_OPTICAL_SETUP";

            /**
             * Each value here is EN_IMAGERSETTINGS_ plus the field name. Renaming a Java field
             * does not change its string, so the name and the key text must be edited separately
             * if they are meant to stay in step.
             */
            interface IMAGERSETTINGS {

                String DAMAGED_1D_CODES = "EN_IMAGERSETTINGS_DAMAGED_1D_CODES";

                String DECODE_MODE = "EN_IMAGERSETTINGS_DECODE_MODE";

                String ILLUMINATION_LEVEL = "EN_IMAGERSETTINGS_ILLUMINATION_LEVEL";

                String INITIAL_1D_SEARCH_AREA = "EN_IMAGERSETTINGS_INITIAL_1D_SEARCH_AREA";

                String LIGHTING_GOAL = "EN_IMAGERSETTINGS_LIGHTING_GOAL";

                String LIGHTING_MODE = "EN_IMAGERSETTINGS_LIGHTING_MODE";

            }

            /**
             * AIMER_MODE is a leading substring of AIMER_MODE_DURATION
             * (EN_TRIGGERSETTINGS_AIMER_MODE versus EN_TRIGGERSETTINGS_AIMER_MODE_DURATION), so
             * the two keys are told apart only by comparing whole strings.
             */
            interface TRIGGERSETTINGS {

                String AIMER_MODE = "EN_TRIGGERSETTINGS_AIMER_MODE";

                String AIMER_MODE_DURATION = "EN_TRIGGERSETTINGS_AIMER_MODE_DURATION";

                String SOFTWARE_TIMEOUT = "EN_TRIGGERSETTINGS_SOFTWARE_TIMEOUT";

            }

            /**
             * CENTER_DECODING is a leading substring of CENTER_DECODING_TOLERANCE. The two timeout
             * keys differ only by DIFFERENT versus IDENTICAL in the middle of the string.
             */
            interface DECODINGSECURITY {

                String CENTER_DECODING = "EN_DECODINGSECURITY_CENTER_DECODING";

                String CENTER_DECODING_TOLERANCE = "EN_DECODINGSECURITY_CENTER_DECODING_TOLERANCE";

                String CONSECUTIVE_SAME_READ_DATA_VALIDATION = "EN_DECODINGSECURITY_CONSECUTIVE_SAME_READ_DATA_VALIDATION";

                String TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS = "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_DIFFERENT_CONSECUTIVE_READS";

                String TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS = "EN_DECODINGSECURITY_TIMEOUT_BETWEEN_IDENTICAL_CONSECUTIVE_READS";

            }

            /**
             * POSTAMBLE and PREAMBLE also occur under SE955, LID, UNI900, UNI13, TLB30 and
             * GENERAL.ADDITIONAL_KEYS, each time with a different value. The simple name alone
             * does not identify a key, so it must be qualified by its group.
             */
            interface MESSAGEFORMAT {

                String POSTAMBLE = "EN_MESSAGEFORMAT_POSTAMBLE";

                String PREAMBLE = "EN_MESSAGEFORMAT_PREAMBLE";

                String SYMBOLOGY_IDENTIFIER = "EN_MESSAGEFORMAT_SYMBOLOGY_IDENTIFIER";

            }

            /**
             * Unlike the groups above, this level is left out of the values.
             * SYMBOLOGIES.TLC39.ENABLE is EN_TLC39_ENABLE, not EN_SYMBOLOGIES_TLC39_ENABLE. Most
             * symbology groups repeat the field names CODE_MARK, ENABLE and
             * USER_DEFINED_SYMBOLOGY_ID. Statically importing two such groups makes those simple
             * names ambiguous, and the compiler rejects any unqualified use of them.
             */
            interface SYMBOLOGIES {

                /**
                 * Traced through the pattern, ECI_SECURITY resolves to EN_ + TLC39 + _ECI_SECURITY
                 * = EN_TLC39_ECI_SECURITY.
                 */
                interface TLC39 {

                    String CODE_MARK = "EN_TLC39_CODE_MARK";

                    String ECI_SECURITY = "EN_TLC39_ECI_SECURITY";

                    String ENABLE = "EN_TLC39_ENABLE";

                    /**
                     * GS1_COMPOSITE also has a LINEAR_TRANSMISSION_ONLY field, but its value is
                     * EN_GS1_COMPOSITE_LINEAR_TRANSMISSION_ONLY, so the two are separate keys.
                     */
                    String LINEAR_TRANSMISSION_ONLY = "EN_TLC39_LINEAR_TRANSMISSION_ONLY";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_TLC39_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * The three length keys differ only in their last digit, running from
                 * EN_TELEPEN_LENGTH1 to EN_TELEPEN_LENGTH3. MODE and FORMAT are separate keys
                 * beside them.
                 */
                interface TELEPEN {

                    String CODE_MARK = "EN_TELEPEN_CODE_MARK";

                    String ENABLE = "EN_TELEPEN_ENABLE";

                    String FORMAT = "EN_TELEPEN_FORMAT";

                    String LENGTH1 = "EN_TELEPEN_LENGTH1";

                    String LENGTH2 = "EN_TELEPEN_LENGTH2";

                    String LENGTH3 = "EN_TELEPEN_LENGTH3";

                    String MODE = "EN_TELEPEN_MODE";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_TELEPEN_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * Holds only the three keys that most symbology groups share, with no format, mode
                 * or length keys.
                 */
                interface SWEDENPOST {

                    String CODE_MARK = "EN_SWEDENPOST_CODE_MARK";

                    String ENABLE = "EN_SWEDENPOST_ENABLE";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_SWEDENPOST_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * CHECK_DIGIT_VERIFICATION and TRANSMIT_CHECK_DIGIT are two independent keys,
                 * EN_STANDARD2OF5_CHECK_DIGIT_VERIFICATION and
                 * EN_STANDARD2OF5_TRANSMIT_CHECK_DIGIT. Neither is derived from the other.
                 */
                interface STANDARD2OF5 {

                    String CHECK_DIGIT_VERIFICATION = "EN_STANDARD2OF5_CHECK_DIGIT_VERIFICATION";

                    String CODE_MARK = "EN_STANDARD2OF5_CODE_MARK";

                    String ENABLE = "EN_STANDARD2OF5_ENABLE";

                    String FORMAT = "EN_STANDARD2OF5_FORMAT";

                    String LENGTH1 = "EN_STANDARD2OF5_LENGTH1";

                    String LENGTH2 = "EN_STANDARD2OF5_LENGTH2";

                    String LENGTH3 = "EN_STANDARD2OF5_LENGTH3";

                    String MODE = "EN_STANDARD2OF5_MODE";

                    String TRANSMIT_CHECK_DIGIT = "EN_STANDARD2OF5_TRANSMIT_CHECK_DIGIT";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_STANDARD2OF5_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * The group name keeps its underscore in the value, so the key reads
                 * EN_QR_CODE_CODE_MARK, with CODE twice in a row. Splitting a value at underscores
                 * therefore does not recover the group name.
                 */
                interface QR_CODE {

                    String CODE_MARK = "EN_QR_CODE_CODE_MARK";

                    String ENABLE = "EN_QR_CODE_ENABLE";

                    String INVERSE_VIDEO = "EN_QR_CODE_INVERSE_VIDEO";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_QR_CODE_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * POSTNET and the PLANET group further down declare the same four field names.
                 * Their values differ only in the group segment, for example EN_POSTNET_ENABLE
                 * versus EN_PLANET_ENABLE.
                 */
                interface POSTNET {

                    String CODE_MARK = "EN_POSTNET_CODE_MARK";

                    String ENABLE = "EN_POSTNET_ENABLE";

                    String TRANSMIT_CHECK_DIGIT = "EN_POSTNET_TRANSMIT_CHECK_DIGIT";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_POSTNET_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * UNCONVENTIONAL_STOP appears in no other group. The other UNCONVENTIONAL_ keys
                 * end in a symbology name instead, for example UNCONVENTIONAL_CODE39.
                 */
                interface PLESSEY {

                    String CODE_MARK = "EN_PLESSEY_CODE_MARK";

                    String ENABLE = "EN_PLESSEY_ENABLE";

                    String LENGTH1 = "EN_PLESSEY_LENGTH1";

                    String LENGTH2 = "EN_PLESSEY_LENGTH2";

                    String LENGTH3 = "EN_PLESSEY_LENGTH3";

                    String MODE = "EN_PLESSEY_MODE";

                    String TRANSMIT_CHECK_DIGIT = "EN_PLESSEY_TRANSMIT_CHECK_DIGIT";

                    String UNCONVENTIONAL_STOP = "EN_PLESSEY_UNCONVENTIONAL_STOP";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_PLESSEY_USER_DEFINED_SYMBOLOGY_ID";

                }

                interface PLANET {

                    String CODE_MARK = "EN_PLANET_CODE_MARK";

                    String ENABLE = "EN_PLANET_ENABLE";

                    String TRANSMIT_CHECK_DIGIT = "EN_PLANET_TRANSMIT_CHECK_DIGIT";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_PLANET_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * The text PDF417 occurs both in these keys and in the MICROPDF417 keys below. A
                 * substring search for PDF417 returns keys from both groups, whereas a search for
                 * the prefix EN_PDF417_ returns only these.
                 */
                interface PDF417 {

                    String CODE_MARK = "EN_PDF417_CODE_MARK";

                    String ENABLE = "EN_PDF417_ENABLE";

                    String IRREGULAR_PDF = "EN_PDF417_IRREGULAR_PDF";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_PDF417_USER_DEFINED_SYMBOLOGY_ID";

                }

                interface MSI {

                    String CHECK_DIGIT_VERIFICATION = "EN_MSI_CHECK_DIGIT_VERIFICATION";

                    String CODE_MARK = "EN_MSI_CODE_MARK";

                    String ENABLE = "EN_MSI_ENABLE";

                    String LENGTH1 = "EN_MSI_LENGTH1";

                    String LENGTH2 = "EN_MSI_LENGTH2";

                    String LENGTH3 = "EN_MSI_LENGTH3";

                    String MODE = "EN_MSI_MODE";

                    String TRANSMIT_CHECK_DIGIT = "EN_MSI_TRANSMIT_CHECK_DIGIT";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_MSI_USER_DEFINED_SYMBOLOGY_ID";

                }

                interface MICROPDF417 {

                    String CODE_MARK = "EN_MICROPDF417_CODE_MARK";

                    String ENABLE = "EN_MICROPDF417_ENABLE";

                    String MICRO_PDF_CODE128_EMULATION = "EN_MICROPDF417_MICRO_PDF_CODE128_EMULATION";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_MICROPDF417_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * MODE0 is its own key, EN_MAXICODE_MODE0, and shares nothing but leading text
                 * with the MODE keys of other groups.
                 */
                interface MAXICODE {

                    String CODE_MARK = "EN_MAXICODE_CODE_MARK";

                    String ENABLE = "EN_MAXICODE_ENABLE";

                    String MODE0 = "EN_MAXICODE_MODE0";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_MAXICODE_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * START_STOP_CHAR is specific to this group. CODE39 and CODABAR use
                 * START_STOP_TRANSMISSION, which is a different string.
                 */
                interface MATRIX2OF5 {

                    String CODE_MARK = "EN_MATRIX2OF5_CODE_MARK";

                    String ENABLE = "EN_MATRIX2OF5_ENABLE";

                    String LENGTH1 = "EN_MATRIX2OF5_LENGTH1";

                    String LENGTH2 = "EN_MATRIX2OF5_LENGTH2";

                    String LENGTH3 = "EN_MATRIX2OF5_LENGTH3";

                    String MODE = "EN_MATRIX2OF5_MODE";

                    String START_STOP_CHAR = "EN_MATRIX2OF5_START_STOP_CHAR";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_MATRIX2OF5_USER_DEFINED_SYMBOLOGY_ID";

                }

                interface JAPANPOST {

                    String CODE_MARK = "EN_JAPANPOST_CODE_MARK";

                    String ENABLE = "EN_JAPANPOST_ENABLE";

                    String TRANSMIT_CHECK_DIGIT = "EN_JAPANPOST_TRANSMIT_CHECK_DIGIT";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_JAPANPOST_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * EX25 and SE955 each declare an INTERLEAVED2OF5 group. Here ENABLE yields
                 * EN_INTERLEAVED2OF5_ENABLE, while the SE955 one yields SN_INTERLEAVED2OF5_ENABLE,
                 * so the enclosing group decides which key a caller gets. READING_TOLERANCE also
                 * appears in CODE128_GS1_128 and CODE39, each with its own prefix.
                 */
                interface INTERLEAVED2OF5 {

                    String CHECK_DIGIT_VERIFICATION = "EN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION";

                    String CODE_MARK = "EN_INTERLEAVED2OF5_CODE_MARK";

                    String ENABLE = "EN_INTERLEAVED2OF5_ENABLE";

                    String LENGTH1 = "EN_INTERLEAVED2OF5_LENGTH1";

                    String LENGTH2 = "EN_INTERLEAVED2OF5_LENGTH2";

                    String LENGTH3 = "EN_INTERLEAVED2OF5_LENGTH3";

                    String MODE = "EN_INTERLEAVED2OF5_MODE";

                    String READING_TOLERANCE = "EN_INTERLEAVED2OF5_READING_TOLERANCE";

                    String TRANSMIT_CHECK_DIGIT = "EN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_INTERLEAVED2OF5_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * As with QR_CODE, the underscore inside the group name is kept, giving
                 * EN_INTELLIGENT_MAIL_ENABLE.
                 */
                interface INTELLIGENT_MAIL {

                    String CODE_MARK = "EN_INTELLIGENT_MAIL_CODE_MARK";

                    String ENABLE = "EN_INTELLIGENT_MAIL_ENABLE";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_INTELLIGENT_MAIL_USER_DEFINED_SYMBOLOGY_ID";

                }

                interface INFOMAIL {

                    String CODE_MARK = "EN_INFOMAIL_CODE_MARK";

                    String ENABLE = "EN_INFOMAIL_ENABLE";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_INFOMAIL_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * Nests one more level, and both segments appear in the value. EXPANDED.ENABLE is
                 * EN_ + GS1_DATABAR + _EXPANDED + _ENABLE = EN_GS1_DATABAR_EXPANDED_ENABLE. This
                 * group has no keys of its own.
                 */
                interface GS1_DATABAR {

                    interface EXPANDED {

                        String CODE_MARK = "EN_GS1_DATABAR_EXPANDED_CODE_MARK";

                        String ENABLE = "EN_GS1_DATABAR_EXPANDED_ENABLE";

                        String USER_DEFINED_SYMBOLOGY_ID = "EN_GS1_DATABAR_EXPANDED_USER_DEFINED_SYMBOLOGY_ID";

                    }

                    interface LIMITED {

                        String CODE_MARK = "EN_GS1_DATABAR_LIMITED_CODE_MARK";

                        String ENABLE = "EN_GS1_DATABAR_LIMITED_ENABLE";

                        String USER_DEFINED_SYMBOLOGY_ID = "EN_GS1_DATABAR_LIMITED_USER_DEFINED_SYMBOLOGY_ID";

                    }

                    /**
                     * OMNI_DIRECTIONAL keeps its internal underscore, so its keys start
                     * EN_GS1_DATABAR_OMNI_DIRECTIONAL_.
                     */
                    interface OMNI_DIRECTIONAL {

                        String CODE_MARK = "EN_GS1_DATABAR_OMNI_DIRECTIONAL_CODE_MARK";

                        String ENABLE = "EN_GS1_DATABAR_OMNI_DIRECTIONAL_ENABLE";

                        String USER_DEFINED_SYMBOLOGY_ID = "EN_GS1_DATABAR_OMNI_DIRECTIONAL_USER_DEFINED_SYMBOLOGY_ID";

                    }

                }

                /**
                 * Keys for the A_B and C variants sit side by side in this one group. The enable
                 * fields repeat the group name, so ENABLE_GS1_COMPOSITE_A_B becomes
                 * EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_A_B.
                 */
                interface GS1_COMPOSITE {

                    String A_B_CODE_MARK = "EN_GS1_COMPOSITE_A_B_CODE_MARK";

                    String A_B_USER_DEFINED_SYMBOLOGY_ID = "EN_GS1_COMPOSITE_A_B_USER_DEFINED_SYMBOLOGY_ID";

                    String C_CODE_MARK = "EN_GS1_COMPOSITE_C_CODE_MARK";

                    String C_USER_DEFINED_SYMBOLOGY_ID = "EN_GS1_COMPOSITE_C_USER_DEFINED_SYMBOLOGY_ID";

                    String EAN_UPC_COMPOSITE_MESSAGE_DECODING = "EN_GS1_COMPOSITE_EAN_UPC_COMPOSITE_MESSAGE_DECODING";

                    String ENABLE_GS1_COMPOSITE_A_B = "EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_A_B";

                    String ENABLE_GS1_COMPOSITE_C = "EN_GS1_COMPOSITE_ENABLE_GS1_COMPOSITE_C";

                    String LINEAR_TRANSMISSION_ONLY = "EN_GS1_COMPOSITE_LINEAR_TRANSMISSION_ONLY";

                    String UNCONVENTIONAL_GS1_COMPOSITE = "EN_GS1_COMPOSITE_UNCONVENTIONAL_GS1_COMPOSITE";

                }

                /**
                 * The largest group, with 30 keys and no plain ENABLE or CODE_MARK. Each member
                 * variant gets its own enable, code mark and identifier keys, for example
                 * EAN_13_CODE_MARK is EN_EAN_UPC_EAN_13_CODE_MARK.
                 */
                interface EAN_UPC {

                    String ADD_ON_DIGITS = "EN_EAN_UPC_ADD_ON_DIGITS";

                    String ADD_ON_SECURITY_LEVEL = "EN_EAN_UPC_ADD_ON_SECURITY_LEVEL";

                    String EAN_13_CODE_MARK = "EN_EAN_UPC_EAN_13_CODE_MARK";

                    String EAN_13_USER_DEFINED_SYMBOLOGY_ID = "EN_EAN_UPC_EAN_13_USER_DEFINED_SYMBOLOGY_ID";

                    String EAN_8_CODE_MARK = "EN_EAN_UPC_EAN_8_CODE_MARK";

                    String EAN_8_USER_DEFINED_SYMBOLOGY_ID = "EN_EAN_UPC_EAN_8_USER_DEFINED_SYMBOLOGY_ID";

                    String ENABLE_ADD_ON_2 = "EN_EAN_UPC_ENABLE_ADD_ON_2";

                    String ENABLE_ADD_ON_5 = "EN_EAN_UPC_ENABLE_ADD_ON_5";

                    String ENABLE_EAN_13 = "EN_EAN_UPC_ENABLE_EAN_13";

                    String ENABLE_EAN_8 = "EN_EAN_UPC_ENABLE_EAN_8";

                    String ENABLE_ISBN = "EN_EAN_UPC_ENABLE_ISBN";

                    String ENABLE_ISMN = "EN_EAN_UPC_ENABLE_ISMN";

                    String ENABLE_ISSN = "EN_EAN_UPC_ENABLE_ISSN";

                    String ENABLE_UPC_A = "EN_EAN_UPC_ENABLE_UPC_A";

                    String ENABLE_UPC_E = "EN_EAN_UPC_ENABLE_UPC_E";

                    String ENABLE_UPC_E1 = "EN_EAN_UPC_ENABLE_UPC_E1";

                    String GTIN_PROCESSING = "EN_EAN_UPC_GTIN_PROCESSING";

                    String TRANSMIT_EAN_13_CHECK_DIGIT = "EN_EAN_UPC_TRANSMIT_EAN_13_CHECK_DIGIT";

                    /**
                     * The value ends in EAN13 with no underscore, while the other EAN-13 keys here
                     * write EAN_13. A search for the text EAN_13 does not find this key.
                     * TRANSMIT_UPC_A_AS_EAN13 is written the same way.
                     */
                    String TRANSMIT_EAN_8_AS_EAN13 = "EN_EAN_UPC_TRANSMIT_EAN_8_AS_EAN13";

                    String TRANSMIT_EAN_8_CHECK_DIGIT = "EN_EAN_UPC_TRANSMIT_EAN_8_CHECK_DIGIT";

                    String TRANSMIT_UPC_A_AS_EAN13 = "EN_EAN_UPC_TRANSMIT_UPC_A_AS_EAN13";

                    String TRANSMIT_UPC_A_CHECK_DIGIT = "EN_EAN_UPC_TRANSMIT_UPC_A_CHECK_DIGIT";

                    String TRANSMIT_UPC_E_AS_UPC_A = "EN_EAN_UPC_TRANSMIT_UPC_E_AS_UPC_A";

                    String TRANSMIT_UPC_E_CHECK_DIGIT = "EN_EAN_UPC_TRANSMIT_UPC_E_CHECK_DIGIT";

                    String UPC_A_CODE_MARK = "EN_EAN_UPC_UPC_A_CODE_MARK";

                    /**
                     * UPC_A_NUMBER_SYSTEM and UPC_E_NUMBER_SYSTEM are separate keys, one for each
                     * variant.
                     */
                    String UPC_A_NUMBER_SYSTEM = "EN_EAN_UPC_UPC_A_NUMBER_SYSTEM";

                    String UPC_A_USER_DEFINED_SYMBOLOGY_ID = "EN_EAN_UPC_UPC_A_USER_DEFINED_SYMBOLOGY_ID";

                    String UPC_E_CODE_MARK = "EN_EAN_UPC_UPC_E_CODE_MARK";

                    String UPC_E_NUMBER_SYSTEM = "EN_EAN_UPC_UPC_E_NUMBER_SYSTEM";

                    String UPC_E_USER_DEFINED_SYMBOLOGY_ID = "EN_EAN_UPC_UPC_E_USER_DEFINED_SYMBOLOGY_ID";

                }

                interface DUTCHPOST {

                    String CODE_MARK = "EN_DUTCHPOST_CODE_MARK";

                    String ENABLE = "EN_DUTCHPOST_ENABLE";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_DUTCHPOST_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * MIRRORED_LABELS appears only in this group.
                 */
                interface DATAMATRIX {

                    String CODE_MARK = "EN_DATAMATRIX_CODE_MARK";

                    String ENABLE = "EN_DATAMATRIX_ENABLE";

                    String MIRRORED_LABELS = "EN_DATAMATRIX_MIRRORED_LABELS";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_DATAMATRIX_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * The field names carry a CODE128_, GS1_128_ or ISBT128 part to tell their keys
                 * apart within one group. The value repeats that part after the group segment, for
                 * example EN_CODE128_GS1_128_GS1_128_CODE_MARK. ENABLE, MODE and the length keys
                 * have no such part.
                 */
                interface CODE128_GS1_128 {

                    String CHECK_DIGIT_VERIFICATION = "EN_CODE128_GS1_128_CHECK_DIGIT_VERIFICATION";

                    String CODE128_CODE_MARK = "EN_CODE128_GS1_128_CODE128_CODE_MARK";

                    String CODE128_USER_DEFINED_SYMBOLOGY_ID = "EN_CODE128_GS1_128_CODE128_USER_DEFINED_SYMBOLOGY_ID";

                    /**
                     * CONCATENATE_ISBT128_CODES and ISBT128_CONCATENATION_TRANSMISSION below are
                     * two distinct keys.
                     */
                    String CONCATENATE_ISBT128_CODES = "EN_CODE128_GS1_128_CONCATENATE_ISBT128_CODES";

                    String ENABLE = "EN_CODE128_GS1_128_ENABLE";

                    String ENABLE_GS1_128 = "EN_CODE128_GS1_128_ENABLE_GS1_128";

                    String ENABLE_ISBT128 = "EN_CODE128_GS1_128_ENABLE_ISBT128";

                    String FCN1_SEPARATOR_CHARACTER = "EN_CODE128_GS1_128_FCN1_SEPARATOR_CHARACTER";

                    String GS1_128_CODE_MARK = "EN_CODE128_GS1_128_GS1_128_CODE_MARK";

                    String GS1_128_IDENTIFIER = "EN_CODE128_GS1_128_GS1_128_IDENTIFIER";

                    String GS1_128_USER_DEFINED_SYMBOLOGY_ID = "EN_CODE128_GS1_128_GS1_128_USER_DEFINED_SYMBOLOGY_ID";

                    /**
                     * EAN_UPC also has a GTIN_PROCESSING field, with the value
                     * EN_EAN_UPC_GTIN_PROCESSING. The two are independent keys.
                     */
                    String GTIN_PROCESSING = "EN_CODE128_GS1_128_GTIN_PROCESSING";

                    String ISBT128_CONCATENATION_TRANSMISSION = "EN_CODE128_GS1_128_ISBT128_CONCATENATION_TRANSMISSION";

                    String LENGTH1 = "EN_CODE128_GS1_128_LENGTH1";

                    String LENGTH2 = "EN_CODE128_GS1_128_LENGTH2";

                    String LENGTH3 = "EN_CODE128_GS1_128_LENGTH3";

                    String MODE = "EN_CODE128_GS1_128_MODE";

                    String READING_TOLERANCE = "EN_CODE128_GS1_128_READING_TOLERANCE";

                    String UNCONVENTIONAL_GS1_128 = "EN_CODE128_GS1_128_UNCONVENTIONAL_GS1_128";

                }

                /**
                 * Has the length and mode keys but no check-digit keys.
                 */
                interface CODE93 {

                    String CODE_MARK = "EN_CODE93_CODE_MARK";

                    String ENABLE = "EN_CODE93_ENABLE";

                    String LENGTH1 = "EN_CODE93_LENGTH1";

                    String LENGTH2 = "EN_CODE93_LENGTH2";

                    String LENGTH3 = "EN_CODE93_LENGTH3";

                    String MODE = "EN_CODE93_MODE";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_CODE93_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * Holds 15 keys. READING_RANGE and READING_TOLERANCE are separate, and
                 * START_CHARACTER is distinct from START_STOP_TRANSMISSION.
                 */
                interface CODE39 {

                    String CHECK_DIGIT_VERIFICATION = "EN_CODE39_CHECK_DIGIT_VERIFICATION";

                    String CODE_MARK = "EN_CODE39_CODE_MARK";

                    String ENABLE = "EN_CODE39_ENABLE";

                    String FULL_ASCII_CONVERSION = "EN_CODE39_FULL_ASCII_CONVERSION";

                    String LENGTH1 = "EN_CODE39_LENGTH1";

                    String LENGTH2 = "EN_CODE39_LENGTH2";

                    String LENGTH3 = "EN_CODE39_LENGTH3";

                    String MODE = "EN_CODE39_MODE";

                    String READING_RANGE = "EN_CODE39_READING_RANGE";

                    String READING_TOLERANCE = "EN_CODE39_READING_TOLERANCE";

                    String START_CHARACTER = "EN_CODE39_START_CHARACTER";

                    String START_STOP_TRANSMISSION = "EN_CODE39_START_STOP_TRANSMISSION";

                    String TRANSMIT_CHECK_DIGIT = "EN_CODE39_TRANSMIT_CHECK_DIGIT";

                    String UNCONVENTIONAL_CODE39 = "EN_CODE39_UNCONVENTIONAL_CODE39";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_CODE39_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * Declares the same nine field names as MSI, with values that differ only by the
                 * group segment, for example EN_CODE11_MODE versus EN_MSI_MODE.
                 */
                interface CODE11 {

                    String CHECK_DIGIT_VERIFICATION = "EN_CODE11_CHECK_DIGIT_VERIFICATION";

                    String CODE_MARK = "EN_CODE11_CODE_MARK";

                    String ENABLE = "EN_CODE11_ENABLE";

                    String LENGTH1 = "EN_CODE11_LENGTH1";

                    String LENGTH2 = "EN_CODE11_LENGTH2";

                    String LENGTH3 = "EN_CODE11_LENGTH3";

                    String MODE = "EN_CODE11_MODE";

                    String TRANSMIT_CHECK_DIGIT = "EN_CODE11_TRANSMIT_CHECK_DIGIT";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_CODE11_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * The value differs from the next group's only in one letter, EN_CODABLOCKF_
                 * versus EN_CODABLOCKA_.
                 */
                interface CODABLOCKF {

                    String CODE_MARK = "EN_CODABLOCKF_CODE_MARK";

                    String ENABLE = "EN_CODABLOCKF_ENABLE";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_CODABLOCKF_USER_DEFINED_SYMBOLOGY_ID";

                }

                interface CODABLOCKA {

                    String CODE_MARK = "EN_CODABLOCKA_CODE_MARK";

                    String ENABLE = "EN_CODABLOCKA_ENABLE";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_CODABLOCKA_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * CONCATENATION is a leading substring of CONCATENATION_MODE, so only a
                 * whole-string comparison separates EN_CODABAR_CONCATENATION from
                 * EN_CODABAR_CONCATENATION_MODE.
                 */
                interface CODABAR {

                    String CHECK_DIGIT_VERIFICATION = "EN_CODABAR_CHECK_DIGIT_VERIFICATION";

                    String CLSI_LIBRARY_SYSTEM = "EN_CODABAR_CLSI_LIBRARY_SYSTEM";

                    String CODE_MARK = "EN_CODABAR_CODE_MARK";

                    String CONCATENATION = "EN_CODABAR_CONCATENATION";

                    String CONCATENATION_MODE = "EN_CODABAR_CONCATENATION_MODE";

                    String ENABLE = "EN_CODABAR_ENABLE";

                    String LENGTH1 = "EN_CODABAR_LENGTH1";

                    String LENGTH2 = "EN_CODABAR_LENGTH2";

                    String LENGTH3 = "EN_CODABAR_LENGTH3";

                    String MODE = "EN_CODABAR_MODE";

                    String START_STOP_TRANSMISSION = "EN_CODABAR_START_STOP_TRANSMISSION";

                    String TRANSMIT_CHECK_DIGIT = "EN_CODABAR_TRANSMIT_CHECK_DIGIT";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_CODABAR_USER_DEFINED_SYMBOLOGY_ID";

                }

                interface CANADAPOST {

                    String CODE_MARK = "EN_CANADAPOST_CODE_MARK";

                    String ENABLE = "EN_CANADAPOST_ENABLE";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_CANADAPOST_USER_DEFINED_SYMBOLOGY_ID";

                }

                interface BPO {

                    String CODE_MARK = "EN_BPO_CODE_MARK";

                    String ENABLE = "EN_BPO_ENABLE";

                    String TRANSMIT_CHECK_DIGIT = "EN_BPO_TRANSMIT_CHECK_DIGIT";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_BPO_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * Besides the three shared keys, this group adds GS1_128_EMULATION, RUNES and
                 * STRUCTURED_APPEND.
                 */
                interface AZTEC {

                    String CODE_MARK = "EN_AZTEC_CODE_MARK";

                    String ENABLE = "EN_AZTEC_ENABLE";

                    String GS1_128_EMULATION = "EN_AZTEC_GS1_128_EMULATION";

                    String RUNES = "EN_AZTEC_RUNES";

                    String STRUCTURED_APPEND = "EN_AZTEC_STRUCTURED_APPEND";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_AZTEC_USER_DEFINED_SYMBOLOGY_ID";

                }

                /**
                 * The last EX25 symbology group, following the same three-key shape as SWEDENPOST
                 * and CANADAPOST.
                 */
                interface AUSTRALIANPOST {

                    String CODE_MARK = "EN_AUSTRALIANPOST_CODE_MARK";

                    String ENABLE = "EN_AUSTRALIANPOST_ENABLE";

                    String USER_DEFINED_SYMBOLOGY_ID = "EN_AUSTRALIANPOST_USER_DEFINED_SYMBOLOGY_ID";

                }

            }

        }

        /**
         * Every SE955 value begins with SN_, and the SE955 segment never appears, so LASER_ON_TIME
         * is SN_LASER_ON_TIME. No SE955 field shares a value with an EX25 field, because the
         * prefixes differ.
         */
        interface SE955 {

            String LASER_ON_TIME = "SN_LASER_ON_TIME";

            String SCAN_ANGLE = "SN_SCAN_ANGLE";

            /**
             * The value uses SYMBOLOGY rather than the full subgroup name, so IDENTIFIER is
             * SN_SYMBOLOGY_IDENTIFIER, not SN_SYMBOLOGY_OPTIONS_IDENTIFIER.
             */
            interface SYMBOLOGY_OPTIONS {

                String IDENTIFIER = "SN_SYMBOLOGY_IDENTIFIER";

                String POSTAMBLE = "SN_SYMBOLOGY_POSTAMBLE";

                String PREAMBLE = "SN_SYMBOLOGY_PREAMBLE";

            }

            /**
             * As in EX25, the SYMBOLOGIES level is dropped, so UPC_EAN.EAN_13 is
             * SN_UPC_EAN_EAN_13. Several field names here name the setting directly without a
             * trailing ENABLE, for example GS1_DATABAR14 and UPC_E1.
             */
            interface SYMBOLOGIES {

                /**
                 * Unlike the EX25 GS1_DATABAR, this group has no nested levels. Its variants are
                 * plain fields whose names repeat the group name, as in
                 * SN_GS1_DATABAR_GS1_DATABAR_EXPANDED.
                 */
                interface GS1_DATABAR {

                    String CONVERT_GS1_DATABAR_TO_UPC_EAN = "SN_GS1_DATABAR_CONVERT_GS1_DATABAR_TO_UPC_EAN";

                    String GS1_DATABAR14 = "SN_GS1_DATABAR_GS1_DATABAR14";

                    String GS1_DATABAR_EXPANDED = "SN_GS1_DATABAR_GS1_DATABAR_EXPANDED";

                    String GS1_DATABAR_LIMITED = "SN_GS1_DATABAR_GS1_DATABAR_LIMITED";

                }

                /**
                 * Has only LENGTH1 and LENGTH2, where the EX25 MSI group has three length keys, so
                 * there is no SN_MSI_LENGTH3. CHECK_DIGITS and CHECK_DIGIT_ALGORITHM are separate
                 * keys.
                 */
                interface MSI {

                    String CHECK_DIGITS = "SN_MSI_CHECK_DIGITS";

                    String CHECK_DIGIT_ALGORITHM = "SN_MSI_CHECK_DIGIT_ALGORITHM";

                    String ENABLE = "SN_MSI_ENABLE";

                    String LENGTH1 = "SN_MSI_LENGTH1";

                    String LENGTH2 = "SN_MSI_LENGTH2";

                    String TRANSMIT_CHECK_DIGIT = "SN_MSI_TRANSMIT_CHECK_DIGIT";

                }

                interface CODABAR {

                    String CLSI_EDITING = "SN_CODABAR_CLSI_EDITING";

                    String ENABLE = "SN_CODABAR_ENABLE";

                    String LENGTH1 = "SN_CODABAR_LENGTH1";

                    String LENGTH2 = "SN_CODABAR_LENGTH2";

                    String NOTIS_EDITING = "SN_CODABAR_NOTIS_EDITING";

                }

                /**
                 * Holds a single key, SN_CHINESE2OF5_ENABLE.
                 */
                interface CHINESE2OF5 {

                    String ENABLE = "SN_CHINESE2OF5_ENABLE";

                }

                interface DISCRETE2OF5 {

                    String ENABLE = "SN_DISCRETE2OF5_ENABLE";

                    String LENGTH1 = "SN_DISCRETE2OF5_LENGTH1";

                    String LENGTH2 = "SN_DISCRETE2OF5_LENGTH2";

                }

                interface INTERLEAVED2OF5 {

                    String CHECK_DIGIT_VERIFICATION = "SN_INTERLEAVED2OF5_CHECK_DIGIT_VERIFICATION";

                    String CONVERT_INTERLEAVED2OF5_TO_EAN13 = "SN_INTERLEAVED2OF5_CONVERT_INTERLEAVED2OF5_TO_EAN13";

                    String ENABLE = "SN_INTERLEAVED2OF5_ENABLE";

                    String LENGTH1 = "SN_INTERLEAVED2OF5_LENGTH1";

                    String LENGTH2 = "SN_INTERLEAVED2OF5_LENGTH2";

                    String TRANSMIT_CHECK_DIGIT = "SN_INTERLEAVED2OF5_TRANSMIT_CHECK_DIGIT";

                }

                interface CODE11 {

                    String CHECK_DIGIT_VERIFICATION = "SN_CODE11_CHECK_DIGIT_VERIFICATION";

                    String ENABLE = "SN_CODE11_ENABLE";

                    String LENGTH1 = "SN_CODE11_LENGTH1";

                    String LENGTH2 = "SN_CODE11_LENGTH2";

                    String TRANSMIT_CHECK_DIGIT = "SN_CODE11_TRANSMIT_CHECK_DIGIT";

                }

                interface CODE93 {

                    String ENABLE = "SN_CODE93_ENABLE";

                    String LENGTH1 = "SN_CODE93_LENGTH1";

                    String LENGTH2 = "SN_CODE93_LENGTH2";

                }

                /**
                 * CODE32_PREFIX and CONVERT_CODE39_TO_CODE32 are separate keys. The field name
                 * TRIOPTIC_CODE39 repeats the group name in its value, SN_CODE39_TRIOPTIC_CODE39.
                 */
                interface CODE39 {

                    String CHECK_DIGIT_VERIFICATION = "SN_CODE39_CHECK_DIGIT_VERIFICATION";

                    String CODE32_PREFIX = "SN_CODE39_CODE32_PREFIX";

                    String CONVERT_CODE39_TO_CODE32 = "SN_CODE39_CONVERT_CODE39_TO_CODE32";

                    String ENABLE = "SN_CODE39_ENABLE";

                    String FULL_ASCII_CONVERSION = "SN_CODE39_FULL_ASCII_CONVERSION";

                    String LENGTH1 = "SN_CODE39_LENGTH1";

                    String LENGTH2 = "SN_CODE39_LENGTH2";

                    String TRANSMIT_CHECK_DIGIT = "SN_CODE39_TRANSMIT_CHECK_DIGIT";

                    String TRIOPTIC_CODE39 = "SN_CODE39_TRIOPTIC_CODE39";

                }

                interface CODE128 {

                    String ENABLE = "SN_CODE128_ENABLE";

                    String ISBT128 = "SN_CODE128_ISBT128";

                    String UCC_EAN_128 = "SN_CODE128_UCC_EAN_128";

                }

                /**
                 * Named UPC_EAN, whereas the EX25 group is EAN_UPC, so the two groups' keys start
                 * differently (SN_UPC_EAN_ versus EN_EAN_UPC_) and do not sort together.
                 */
                interface UPC_EAN {

                    String BOOKLAND_EAN = "SN_UPC_EAN_BOOKLAND_EAN";

                    String CONVERT_UPC_E1_TO_A = "SN_UPC_EAN_CONVERT_UPC_E1_TO_A";

                    String CONVERT_UPC_E_TO_A = "SN_UPC_EAN_CONVERT_UPC_E_TO_A";

                    String DECODE_UPC_EAN_SUPPLEMENTALS = "SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTALS";

                    String DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY = "SN_UPC_EAN_DECODE_UPC_EAN_SUPPLEMENTAL_REDUNDANCY";

                    String EAN_13 = "SN_UPC_EAN_EAN_13";

                    String EAN_8 = "SN_UPC_EAN_EAN_8";

                    String SECURITY_LEVEL = "SN_UPC_EAN_SECURITY_LEVEL";

                    String TRANSMIT_UPC_A_CHECK_DIGIT = "SN_UPC_EAN_TRANSMIT_UPC_A_CHECK_DIGIT";

                    String TRANSMIT_UPC_E1_CHECK_DIGIT = "SN_UPC_EAN_TRANSMIT_UPC_E1_CHECK_DIGIT";

                    String TRANSMIT_UPC_E_CHECK_DIGIT = "SN_UPC_EAN_TRANSMIT_UPC_E_CHECK_DIGIT";

                    String UCC_COUPON_EXTENDED_CODE = "SN_UPC_EAN_UCC_COUPON_EXTENDED_CODE";

                    String UPC_A = "SN_UPC_EAN_UPC_A";

                    String UPC_A_PREAMBLE = "SN_UPC_EAN_UPC_A_PREAMBLE";

                    String UPC_E = "SN_UPC_EAN_UPC_E";

                    String UPC_E1 = "SN_UPC_EAN_UPC_E1";

                    String UPC_E1_PREAMBLE = "SN_UPC_EAN_UPC_E1_PREAMBLE";

                    String UPC_E_PREAMBLE = "SN_UPC_EAN_UPC_E_PREAMBLE";

                }

            }

        }

        /**
         * Values use the NT_ prefix, and the group name does not appear. The four field names here
         * also occur in UNI900, UNI13 and TLB30, where only the prefix changes: NT_TIMEOUT,
         * NU_TIMEOUT, NH_TIMEOUT and NL_TIMEOUT.
         */
        interface LID {

            String OUTPUT_DATA = "NT_OUTPUT_DATA";

            String POSTAMBLE = "NT_POSTAMBLE";

            String PREAMBLE = "NT_PREAMBLE";

            String TIMEOUT = "NT_TIMEOUT";

        }

        /**
         * FROM and LENGTH also appear in UNI13 and TLB30. MASK appears in those two groups but not
         * here.
         */
        interface UNI900 {

            /**
             * ADD_CR_AFTER_EACH_EPC, POWER_ADJUSTMENT and SET_EPC_IN_FRONT occur only in this
             * group.
             */
            String ADD_CR_AFTER_EACH_EPC = "NU_ADD_CR_AFTER_EACH_EPC";

            String CHANGE_HIGH_WITH_LOW_BYTE = "NU_CHANGE_HIGH_WITH_LOW_BYTE";

            String FROM = "NU_FROM";

            String LENGTH = "NU_LENGTH";

            String OUTPUT_DATA = "NU_OUTPUT_DATA";

            String POSTAMBLE = "NU_POSTAMBLE";

            String POWER_ADJUSTMENT = "NU_POWER_ADJUSTMENT";

            String PREAMBLE = "NU_PREAMBLE";

            String SET_EPC_IN_FRONT = "NU_SET_EPC_IN_FRONT";

            String TIMEOUT = "NU_TIMEOUT";

        }

        /**
         * Holds SET_UID_IN_FRONT where UNI900 holds SET_EPC_IN_FRONT. CHANGE_HIGH_WITH_LOW_BYTE is
         * shared with UNI900 and differs only by the NH_ versus NU_ prefix.
         */
        interface UNI13 {

            String CHANGE_HIGH_WITH_LOW_BYTE = "NH_CHANGE_HIGH_WITH_LOW_BYTE";

            String FROM = "NH_FROM";

            String LENGTH = "NH_LENGTH";

            String MASK = "NH_MASK";

            String OUTPUT_DATA = "NH_OUTPUT_DATA";

            String POSTAMBLE = "NH_POSTAMBLE";

            String PREAMBLE = "NH_PREAMBLE";

            String SET_UID_IN_FRONT = "NH_SET_UID_IN_FRONT";

            String TIMEOUT = "NH_TIMEOUT";

        }

        /**
         * The smallest of UNI900, UNI13 and TLB30, with seven keys and neither a byte-order key
         * nor an in-front key.
         */
        interface TLB30 {

            String FROM = "NL_FROM";

            String LENGTH = "NL_LENGTH";

            String MASK = "NL_MASK";

            String OUTPUT_DATA = "NL_OUTPUT_DATA";

            String POSTAMBLE = "NL_POSTAMBLE";

            String PREAMBLE = "NL_PREAMBLE";

            String TIMEOUT = "NL_TIMEOUT";

        }

        /**
         * Uses the whole word GENERAL_ as its prefix, and subgroup names are dropped from values.
         * ADDITIONAL_KEYS.PREAMBLE is GENERAL_PREAMBLE, and TRIGGER_BUTTONS.TRIGGER is
         * GENERAL_TRIGGER.
         */
        interface GENERAL {

            String HEADMODUL = "GENERAL_HEADMODUL";

            String LANGID = "GENERAL_LANGID";

            String SWITCH_OFF_TIME = "GENERAL_SWITCH_OFF_TIME";

            /**
             * With the subgroup dropped from values, a new field in another GENERAL subgroup named
             * like one here, such as POSTAMBLE, would produce the same string GENERAL_POSTAMBLE.
             * The compiler would not object because the fields live in different interfaces.
             * KEY_CODE_1 to KEY_CODE_6 differ only in their final digit.
             */
            interface ADDITIONAL_KEYS {

                String KEY_CODE_1 = "GENERAL_KEY_CODE_1";

                String KEY_CODE_2 = "GENERAL_KEY_CODE_2";

                String KEY_CODE_3 = "GENERAL_KEY_CODE_3";

                String KEY_CODE_4 = "GENERAL_KEY_CODE_4";

                String KEY_CODE_5 = "GENERAL_KEY_CODE_5";

                String KEY_CODE_6 = "GENERAL_KEY_CODE_6";

                String MODIFIER = "GENERAL_MODIFIER";

                String POSTAMBLE = "GENERAL_POSTAMBLE";

                String PREAMBLE = "GENERAL_PREAMBLE";

            }

            /**
             * Each field name already starts with BT_, so a value is GENERAL_ plus the field name,
             * for example GENERAL_BT_NAME, with one exception noted below.
             */
            interface BT {

                /**
                 * The value GENERAL_BT_ADD_ID_TO_NAME omits the second BT of the field name. This
                 * key cannot be rebuilt by putting GENERAL_ in front of the name, so lookups must
                 * go through the constant.
                 */
                String BT_ADD_BT_ID_TO_NAME = "GENERAL_BT_ADD_ID_TO_NAME";

                String BT_DIRECT_MODE = "GENERAL_BT_DIRECT_MODE";

                String BT_HID_AUTOCONNECT = "GENERAL_BT_HID_AUTOCONNECT";

                String BT_HID_LAST_SEARCH = "GENERAL_BT_HID_LAST_SEARCH";

                String BT_NAME = "GENERAL_BT_NAME";

                String BT_OFF_AFTER_READ = "GENERAL_BT_OFF_AFTER_READ";

            }

            /**
             * GENERAL_TRIGGER is a leading substring of GENERAL_TRIGGER_EVENT and a trailing one
             * of GENERAL_MAIN_TRIGGER, so the three are distinguished only by whole-string
             * comparison.
             */
            interface TRIGGER_BUTTONS {

                String MAIN_TRIGGER = "GENERAL_MAIN_TRIGGER";

                String TRIGGER = "GENERAL_TRIGGER";

                String TRIGGER_EVENT = "GENERAL_TRIGGER_EVENT";

            }

            /**
             * The values GENERAL_ENABLE_BEEP, GENERAL_NOT_READ_EVENT and GENERAL_SIGNAL_DURATION
             * carry no GOODREAD segment, in keeping with the other GENERAL subgroups.
             */
            interface GOODREAD {

                String ENABLE_BEEP = "GENERAL_ENABLE_BEEP";

                String NOT_READ_EVENT = "GENERAL_NOT_READ_EVENT";

                String SIGNAL_DURATION = "GENERAL_SIGNAL_DURATION";

            }

        }

    }

}
