/*
 * Connects the reminder activity's four switch fields and its title back button to views in the
 * layout, and undoes that wiring on unbind. The constructor fills the fields from the source view
 * and stores the back view so unbind can detach its listener. Unbind must run once, after
 * construction: a second call finds the target cleared and throws.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;
import com.kyleduo.switchbutton.SwitchButton;

public class PhysiologcalReminderActivity_ViewBinding implements Unbinder {
    private PhysiologcalReminderActivity target;

    @UiThread
    public PhysiologcalReminderActivity_ViewBinding(PhysiologcalReminderActivity target) {
        // Using the window's decor view as the search root means the activity's content must
        // already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhysiologcalReminderActivity_ViewBinding(PhysiologcalReminderActivity target, View source) {
        this.target = target;

        target.sbtnMenstrualReminder = Utils.findRequiredViewAsType(source, R.id.sbtn_menstrual_reminder, "field 'sbtnMenstrualReminder'", SwitchButton.class);
        target.sbtnOvulationReminder = Utils.findRequiredViewAsType(source, R.id.sbtn_ovulation_reminder, "field 'sbtnOvulationReminder'", SwitchButton.class);
        target.sbtnOvulationDayReminder = Utils.findRequiredViewAsType(source, R.id.sbtn_ovulation_day_reminder, "field 'sbtnOvulationDayReminder'", SwitchButton.class);
        target.sbtnEndOfOvulation = Utils.findRequiredViewAsType(source, R.id.sbtn_end_of_ovulation, "field 'sbtnEndOfOvulation'", SwitchButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onBackClicked'");
        // Kept only so unbind can remove the listener; clicks reach onBackClicked through
        // PhysiologicalReminderBackClickListener.
        viewiView = view;
        view.setOnClickListener(new PhysiologicalReminderBackClickListener(this, target));
    }

    View viewiView;
    @CallSuper
    @Override
    public void unbind() {
        PhysiologcalReminderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sbtnMenstrualReminder = null;
        target.sbtnOvulationReminder = null;
        target.sbtnOvulationDayReminder = null;
        target.sbtnEndOfOvulation = null;

        viewiView.setOnClickListener(null);
        viewiView = null;
    }
}
