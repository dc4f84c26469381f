/*
 * Adapter for the indexablerv city list. The library asks it separately for letter title rows and
 * city rows, and both are plain inflated layouts held in a BaseViewHolder so that setText can fill
 * them.
 */
package com.caltenex.band.my.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.caltenex.band.my.R;
import com.caltenex.band.my.model.CityModel;
import com.chad.library.adapter.base.BaseViewHolder;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * The city list indexed by first letter: letter title rows and city name rows.
 */
public class CityAdapter extends IndexableAdapter<CityModel> {

    private final LayoutInflater inflater;

    public CityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_city_index, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_city, parent, false));
    }

    /**
     * The cast holds because every holder this adapter creates is a BaseViewHolder.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((BaseViewHolder) holder).setText(R.id.tv_index, indexTitle);
    }

    /**
     * Only the city name is shown; the item_city layout is shared with the online search results.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityModel city) {
        ((BaseViewHolder) holder).setText(R.id.tv_name, city.getName());
    }
}
