/*
 * Home page of skins; all of its list behaviour comes from BaseHomeFragment, and it adds only a
 * screen-view event on each resume.
 */
package com.welrator.camouflageskins.activity_main.fragments;

import app.home.BaseHomeFragment;

/**
 * The home page of skins, the first content of MainActivity. Its scroll bar runs reversed and its
 * updates from position 0 are applied in the background (see BaseHomeFragment, HomeObserver).
 */
public class HomeFragment extends BaseHomeFragment {

    public static final int PAGE_TYPE = 0;

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the page logs another screen_view.
        com.bumptech.glide.MixedParcelHelpers.logScreenView("HomeFragment", "MainActivity");
    }
}
