/*
 * Chains two calls of CaltenexApi: a login with the band address, then an upload of the record's
 * JSON report that passes the login token in a map. Both calls, the report building and the
 * wave-file read run on the io scheduler. The result is handled on the main thread, where the
 * database row is reloaded by id, given the resolved page address and updated. A refused login, or
 * any network or parse error, ends in the error log.
 */
package com.caltenex.band.my.ecg;

import com.caltenex.band.my.api.ApiClient;
import com.caltenex.band.my.api.CaltenexApi;
import com.caltenex.band.my.event.EcgDiagnosisCompleteEvent;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.band.my.model.db.Ecg;
import com.caltenex.band.my.model.db.operation.EcgDaoOperation;
import com.caltenex.band.my.model.net.EcgAuxiliaryResultEntity;
import com.caltenex.band.my.util.parser.EcgDataParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Collections;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Online diagnosis of an ECG record by the ECG partner: logs in with the bound band, uploads the
 * record (values and wave) with the login token, stores the diagnosis page address in the record
 * and posts EcgDiagnosisCompleteEvent. A failure leaves the record without a diagnosis.
 */
public class EcgDiagnosisUploader {

    /**
     * Media type of both request bodies.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * The partner's site; a relative page address in its reply is read against it.
     */
    private static final String PARTNER_URL = "https://www.ecg-partner.example/";

    private EcgDiagnosisUploader() {
    }

    public static void upload(final Ecg ecg) {
        final CaltenexApi api = ApiClient.getInstance().getCaltenexApi();
        JsonObject login = new JsonObject();
        login.addProperty("mac", BandInfoManager.getBandAddress());
        api.thirdLogin(RequestBody.create(JSON, login.toString()))
                .flatMap(entity -> {
                    // A refused login throws inside flatMap, so the upload is skipped and the
                    // error callback logs it.
                    if (entity.getCode() != 0) {
                        throw new IOException("ECG partner login refused: " + entity.getCode());
                    }
                    return api.uploadEcgReport(Collections.singletonMap("token", entity.getToken()),
                            RequestBody.create(JSON, report(ecg)));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onUploaded(ecg.getId(), result),
                        error -> Logger.e(error, "ECG diagnosis failed"));
    }

    /**
     * Reads the record's whole wave file through EcgDataParser; its exception reaches the error
     * callback through flatMap.
     */
    private static String report(Ecg ecg) throws IOException {
        JsonObject report = new JsonObject();
        report.addProperty("time", ecg.getDate().getTime());
        report.addProperty("heart_rate_variability", ecg.getHeartRateVariability());
        report.addProperty("fatigue", ecg.getFatigue());
        report.addProperty("mental_stress", ecg.getMentalStress());
        report.addProperty("heart_load", ecg.getHeartLoad());
        report.addProperty("heart_rate_strength", ecg.getHeartRateStrength());
        report.addProperty("sample_rate", EcgAnalyzer.SAMPLE_RATE);
        JsonArray wave = new JsonArray();
        for (int sample : new EcgDataParser().parse(ecg.getPath())) {
            wave.add(sample);
        }
        report.add("ecg", wave);
        return report.toString();
    }

    private static void onUploaded(long ecgId, EcgAuxiliaryResultEntity result) {
        // A relative address is read against the partner site and an absolute one is kept; a null
        // or malformed address gives a null url and counts as refused.
        HttpUrl url = result.getUrl() == null ? null : HttpUrl.get(PARTNER_URL).resolve(result.getUrl());
        if (result.getCode() != 0 || url == null) {
            Logger.e("ECG diagnosis refused: " + result.getCode());
            return;
        }
        // The row is read again by id rather than writing the uploaded object back.
        Ecg ecg = EcgDaoOperation.getInstance().getEcgOfID(ecgId);
        ecg.setDiagnosisUrl(url.toString());
        DatabaseSessionHolder.getInstance().getSession().getEcgDao().update(ecg);
        // Posted only after the row holds the address.
        EventBus.getDefault().post(new EcgDiagnosisCompleteEvent());
    }
}
