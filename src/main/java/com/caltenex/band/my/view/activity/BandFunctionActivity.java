/*
 * Shows the band's supported functions as a checklist whose rows can be dragged into a new order,
 * and sends the checked ones back to the band. Loading takes two band queries in a fixed order.
 * onCreate asks for the supported set, and its reply, through onSupportFunctions, stores that set
 * and only then asks for the displayed set. The displayed set goes to onDisplayFunctions, which
 * needs the stored supported set. Both replies come through FunctionCallback on the main thread,
 * and the adapter's row order is what sendFunctions sends.
 */
package com.caltenex.band.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.command.BandCommandManager;
import com.caltenex.band.my.model.BandFunctionModel;
import com.caltenex.band.my.util.ToastUtils;
import com.caltenex.band.my.view.activity.base.BaseActivity;
import com.caltenex.band.my.view.adapter.BandFunctionAdapter;
import com.caltenex.band.my.view.component.AppBarTitleHelper;
import com.caltenex.ble.conn.bean.CRPFunctionInfo;
import com.caltenex.ble.conn.callback.CRPDeviceFunctionCallback;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The functions shown on the band: the band's supported functions, checked when shown, in the
 * band's order (a long press drags a row). Leaving the screen sends the checked ones in list order.
 */
public class BandFunctionActivity extends BaseActivity {

    /**
     * Names of the band's function codes (index = code).
     */
    private static final int[] FUNCTION_NAMES = {0, R.string.steps, R.string.sleep, R.string.heart_rate,
            R.string.blood_pressure, R.string.blood_oxygen, R.string.band_function_message, R.string.label_weather,
            R.string.band_function_stopwatch};

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    TextView tvExpandedTitle;
    ImageView ivTitleBack;
    TextView tvTitle;
    ImageView ivHistory;
    Toolbar toolbar;
    CollapsingToolbarLayout toolbarLayout;
    AppBarLayout appbar;
    RecyclerView rcvBandFunction;

    /**
     * The adapter owns the row models, and its data order after any drags is the order sent to the
     * band.
     */
    private final BandFunctionAdapter adapter = new BandFunctionAdapter();
    /**
     * Stays null until the supported-function reply arrives, so leaving before the band answers
     * sends nothing; onDisplayFunctions reads it without a null check and relies on the supported
     * reply coming first.
     */
    private List<Integer> supportFunctions;

    public static Intent newIntent(Context context) {
        return new Intent(context, BandFunctionActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_function);
        ButterKnife.bind(this);
        new AppBarTitleHelper(appbar).setTitleView(tvTitle);
        setSupportActionBar(toolbar);
        tvTitle.setText(R.string.band_operation_function_switch);
        tvExpandedTitle.setText(R.string.band_operation_function_switch);
        rcvBandFunction.setLayoutManager(new LinearLayoutManager(this));
        rcvBandFunction.setAdapter(adapter);
        // The same ItemTouchHelper is attached to the RecyclerView and given to the adapter, so
        // drags started by the adapter move rows in this list and reorder its data.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragAndSwipeCallback(adapter));
        itemTouchHelper.attachToRecyclerView(rcvBandFunction);
        adapter.enableDragItem(itemTouchHelper);
        // A false return means the query could not be sent, so only a toast is shown: the list
        // stays empty, supportFunctions stays null and the second query is never made.
        if (!BandCommandManager.getInstance().querySupportFunction(new FunctionCallback(this, true))) {
            ToastUtils.showToast(this, getString(R.string.band_setting_send_fail));
        }
    }

    void onBackClicked() {
        goBack();
    }

    /**
     * Title back and the system back both send the list before leaving.
     */
    @Override
    public void onBackPressedSupport() {
        // The send happens before super so the activity is still alive when a failure toast needs
        // it as a context.
        sendFunctions();
        super.onBackPressedSupport();
    }

    private void sendFunctions() {
        if (supportFunctions == null) {
            return;
        }
        // Collects only checked rows, in their current list order; unchecked rows are left out,
        // and if none are checked an empty list is sent.
        List<Integer> functions = new ArrayList<>();
        for (BandFunctionModel model : adapter.getData()) {
            if (model.isEnable()) {
                functions.add(model.getId());
            }
        }
        // A false return from sendFunctionInfo means the command was not sent, which is reported
        // with the same failure toast.
        if (!BandCommandManager.getInstance().sendFunctionInfo(new CRPFunctionInfo(functions))) {
            ToastUtils.showToast(this, getString(R.string.band_setting_send_fail));
        }
    }

    /**
     * Runs on the main thread from the support callback, and chains the displayed-function query
     * so the two replies arrive in the order onDisplayFunctions needs.
     */
    void onSupportFunctions(List<Integer> functions) {
        supportFunctions = functions;
        BandCommandManager.getInstance().queryDisplayFunction(new FunctionCallback(this, false));
    }

    /**
     * The shown functions first, in the band's order, then the other supported ones.
     */
    void onDisplayFunctions(List<Integer> functions) {
        // Example: supported [1, 2, 3, 7] and displayed [3, 1, 9] give rows 3 and 1 checked, since
        // 9 is not supported, then 2 and 7 unchecked. Ids at or below 0, or from 9 upward, have no
        // entry in FUNCTION_NAMES and are always skipped.
        List<BandFunctionModel> models = new ArrayList<>();
        for (Integer id : functions) {
            if (supportFunctions.contains(id) && id > 0 && id < FUNCTION_NAMES.length) {
                models.add(new BandFunctionModel(id, FUNCTION_NAMES[id], true));
            }
        }
        for (Integer id : supportFunctions) {
            if (!functions.contains(id) && id > 0 && id < FUNCTION_NAMES.length) {
                models.add(new BandFunctionModel(id, FUNCTION_NAMES[id], false));
            }
        }
        adapter.setNewData(models);
    }

    /**
     * The band's supported (support set) or shown functions, handed to the screen on the main
     * thread while it is open.
     */
    static class FunctionCallback implements CRPDeviceFunctionCallback {

        /**
         * A weak reference, so a reply still pending from the band does not keep a closed screen
         * in memory.
         */
        private final WeakReference<BandFunctionActivity> activityRef;
        /**
         * True routes the reply to onSupportFunctions, false to onDisplayFunctions.
         */
        private final boolean support;

        FunctionCallback(BandFunctionActivity activity, boolean support) {
            activityRef = new WeakReference<>(activity);
            this.support = support;
        }

        @Override
        public void onFunction(final CRPFunctionInfo info) {
            // Moves the reply onto the Android main thread before any list or view is touched.
            Observable.just(activityRef)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ref -> {
                        BandFunctionActivity activity = ref.get();
                        // Replies that arrive after the screen was collected, or while it is
                        // finishing, are dropped.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        if (support) {
                            activity.onSupportFunctions(info.getFunctions());
                        } else {
                            activity.onDisplayFunctions(info.getFunctions());
                        }
                    });
        }
    }
}
