/*
 * Shows four switches for the stored cycle record and, on leaving, writes their states back into
 * that record, stores it and sends it to the band. onCreate reads the record through the provider
 * and sets each switch without firing a change event, so loading never counts as a user change. On
 * back, the record is fetched from the provider again rather than kept from onCreate. It is then
 * updated and saved locally before the send. A failed send only shows a toast, and the screen
 * still closes.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.band.provider.BandPhysiologcalPeriodProvider;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * The four menstrual-cycle reminders; leaving the screen stores them and sends the cycle record
 * with them to the band.
 */
public class PhysiologcalReminderActivity extends BaseActivity {

    SwitchButton sbtnMenstrualReminder;
    SwitchButton sbtnOvulationReminder;
    SwitchButton sbtnOvulationDayReminder;
    SwitchButton sbtnEndOfOvulation;

    public static Intent newIntent(Context context) {
        return new Intent(context, PhysiologcalReminderActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physiologcal_reminder);
        ButterKnife.bind(this);
        CRPPhysiologcalPeriodInfo info = BandPhysiologcalPeriodProvider.getPhysiologcalPeriod();
        sbtnMenstrualReminder.setCheckedImmediatelyNoEvent(info.isMenstrualReminder());
        sbtnOvulationReminder.setCheckedImmediatelyNoEvent(info.isOvulationReminder());
        sbtnOvulationDayReminder.setCheckedImmediatelyNoEvent(info.isOvulationDayReminder());
        sbtnEndOfOvulation.setCheckedImmediatelyNoEvent(info.isOvulationEndReminder());
    }

    void onBackClicked() {
        goBack();
    }

    /**
     * Title back and the system back both save before leaving.
     */
    @Override
    public void onBackPressedSupport() {
        CRPPhysiologcalPeriodInfo info = BandPhysiologcalPeriodProvider.getPhysiologcalPeriod();
        info.setMenstrualReminder(sbtnMenstrualReminder.isChecked());
        info.setOvulationReminder(sbtnOvulationReminder.isChecked());
        info.setOvulationDayReminder(sbtnOvulationDayReminder.isChecked());
        info.setOvulationEndReminder(sbtnEndOfOvulation.isChecked());
        BandPhysiologcalPeriodProvider.setPhysiologcalPeriod(info);
        // sendPhysiologicalPeriod reports failure with false, but the record was already saved
        // above, so the app and the band can disagree until the next successful send.
        if (!BandCommandManager.getInstance().sendPhysiologicalPeriod(info)) {
            ToastUtils.showToast(this, getString(R.string.band_setting_send_fail));
        }
        // Called last, so the switches are read and the record stored before the activity starts
        // to close.
        super.onBackPressedSupport();
    }
}
