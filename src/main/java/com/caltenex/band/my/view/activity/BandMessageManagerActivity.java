/*
 * Lists the message-push items the presenter loads and handles the permissions those items need.
 * The presenter drives the dialogs and requests through the MessagePushView methods. Permission
 * results are forwarded to BandMessagePermissions with this activity, and the outcomes for
 * contacts, call log and SMS arrive in the on... and show...Rationale methods. A refused call log
 * or SMS permission is reported to the presenter with its MessagePushType. A never-ask-again
 * answer also offers the app settings screen.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.R;
import com.caltenex.band.my.event.ReadSmsPermissionChangeEvent;
import com.caltenex.band.my.model.MessagePushModel;
import com.caltenex.band.my.model.MessagePushType;
import com.caltenex.band.my.presenter.BandMessagePushPresenter;
import com.caltenex.band.my.view.MessagePushView;
import com.caltenex.band.my.view.activity.base.BaseResquestPermissionActivity;
import com.caltenex.band.my.view.adapter.BandMessagePushAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * Which phone events are pushed to the band: calls, SMS and apps, each asking for its permission
 * when turned on.
 */
public class BandMessageManagerActivity extends BaseResquestPermissionActivity implements MessagePushView {

    @BindView(R.id.rcv_message)
    RecyclerView rcvMessage;
    @BindView(R.id.tv_message_hint)
    TextView tvMessageHint;

    /**
     * Package-private, wired to this view in onCreate before the items are loaded.
     */
    BandMessagePushPresenter presenter = new BandMessagePushPresenter();
    private BandMessagePushAdapter adapter = new BandMessagePushAdapter();

    public static Intent newIntent(Context context) {
        return new Intent(context, BandMessageManagerActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_message_manager);
        ButterKnife.bind(this);
        // The view must be set before loadPushItems, because the loaded items come back through
        // showPushItems.
        presenter.setView(this);

        adapter.setOnItemCheckedChangeListener(new PushItemChangeListener(this));
        rcvMessage.setLayoutManager(new LinearLayoutManager(this));
        rcvMessage.setAdapter(adapter);

        // The hint is the hint text, one space, then the link text; linkStart is the length after
        // the space. Example: a 10-character hint gives linkStart 11, so the span covers only the
        // link text.
        SpannableStringBuilder hint = new SpannableStringBuilder(getString(R.string.message_push_hint)).append(' ');
        int linkStart = hint.length();
        hint.append(getString(R.string.message_push_hint_link));
        hint.setSpan(new MessageManagerClickSpan(this), linkStart, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessageHint.setText(hint);
        // Without a LinkMovementMethod the TextView does not pass taps to the span, and the link
        // would do nothing.
        tvMessageHint.setMovementMethod(LinkMovementMethod.getInstance());

        // Loaded last, after the adapter is attached, so the items have a list to fill.
        presenter.loadPushItems();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter is paused on every pause; this screen has no matching resume call.
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void showPushItems(List<MessagePushModel> items) {
        adapter.setNewData(items);
    }

    @Override
    public void requestCallPermissions() {
        // Call push starts with contacts; every contacts outcome then asks for the call log.
        BandMessagePermissions.requestContacts(this);
    }

    @Override
    public void requestSmsPermission() {
        BandMessagePermissions.requestSms(this);
    }

    @Override
    public void showNotificationAccessDialog() {
        // Allow is handled by NotificationAccessDialogListener, which leads to
        // onNotificationAccessConfirmed and the presenter.
        new MaterialDialog.Builder(this)
                .content(R.string.message_push_notification_access)
                .positiveText(R.string.allow)
                .negativeText(R.string.cancel)
                .onPositive(new NotificationAccessDialogListener(this))
                .show();
    }

    /**
     * Shown only after a never-ask-again outcome for call log or SMS. Allow leads to
     * onNeverAskAgainConfirmed, which opens the app settings, where the user can still grant the
     * permission.
     */
    private void showNeverAskAgainDialog() {
        new MaterialDialog.Builder(this)
                .content(R.string.message_push_never_ask)
                .positiveText(R.string.allow)
                .negativeText(R.string.cancel)
                .onPositive(new NeverAskAgainDialogListener(this))
                .show();
    }

    void onNotificationAccessConfirmed(Context context) {
        presenter.onLinkClicked(context);
    }

    void onNeverAskAgainConfirmed() {
        openAppSettings();
    }

    void onBackCilcked() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base class handles the result first, then BandMessagePermissions gets it with this
        // activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BandMessagePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Contacts only name the caller, so the call log is asked for whatever the answer.
     */
    void onContactsPermissionGranted() {
        BandMessagePermissions.requestCallLog(this);
    }

    /**
     * The pending request goes with the rationale text so the dialog can continue or cancel it.
     */
    void showContactsRationale(PermissionRequest request) {
        showRationaleDialog(R.string.message_push_contacts_rationale, request);
    }

    void onContactsPermissionDenied() {
        BandMessagePermissions.requestCallLog(this);
    }

    void onContactsNeverAskAgain() {
        BandMessagePermissions.requestCallLog(this);
    }

    void onCallLogPermissionGranted() {
        // The call push needs nothing more.
    }

    void showCallLogRationale(PermissionRequest request) {
        showRationaleDialog(R.string.message_push_call_log_rationale, request);
    }

    void onCallLogPermissionDenied() {
        // Only a refused call log reports PHONE to the presenter; a refused contacts permission
        // still goes on to the call log.
        presenter.onPermissionDenied(MessagePushType.PHONE);
    }

    void onCallLogNeverAskAgain() {
        // The denial is reported before the settings dialog appears.
        presenter.onPermissionDenied(MessagePushType.PHONE);
        showNeverAskAgainDialog();
    }

    /**
     * The band service creates its SMS observer again, now that it may read SMS.
     */
    void onSmsPermissionGranted() {
        EventBus.getDefault().post(new ReadSmsPermissionChangeEvent());
    }

    void showSmsRationale(PermissionRequest request) {
        showRationaleDialog(R.string.message_push_sms_rationale, request);
    }

    void onSmsPermissionDenied() {
        // Reports SMS to the presenter; no settings dialog here, because the system may still ask
        // again.
        presenter.onPermissionDenied(MessagePushType.SMS);
    }

    void onSmsNeverAskAgain() {
        presenter.onPermissionDenied(MessagePushType.SMS);
        showNeverAskAgainDialog();
    }
}
