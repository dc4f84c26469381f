/*
 * Drives the band data list, where each row is a BandDataTypeModel whose item type picks both its
 * layout and, through BandDataItemFactory, the object that fills it. The constructor registers the
 * type-to-layout table. On each bind, convert asks the factory for a binder for the row's type and
 * calls bind on it. removeItemType and ensureItemType let callers drop or add a row by type, and
 * release forwards to the factory's static release.
 */
package com.caltenex.band.my.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltenex.band.my.R;
import com.caltenex.band.my.model.BandDataTypeModel;
import com.caltenex.band.my.view.adapter.item.BandDataItem;
import com.caltenex.band.my.view.adapter.item.BandDataItemFactory;

import java.util.List;

/**
 * @ClassName: BandDataAdapter
 */
public class BandDataAdapter extends BaseMultiItemQuickAdapter<BandDataTypeModel, BaseViewHolder> {
    private Context context;

    public BandDataAdapter(Context context, List<BandDataTypeModel> data) {
        super(data);
        this.context = context;

        // A type not registered here has no layout. Several types share one layout: 16 and 48 to
        // 59 use the active heart rate row, and 17 and 19 use the 24-hour one. For those types the
        // binder, not the layout, tells them apart.
        addItemType(0, R.layout.item_today_date);
        addItemType(1, R.layout.item_add_band);

        addItemType(2, R.layout.item_band_step);
        addItemType(3, R.layout.item_band_sleep);
        addItemType(16, R.layout.item_band_active_heart_rate);

        addItemType(4, R.layout.item_band_blood_pressure);
        addItemType(5, R.layout.item_band_blood_oxygen);
        addItemType(6, R.layout.item_band_ecg);
        addItemType(17, R.layout.item_band_24_hours_heart_rate);
        addItemType(18, R.layout.item_band_once_heart_rate);
        addItemType(19, R.layout.item_band_24_hours_heart_rate);

        addItemType(32, R.layout.item_gps_run);
        addItemType(48, R.layout.item_band_active_heart_rate);
        addItemType(49, R.layout.item_band_active_heart_rate);
        addItemType(50, R.layout.item_band_active_heart_rate);
        addItemType(51, R.layout.item_band_active_heart_rate);
        addItemType(52, R.layout.item_band_active_heart_rate);
        addItemType(53, R.layout.item_band_active_heart_rate);
        addItemType(54, R.layout.item_band_active_heart_rate);
        addItemType(55, R.layout.item_band_active_heart_rate);
        addItemType(56, R.layout.item_band_active_heart_rate);
        addItemType(57, R.layout.item_band_active_heart_rate);
        addItemType(58, R.layout.item_band_active_heart_rate);
        addItemType(59, R.layout.item_band_active_heart_rate);

        addItemType(64, R.layout.item_more_movement_heart_rate);
    }

    @Override
    protected void convert(BaseViewHolder helper, BandDataTypeModel model) {
        // The factory can return null for a type, and then nothing is bound and the row shows only
        // what its view already holds.
        BandDataItem bandDataItem = BandDataItemFactory.create(context, helper, model.getItemType());
        if (bandDataItem != null) {
            bandDataItem.bind();
        }
    }

    public void removeItemType(int itemType) {
        // Scans in list order and removes only the first row of the given type, so any later
        // duplicates stay. If the type is absent, the list is left untouched.
        int position = -1;
        List<BandDataTypeModel> items = getData();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (items.get(i).getItemType() == itemType) {
                position = i;
                break;
            }
        }

        if (position >= 0) {
            remove(position);
        }
    }

    /**
     * 检查是否存在 itemType 类型的 Item，如果不存在则添加
     *
     * @param itemType 测量项类型
     */
    public void ensureItemType(int itemType) {
        // A missing type is appended at the end through addData, not placed by type order, and one
        // call adds at most one row.
        List<BandDataTypeModel> items = getData();
        boolean contained = false;
        for (BandDataTypeModel bandDataTypeModel : items) {
            if (bandDataTypeModel.getItemType() == itemType) {
                contained = true;
                break;
            }
        }

        if (!contained) {
            BandDataTypeModel bandDataTypeModel = new BandDataTypeModel(itemType);
            addData(bandDataTypeModel);
        }
    }

    public void release() {
        // Only the factory is released here; the adapter's data and context are left as they are.
        BandDataItemFactory.release();
    }
}
