/*
 * Declares the Retrofit endpoints that ApiClient binds to the stock Gson converter, each returning
 * an Observable that sends its request when subscribed. Only the upgrade check and the WeChat QR
 * lookup use relative paths against BASE_URL. The rest carry absolute URLs, so this one service
 * reaches the data-report host, the Yahoo weather services, the watch-face host and the ECG
 * partner. Health reports send their map entries as query parameters on GET requests rather than
 * as a body.
 */
package com.caltenex.band.my.api;

import com.caltenex.band.my.model.net.BandDataReportEntity;
import com.caltenex.band.my.model.net.CitySearchEntity;
import com.caltenex.band.my.model.net.EcgAuxiliaryResultEntity;
import com.caltenex.band.my.model.net.KyAuthLoginEntity;
import com.caltenex.band.my.model.net.NewAppEntity;
import com.caltenex.band.my.model.net.SupportWatchFaceEntity;
import com.caltenex.band.my.model.net.SupportWatchFaceListEntity;
import com.caltenex.band.my.model.net.WechatSportQrCodeEntity;
import com.caltenex.band.my.model.net.YahooWeatherEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CaltenexApi {

    /**
     * Used for relative paths only; Retrofit's builder requires it to end in a slash.
     */
    String BASE_URL = "http://api.vendor.example/";

    /**
     * 检查 APP 升级
     */
    @GET("app/upgrade")
    Observable<NewAppEntity> checkAppUpgrade(@Query("package_name") String packageName,
                                    @Query("version") String version,
                                    @Query("lang") String lang);

    /**
     * 上传心率到服务器
     */
    @GET("https://api2.vendor.example/log/hr")
    Observable<BandDataReportEntity> reportHeartRate(@QueryMap Map<String, String> body);

    /**
     * As with heart rate, each map entry becomes one query parameter whose keys the caller
     * chooses; a null key or value makes Retrofit fail the call.
     */
    @GET("https://api2.vendor.example/log/steps")
    Observable<BandDataReportEntity> reportSteps(@QueryMap Map<String, String> body);

    @GET("https://api2.vendor.example/log/spo2")
    Observable<BandDataReportEntity> reportSpo2(@QueryMap Map<String, String> body);

    @GET("https://api2.vendor.example/log/bp")
    Observable<BandDataReportEntity> reportBloodPressure(@QueryMap Map<String, String> body);

    @GET("https://api2.vendor.example/log/sleep")
    Observable<BandDataReportEntity> reportSleep(@QueryMap Map<String, String> body);

    //=============================天气====================================

    @GET("https://query.yahooapis.com/v1/public/yql")
    Observable<YahooWeatherEntity> getYahooWeather(
            @Query("q") String query,
            @Query("format") String format,
            @Query("env") String env);

    /**
     * The integer is substituted inside the brackets of the matrix-style segment, so for example a
     * woeid of 2151330 yields woeids=[2151330].
     */
    @GET("https://www.yahoo.com/news/_td/api/resource/WeatherService;woeids=[{woeid}]")
    Observable<YahooWeatherEntity> getWeatherByWoeid(@Path("woeid") int woeid);

    /**
     * The city text is path-encoded into the segment, and the fixed query string after the
     * question mark is sent unchanged; the JSON array reply is parsed into a list.
     */
    @GET("https://www.yahoo.com/news/_tdnews/api/resource/WeatherSearch;text={city}?bkt=fp-US-en-US-def&device=desktop")
    Observable<List<CitySearchEntity>> searchCity(@Path("city") String city);

    //=============================表盘====================================

    @GET("http://api2.vendor.example/face-detail")
    Observable<SupportWatchFaceEntity> getFaceDetail(@Query("id") int id);

    /**
     * The tpls string goes out unchanged as a single query value.
     */
    @GET("http://api2.vendor.example/faces")
    Observable<SupportWatchFaceListEntity> getFaceList(@Query("tpls") String tpls);

    //===============================微信运动===================================

    /**
     * 从服务器获取运动二维码。
     */
    @GET("iot/authorize")
    Observable<WechatSportQrCodeEntity> getWechatQrCode(@Query("pid") int productId, @Query("mac") String macAddress);

    //===============================第三方登录与心电报告===================================
    @Headers("Content-Type:application/json")
    @POST("https://www.ecg-partner.example/api/login/thirdLogin")
    Observable<KyAuthLoginEntity> thirdLogin(@Body RequestBody body);


    /**
     * Unlike thirdLogin, no Content-Type is fixed here, so the media type comes from the caller's
     * RequestBody, and the header map adds per-call headers.
     */
    @POST("https://www.ecg-partner.example/api/ecg_report/userEcgReportVendor")
    Observable<EcgAuxiliaryResultEntity> uploadEcgReport(@HeaderMap Map<String, String> headers, @Body RequestBody body);

}
