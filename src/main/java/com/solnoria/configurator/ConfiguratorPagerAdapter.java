/*
 * Supplies a ViewPager with thirteen configuration pages: getCount fixes how many there are,
 * getPageTitle gives each position's tab label and getItem builds the fragment for that same
 * position. The three must stay aligned, so adding, removing or moving a page means changing the
 * count and both switch statements together.
 */
package com.solnoria.configurator;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.scansettings.ScannerSettingsFragment;
import app.scanner.symbology.SymbologySettingsFragment;

public class ConfiguratorPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    @Override
    public int getCount() {
        // Must equal the number of cases in both switches, because the pager only asks for
        // positions 0 to getCount() - 1.
        return 13;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Log.d("MainActivity", "Fragment getPageTitle: " + position);
        switch (position) {
            case 0:
                return "Connection";
            case 1:
                return "General";
            case 2:
                return "ZN/SN_SE9x5";
            case 3:
                return "EN_EX25i";
            case 4:
                return "NL_TLB30";
            case 5:
                return "NH_UNI13";
            case 6:
                return "NU_UNI900";
            case 7:
                return "NT_LID";
            case 8:
                return "Memory";
            case 9:
                // The embedded newline makes this label span two lines.
                return "Device\nInfo";
            case 10:
                return "Firmware\nupdate";
            case 11:
                return "About";
            case 12:
                return "Admin\nMode";
            default:
                // Only reached for positions outside 0 to 12, which a count of 13 never produces.
                return null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        Log.d("MainActivity", "Fragment getItem: " + position);
        switch (position) {
            case 0:
                return SettingsFragment.newInstance();

            case 1:
                return GeneralFragment.newInstance();

            case 2:
                return ScannerSettingsFragment.createInstance();

            case 3:
                return SymbologySettingsFragment.newInstance();

            case 4:
                return NlTlb30Fragment.newInstance();

            case 5:
                return Uni13Fragment.newInstance();

            case 6:
                return Nu900SettingsFragment.newInstance();

            case 7:
                return NtLidFragment.newInstance();

            case 8:
                return MemoryFragment.newInstance();

            case 9:
                return DeviceInfoFragment.newInstance();

            case 10:
                return FirmwareUpdateFragment.newInstance();

            case 11:
                return AboutFragment.newInstance();

            case 12:
                return AdminModeFragment.newInstance();

            default:
                // Fallback for positions past 12; it passes the one-based position, so position 13
                // would give 14.
                return MainActivity.SectionFragment.newInstance(position + 1);
        }
    }

    /**
     * fm is handed to FragmentPagerAdapter, which uses it to add and keep the page fragments.
     */
    public ConfiguratorPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }
}
