/*
 * Lists the online city search results; convert colours the first case-insensitive match of the
 * search key in each city name with the accent colour.
 */
package com.caltenex.band.my.view.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.net.CitySearchEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Results of the online city search, with the search key highlighted in each name.
 */
public class NetCitySearchAdapter extends BaseQuickAdapter<CitySearchEntity, BaseViewHolder> {

    private String searchKey;

    public NetCitySearchAdapter() {
        super(R.layout.item_city);
    }

    /**
     * Call this before the new results are set; rows already bound keep their old highlight until
     * they are rebound.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySearchEntity entity) {
        String city = entity.getCity();
        SpannableString name = new SpannableString(city);
        // Gives -1 when no key is set or the name does not contain it. For the name Shenzhen and
        // the key zhen, start is 4 and the span covers 4 to 8.
        int start = searchKey == null ? -1 : city.toLowerCase().indexOf(searchKey.toLowerCase());
        if (start >= 0) {
            name.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(helper.itemView.getContext(), R.color.colorAccent)), start, start + searchKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_name, name);
    }
}
