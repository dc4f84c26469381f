/*
 * Loads one stored ECG record and drives an EcgReportView with it. loadEcgReport fills in the
 * summary values and picks one analysis headline by a fixed priority. It also starts a background
 * parse of the wave file, whose samples come back on the main thread through EcgDataParser,
 * EcgDataConsumer and pushWaveData. The presenter registers with the default EventBus when built
 * and unregisters in destroy, so diagnosis-complete events reach it only between the two. The
 * record loaded last is kept for openReportActivity and openDiagnosisUrl, which do nothing until a
 * load has found a record.
 */
package com.caltenex.band.my.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.caltenex.band.my.R;
import com.caltenex.band.my.event.EcgDiagnosisCompleteEvent;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.model.db.operation.EcgDaoOperation;
import com.caltenex.band.my.ui.EcgReportView;
import com.caltenex.band.my.view.activity.BandEcgMeasureResultActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 心电图测试报告 session
 */

public class EcgReportPresenter implements BasePresenter {

    /**
     * Result codes at or above this value count as a malfunction: a code of 1 passes the check,
     * while 2 or 3 shows the malfunction headline.
     */
    private static final int MIN_MALFUNCTION_CODE = 2;
    /**
     * Set only by loadEcgReport and left null when the lookup finds nothing, which makes both open
     * methods return early.
     */
    private Ecg ecg;
    private EcgReportView view;
    /**
     * Holds the wave-parsing subscription; clearing it in destroy disposes a parse that is still
     * running, so its samples are not delivered after the view is released.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EcgReportPresenter() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // Pending parse work is disposed of and the EventBus registration dropped, so neither wave
        // data nor diagnosis events call into the view after it is set to null.
        disposables.clear();
        view = null;

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEcgDiagnosisCompleteEvent(EcgDiagnosisCompleteEvent event) {
        showDiagnosisResult();
    }

    public void setView(EcgReportView view) {
        this.view = view;
    }

    /**
     * An ecgId of -1 selects the most recent ECG, and any other value looks up that id. If no
     * record is found, the view still gets the current date and zeros for every metric, and no
     * analysis or wave is shown.
     */
    public void loadEcgReport(Context context, long ecgId) {
        int heartRateVariability = 0;
        int fatigue = 0;
        int mentalStress = 0;
        int heartLoad = 0;
        int heartRateStrength = 0;
        Date date = new Date();
        int perGridNumber;
        String path;
        String diagnosisUrl = null;
        if (ecgId == -1) {
            ecg = EcgDaoOperation.getInstance().getLastTimeEcg();
        } else {
            ecg = EcgDaoOperation.getInstance().getEcgOfID(ecgId);
        }

        if (ecg != null) {
            date = ecg.getDate();
            heartRateVariability = ecg.getHeartRateVariability();
            fatigue = ecg.getFatigue();
            mentalStress = toIntOrZero(ecg.getMentalStress());
            heartLoad = toIntOrZero(ecg.getHeartLoad());
            heartRateStrength = toIntOrZero(ecg.getHeartRateStrength());
            showEcgResult(context, ecg);
            perGridNumber = ecg.getPerGridNumber();
            path = ecg.getPath();
            diagnosisUrl = ecg.getDiagnosisUrl();

            // Returns at once; the parse runs on the io scheduler, and its samples reach the view
            // later through pushWaveData.
            parseAndPushWave(path, perGridNumber);
        }

        view.showDate(date);
        view.showFatigue(fatigue);
        view.showHeartRateVariability(heartRateVariability);
        view.showMentalStress(mentalStress);
        view.showHeartLoad(heartLoad);
        view.showHeartRateStrength(heartRateStrength);

        // The entry is shown here only for records that already carry a diagnosis URL; otherwise
        // it appears when an EcgDiagnosisCompleteEvent arrives.
        if (!TextUtils.isEmpty(diagnosisUrl)) {
            showDiagnosisResult();
        }
    }

