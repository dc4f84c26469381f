/*
 * Debounced click handler made by the restore fragment's view binding; each accepted click on the
 * bound done view calls the fragment's onDoneClicked.
 */
package com.caltenex.band.my.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RestoreDoneClickListener extends DebouncingOnClickListener {
  final HsBandRestoreFragment_ViewBinding binding;

  final HsBandRestoreFragment fragment;

  RestoreDoneClickListener(HsBandRestoreFragment_ViewBinding binding,
      HsBandRestoreFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onDoneClicked();
  }
}
