/*
 * Fades a title view in as an AppBarLayout collapses. setTitleView hides the title and registers
 * this listener, and each offset change then sets the title's alpha to the collapsed fraction.
 */
package com.caltenex.band.my.view.component;

import android.support.design.widget.AppBarLayout;
import android.widget.TextView;

/**
 * Shows the toolbar title only as the collapsing app bar closes: fully hidden while the bar is
 * open (the large expanded title shows instead), fully shown once it is collapsed.
 */
public class AppBarTitleHelper implements AppBarLayout.OnOffsetChangedListener {

    private final AppBarLayout appBarLayout;
    private TextView titleView;

    public AppBarTitleHelper(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    /**
     * titleView is stored before the listener is registered, so onOffsetChanged never sees it
     * null.
     */
    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
        titleView.setAlpha(0);
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 when open to minus the range when collapsed, so -150 of 300
        // gives alpha 0.5; a zero range shows the title fully and avoids dividing by zero.
        titleView.setAlpha(range == 0 ? 1 : Math.abs(verticalOffset) / (float) range);
    }
}
