/*
 * Bridges a city name to the indexable list library, which reads and writes the name as the index
 * field and supplies its pinyin.
 */
package com.caltenex.band.my.model;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * One city of the local city list, indexed by its name.
 */
public class CityModel implements IndexableEntity {

    private String name;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        // The name is the index field, so cities sort and group by it.
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Writing the index field overwrites the name itself.
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // Stores the pinyin the library computed for the name.
        this.pinyin = pinyin;
    }
}
