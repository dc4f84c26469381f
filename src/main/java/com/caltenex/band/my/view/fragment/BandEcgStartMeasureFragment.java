/*
 * Runs one ECG measurement for the host BandEcgMesaureActivity. A tap checks the connection and
 * the battery, registers an EcgChangeListener that calls back into this fragment, and asks
 * HealthMeasureManager to start. Progress callbacks update the seconds shown. The completion
 * callback resets the page and pushes the report page for the stored record's id. The measuring
 * flag is the shared state that decides whether a tap or teardown stops the band; it is set only
 * after startEcgMeasure succeeds and is cleared by stopMeasure or by completion.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.ble.command.HealthMeasureManager;
import com.caltenex.band.my.ble.listener.EcgChangeListener;
import com.caltenex.band.my.ecg.EcgAnalyzer;
import com.caltenex.band.my.model.band.provider.BandBatteryProvider;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.activity.BandEcgMesaureActivity;
import com.caltenex.band.my.view.component.ecgbreatheanim.EcgBreatheAnimView;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

/**
 * First page of the ECG measurement: the instructions and the start button. While the band
 * measures, the breathing guide runs and the seconds recorded are shown; the stored record then
 * opens as its report.
 */
public class BandEcgStartMeasureFragment extends BaseFragement implements EcgChangeListener.EcgMeasureCallback {

    @BindView(R.id.tv_ecg_measure_hint)
    TextView tvEcgMeasureHint;
    @BindView(R.id.ecg_breathe_anim_view)
    EcgBreatheAnimView ecgBreatheAnimView;
    @BindView(R.id.tv_ecg_measure_state)
    TextView tvEcgMeasureState;
    @BindView(R.id.btn_start_measure)
    Button btnStartMeasure;
    Unbinder unbinder;

    /**
     * True from a successful start until either a stop or the completion callback; the button
     * handler and onDestroyView both read it.
     */
    private boolean measuring;

    public static BandEcgStartMeasureFragment newInstance() {
        return new BandEcgStartMeasureFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_band_ecg_start_measure, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        ((BandEcgMesaureActivity) getActivity()).setTitleText(getString(R.string.ecg));
    }

    /**
     * Back from the report.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible again: the report page sets its own title, so the ECG title has
        // to be put back here.
        if (!hidden) {
            ((BandEcgMesaureActivity) getActivity()).setTitleText(getString(R.string.ecg));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A running measurement is stopped before the views are unbound, so the band does not keep
        // measuring for a page that is gone. The idle views are not restored because they are
        // being discarded.
        if (measuring) {
            stopMeasure();
        }
        unbinder.unbind();
    }

    /**
     * Starts measuring, or stops a running measurement (nothing is stored then). Starting needs
     * the band connected and not low on battery.
     */
    @OnClick(R.id.btn_start_measure)
    void onStartMeasureClicked() {
        // The same button toggles. While measuring, it stops, resets the views and returns without
        // starting again.
        if (measuring) {
            stopMeasure();
            showIdle();
            return;
        }
        if (!BandConnectionManager.getInstance().isConnected()) {
            ToastUtils.showShort(getContext(), getString(R.string.band_not_connected));
            return;
        }
        if (BandBatteryProvider.isLowBattery()) {
            ToastUtils.showShort(getContext(), getString(R.string.measure_low_battery_hint));
            return;
        }
        HealthMeasureManager healthMeasureManager = HealthMeasureManager.getInstance();
        // The listener is set before starting so the first progress callback has a receiver. If
        // startEcgMeasure returns false, the method returns with measuring still false and the
        // page unchanged.
        healthMeasureManager.setEcgListener(new EcgChangeListener(getContext(), this));
        if (!healthMeasureManager.startEcgMeasure()) {
            return;
        }
        measuring = true;
        tvEcgMeasureHint.setVisibility(View.GONE);
        ecgBreatheAnimView.setVisibility(View.VISIBLE);
        ecgBreatheAnimView.start();
        // The counter starts at 0 seconds and stays there until the first onEcgChange.
        tvEcgMeasureState.setText(getString(R.string.ecg_measuring, 0));
        btnStartMeasure.setText(R.string.stop_measure_ecg);
    }

    private void stopMeasure() {
        // The flag is cleared first, so the next tap or onDestroyView sees the page as idle. Only
        // the band and the listener are touched here; callers reset the views themselves.
        measuring = false;
        HealthMeasureManager.getInstance().stopEcgMeasure();
        HealthMeasureManager.getInstance().setEcgListener(null);
    }

    private void showIdle() {
        ecgBreatheAnimView.stop();
        ecgBreatheAnimView.setVisibility(View.GONE);
        tvEcgMeasureHint.setVisibility(View.VISIBLE);
        btnStartMeasure.setText(R.string.start_measure_ecg);
    }

    @Override
    public void onEcgChange(int sampleCount) {
        // Shows whole seconds recorded: the sample count divided by EcgAnalyzer.SAMPLE_RATE,
        // truncated by integer division, so a count worth 2.9 seconds shows 2.
        tvEcgMeasureState.setText(getString(R.string.ecg_measuring, sampleCount / EcgAnalyzer.SAMPLE_RATE));
    }

    @Override
    public void onEcgMeasureComplete(Ecg ecg) {
        // The band has finished on its own, so only the listener is detached and stopEcgMeasure is
        // not called.
        measuring = false;
        HealthMeasureManager.getInstance().setEcgListener(null);
        showIdle();
        // A null record means the measurement failed; the page stays here and shows the failure
        // text.
        if (ecg == null) {
            tvEcgMeasureState.setText(R.string.ecg_measure_failed);
            return;
        }
        tvEcgMeasureState.setText(null);
        BandEcgMesaureActivity activity = (BandEcgMesaureActivity) getActivity();
        activity.setTitleText(getString(R.string.ecg_report));
        // The report page loads the record by this id.
        activity.pushChildFragment(BandEcgStatisticsFragment.newInstance(ecg.getId()));
    }
}
