/*
 * Display calls for a measure page: the embedded fragment, the title text and icon as resource
 * ids, the measure button's look and visibility, an empty view and a low-battery tip.
 */
package com.caltenex.band.my.ui;

import com.caltenex.band.my.view.fragment.base.BaseFragement;

/**
 * The page of one measure type with its history and measure button.
 */
public interface MeasureView {

    void showFragment(BaseFragement fragment);

    void setTitle(int stringRes);

    void setTitleIcon(int drawableRes);

    void setMeasureButtonBackground(int drawableRes);

    void setMeasureButtonText(int stringRes);

    void showMeasureButton();

    void hideMeasureButton();

    void showEmptyView();

    void showLowBatteryTip();
}
