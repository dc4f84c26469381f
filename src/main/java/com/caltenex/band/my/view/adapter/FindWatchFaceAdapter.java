/*
 * A grid of watch face previews; each cell loads its item's preview URL with Picasso.
 */
package com.caltenex.band.my.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.net.SupportWatchFaceListEntity;
import com.squareup.picasso.Picasso;

/**
 * The watch faces of the store, one preview image per cell.
 */
public class FindWatchFaceAdapter extends BaseQuickAdapter<SupportWatchFaceListEntity.FacesBean, BaseViewHolder> {

    public FindWatchFaceAdapter() {
        super(R.layout.item_find_watch_face);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportWatchFaceListEntity.FacesBean item) {
        ImageView ivPreview = helper.getView(R.id.iv_watch_face_preview);
        // fit() waits until the image view has been measured and scales the image to that size;
        // centerCrop fills the cell and trims the overflow.
        Picasso.get().load(item.getPreview()).fit().centerCrop().into(ivPreview);
    }
}
