/*
 * Supplies the pages of a swipeable tab pager, creating a new fragment for each page position and
 * reporting a fixed count of six.
 */
package com.brilenia.com.thedayapp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TAb extends FragmentPagerAdapter {

    /**
     * Must match the cases in getItem. A position past the last case would return null.
     */
    final int PAGE_COUNT = 6;


    public TAb(FragmentManager fm) {
        super(fm);

    }

    @Override

    public Fragment getItem(int position) {

        Fragment fragment = null;
        // FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
        // position yet, so each case builds a fresh instance. For example, position 3 yields a
        // Status_fragment.
        switch (position) {
            case 0:
                fragment = new Thought_fragment();
                break;
            case 1:
                fragment = new Joke_Fraagment();
                break;
            case 2:
                fragment = new videolistFragment();
                break;
            case 3:
                fragment = new Status_fragment();
                break;
            case 4:
                fragment = new Story_fragment();
                break;
            case 5:
                fragment = new fact_tab();
                break;

        }
        return fragment;
    }


    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
