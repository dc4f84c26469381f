/*
 * Applies a window enter transition when the activity is created and lets it start other
 * activities with a shared-element animation. Both steps run only on Lollipop and above, where
 * window transitions exist.
 */
package com.caltenex.band.my.view.activity.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;

import com.caltenex.band.my.misc.utils.SharedElementUtils;
import com.caltenex.band.my.misc.utils.TransitionUtils;

public class BaseSlideActivity extends BaseActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyEnterTransition();
  }

  private void applyEnterTransition() {
    // Below Lollipop the window keeps its default enter behaviour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setEnterTransition(TransitionUtils.createEnterTransition(this));
    }
  }

  public void startActivityWithTransition(Intent intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Shared elements come from SharedElementUtils for this activity and are turned into a
      // scene-transition options bundle.
      Pair[] pairs = SharedElementUtils.createSharedElements(this, false);
      ActivityOptionsCompat option =
          ActivityOptionsCompat.makeSceneTransitionAnimation(this, pairs);
      startActivity(intent, option.toBundle());
    } else {
      // Older versions fall back to a plain start with no shared-element animation.
      startActivity(intent);
    }
  }
}
