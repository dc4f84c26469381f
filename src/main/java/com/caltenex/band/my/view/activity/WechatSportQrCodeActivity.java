/*
 * Shows the sport-service QR code of the bound band. onCreate picks one of the two content blocks
 * by whether a band address is stored, and only when one is does it ask the server, passing the
 * band model's product id and the address. The reply comes back on the main thread, and its image
 * URL is loaded into ivQrCode. Saving later reads the bitmap back out of that image view, so it
 * works only once a code has been shown.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenex.band.my.R;
import com.caltenex.band.my.api.ApiClient;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.operation.BandConfigDaoOperation;
import com.caltenex.band.my.model.net.WechatSportQrCodeEntity;
import com.caltenex.band.my.util.BitmapUtils;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * The sport-service QR code of the bound band (product id and MAC address), fetched from the
 * server; "save" puts it into the gallery. Without a bound band it shows the "not bound" block.
 */
public class WechatSportQrCodeActivity extends BaseActivity {

    /**
     * A fixed name, so every save targets the same file in the public pictures folder.
     */
    private static final String QR_CODE_FILE_NAME = "sport_qr_code.png";

    @BindView(R.id.tv_expanded_title)
    TextView tvExpandedTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.wechat_not_bound_band)
    LinearLayout wechatNotBoundBand;
    @BindView(R.id.wechat_sport_qr_code)
    LinearLayout wechatSportQrCode;

    public static Intent createIntent(Context context) {
        return new Intent(context, WechatSportQrCodeActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_sport_qr_code);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.wechat_sport);
        tvExpandedTitle.setText(R.string.wechat_sport);

        String address = BandInfoManager.getBandAddress();
        // A null address and an empty one both count as not bound, and then no request is made.
        boolean bound = !TextUtils.isEmpty(address);
        wechatNotBoundBand.setVisibility(bound ? View.GONE : View.VISIBLE);
        wechatSportQrCode.setVisibility(bound ? View.VISIBLE : View.GONE);
        if (bound) {
            requestQrCode(address);
        }
    }

    /**
     * The product id is the bound band model's, from the band configuration.
     */
    private void requestQrCode(String address) {
        BandConfig bandConfig = new BandConfigDaoOperation().getBandConfigOfBroadcastName(BandInfoManager.getBroadcastName());
        // Falls back to product id 0 when no configuration matches the broadcast name or it has no
        // pid; the request is still sent.
        int productId = bandConfig == null || bandConfig.getPid() == null ? 0 : bandConfig.getPid();
        ApiClient.getInstance().getCaltenexApi()
                .getWechatQrCode(productId, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<WechatSportQrCodeEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::showQrCode, e -> showToast(R.string.qr_code_load_failure));
    }

    private void showQrCode(WechatSportQrCodeEntity qrCodeEntity) {
        // On a non-zero code the image stays empty and only the toast is shown.
        if (qrCodeEntity.getCode() != 0) {
            showToast(R.string.qr_code_load_failure);
            return;
        }
        Picasso.get().load(qrCodeEntity.getQrcode()).into(ivQrCode);
    }

    void onBackClick() {
        finish();
    }

    /**
     * Writes the shown code into the pictures folder and has the media scanner add it to the
     * gallery.
     */
    void onSaveQrCode() {
        Drawable drawable = ivQrCode.getDrawable();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), QR_CODE_FILE_NAME);
        // Before any code has loaded, the drawable is null, which fails the instanceof check and
        // shows the save failure toast; a false result from saveBitmap does the same.
        if (drawable instanceof BitmapDrawable && BitmapUtils.saveBitmap(((BitmapDrawable) drawable).getBitmap(), file)) {
            // The scan request is sent only after the file was written, so the gallery picks up
            // the finished image.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            showToast(R.string.qr_code_saved);
        } else {
            showToast(R.string.qr_code_save_failure);
        }
    }

    private void showToast(int textRes) {
        ToastUtils.show(this, getString(textRes));
    }
}
