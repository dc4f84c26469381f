/*
 * Lets the user edit a band watch face: pick and crop a background picture, choose where the time
 * sits, what the top and bottom slots show and the text color, then save or reset. The activity is
 * a thin view over EditWatchFacePresenter. It forwards clicks and lifecycle events to the
 * presenter, and the presenter calls back through the EditWatchFaceView methods to redraw the
 * preview and report transfer progress. The watch face index comes in as an intent extra and is
 * handed to the presenter in onCreate. A picked image goes from the system chooser (request 101)
 * to presenter.startCrop, and UCrop's result or error is then passed back to the presenter. A
 * transfer shows a modal progress dialog; when it completes, BandWatchFaceActivity is opened and
 * this screen finishes.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caltenex.band.my.R;
import com.caltenex.band.my.mvp.EditWatchFaceView;
import com.caltenex.band.my.mvp.utils.PictureUtils;
import com.caltenex.band.my.support.watchface.WatchFaceHelper;
import com.caltenex.band.my.presenter.EditWatchFacePresenter;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.activity.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;

/**
 * 编辑表盘.
 */
public class EditWatchFaceActivity extends BaseActivity implements EditWatchFaceView {
    /**
     * Extra key written by createIntent and read by getWatchFaceIndex; the two must stay identical
     * or the index silently falls back to the default.
     */
    private static final String WATCH_FACE_INDEX_KEY = "watch_face_index";
    private static final int DEFAULT_WATCH_FACE_INDEX = 0;

    @BindView(R.id.tv_edit_watch_face_cancel)
    TextView tvEditWatchFaceCancel;
    @BindView(R.id.tv_edit_watch_face_save)
    TextView tvEditWatchFaceSave;

    @BindView(R.id.iv_watch_face_time)
    ImageView ivWatchFaceTime;
    @BindView(R.id.iv_watch_face_time_top)
    ImageView ivWatchFaceTimeTop;
    @BindView(R.id.iv_watch_face_time_bottom)
    ImageView ivWatchFaceTimeBottom;

    @BindView(R.id.btn_select_picture)
    Button btnSelectPicture;
    @BindView(R.id.btn_default_watch_face)
    Button btnDefaultWatchFace;

    @BindView(R.id.tv_watch_face_time_position)
    TextView tvWatchFaceTimePosition;
    @BindView(R.id.tv_watch_face_time_position_top)
    TextView tvWatchFaceTimePositionTop;
    @BindView(R.id.tv_watch_face_time_position_bottom)
    TextView tvWatchFaceTimePositionBottom;

    @BindView(R.id.rg_watch_face_text_color)
    RadioGroup rgWatchFaceTextColor;

    @BindView(R.id.iv_watch_face_bg)
    ImageView ivWatchFaceBg;

    @BindView(R.id.ll_watch_face_content)
    LinearLayout llWatchFaceContent;
    @BindView(R.id.rb_watch_face_text_color_white)
    RadioButton rbWatchFaceTextColorWhite;
    @BindView(R.id.rb_watch_face_text_color_black)
    RadioButton rbWatchFaceTextColorBlack;
    @BindView(R.id.rb_watch_face_text_color_yellow)
    RadioButton rbWatchFaceTextColorYellow;
    @BindView(R.id.rb_watch_face_text_color_origin)
    RadioButton rbWatchFaceTextColorOrigin;
    @BindView(R.id.rb_watch_face_text_color_red)
    RadioButton rbWatchFaceTextColorRed;
    @BindView(R.id.rb_watch_face_text_color_purple)
    RadioButton rbWatchFaceTextColorPurple;
    @BindView(R.id.rb_watch_face_text_color_blue)
    RadioButton rbWatchFaceTextColorBlue;
    @BindView(R.id.rb_watch_face_text_color_indigo)
    RadioButton rbWatchFaceTextColorIndigo;
    @BindView(R.id.rb_watch_face_text_color_green)
    RadioButton rbWatchFaceTextColorGreen;

    @BindView(R.id.iv_circle_watch_face_bg)
    CircleImageView ivCircleWatchFaceBg;

