/*
 * Turns a data-type code into a page title and a history fragment for the view. setView must come
 * before loadData, and the context is used only to resolve the title string.
 */
package com.caltenex.band.my.presenter;

import android.content.Context;

import com.caltenex.band.my.R;
import com.caltenex.band.my.mvpview.HistoryDataView;
import com.caltenex.band.my.ui.helper.ActiveHeartRateText;
import com.caltenex.band.my.view.fragment.BandMeasureHistoryFragment;
import com.caltenex.band.my.view.fragment.CalenderHistoryDataFragment;

/**
 * Picks the history page of a measure data type: steps (2) and sleep (3) get the calendar, the
 * measurements (16, 18, 4, 5, 6) their record list; a type without a history page closes the
 * screen.
 */
public class HistoryDataPresenter implements BasePresenter {

    private HistoryDataView view;

    public void setView(HistoryDataView view) {
        this.view = view;
    }

    public void loadData(Context context, int dataType) {
        int titleRes;
        switch (dataType) {
            case 2:
                titleRes = R.string.steps;
                break;
            case 3:
                titleRes = R.string.sleep;
                break;
            case 16:
                // The active heart rate title comes from ActiveHeartRateText; like the other cases
                // it is a string resource id passed to getString.
                titleRes = ActiveHeartRateText.getTitle();
                break;
            case 18:
                titleRes = R.string.heart_rate;
                break;
            case 4:
                titleRes = R.string.blood_pressure;
                break;
            case 5:
                titleRes = R.string.blood_oxygen;
                break;
            case 6:
                titleRes = R.string.ecg;
                break;
            default:
                // Any other type, for example 7, closes the screen and returns before a title or a
                // fragment is shown.
                view.closeActivity();
                return;
        }
        // Example: type 5 gives the blood oxygen title and a BandMeasureHistoryFragment; type 3
        // gives the sleep title and a CalenderHistoryDataFragment.
        view.showTitle(context.getString(titleRes));
        // The measurement types list their records.
        view.showFragment(dataType == 2 || dataType == 3 ? CalenderHistoryDataFragment.newInstance(dataType)
                : BandMeasureHistoryFragment.newInstance(dataType));
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        view = null;
    }
}
