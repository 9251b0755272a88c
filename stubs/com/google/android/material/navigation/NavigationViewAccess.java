// Reaches NavigationView's package-private item-selected listener.
package com.google.android.material.navigation;

public final class NavigationViewAccess {
    public static NavigationView.OnNavigationItemSelectedListener listener(NavigationView view) {
        return view.listener;
    }
}
