/*
 * Shows the report of one stored ECG record, whose id travels in the fragment's arguments.
 * onCreateView binds the views, prepares the five segmented bars through their bar binders and
 * attaches an EcgReportPresenter. onViewPrepared then asks the presenter to load the record, and
 * the presenter fills the page through the EcgReportView methods below. Taps on the wave and on
 * the diagnosis entry are passed back to the presenter, which may answer with showDiagnosisPage.
 * The presenter is destroyed before the views are unbound.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caltenex.band.my.R;
import com.caltenex.band.my.chart.HighThirtyBarBinder;
import com.caltenex.band.my.chart.LowThirtyBarBinder;
import com.caltenex.band.my.chart.MidFiftyBarBinder;
import com.caltenex.band.my.chart.TwoStageBarBinder;
import com.caltenex.band.my.ecg.view.EcgView;
import com.caltenex.band.my.presenter.EcgReportPresenter;
import com.caltenex.band.my.ui.EcgReportView;
import com.caltenex.band.my.view.activity.WebActivity;
import com.caltenex.band.my.view.adapter.helper.DateTimeItemBinder;
import com.caltenex.band.my.view.component.segmentedbar.SegmentedBarView;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

import java.util.Date;

/**
 * The report of one ECG record: date, the five indices with their bars, the analysis, the wave
 * (tap: the full wave) and, once the partner has diagnosed it, the entry to the diagnosis page.
 */
public class BandEcgStatisticsFragment extends BaseFragement implements EcgReportView {

    /**
     * Arguments key for the record id; newInstance writes it and onViewPrepared reads it.
     */
    private static final String KEY_ECG_ID = "ecg_id";

    @BindView(R.id.tv_ecg_date)
    TextView tvEcgDate;
    @BindView(R.id.ecg_view)
    EcgView ecgView;
    @BindView(R.id.tv_heart_rate_variability)
    TextView tvHeartRateVariability;
    @BindView(R.id.sbv_heart_rate_variability)
    SegmentedBarView sbvHeartRateVariability;
    @BindView(R.id.tv_fatigue)
    TextView tvFatigue;
    @BindView(R.id.sbv_fatigue)
    SegmentedBarView sbvFatigue;
    @BindView(R.id.tv_mental_stress)
    TextView tvMentalStress;
    @BindView(R.id.sbv_mental_stress)
    SegmentedBarView sbvMentalStress;
    @BindView(R.id.tv_heart_load)
    TextView tvHeartLoad;
    @BindView(R.id.sbv_heart_load)
    SegmentedBarView sbvHeartLoad;
    @BindView(R.id.tv_heart_rate_strength)
    TextView tvHeartRateStrength;
    @BindView(R.id.sbv_heart_rate_strength)
    SegmentedBarView sbvHeartRateStrength;
    @BindView(R.id.tv_ecg_analysis_title)
    TextView tvEcgAnalysisTitle;
    @BindView(R.id.tv_ecg_analysis_description)
    TextView tvEcgAnalysisDescription;
    @BindView(R.id.tv_see_diagnosis)
    TextView tvSeeDiagnosis;
    Unbinder unbinder;

    /**
     * Created in onCreateView, so it is null until the view exists; onViewPrepared, the click
     * handlers and onDestroyView all rely on that order.
     */
    private EcgReportPresenter presenter;
    private final LowThirtyBarBinder variabilityBinder = new LowThirtyBarBinder();
    /**
     * One binder serves two bars, fatigue and heart load. It is set up once for each bar in
     * onCreateView and is given the target bar on every setBarValue call.
     */
    private final HighThirtyBarBinder highThirtyBarBinder = new HighThirtyBarBinder();
    private final TwoStageBarBinder stressBinder = new TwoStageBarBinder();
    private final MidFiftyBarBinder strengthBinder = new MidFiftyBarBinder();

