/*
 * Connects EditWatchFaceActivity's annotated fields and click handlers to the inflated layout. The
 * constructor finds each required view by id under the source view, casts it to the field's type
 * and stores it on the activity. For every clickable view it installs a debouncing listener that
 * forwards to the matching activity method, and it keeps a reference to that view. unbind reverses
 * this: it nulls the activity's fields and removes every stored listener, and it can run only
 * once.
 */
package com.caltenex.band.my.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenex.band.my.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditWatchFaceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private EditWatchFaceActivity target;

  /**
   * Each View field below is kept only so unbind can remove its click listener.
   */
  private View cancelView;

  private View saveView;

  private View selectPictureView;

  private View defaultWatchFaceView;

  private View timePositionView;

  private View timePositionTopContentView;

  private View timePositionBottomContentView;

  @UiThread
  public EditWatchFaceActivity_ViewBinding(EditWatchFaceActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditWatchFaceActivity_ViewBinding(final EditWatchFaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is absent, using the description string
    // to name the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_edit_watch_face_cancel, "field 'tvEditWatchFaceCancel' and method 'onCancelClicked'");
    // castView fails with an exception when the found view is not of the field's type.
    target.tvEditWatchFaceCancel = Utils.castView(view, R.id.tv_edit_watch_face_cancel, "field 'tvEditWatchFaceCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_watch_face_save, "field 'tvEditWatchFaceSave' and method 'onSaveClicked'");
    target.tvEditWatchFaceSave = Utils.castView(view, R.id.tv_edit_watch_face_save, "field 'tvEditWatchFaceSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.ivWatchFaceTime = Utils.findRequiredViewAsType(source, R.id.iv_watch_face_time, "field 'ivWatchFaceTime'", ImageView.class);
    target.ivWatchFaceTimeTop = Utils.findRequiredViewAsType(source, R.id.iv_watch_face_time_top, "field 'ivWatchFaceTimeTop'", ImageView.class);
    target.ivWatchFaceTimeBottom = Utils.findRequiredViewAsType(source, R.id.iv_watch_face_time_bottom, "field 'ivWatchFaceTimeBottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_picture, "field 'btnSelectPicture' and method 'onSelectPictureClicked'");
    target.btnSelectPicture = Utils.castView(view, R.id.btn_select_picture, "field 'btnSelectPicture'", Button.class);
    selectPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPictureClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_default_watch_face, "field 'btnDefaultWatchFace' and method 'onDefaultWatchFaceClicked'");
    target.btnDefaultWatchFace = Utils.castView(view, R.id.btn_default_watch_face, "field 'btnDefaultWatchFace'", Button.class);
    defaultWatchFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDefaultWatchFaceClicked();
      }
    });
    target.tvWatchFaceTimePosition = Utils.findRequiredViewAsType(source, R.id.tv_watch_face_time_position, "field 'tvWatchFaceTimePosition'", TextView.class);
    target.tvWatchFaceTimePositionTop = Utils.findRequiredViewAsType(source, R.id.tv_watch_face_time_position_top, "field 'tvWatchFaceTimePositionTop'", TextView.class);
    target.tvWatchFaceTimePositionBottom = Utils.findRequiredViewAsType(source, R.id.tv_watch_face_time_position_bottom, "field 'tvWatchFaceTimePositionBottom'", TextView.class);
    target.rgWatchFaceTextColor = Utils.findRequiredViewAsType(source, R.id.rg_watch_face_text_color, "field 'rgWatchFaceTextColor'", RadioGroup.class);
    target.ivWatchFaceBg = Utils.findRequiredViewAsType(source, R.id.iv_watch_face_bg, "field 'ivWatchFaceBg'", ImageView.class);
    target.llWatchFaceContent = Utils.findRequiredViewAsType(source, R.id.ll_watch_face_content, "field 'llWatchFaceContent'", LinearLayout.class);
    target.rbWatchFaceTextColorWhite = Utils.findRequiredViewAsType(source, R.id.rb_watch_face_text_color_white, "field 'rbWatchFaceTextColorWhite'", RadioButton.class);
    target.rbWatchFaceTextColorBlack = Utils.findRequiredViewAsType(source, R.id.rb_watch_face_text_color_black, "field 'rbWatchFaceTextColorBlack'", RadioButton.class);
    target.rbWatchFaceTextColorYellow = Utils.findRequiredViewAsType(source, R.id.rb_watch_face_text_color_yellow, "field 'rbWatchFaceTextColorYellow'", RadioButton.class);
    target.rbWatchFaceTextColorOrigin = Utils.findRequiredViewAsType(source, R.id.rb_watch_face_text_color_origin, "field 'rbWatchFaceTextColorOrigin'", RadioButton.class);
    target.rbWatchFaceTextColorRed = Utils.findRequiredViewAsType(source, R.id.rb_watch_face_text_color_red, "field 'rbWatchFaceTextColorRed'", RadioButton.class);
    target.rbWatchFaceTextColorPurple = Utils.findRequiredViewAsType(source, R.id.rb_watch_face_text_color_purple, "field 'rbWatchFaceTextColorPurple'", RadioButton.class);
    target.rbWatchFaceTextColorBlue = Utils.findRequiredViewAsType(source, R.id.rb_watch_face_text_color_blue, "field 'rbWatchFaceTextColorBlue'", RadioButton.class);
    target.rbWatchFaceTextColorIndigo = Utils.findRequiredViewAsType(source, R.id.rb_watch_face_text_color_indigo, "field 'rbWatchFaceTextColorIndigo'", RadioButton.class);
    target.rbWatchFaceTextColorGreen = Utils.findRequiredViewAsType(source, R.id.rb_watch_face_text_color_green, "field 'rbWatchFaceTextColorGreen'", RadioButton.class);
    target.ivCircleWatchFaceBg = Utils.findRequiredViewAsType(source, R.id.iv_circle_watch_face_bg, "field 'ivCircleWatchFaceBg'", CircleImageView.class);
    // These rows have click handlers but no field on the activity, so only the listener reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.rl_watch_face_time_position, "method 'onWatchFaceTimePositionClicked'");
    timePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWatchFaceTimePositionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_watch_face_time_position_top_content, "method 'onWatchFaceTimePositionTopContentClicked'");
    timePositionTopContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWatchFaceTimePositionTopContentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_watch_face_time_position_bottom_content, "method 'onWatchFaceTimePositionBottomContentClicked'");
    timePositionBottomContentView = view;
    // A named listener class is used here instead of an anonymous one, with the same forwarding
    // behavior as the other rows.
    view.setOnClickListener(new TimePositionBottomContentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    EditWatchFaceActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the bindings count as released even if a later
    // step fails.
    this.target = null;

    target.tvEditWatchFaceCancel = null;
    target.tvEditWatchFaceSave = null;
    target.ivWatchFaceTime = null;
    target.ivWatchFaceTimeTop = null;
    target.ivWatchFaceTimeBottom = null;
    target.btnSelectPicture = null;
    target.btnDefaultWatchFace = null;
    target.tvWatchFaceTimePosition = null;
    target.tvWatchFaceTimePositionTop = null;
    target.tvWatchFaceTimePositionBottom = null;
    target.rgWatchFaceTextColor = null;
    target.ivWatchFaceBg = null;
    target.llWatchFaceContent = null;
    target.rbWatchFaceTextColorWhite = null;
    target.rbWatchFaceTextColorBlack = null;
    target.rbWatchFaceTextColorYellow = null;
    target.rbWatchFaceTextColorOrigin = null;
    target.rbWatchFaceTextColorRed = null;
    target.rbWatchFaceTextColorPurple = null;
    target.rbWatchFaceTextColorBlue = null;
    target.rbWatchFaceTextColorIndigo = null;
    target.rbWatchFaceTextColorGreen = null;
    target.ivCircleWatchFaceBg = null;

    // Listeners are removed so the views no longer hold references to the activity through their
    // click handlers.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    selectPictureView.setOnClickListener(null);
    selectPictureView = null;
    defaultWatchFaceView.setOnClickListener(null);
    defaultWatchFaceView = null;
    timePositionView.setOnClickListener(null);
    timePositionView = null;
    timePositionTopContentView.setOnClickListener(null);
    timePositionTopContentView = null;
    timePositionBottomContentView.setOnClickListener(null);
    timePositionBottomContentView = null;
  }
}
