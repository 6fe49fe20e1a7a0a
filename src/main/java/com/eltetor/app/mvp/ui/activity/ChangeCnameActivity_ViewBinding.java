/*
 * Connects ChangeCnameActivity's annotated fields and click handlers to views found under the
 * given root. Three views are looked up by id and stored on the activity. The agreement text and
 * the next button get debounced listeners that call onViewClicked and onClick. Those two views are
 * kept so unbind can detach their listeners; unbind clears everything once and throws
 * IllegalStateException on a second call.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.app.R;

public class ChangeCnameActivity_ViewBinding implements Unbinder {
  private ChangeCnameActivity target;

  /**
   * Kept only so unbind can remove the agreement text view's click listener.
   */
  private View view2131755245;

  /**
   * Kept only so unbind can remove the next button's click listener.
   */
  private View view2131755240;

  @UiThread
  public ChangeCnameActivity_ViewBinding(ChangeCnameActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCnameActivity_ViewBinding(final ChangeCnameActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout; the quoted text names the field or method
    // that needed it.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view2131755245 = view;
    // ButterKnife's debouncing listener ignores further taps in quick succession before forwarding
    // to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCname = Utils.findRequiredViewAsType(source, R.id.et_cname, "field 'etCname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131755240 = view;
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
    ChangeCnameActivity target = this.target;
    // A null target means unbind already ran. Clearing target right after this check makes any
    // later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvUserAgreement = null;
    target.etCname = null;

    view2131755245.setOnClickListener(null);
    view2131755245 = null;
    view2131755240.setOnClickListener(null);
    view2131755240 = null;
  }
}
