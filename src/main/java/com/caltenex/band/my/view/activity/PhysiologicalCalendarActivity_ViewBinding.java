/*
 * Binds the calendar activity's title, date, today and calendar views plus its phase and
 * pregnancy-chance rows, and wires three clickable views to back, date and today handlers. Each
 * clickable view is found once, cast into its field and saved in its own holder so unbind can
 * detach the listener. Unbind clears every field, then releases the three listeners in the order
 * they were attached, and a second unbind throws because the target is already null.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;
import com.haibin.calendarview.CalendarView;

public class PhysiologicalCalendarActivity_ViewBinding implements Unbinder {
    private PhysiologicalCalendarActivity target;

    @UiThread
    public PhysiologicalCalendarActivity_ViewBinding(PhysiologicalCalendarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhysiologicalCalendarActivity_ViewBinding(PhysiologicalCalendarActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so an error for a missing
        // view reports both uses; the same view is then cast to ImageView for the field.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onBackClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        // Holders are numbered in reverse of attachment: back uses viewView3, date viewView2 and
        // today viewView, and unbind must pair each holder with its own view.
        viewView3 = view;
        view.setOnClickListener(new PhysiologicalCalendarBackListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_year_month, "field 'tvYearMonth' and method 'onDateClicked'");
        target.tvYearMonth = Utils.castView(view, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
        viewView2 = view;
        view.setOnClickListener(new PhysiologicalCalendarDateListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_title_today, "field 'tvTitleToday' and method 'onTodayClicked'");
        target.tvTitleToday = Utils.castView(view, R.id.tv_title_today, "field 'tvTitleToday'", TextView.class);
        viewView = view;
        view.setOnClickListener(new PhysiologicalCalendarTodayListener(this, target));
        // The remaining views take no clicks, so each is found and typed in one step and no holder
        // is kept.
        target.cvPhysiologcal = Utils.findRequiredViewAsType(source, R.id.cv_physiologcal, "field 'cvPhysiologcal'", CalendarView.class);
        target.tvPhysiologicalPhase = Utils.findRequiredViewAsType(source, R.id.tv_physiological_phase, "field 'tvPhysiologicalPhase'", TextView.class);
        target.tvPregnancyChance = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_chance, "field 'tvPregnancyChance'", TextView.class);
        target.rlPregnancyChance = Utils.findRequiredViewAsType(source, R.id.rl_pregnancy_chance, "field 'rlPregnancyChance'", RelativeLayout.class);
        target.rlPhysiologicalPhase = Utils.findRequiredViewAsType(source, R.id.rl_physiological_phase, "field 'rlPhysiologicalPhase'", RelativeLayout.class);
    }
View viewView;
View viewView2;
View viewView3;
    @CallSuper
    @Override
    public void unbind() {
        PhysiologicalCalendarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before touching the fields makes a repeated call throw above instead of
        // clearing twice.
        this.target = null;

        target.ivTitleBack = null;
        target.tvYearMonth = null;
        target.tvTitleToday = null;
        target.cvPhysiologcal = null;
        target.tvPhysiologicalPhase = null;
        target.tvPregnancyChance = null;
        target.rlPregnancyChance = null;
        target.rlPhysiologicalPhase = null;

        viewView3.setOnClickListener(null);
        viewView3 = null;
        viewView2.setOnClickListener(null);
        viewView2 = null;
        viewView.setOnClickListener(null);
        viewView = null;
    }
}
