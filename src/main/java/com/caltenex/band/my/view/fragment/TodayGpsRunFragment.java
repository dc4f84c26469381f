/*
 * Pre-run screen for a GPS run: a presenter checks the GPS state, setGpsState turns its code into
 * status text, and a tap on the start area goes to the presenter. When onCountdownStart runs, the
 * start area and status are hidden and a four-second text countdown begins, with a finish listener
 * that gets this fragment. The presenter takes this fragment as both its GPS and system view and
 * registers its GPS receiver in onCreateView, follows pause and resume, and is unregistered and
 * destroyed in onDestroyView.
 */
package com.caltenex.band.my.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caltenex.band.my.R;
import com.caltenex.band.my.ui.RunView;
import com.caltenex.band.my.ui.RunMapView;
import com.caltenex.band.my.presenter.GpsPresenter;
import com.caltenex.band.my.view.activity.base.BaseMapRunActivity;
import com.caltenex.band.my.view.component.TextCountDownTimer;
import com.caltenex.band.my.view.fragment.base.BaseFragement;

/**
 * 开始跑步（GPS）.
 */
public class TodayGpsRunFragment extends BaseFragement implements RunView, RunMapView {

    @BindView(R.id.rl_run_start)
    RelativeLayout rlRunStart;
    @BindView(R.id.tv_gps_state)
    TextView tvGpsState;
    @BindView(R.id.tv_run_countdown)
    TextView tvRunCountdown;
    Unbinder unbinder;

    /**
     * Created with the fragment, so it is in place before onInit and onCreateView use it.
     */
    private GpsPresenter presenter = new GpsPresenter();
    /**
     * Null until the countdown starts; onDestroyView cancels it only when it exists.
     */
    private CountDownTimer countDownTimer;

    private void startPresenter() {
        presenter.checkGpsState(getContext());
    }

    /**
     * Finishing the host activity right after the start means going back does not return to this
     * pre-run screen.
     */
    final void startMapRunActivity() {
        startActivity(BaseMapRunActivity.getStartIntent(getContext()));
        getActivity().finish();
    }

    public static TodayGpsRunFragment newInstance() {
        return new TodayGpsRunFragment();
    }

    @Override
    public void onCountdownStart() {
        rlRunStart.setVisibility(View.GONE);
        tvGpsState.setVisibility(View.GONE);
        tvRunCountdown.setVisibility(View.VISIBLE);

        // 4000 ms counted in 1000 ms steps; the timer is kept in a field so onDestroyView can stop
        // it from running on after the view is gone.
        countDownTimer = new TextCountDownTimer(4000, 1000)
                .setCountdownView(tvRunCountdown)
                .setOnFinishListener(new GpsRunCompleteListener(this))
                .start();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        startPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gps_run, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);

        presenter.setGpsView(this);
        presenter.setSystemView(this);
        // Paired with unregisterGpsReceiver in onDestroyView, so each view creation registers
        // exactly once.
        presenter.registerGpsReceiver(getContext());

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so nothing may touch tvGpsState or tvRunCountdown
        // later.
        unbinder.unbind();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The receiver is unregistered before the presenter is destroyed.
        presenter.unregisterGpsReceiver(getContext());
        presenter.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @OnClick(R.id.rl_run_start)
    public void onStartRunClicked() {
        // The presenter gets the host activity, not only a context, to act on the click.
        presenter.handleGpsClick(getActivity());
    }

    @Override
    public void setGpsState(int state) {
        // -1 marks an unknown code; any state other than 1, 2 or 3 leaves the text unchanged, e.g.
        // state 0 skips setText because resource ids are positive.
        int gpsStateResId = -1;
        switch (state) {
            case 1:
                gpsStateResId = R.string.gps_status_disenable;
                break;
            case 2:
                gpsStateResId = R.string.gps_status_normal;
                break;
            case 3:
                gpsStateResId = R.string.gps_status_unavallable;
                break;
        }

        if (gpsStateResId > 0) {
            tvGpsState.setText(gpsStateResId);
        }
    }
}
