/*
 * Fills the watch face picker with one row per WatchFaceModel, drawing previews for the band that
 * was bound when the adapter was built. convert picks the round or square image view from the band
 * model and then takes one of three routes, chosen by the customize flag and the model's 1-based
 * index. A customized face loads its saved image file and overlays time, top and bottom previews,
 * laid out and tinted from the stored WatchFace settings. Indexes 1 to 3 load a built-in face, and
 * index 4 loads one from the model's URL. Each row's label comes from a string array by list
 * position, and the edit button goes to the child click callback.
 */
package com.caltenex.band.my.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.App;
import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.support.watchface.WatchFaceHelper;
import com.caltenex.band.my.model.WatchFaceModel;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.model.band.CustomizeBandModel;
import com.caltenex.band.my.model.db.WatchFace;
import com.caltenex.band.my.model.db.operation.WatchFaceDaoOperation;
import com.squareup.picasso.Picasso;

import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * 自定义手环表盘适配器。
 */
public class CustomizeWatchFaceAdapter extends BaseQuickAdapter<WatchFaceModel, BaseViewHolder> {

    /**
     * Read once in the constructor. If no band is bound at that time, convert leaves every row
     * unfilled.
     */
    private BaseBandModel bandModel;
    /**
     * Indexed by adapter layout position, so it needs at least as many names as there are rows.
     */
    private String[] watchFaceNames;

    public CustomizeWatchFaceAdapter() {
        super(R.layout.item_customize_watch_face);
        bandModel = BandModelManager.getInstance().getBoundModel();
        watchFaceNames = App.getAppContext().getResources().getStringArray(R.array.watch_face_name_array);
    }

    @Override
    protected void convert(BaseViewHolder helper, WatchFaceModel item) {
        if (bandModel == null) {
            return;
        }

        helper.setChecked(R.id.cb_watch_face, item.isChecked());

        boolean circleWatchFace = bandModel.isCircleWatchFace();
        ImageView ivWatchFace;
        if (circleWatchFace) {
            // Only the chosen view is made visible here; the other view keeps whatever visibility
            // it already has.
            ivWatchFace = helper.getView(R.id.iv_circle_watch_face);
        } else {
            ivWatchFace = helper.getView(R.id.iv_watch_face);
        }
        ivWatchFace.setVisibility(View.VISIBLE);

        // Model indexes start at 1. Index 2 becomes 1 and loads a built-in face. Index 4 becomes 3
        // and loads from the URL. Index 5 or higher, when not customized, loads nothing.
        int index = item.getIndex() - 1;
        if (item.isCustomize()) {
            bindCustomizedWatchFace(helper, circleWatchFace, ivWatchFace, index);
        } else if (index < 3) {
            loadDefaultWatchFace(ivWatchFace, index);
        } else if (index == 3) {
            loadCustomizeWatchFace(item, ivWatchFace);
        }

        int position = helper.getLayoutPosition();
        // The name is chosen by the holder's layout position, not by the item's index.
        helper.setText(R.id.tv_display_watch_face_hint, watchFaceNames[position]);
        // Registers the edit button for the adapter's child click callback.
        helper.addOnClickListener(R.id.btn_watch_face_edit);
    }

    private void bindCustomizedWatchFace(BaseViewHolder helper, boolean circleWatchFace, ImageView ivWatchFace, int index) {
        // Shows the time overlay container. The other routes do not touch it and leave it as the
        // layout or a recycled row set it.
        helper.setGone(R.id.ll_watch_face_content, true);

        loadWatchFaceImage(ivWatchFace, index);
        bindTimeViews(helper, index, circleWatchFace);
    }

    private void loadCustomizeWatchFace(WatchFaceModel item, ImageView ivWatchFace) {
        String url = item.getUrl();
        // Loads only for a CustomizeBandModel with a non-empty URL; otherwise the view keeps its
        // previous image.
        if ((bandModel instanceof CustomizeBandModel)
                && !TextUtils.isEmpty(url)) {
            CustomizeBandModel customizeBandModel = (CustomizeBandModel) bandModel;
            customizeBandModel.loadCustomizeBandWatchFace(ivWatchFace, url);
        }
    }

