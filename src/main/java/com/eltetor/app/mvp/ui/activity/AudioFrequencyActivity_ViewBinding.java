/*
 * Connects the audio screen's layout to an AudioFrequencyActivity. The constructor finds each view
 * by id, stores it in the activity's fields and sends taps on six views to the activity's single
 * onClick; unbind undoes all of this. The binder keeps its own references to the clickable views
 * so their listeners can still be removed after the activity fields are nulled. The constructor
 * must run after the content view is set, and unbind may be called only once.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.app.R;

public class AudioFrequencyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private AudioFrequencyActivity target;

  /**
   * Each of these six holds a view that was given a click listener, kept only so unbind can detach
   * it.
   */
  private View bottomButView;
  private View audioStart1View;
  private View nextAudioView;
  private View previousAudioView;
  private View backView;
  private View shoppingCartView;

  @UiThread
  public AudioFrequencyActivity_ViewBinding(AudioFrequencyActivity target) {
    // Searches the whole window from the decor view, so the layout must already be inflated into
    // the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioFrequencyActivity_ViewBinding(final AudioFrequencyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is not in the layout or the view
    // has another type, so a missing view fails here rather than as a later null.
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.audio_frequency_day, "field 'dayTv'", TextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.audio_frequency_month, "field 'monthTv'", TextView.class);
    target.monthUsTv = Utils.findRequiredViewAsType(source, R.id.audio_frequency_month_us, "field 'monthUsTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.audio_frequency_year, "field 'yearTv'", TextView.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.audio_frequency_iv, "field 'topIv'", ImageView.class);
    // A view that needs both a field and a click handler is found once as a plain view and then
    // cast, so the stored object is the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.audio_frequency_bottom, "field 'bottomBut' and method 'onClick'");
    target.bottomBut = Utils.castView(view, R.id.audio_frequency_bottom, "field 'bottomBut'", ImageView.class);
    bottomButView = view;
    // The debouncing listener drops repeat taps that arrive before it re-arms, so a quick double
    // tap reaches onClick once; every listener forwards to the same method, which must tell taps
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.audio_frequency_content, "field 'contentTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.audio_frequency_start_time, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.audio_frequency_end_time, "field 'endTimeTv'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.audio_frequency_seek_bar, "field 'seekBar'", SeekBar.class);
    target.audioStart = Utils.findRequiredViewAsType(source, R.id.audio_frequency_start, "field 'audioStart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.audio_frequency_start1, "field 'audioStart1' and method 'onClick'");
    target.audioStart1 = Utils.castView(view, R.id.audio_frequency_start1, "field 'audioStart1'", ImageView.class);
    audioStart1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_frequency_next_audio, "field 'nextAudio' and method 'onClick'");
    target.nextAudio = Utils.castView(view, R.id.audio_frequency_next_audio, "field 'nextAudio'", ImageView.class);
    nextAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_frequency_previous_audio, "field 'previousAudio' and method 'onClick'");
    target.previousAudio = Utils.castView(view, R.id.audio_frequency_previous_audio, "field 'previousAudio'", ImageView.class);
    previousAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frequencyMonthTv = Utils.findRequiredViewAsType(source, R.id.audio_frequency_month_tv, "field 'frequencyMonthTv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.audio_frequency_line, "field 'line'");
    target.comma = Utils.findRequiredViewAsType(source, R.id.audio_frequency_comma, "field 'comma'", TextView.class);
    target.topIvLayout = Utils.findRequiredViewAsType(source, R.id.audio_frequency_top_iv_layout, "field 'topIvLayout'", RelativeLayout.class);
    // The back and cart buttons have no activity field, only a handler, so the binder's own field
    // is the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.my_toolbar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_shopping_cart, "method 'onClick'");
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioFrequencyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    target.dayTv = null;
    target.monthTv = null;
    target.monthUsTv = null;
    target.yearTv = null;
    target.topIv = null;
    target.bottomBut = null;
    target.contentTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.seekBar = null;
    target.audioStart = null;
    target.audioStart1 = null;
    target.nextAudio = null;
    target.previousAudio = null;
    target.frequencyMonthTv = null;
    target.line = null;
    target.comma = null;
    target.topIvLayout = null;

    // Listeners are removed through the binder's own references because the activity fields for
    // these views were just nulled, and back and cart never had fields.
    bottomButView.setOnClickListener(null);
    bottomButView = null;
    audioStart1View.setOnClickListener(null);
    audioStart1View = null;
    nextAudioView.setOnClickListener(null);
    nextAudioView = null;
    previousAudioView.setOnClickListener(null);
    previousAudioView = null;
    backView.setOnClickListener(null);
    backView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
  }
}
