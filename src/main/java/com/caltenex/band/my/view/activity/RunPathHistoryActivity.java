/*
 * Hosts the run path screens in one container and picks which one to show from the launch intent.
 * newIntentForRunPath packs a path id and a map type into extras; onCreate reads them back with
 * defaults and loads either the history list or a single path fragment into fl_container.
 * newIntent leaves both extras out, which leads to the history list.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenex.band.my.R;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.fragment.RunPathHistoryFragment;
import com.caltenex.band.my.view.fragment.base.BaseRunPathFragment;

public class RunPathHistoryActivity extends BaseActivity {

    public static final String runPathIdExtra = "run_path_id";

    public static final String mapTypeExtra = "map_type";

    /**
     * Sentinel for a missing id; a path whose id really is -1 would be treated as absent and show
     * the list.
     */
    private static final long noRunPathId = -1;

    private static final int defaultMapType = 0;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    /**
     * 指定的跑步数据路径.
     *
     * @param context 上下文.
     * @param runPathId 跑步数据路径ID.
     * @param mapType 地图类型.
     * @return intent.
     */
    public static Intent newIntentForRunPath(Context context, long runPathId, int mapType) {
        Intent intent = new Intent(context, RunPathHistoryActivity.class);
        intent.putExtra(runPathIdExtra, runPathId);
        intent.putExtra(mapTypeExtra, mapType);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_path_history);
        ButterKnife.bind(this);

        long runPathId = getIntent().getLongExtra(runPathIdExtra, noRunPathId);
        int mapType = getIntent().getIntExtra(mapTypeExtra, defaultMapType);

        // Example: newIntent gives no extra, so runPathId reads -1 and the list appears;
        // newIntentForRunPath(ctx, 42, 1) loads the fragment for path 42 with map type 1.
        if (runPathId == noRunPathId) {
            loadRootFragment(R.id.fl_container, RunPathHistoryFragment.newInstance());
        } else {
            loadRootFragment(R.id.fl_container, BaseRunPathFragment.newInstance(runPathId, mapType));
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, RunPathHistoryActivity.class);
    }

}
