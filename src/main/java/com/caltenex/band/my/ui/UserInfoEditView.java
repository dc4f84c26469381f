/*
 * Fills a picker's value column, an optional unit column chosen by measurement system, and a range
 * column, each with a selected position.
 */
package com.caltenex.band.my.ui;

import java.util.List;

/**
 * The picker that edits one profile value.
 */
public interface UserInfoEditView {

    void showPickerOptions(List<String> options, int position);

    void showUnitColumn();

    void hideUnitColumn();

    void showUnitOptions(List<String> options, int measurementSystem);

    void showRangeOptions(List<String> options, int position);
}
