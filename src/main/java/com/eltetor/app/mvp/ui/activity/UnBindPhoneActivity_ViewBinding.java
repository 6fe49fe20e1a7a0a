/*
 * Connects UnBindPhoneActivity's fields to views found by id under a root view and sends clicks on
 * the submit and get-code buttons to its onClick through ButterKnife's DebouncingOnClickListener.
 * The one-argument constructor uses the window's decor view as that root. unbind undoes this once
 * by nulling the fields and detaching the listeners, and a second call throws
 * IllegalStateException.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.app.R;
import com.eltetor.app.view.LoadingLayout;

public class UnBindPhoneActivity_ViewBinding implements Unbinder {
  private UnBindPhoneActivity target;

  /**
   * Kept so unbind can detach the click listeners set here.
   */
  private View tvUnbindView;
  private View tvGetCodeUnbindView;

  @UiThread
  public UnBindPhoneActivity_ViewBinding(UnBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindPhoneActivity_ViewBinding(final UnBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.newPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_unbind, "field 'newPhoneNum'", EditText.class);
    target.etCodenbind = Utils.findRequiredViewAsType(source, R.id.et_code_unbind, "field 'etCodenbind'", EditText.class);
    // Looked up once and used both as the field value and as the view that gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'submitVerificationode' and method 'onClick'");
    target.submitVerificationode = Utils.castView(view, R.id.tv_unbind, "field 'submitVerificationode'", TextView.class);
    tvUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code_unbind, "field 'getCodeUnbind' and method 'onClick'");
    target.getCodeUnbind = Utils.castView(view, R.id.tv_get_code_unbind, "field 'getCodeUnbind'", TextView.class);
    tvGetCodeUnbindView = view;
    // Same wiring as the submit button, so both share the activity's single onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleGoback = Utils.findRequiredViewAsType(source, R.id.toolbar_title_goback, "field 'titleGoback'", ImageView.class);
    target.maskLayer = Utils.findRequiredViewAsType(source, R.id.mask_Layer, "field 'maskLayer'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBindPhoneActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPhoneNum = null;
    target.etCodenbind = null;
    target.submitVerificationode = null;
    target.getCodeUnbind = null;
    target.titleGoback = null;
    target.maskLayer = null;

    tvUnbindView.setOnClickListener(null);
    tvUnbindView = null;
    tvGetCodeUnbindView.setOnClickListener(null);
    tvGetCodeUnbindView = null;
  }
}