    /**
     * Shows exactly one headline, checked in this order: the premature beat, heart rate stop and
     * leakage codes (null read as 0), then the misaligned, fast and slow flags, and otherwise
     * normal. For example, prematureBeat 1 with heartRateStop 3 skips the first check and shows
     * the malfunction text naming heart rate stop. Only the normal branch sets the analysis
     * colour.
     */
    private void showEcgResult(Context context, Ecg ecg) {
        Integer prematureBeat = ecg.getPrematureBeat();
        Integer heartRateStop = ecg.getHeartRateStop();
        Integer leakage = ecg.getLeakage();

        int prematureBeatCode = toIntOrZero(prematureBeat);
        int heartRateStopCode = toIntOrZero(heartRateStop);
        int leakageCode = toIntOrZero(leakage);

        com.orhanobut.logger.Logger.d("prematureBeat: " + prematureBeatCode);
        String prematureBeatString = context.getString(R.string.premature_beat);
        if (showMalfunction(context, prematureBeatCode, prematureBeatString)) {
            return;
        }

        com.orhanobut.logger.Logger.d("heartRateStop: " + heartRateStopCode);
        String heartRateStopString = context.getString(R.string.heart_rate_stop);
        if (showMalfunction(context, heartRateStopCode, heartRateStopString)) {
            return;
        }

        com.orhanobut.logger.Logger.d("leakage: " + leakageCode);
        String leakageString = context.getString(R.string.leakage);
        if (showMalfunction(context, leakageCode, leakageString)) {
            return;
        }

        Boolean heartRateMisaligned = ecg.getHeartRateMisaligned();
        if (heartRateMisaligned != null && heartRateMisaligned) {
            String ecgResultTitle = context.getString(R.string.heart_rate_misaligned);
            String ecgResultDescription = context.getString(R.string.heart_rate_misaligned_description);
            view.showEcgAnalysis(ecgResultTitle, ecgResultDescription);
            return;
        }

        Boolean heartRateFast = ecg.getHeartRateFast();
        if (heartRateFast != null && heartRateFast) {
            String ecgResultTitle = context.getString(R.string.heart_rate_fast);
            String ecgResultDescription = context.getString(R.string.heart_rate_fast_description);
            view.showEcgAnalysis(ecgResultTitle, ecgResultDescription);
            return;
        }

        Boolean heartRateSlow = ecg.getHeartRateSlow();
        if (heartRateSlow != null && heartRateSlow) {
            String ecgResultTitle = context.getString(R.string.heart_rate_slow);
            String ecgResultDescription = context.getString(R.string.heart_rate_slow_description);
            view.showEcgAnalysis(ecgResultTitle, ecgResultDescription);
            return;
        }

        String ecgResultTitle = context.getString(R.string.ecg_normal);
        String ecgResultDescription = context.getString(R.string.ecg_analysis_description);
        view.showEcgAnalysis(ecgResultTitle, ecgResultDescription);
        int ecgResultColor = ContextCompat.getColor(context, R.color.color_ecg_analysis_normal);
        view.setEcgAnalysisColor(ecgResultColor);
    }

    /**
     * Returns true once it has shown a result, so the caller stops checking; the given label is
     * formatted into the malfunction description string.
     */
    private boolean showMalfunction(Context context, int resultCode, String resultDescription) {
        if (resultCode >= MIN_MALFUNCTION_CODE) {
            String ecgResultTitle = context.getString(R.string.heart_rate_malfunction);
            String ecgResultDescription = context.getString(R.string.heart_rate_malfunction_description, resultDescription);
            view.showEcgAnalysis(ecgResultTitle, ecgResultDescription);
            return true;
        }
        return false;
    }

    private int toIntOrZero(Integer value) {
        return value != null ? value : 0;
    }

    private void parseAndPushWave(String path, final int perGridNumber) {
        disposables.add(io.reactivex.Observable.just(path)
                .map(new EcgDataParser(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new EcgDataConsumer(this, perGridNumber)));
    }

    void pushWaveData(int[] data, int perGridNumber) {
        view.showEcgData(data, perGridNumber);
    }

    /**
     * Needs an earlier loadEcgReport that found a record; otherwise it returns without starting
     * anything.
     */
    public void openReportActivity(Context context) {
        if (ecg == null) {
            return;
        }

        Intent intent = BandEcgMeasureResultActivity.getStartIntent(context, ecg);
        context.startActivity(intent);
    }

    /**
     * Needs both a loaded record and a non-empty diagnosis URL; the URL is handed to the view to
     * show, not opened here.
     */
    public void openDiagnosisUrl() {
        if (ecg == null || TextUtils.isEmpty(ecg.getDiagnosisUrl())) {
            return;
        }

        openUrl(ecg.getDiagnosisUrl());
    }

    private void openUrl(String url) {
        view.showDiagnosisPage(url);
    }

    private void showDiagnosisResult() {
        view.showDiagnosisEntry();
    }
}