    /**
     * Created in onTransProgressStarting and stays null until then, so every use checks for null
     * first.
     */
    private MaterialDialog progressDialog;
    EditWatchFacePresenter presenter = new EditWatchFacePresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_watch_face);
        // Binding must happen before the presenter is wired up, because loadWatchFace may call
        // back into view methods that touch the bound fields.
        ButterKnife.bind(this);
        // The view is registered before applyWatchFaceIndex so that presenter callbacks triggered
        // by loading have a target.
        presenter.setView(this);

        applyWatchFaceIndex();
        // The color listener is attached after loadWatchFace is requested, so any radio check made
        // synchronously during that load does not reach the listener.
        setupTextColorListener();
    }

    /**
     * Replaces this screen with the watch face list; used after a completed transfer and after a
     * reset.
     */
    private void openBandWatchFace() {
        startActivity(BandWatchFaceActivity.newIntent(this));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Successful results are dispatched by request code: 101 is the code
        // onSelectPictureClicked starts the picker with, and crop results go to handleCropResult.
        // The crop error below is handled for any request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                // The chooser puts the picked image's content URI in the result intent's data; a
                // null URI is reported to the user instead of starting a crop.
                Uri contentUri = data.getData();
                if (contentUri != null) {
                    loadImageFromUri(contentUri);
                } else {
                    ToastUtils.showLong(this, getString(R.string.cannot_retrieve_selected_image));
                }

            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }

        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    private void loadImageFromUri(Uri contentUri) {
        presenter.startCrop(this, contentUri);
    }

    private void handleCropResult(@NonNull Intent result) {
        presenter.handleCropResult(result);
    }

    private void handleCropError(Intent result) {
        presenter.handleCropError(result);
    }

    /**
     * Cancels only a dialog that exists and is not already cancelled, so it is harmless to call
     * from several callbacks in a row.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && !progressDialog.isCancelled()) {
            progressDialog.cancel();
        }
    }

    @Override
    public void showSendFailure() {
        ToastUtils.showShort(this, getString(R.string.band_setting_send_fail));
    }

    @Override
    public void showError(String error) {
        // Closes any open transfer dialog first, so the error toast is not left behind a modal
        // dialog that cannot be cancelled.
        dismissProgressDialog();
        ToastUtils.showLong(this, error);
    }

    private void applyWatchFaceIndex() {
        int watchFaceIndex = getWatchFaceIndex();
        presenter.loadWatchFace(watchFaceIndex);
    }

    /**
     * Returns DEFAULT_WATCH_FACE_INDEX (0) when the activity was started without the extra.
     */
    public int getWatchFaceIndex() {
        return getIntent().getIntExtra(WATCH_FACE_INDEX_KEY, DEFAULT_WATCH_FACE_INDEX);
    }

    @Override
    public void onTransError() {
        // On a transfer error the dialog is closed, a message is shown and the screen finishes, so
        // the user leaves the editor.
        dismissProgressDialog();
        ToastUtils.showLong(this, getString(R.string.watch_face_picture_trans_error_msg));
        finish();
    }

    @Override
    public void onTransProgressStarting() {
        // The dialog is determinate with a maximum of 100 and cannot be cancelled by the user; it
        // is closed only by dismissProgressDialog.
        progressDialog = new MaterialDialog.Builder(this)
                .title(R.string.watch_face_trans_dialog_title)
                .progress(false, 100, false)
                .cancelable(false)
                .progressIndeterminateStyle(true)
                .show();
        ToastUtils.showLong(this, getString(R.string.watch_face_trans_hint));
    }

    @Override
    public void onTransProgressChanged(int progress) {
        // Updates arriving before onTransProgressStarting or after the dialog was cancelled are
        // ignored.
        if (progressDialog != null && !progressDialog.isCancelled()) {
            // The value passed on is the difference from progressDialog.getCurrentProgress(); for
            // example progress 40 with getCurrentProgress() at 25 passes 15.
            int offset = progress - progressDialog.getCurrentProgress();
            progressDialog.incrementProgress(offset);
        }
    }

    @Override
    public void onTransCompleted() {
        dismissProgressDialog();
        openBandWatchFace();
    }

    @OnClick(R.id.btn_default_watch_face)
    public void onDefaultWatchFaceClicked() {
        if (TextUtils.equals(presenter.getWatchFaceMd5(), "00000000000000000000000000000000")) {
            return;
        }

        // Resetting asks for confirmation first; the positive button is handled by
        // EditWatchFaceDialogListener, and the early return above skips the dialog entirely when
        // the presenter's MD5 equals the fixed constant.
        new MaterialDialog.Builder(this)
                .title(R.string.reset_watch_face_dailog_title)
                .positiveText(R.string.confirm)
                .onPositive(new EditWatchFaceDialogListener(this))
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Package-private so other classes in this package can trigger a reset; it asks the presenter
     * to reset and then leaves for the watch face list without waiting for a result.
     */
    final void resetWatchFace() {
        presenter.resetWatchFace();
        openBandWatchFace();
    }

    @OnClick({R.id.tv_edit_watch_face_cancel})
    public void onCancelClicked() {
        closePage();
    }

    @OnClick({R.id.tv_edit_watch_face_save})
    public void onSaveClicked() {
        presenter.saveWatchFace();
    }

    @OnClick(R.id.rl_watch_face_time_position)
    public void onWatchFaceTimePositionClicked() {
        // The dialog preselects the presenter's current time position, so dialog item indexes and
        // presenter positions share the same numbering.
        new MaterialDialog.Builder(this)
                .title(R.string.watch_face_time_position)
                .items(R.array.watch_face_position_array)
                .itemsCallbackSingleChoice(presenter.getTimePosition(), new EditWatchFaceTimePositionListener(this))
                .positiveText(R.string.done)
                .show();
    }

    @OnClick({R.id.btn_select_picture})
    public void onSelectPictureClicked() {
        Intent intent = PictureUtils.createPickImageIntent();
        // Request code 101 must match the check in onActivityResult, otherwise the picked image is
        // never cropped.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)),
                101);
    }

    @OnClick(R.id.rl_watch_face_time_position_top_content)
    public void onWatchFaceTimePositionTopContentClicked() {
        String[] timePositions = getTimePositionItems();
        // The item list drops the first array entry, so presenter content values are shifted down
        // by one; for example top content 3 preselects list index 2, which is entry 3 of the full
        // array.
        int selectionIndex = presenter.getTopContent() - 1;
        new MaterialDialog.Builder(this)
                .title(R.string.watch_face_time_position_top_content)
                .items(timePositions)
                .itemsCallbackSingleChoice(selectionIndex, new EditWatchFaceTopContentListener(this))
                .positiveText(R.string.done)
                .show();
    }

    @OnClick(R.id.rl_watch_face_time_position_bottom_content)
    public void onWatchFaceTimePositionBottomContentClicked() {
        String[] timePositions = getTimePositionItems();
        // Same one-step shift as for the top slot: bottom content 1 preselects list index 0.
        int selectionIndex = presenter.getBottomContent() - 1;
        new MaterialDialog.Builder(this)
                .title(R.string.watch_face_time_position_bottom_content)
                .items(timePositions)
                .itemsCallbackSingleChoice(selectionIndex, new EditWatchFaceBottomContentListener(this))
                .positiveText(R.string.done)
                .show();
    }

    @NonNull
    private String[] getTimePositionItems() {
        // Returns every entry of watch_face_content_array except the first; an array of four
        // entries yields three items.
        String[] timePositionItems = getResources().getStringArray(R.array.watch_face_content_array);
        String[] timePositionSubItems = new String[timePositionItems.length - 1];
        System.arraycopy(timePositionItems, 1, timePositionSubItems, 0, timePositionSubItems.length);
        return timePositionSubItems;
    }

    @Override
    public void showCircleBackground() {
        ivCircleWatchFaceBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSquareBackground() {
        ivWatchFaceBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateTimePosition(int position) {
        String timePositionName = WatchFaceHelper.getTimePositionName(this, position);
        tvWatchFaceTimePosition.setText(timePositionName);

        // The content block is aligned to the top of its parent for position 0 and to the bottom
        // for any other value.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llWatchFaceContent.getLayoutParams();
        if (position == 0) {
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        // Horizontal placement depends on which background is already visible, so
        // showCircleBackground or showSquareBackground has to run before this for the layout to
        // match: circle centers the content, otherwise it is aligned to the end.
        if (ivCircleWatchFaceBg.getVisibility() == View.VISIBLE) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
            llWatchFaceContent.setGravity(Gravity.CENTER);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            llWatchFaceContent.setGravity(Gravity.END);
        }

        llWatchFaceContent.setLayoutParams(params);
    }

    @Override
    public void updateTopTimePosition(int position) {
        updateTimePositionView(position, tvWatchFaceTimePositionTop, ivWatchFaceTimeTop);
    }

    /**
     * Shared by the top and bottom slots: sets the label, then shows the icon tinted with the
     * presenter's current text color, or hides it when the helper returns a negative resource id.
     */
    private void updateTimePositionView(int position, TextView tvTimePosition, ImageView ivTimePosition) {
        tvTimePosition.setText(WatchFaceHelper.getContentName(this, position));

        int iconResId = WatchFaceHelper.getContentIconRes(position);
        if (iconResId < 0) {
            // INVISIBLE rather than GONE keeps the icon's space, so the label does not move when a
            // slot has no icon.
            ivTimePosition.setVisibility(View.INVISIBLE);
        } else {
            ivTimePosition.setVisibility(View.VISIBLE);
            ivTimePosition.setImageResource(iconResId);
            @ColorRes int colorResId = WatchFaceHelper.getTextColorRes(presenter.getTextColor());
            tintImage(ContextCompat.getColor(this, colorResId), ivTimePosition);
        }
    }

    @Override
    public void updateBottomTimePosition(int position) {
        updateTimePositionView(position, tvWatchFaceTimePositionBottom, ivWatchFaceTimeBottom);
    }

    @Override
    public void updateTextColor(int colorId) {
        // Checking the radio button may fire WatchFaceTextColorListener once it is attached, since
        // RadioGroup.check notifies on a change.
        checkTextColorRadio(colorId);

        @ColorRes int textColorResId = WatchFaceHelper.getTextColorRes(colorId);
        int textColor = ContextCompat.getColor(this, textColorResId);
        // Only the three time images are tinted here; the slot icons pick up the color when
        // updateTimePositionView next runs.
        tintImage(textColor, ivWatchFaceTime);
        tintImage(textColor, ivWatchFaceTimeTop);
        tintImage(textColor, ivWatchFaceTimeBottom);
    }

    private void setupTextColorListener() {
        rgWatchFaceTextColor.setOnCheckedChangeListener(new WatchFaceTextColorListener(this));
    }

    /**
     * Maps color ids 0 to 8 to the radio buttons in order white, black, yellow, origin, red,
     * purple, blue, indigo, green; any other id leaves the current selection unchanged.
     */
    private void checkTextColorRadio(int colorId) {
        switch (colorId) {
            case 0:
                rgWatchFaceTextColor.check(R.id.rb_watch_face_text_color_white);
                break;
            case 1:
                rgWatchFaceTextColor.check(R.id.rb_watch_face_text_color_black);
                break;
            case 2:
                rgWatchFaceTextColor.check(R.id.rb_watch_face_text_color_yellow);
                break;
            case 3:
                rgWatchFaceTextColor.check(R.id.rb_watch_face_text_color_origin);
                break;
            case 4:
                rgWatchFaceTextColor.check(R.id.rb_watch_face_text_color_red);
                break;
            case 5:
                rgWatchFaceTextColor.check(R.id.rb_watch_face_text_color_purple);
                break;
            case 6:
                rgWatchFaceTextColor.check(R.id.rb_watch_face_text_color_blue);
                break;
            case 7:
                rgWatchFaceTextColor.check(R.id.rb_watch_face_text_color_indigo);
                break;
            case 8:
                Logger.d("--------");
                rgWatchFaceTextColor.check(R.id.rb_watch_face_text_color_green);
                break;
            default:
                break;
        }
    }

    @Override
    public void setBackgroundBitmap(Bitmap bitmap) {
        // The square view is checked before the circle view; if neither has been made visible, the
        // bitmap is not shown anywhere.
        if (ivWatchFaceBg.getVisibility() == View.VISIBLE) {
            ivWatchFaceBg.setImageBitmap(bitmap);
        } else if (ivCircleWatchFaceBg.getVisibility() == View.VISIBLE) {
            ivCircleWatchFaceBg.setImageBitmap(bitmap);
        }
    }

    /**
     * Tints the image's current drawable in place; a null view or an image without a drawable is
     * skipped, so tint before setting an image has no effect.
     */
    private void tintImage(@ColorInt int textColor, ImageView watchFaceTimeImage) {
        if (watchFaceTimeImage == null) {
            return;
        }

        Drawable drawable = watchFaceTimeImage.getDrawable();
        if (drawable != null) {
            DrawableCompat.setTint(drawable, textColor);
        }
    }

    /**
     * Builds the intent that starts this screen, storing the watch face index under the same key
     * getWatchFaceIndex reads.
     */
    public static Intent createIntent(Context context, int watchFaceIndex) {
        Intent intent = new Intent();
        intent.setClass(context, EditWatchFaceActivity.class);
        intent.putExtra(WATCH_FACE_INDEX_KEY, watchFaceIndex);
        return intent;
    }
}