    private void loadDefaultWatchFace(ImageView ivWatchFace, int index) {
        // Band models of any other type draw nothing here.
        if (bandModel instanceof CustomizeBandModel) {
            CustomizeBandModel customizeBandModel = (CustomizeBandModel) bandModel;
            customizeBandModel.loadBandWatchFace(index, ivWatchFace);
        }
    }

    private void bindTimeViews(BaseViewHolder helper, int index, boolean circleWatchFace) {
        String broadcastName = bandModel.getBroadcastName();

        // Settings saved for this broadcast name are used first. Without them, the helper's
        // defaults for the name and index are used.
        WatchFace watchFace = WatchFaceDaoOperation.getInstance().getWatchFaceOfBroadcastName(broadcastName);
        if (watchFace == null) {
            watchFace = WatchFaceHelper.getDefaultWatchFace(broadcastName, index);
        }

        LinearLayout llContent = helper.getView(R.id.ll_watch_face_content);
        ImageView ivWatchFaceTime = helper.getView(R.id.iv_watch_face_time);
        ImageView ivWatchFaceTimeTop = helper.getView(R.id.iv_watch_face_time_top);
        ImageView ivWatchFaceTimeBottom = helper.getView(R.id.iv_watch_face_time_bottom);

        // The time icon is set before tinting, because tintImage acts on the drawable the view
        // currently holds.
        ivWatchFaceTime.setImageResource(R.drawable.watch_face_time_vector);

        layoutTimeContent(llContent, watchFace.getTimePosition(), circleWatchFace);
        setPreviewImage(ivWatchFaceTimeTop, watchFace.getTimeTopContent());
        setPreviewImage(ivWatchFaceTimeBottom, watchFace.getTimeBottomComtent());

        // The stored color code is mapped to a color resource and resolved with the application
        // context.
        int textColorRes = WatchFaceHelper.getTextColorRes(watchFace.getTextColor());
        Context context = App.getAppContext();
        int textColor = ContextCompat.getColor(context, textColorRes);

        tintImage(textColor, ivWatchFaceTime);
        tintImage(textColor, ivWatchFaceTimeTop);
        tintImage(textColor, ivWatchFaceTimeBottom);
    }

    private void layoutTimeContent(LinearLayout llContent, int timePosition, boolean circleWatchFace) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llContent.getLayoutParams();

        // Position 0 pins the block to the top and any other value pins it to the bottom. The
        // opposite rule is removed first so a recycled row never holds both rules.
        if (timePosition == 0) {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        // Round faces center the block horizontally, and square faces align it to the end edge.
        if (circleWatchFace) {
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            llContent.setGravity(Gravity.CENTER);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            llContent.setGravity(Gravity.END);
        }

        // Setting the params back makes the view lay out again with the new rules.
        llContent.setLayoutParams(layoutParams);
    }

    private void tintImage(@ColorInt int textColor, ImageView imageView) {
        // A view with no drawable is left untouched.
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, textColor);
        }
    }

    private void loadWatchFaceImage(ImageView ivWatchFace, int index) {
        // The stored md5 for this band, null when none is stored, together with the index, picks
        // the file to load.
        String md5 = getMd5();
        File watchFaceFile = WatchFaceHelper.getWatchFaceFile(index, md5);
        Logger.d("md5: " + md5);
        Logger.d("watchFaceFile: " + watchFaceFile.getPath());

        // When the file is missing, the row falls back to the built-in face for the same index.
        if (watchFaceFile != null && watchFaceFile.exists()) {
            Picasso.get()
                    .load(watchFaceFile)
                    .fit()
                    .into(ivWatchFace);
        } else {
            loadDefaultWatchFace(ivWatchFace, index);
        }
    }

    private String getMd5() {
        // Looks up the stored record again by broadcast name and returns null when nothing is
        // stored.
        WatchFace watchFace = WatchFaceDaoOperation.getInstance().getWatchFaceOfBroadcastName(bandModel.getBroadcastName());
        if (watchFace == null) {
            return null;
        }
        return watchFace.getMd5();
    }

    private void setPreviewImage(ImageView imageView, int imageRes) {
        int iconRes = WatchFaceHelper.getWatchFaceImageRes(imageRes);
        // A negative resource from the helper hides the preview but keeps its space, because the
        // view is set INVISIBLE rather than GONE.
        if (iconRes < 0) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(iconRes);
        }
    }
}
