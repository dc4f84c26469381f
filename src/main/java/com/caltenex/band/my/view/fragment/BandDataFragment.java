/*
 * Builds the home list of data cards and opens the matching page when one is tapped. loadItemTypes
 * rebuilds the list of card types on every resume and on a movement heart-rate event, reading the
 * bound band model, its stored config and the newest movement record. Other events only redraw the
 * existing cards. The fragment is kept as a single static instance and is subscribed to EventBus
 * while its view exists.
 */
package com.caltenex.band.my.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltenex.band.my.R;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.event.ActiveHeartRateEvent;
import com.caltenex.band.my.event.BluetoothStateChangedEvent;
import com.caltenex.band.my.event.LocaleChangedEvent;
import com.caltenex.band.my.event.MovementHeartRateEvent;
import com.caltenex.band.my.event.StepChangeEvent;
import com.caltenex.band.my.event.UserGoalStepEvent;
import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.BandDataTypeModel;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.MovementHeartRate;
import com.caltenex.band.my.model.db.greendao.MovementHeartRateDao;
import com.caltenex.band.my.model.db.operation.BandConfigDaoOperation;
import com.caltenex.band.my.view.activity.BandDataStatisticsActivity;
import com.caltenex.band.my.view.activity.BandScanActivity;
import com.caltenex.band.my.view.adapter.BandDataAdapter;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: one card per data type of today. The card set follows the bound band's abilities;
 * with no band bound it offers the "add band" card. Every card is read again on resume.
 */
public class BandDataFragment extends BaseFragement implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Shared instance handed out by getInstance; onDestroy clears it so the next call creates a
     * fresh fragment.
     */
    private static BandDataFragment instance;

    @BindView(R.id.rcv_band_data)
    RecyclerView rcvBandData;
    Unbinder unbinder;

    private BandDataAdapter adapter;

    public static BandDataFragment getInstance() {
        if (instance == null) {
            instance = new BandDataFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_band_data, container, false);
        unbinder = ButterKnife.bind(this, view);

        rcvBandData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BandDataAdapter(getContext(), new ArrayList<BandDataTypeModel>());
        adapter.setOnItemClickListener(this);
        rcvBandData.setAdapter(adapter);
        // Registration happens once per view and is undone in onDestroyView, which keeps the pair
        // balanced when the view is recreated; EventBus refuses a second registration of the same
        // subscriber.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadItemTypes();
    }

    /**
     * Date first, then the add band card (no band) or the band's measure types.
     */
    private void loadItemTypes() {
        // Without a band the list is 0, 1, 2, 3, 32; with one it is 0, 2, 3, the band's types,
        // then 32, which always stays last.
        List<BandDataTypeModel> types = new ArrayList<>();
        types.add(new BandDataTypeModel(0));
        BaseBandModel bandModel = BandModelManager.getInstance().getBoundModel();
        if (bandModel == null) {
            types.add(new BandDataTypeModel(1));
        }
        types.add(new BandDataTypeModel(2));
        types.add(new BandDataTypeModel(3));
        if (bandModel != null) {
            addBandTypes(bandModel, types);
        }
        types.add(new BandDataTypeModel(32));
        adapter.setNewData(types);
    }

    /**
     * Adds cards in a fixed order: dynamic 16, then 24-hour 17 or timed 19, then once 18, blood
     * pressure 4, blood oxygen 5, ECG 6 and finally sports. For example, dynamic and 24-hour
     * support, once heart rate and blood pressure enabled give 16, 17, 18, 4.
     */
    private void addBandTypes(BaseBandModel bandModel, List<BandDataTypeModel> types) {
        BandModelManager modelManager = BandModelManager.getInstance();
        if (modelManager.isDynamicHeartRateSupported()) {
            types.add(new BandDataTypeModel(16));
        }
        // 24-hour support takes precedence: the timed-measure card 19 is added only when 17 is
        // not.
        if (modelManager.is24HourHeartRateSupported()) {
            types.add(new BandDataTypeModel(17));
        } else if (bandModel.hasHeartRateTimingMeasure()) {
            types.add(new BandDataTypeModel(19));
        }
        if (bandModel.hasOnceHeartRate()) {
            types.add(new BandDataTypeModel(18));
        }
        // The config is found by the band's broadcast name, and a missing config drops the
        // blood-pressure, blood-oxygen and ECG cards; Boolean.TRUE.equals treats a null flag as
        // off.
        BandConfig config = new BandConfigDaoOperation().getBandConfigOfBroadcastName(bandModel.getBroadcastName());
        if (config != null && Boolean.TRUE.equals(config.getBp())) {
            types.add(new BandDataTypeModel(4));
        }
        if (config != null && Boolean.TRUE.equals(config.getBo())) {
            types.add(new BandDataTypeModel(5));
        }
        // ECG needs a non-null value above 0.
        if (config != null && config.getEcg() != null && config.getEcg() > 0) {
            types.add(new BandDataTypeModel(6));
        }
        if (modelManager.isMovementHeartRateSupported()) {
            // The last sport recorded gets its own card (48 + sport type), the rest sit behind
            // "more sports".
            List<MovementHeartRate> last = DatabaseSessionHolder.getInstance().getSession()
                    .getMovementHeartRateDao().queryBuilder()
                    .orderDesc(MovementHeartRateDao.Properties.StartTime).limit(1).list();
            // Without any movement record no sport card is added, but 64 still is. A newest record
            // of type 3, for example, gives card 51.
            if (!last.isEmpty()) {
                types.add(new BandDataTypeModel(48 + last.get(0).getType()));
            }
            types.add(new BandDataTypeModel(64));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The card type drives the action: 0 does nothing, 1 opens band scanning, and any other
        // type is passed as the measure_data_type extra to the statistics page.
        int itemType = ((BandDataTypeModel) adapter.getData().get(position)).getItemType();
        if (itemType == 0) {
            return;
        }
        Intent intent;
        if (itemType == 1) {
            intent = BandScanActivity.newIntent(getContext());
        } else {
            intent = new Intent(getContext(), BandDataStatisticsActivity.class);
            intent.putExtra("measure_data_type", itemType);
        }
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepChangeEvent(StepChangeEvent event) {
        // Step, goal, heart-rate, Bluetooth and locale changes only alter what the existing cards
        // show, so a redraw is enough.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserGoalStepEvent(UserGoalStepEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveHeartRateEvent(ActiveHeartRateEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMovementHeartRateEvent(MovementHeartRateEvent event) {
        // A new movement record may change which sport card is shown, so the list of types is
        // rebuilt rather than redrawn.
        loadItemTypes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothStateChangedEvent(BluetoothStateChangedEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocaleChangedEvent(LocaleChangedEvent event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in onCreateView, so events stop reaching the
        // adapter once the view is gone.
        EventBus.getDefault().unregister(this);
        adapter.release();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
