/*
 * Maps each pager position to a new fragment and a tab title. getItem and getPageTitle must list
 * the pages in the same order, and getCount fixes the valid positions at 0 to 12.
 */
package com.solnoria.configurator;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solnoria.configurator.EN_EX25i.EN_EX25iFragment;
import com.solnoria.configurator.SN_SE955.SN_SE955Fragment;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The tag is "MainActivity", so the adapter's log lines appear under the activity's tag.
     */
    private static final String TAG = "MainActivity";

    private final Context mContext;

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        Log.d(TAG, "Fragment getItem: " + position);

        // FragmentPagerAdapter calls getItem only when it has no fragment yet for a position. The
        // default branch is reached only for positions outside 0 to 12.
        switch (position){
            case 0: return SettingsFragment.newInstance();
            case 1: return GeneralFragment.newInstance();
            case 2: return SN_SE955Fragment.newInstance();
            case 3: return EN_EX25iFragment.newInstance();
            case 4: return NL_TLB30Fragment.newInstance();
            case 5: return NH_UNI13Fragment.newInstance();
            case 6: return NU_UNI900Fragment.newInstance();
            case 7: return NT_LID_FRAGMENT.newInstance();
            case 8: return MemoryFragment.newInstance();
            case 9: return DeviceInfoFragment.newInstance();
            case 10: return SoftwareupdateFragment.newInstance();
            case 11: return AboutFragment.newInstance();
            case 12: return AdminModeFragment.newInstance();
            default: return MainActivity.PlaceholderFragment.newInstance(position + 1);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        Log.d(TAG,"Fragment getPageTitle: " +position);
        switch (position){
            case 0: return "Connection";
            case 1: return "General";

            case 2: return "ZN/SN_SE9x5";
            case 3: return "EN_EX25i";
            case 4: return "NL_TLB30";
            case 5: return "NH_UNI13";
            case 6: return "NU_UNI900";
            case 7: return "NT_LID";

            case 8: return "Memory";
            // The "\n" splits the tab label over two lines.
            case 9: return "Device\nInfo";
            case 10: return "Firmware\nupdate";
            case 11: return "About";
            case 12: return "Admin\nMode";
        }
        // Positions without a case here get a null title.
        return null;
    }

    @Override
    public int getCount() {
        // This must equal the number of cases in getItem and getPageTitle; adding a tab means
        // changing all three.
        return 13;
    }
}
