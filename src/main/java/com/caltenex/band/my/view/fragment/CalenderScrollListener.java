/*
 * Forwards every scroll-state change of the history list to the fragment's updateCalendar, after
 * the default handling; scroll offsets get only the default handling.
 */
package com.caltenex.band.my.view.fragment;

import android.support.v7.widget.RecyclerView;

class CalenderScrollListener extends RecyclerView.OnScrollListener {
  final CalenderHistoryDataFragment fragment;

  CalenderScrollListener(CalenderHistoryDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerview, int newState) {
    super.onScrollStateChanged(recyclerview,newState);
    fragment.updateCalendar(recyclerview,newState);
  }

  @Override
  public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
    super.onScrolled(recyclerview,dx,dy);
  }
}
