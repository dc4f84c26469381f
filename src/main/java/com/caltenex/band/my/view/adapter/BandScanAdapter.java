/*
 * Lists bands found by a scan and keeps them sorted by RssiComparator. addData is overridden so
 * that a model is added only when its broadcast name exactly equals FUSE_BROADCAST_NAME and it is
 * not already listed. After each add, the whole list is re-sorted and redrawn.
 */
package com.caltenex.band.my.view.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.scan.RssiComparator;

import java.util.Collections;
import java.util.List;

public class BandScanAdapter extends BaseQuickAdapter<BaseBandModel, BaseViewHolder> {

    private static final String AIR_SE_BROADCAST_NAME = "iTouch Air SE";
    /**
     * There is a no-break space (U+00A0) between the words, so a name with an ordinary space does
     * not match.
     */
    private static final String FUSE_BROADCAST_NAME = "iTouch\u00A0Fuse";

    private RssiComparator bandComparator = new RssiComparator();

    public BandScanAdapter() {
        super(R.layout.item_band_scan);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseBandModel item) {
        // The model draws its own picture into the row's image view.
        item.setBandSnapshot((ImageView) helper.getView(R.id.iv_band_snapshot));
        helper.setText(R.id.tv_band_name, item.getBandName());
        helper.setText(R.id.tv_band_macaddr, item.getMacaddr());
    }

    @Override
    public void addData(@NonNull BaseBandModel data) {
        if (TextUtils.equals(data.getBroadcastName(), FUSE_BROADCAST_NAME)) {

            List<BaseBandModel> baseBandList = getData();
            // contains uses the model's equals, so a repeated scan result is dropped only if
            // equals treats it as the same band.
            if (baseBandList.contains(data)) {
                return;
            }

            getData().add(data);
            // The full list is sorted and notifyDataSetChanged redraws every row, not just the new
            // one.
            Collections.sort(baseBandList, bandComparator);
            notifyDataSetChanged();
        }
    }
}