    public static BandEcgStatisticsFragment newInstance(long ecgId) {
        Bundle args = new Bundle();
        // Kept in the arguments bundle so the id is still there when the system re-creates the
        // fragment.
        args.putLong(KEY_ECG_ID, ecgId);
        BandEcgStatisticsFragment fragment = new BandEcgStatisticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_band_ecg_statistics, container, false);
        unbinder = ButterKnife.bind(this, view);
        ecgView.setFitWidth(true);
        // The bars are prepared before the presenter is attached, so no value can reach a bar that
        // has not been set up.
        variabilityBinder.bindBar(getContext(), sbvHeartRateVariability);
        highThirtyBarBinder.bindBar(getContext(), sbvFatigue);
        stressBinder.bindBar(getContext(), sbvMentalStress);
        highThirtyBarBinder.bindBar(getContext(), sbvHeartLoad);
        strengthBinder.bindBar(getContext(), sbvHeartRateStrength);
        presenter = new EcgReportPresenter();
        presenter.setView(this);
        return view;
    }

    @Override
    public void onViewPrepared(@Nullable Bundle savedInstanceState) {
        super.onViewPrepared(savedInstanceState);
        // Loading starts only once the view is prepared; the presenter then reports the record's
        // values through the show methods.
        presenter.loadEcgReport(getContext(), getArguments().getLong(KEY_ECG_ID));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs while the view fields are still bound, before unbind sets them to null.
        presenter.destroy();
        unbinder.unbind();
    }

    @OnClick(R.id.ecg_view)
    void onEcgViewClicked() {
        presenter.openReportActivity(getContext());
    }

    @OnClick(R.id.tv_see_diagnosis)
    void onSeeEcgDiagnosisClicked() {
        presenter.openDiagnosisUrl();
    }

    @Override
    public void showDate(Date date) {
        // Date and time are formatted separately and joined by one space.
        tvEcgDate.setText(DateTimeItemBinder.formatDate(getContext(), date) + " "
                + DateTimeItemBinder.formatTime(getContext(), date));
    }

    @Override
    public void showFatigue(int fatigue) {
        tvFatigue.setText(String.valueOf(fatigue));
        highThirtyBarBinder.setBarValue(sbvFatigue, fatigue);
    }

    @Override
    public void showHeartRateVariability(int heartRateVariability) {
        tvHeartRateVariability.setText(String.valueOf(heartRateVariability));
        variabilityBinder.setBarValue(heartRateVariability);
    }

    @Override
    public void showMentalStress(int mentalStress) {
        tvMentalStress.setText(String.valueOf(mentalStress));
        stressBinder.setBarValue(sbvMentalStress, mentalStress);
    }

    @Override
    public void showHeartLoad(int heartLoad) {
        tvHeartLoad.setText(String.valueOf(heartLoad));
        highThirtyBarBinder.setBarValue(sbvHeartLoad, heartLoad);
    }

    @Override
    public void showHeartRateStrength(int heartRateStrength) {
        tvHeartRateStrength.setText(String.valueOf(heartRateStrength));
        strengthBinder.setBarValue(sbvHeartRateStrength, heartRateStrength);
    }

    @Override
    public void showEcgAnalysis(String title, String description) {
        tvEcgAnalysisTitle.setText(title);
        tvEcgAnalysisDescription.setText(description);
    }

    @Override
    public void setEcgAnalysisColor(int color) {
        // Only the title takes the colour; the description keeps its own.
        tvEcgAnalysisTitle.setTextColor(color);
    }

    @Override
    public void showEcgData(int[] samples, int perGridNumber) {
        ecgView.setData(samples, perGridNumber);
    }

    @Override
    public void showDiagnosisEntry() {
        // This fragment only ever makes the entry visible and never hides it again.
        tvSeeDiagnosis.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDiagnosisPage(String url) {
        // Opens the URL in a WebActivity whose title is the ECG diagnosis string.
        startActivity(WebActivity.createIntent(getContext(), getString(R.string.ecg_diagnosis), url));
    }
}
