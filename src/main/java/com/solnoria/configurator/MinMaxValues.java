/*
 * Holds compile-time int constants that set the lower and upper bounds, and for some settings the
 * maximum digit count, of numeric configurator settings. The class has no methods or state, so
 * every value is a public static final field read directly by name. Constants are grouped in pairs
 * or triples under each setting's heading comment.
 */
package com.solnoria.configurator;

public class MinMaxValues {


    /**
     * Only upper bounds are declared for the symbology preamble and postamble. No matching minimum
     * or length constant exists here.
     */
    public static final int symbology_postamble_max = 48;
    public static final int symbology_preamble_max = 48;

    /**
     * LID TIMEOUT
     */
    public static final int lid_timeout_min = 1;
    /**
     * The lid timeout has a minimum and a maximum but no max_length constant, unlike the software
     * timeout below.
     */
    public static final int lid_timeout_max = 25;

    /**
     * SOFTWARE TIMEOUT
     */
    public static final int software_timeout_max_length = 2;
    /**
     * Each max_length equals the number of decimal digits in the paired maximum. Here 25 has 2
     * digits, so the length limit is 2.
     */
    public static final int software_timeout_min = 1;
    public static final int software_timeout_max = 25;

    /**
     * AIMER MODE DURATION
     */
    public static final int aimer_mode_duration_max_length = 4;
    public static final int aimer_mode_duration_min = 1;
    /**
     * The same rule holds here: 2550 has four digits, which matches aimer_mode_duration_max_length
     * of 4.
     */
    public static final int aimer_mode_duration_max = 2550;

    /**
     * LASER ON TIME
     */
    public static final int laser_on_time_max_length = 2;
    public static final int laser_on_time_min = 1;
    public static final int laser_on_time_max = 10;

    /**
     * TIMEOUT BETWEEN TWO CONSECUTIVE DECODINGS
     */
    public static final int timeout_between_max_length = 4;
    /**
     * This range starts at 0, unlike the timeouts above that start at 1, so zero is an allowed
     * value. Its max_length of 4 again matches the digit count of 2550.
     */
    public static final int timeout_between_min = 0;
    public static final int timeout_between_max = 2550;

    /**
     * ILLUMINATION LEVEL
     */
    public static final int illumination_level_max_length = 3;
    public static final int illumination_level_min = 0;
    /**
     * The value 100 needs three digits, which is why illumination_level_max_length is 3.
     */
    public static final int illumination_level_max = 100;

    /**
     * LIGHTING GOAL
     */
    public static final int lighting_goal_max_length = 3;
    public static final int lighting_goal_min = 0;
    /**
     * The range 0 to 255 spans 256 values. Its max_length of 3 matches the three digits of 255.
     */
    public static final int lighting_goal_max = 255;

    /**
     * CONSECUTIVE SAME READ DATA VALIDATION
     */
    public static final int consecutive_same_read_data_validation_max_length = 2;
    public static final int consecutive_same_read_data_validation_min = 0;
    public static final int consecutive_same_read_data_validation_max = 10;

    /**
     * CENTER DECODING TOLERANCE
     */
    public static final int center_decoding_tolerance__max_length = 3;
    public static final int center_decoding_tolerance_min = 0;
    /**
     * The maximum and max_length names here use a double underscore while the minimum uses a
     * single one, so refer to each exactly as spelled.
     */
    public static final int center_decoding_tolerance__max = 100;

    /**
     * LENGTH
     */
    public static final int lengths_within_a_range_min = 0;
    /**
     * The shared length range of 0 to 255 also bounds the discrete-length minimums below. Those
     * settings declare no maximum of their own.
     */
    public static final int length_min = 0;
    public static final int length_max = 255;

    /**
     * ONE DISCRETE LENGTH
     */
    public static final int one_discrete_length_min = 0;

    /**
     * TWO DISCRETE LENGTHS
     */
    public static final int two_discrete_length_min = 0;

    /**
     * CODE128
     * ISBT CONCATENATION REDUNDANCY
     */
    public static final int code128_isbt_concatenation_redundancy_min = 2;
    /**
     * This redundancy range starts at 2 rather than 0 or 1, so values 0 and 1 fall outside it.
     */
    public static final int code128_isbt_concatenation_redundancy_max = 20;

    /**
     * EX25/TLC39
     * EAN.UPC ADD-ON SECURITY LEVEL
     */
    public static final int ex25_ean_upc_add_on_security_level_min = 0;
    public static final int ex25_ean_upc_add_on_security_level_max = 100;

    /**
     * EX25/TLC39
     * TLC39 ECI SECURITY
     */
    public static final int ex25_tlc39_eci_security_min = 0;
    public static final int ex25_tlc39_eci_security_max = 100;


    /**
     * SE955/UPC/EAN
     * SUPPLEMENTAL REDUNDANCY
     */
    public static final int se955_upc_ean_decode_upc_ean_supplemental_redundancy_min = 2;
    /**
     * The range runs from 2 to 30, which allows 29 distinct values.
     */
    public static final int se955_upc_ean_decode_upc_ean_supplemental_redundancy_max = 30;

    /**
     * CUSTOM MESSAGE FORMAT
     * PREAMBLE
     */
    public static final int messageformat_preamble_max_length = 20;

    /**
     * CUSTOM MESSAGE FORMAT
     * POSTAMBLE
     */
    public static final int messageformat_postamble_max_length = 20;

    /**
     * TLB30 READSTATION
     * TIMEOUT FOR READING
     */
    public static final int tlb30_timeout_for_reading_min = 1;
    public static final int tlb30_timeout_for_reading_max = 25;

    /**
     * UNI13
     * TIMEOUT FOR READING
     */
    public static final int uni13_timeout_for_reading_min = 1;
    public static final int uni13_timeout_for_reading_max = 25;


    /**
     * UNI900
     * TIMEOUT FOR READING
     */
    public static final int uni900_timeout_min = 1;
    public static final int uni900_timeout_max = 25;


    /**
     * UNI900
     * POWER ADJUSTMENT
     */
    public static final int uni900_poweradjustment_min = 6;
    /**
     * The power adjustment range starts at 6, so any value from 0 to 5 falls below the minimum.
     */
    public static final int uni900_poweradjustment_max = 27;

    /**
     * GENERAL
     * SWITCH OFF TIME
     */
    public static final int general_switch_off_time_min = 0;
    public static final int general_switch_off_time_max = 10;

    /**
     * GENERAL
     * BEEP DURATION
     */
    public static final int general_beep_duration_min = 100;
    /**
     * The beep duration range runs from 100 to 2000, a 20-fold span. It declares no max_length,
     * though 2000 has four digits.
     */
    public static final int general_beep_duration_max = 2000;
}
