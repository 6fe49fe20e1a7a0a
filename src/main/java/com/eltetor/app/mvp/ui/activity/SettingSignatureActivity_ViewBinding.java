/*
 * Generated view binding that fills SettingSignatureActivity's annotated fields from its layout
 * and routes clicks on four views to target.onClick. The constructor does all lookups and listener
 * wiring at once, and unbind reverses it. The four View fields below exist only so that unbind can
 * detach the listeners it attached. A binding must be built once, after the activity's content
 * view is set, and unbound at most once.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.app.R;
import com.eltetor.app.view.LoadingLayout;

public class SettingSignatureActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SettingSignatureActivity target;

  /**
   * Kept so unbind can remove the click listener from right_tv; the same view is also exposed to
   * the activity as toolbarRightText.
   */
  private View rightTextView;

  private View birthdayButView;

  private View regionButView;

  private View backgroundButView;

  /**
   * Searches from the window's decor view, so any id in the whole activity window can be found
   * without the caller passing a root view.
   */
  @UiThread
  public SettingSignatureActivity_ViewBinding(SettingSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSignatureActivity_ViewBinding(final SettingSignatureActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not of the given class; the
    // quoted text only names the field in that exception message.
    target.userSignatureLayout = Utils.findRequiredViewAsType(source, R.id.user_signature_layout, "field 'userSignatureLayout'", LinearLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.regionLayout = Utils.findRequiredViewAsType(source, R.id.region_layout, "field 'regionLayout'", RelativeLayout.class);
    target.regionTv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'regionTv'", TextView.class);
    target.genderLayout = Utils.findRequiredViewAsType(source, R.id.gender_layout, "field 'genderLayout'", LinearLayout.class);
    target.birthdayLayout = Utils.findRequiredViewAsType(source, R.id.birthday_layout, "field 'birthdayLayout'", RelativeLayout.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.background_layout, "field 'backgroundLayout'", RelativeLayout.class);
    target.backgroundIv = Utils.findRequiredViewAsType(source, R.id.background_iv, "field 'backgroundIv'", ImageView.class);
    target.maskLayer = Utils.findRequiredViewAsType(source, R.id.mask_Layer, "field 'maskLayer'", LoadingLayout.class);
    View view;
    // right_tv is looked up once as a plain View and then cast, because the same view both fills a
    // field and receives a click listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'toolbarRightText' and method 'onClick'");
    target.toolbarRightText = Utils.castView(view, R.id.right_tv, "field 'toolbarRightText'", TextView.class);
    rightTextView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, then forwards the rest to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // birthday_but has no field in the activity; only its click handler is bound, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.birthday_but, "method 'onClick'");
    birthdayButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_but, "method 'onClick'");
    regionButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.background_but, "method 'onClick'");
    backgroundButView = view;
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
    // The target is copied to a local and the field cleared before any other work, so a repeat
    // call fails with IllegalStateException instead of nulling fields twice.
    SettingSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.userSignatureLayout = null;
    target.etUserName = null;
    target.regionLayout = null;
    target.regionTv = null;
    target.genderLayout = null;
    target.birthdayLayout = null;
    target.birthdayTv = null;
    target.backgroundLayout = null;
    target.backgroundIv = null;
    target.maskLayer = null;
    target.toolbarRightText = null;
    target.titleTv = null;

    // Listeners are removed before the stored references are dropped; both steps rely on the
    // constructor having assigned all four views.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    birthdayButView.setOnClickListener(null);
    birthdayButView = null;
    regionButView.setOnClickListener(null);
    regionButView = null;
    backgroundButView.setOnClickListener(null);
    backgroundButView = null;
  }
}
