/*
 * Shows the layout activity_help and holds no logic, so changing what the screen says means
 * editing that layout or its strings.
 */
package com.brilenia.com.thedayapp;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Screen opened from the menu's Help item. It shows one text that explains the tabs and the
 * wallpaper.
 */
public class help extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
