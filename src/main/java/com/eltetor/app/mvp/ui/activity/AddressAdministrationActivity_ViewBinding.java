/*
 * Binds the activity's annotated fields and its click handler to views found under a root view,
 * and undoes this in unbind. The one-argument constructor uses the window's decor view as that
 * root. Every lookup is required, so a layout missing one of these ids fails at bind time instead
 * of leaving a null field. The four clickable views all call the same target.onClick, which
 * switches on the view id.
 */
package com.eltetor.app.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltetor.app.R;
import com.eltetor.app.view.LoadingLayout;

public class AddressAdministrationActivity_ViewBinding implements Unbinder {
  private AddressAdministrationActivity target;

  /**
   * Clickable views kept only so that unbind can detach their listeners.
   */
  private View view2131755387;

  private View view2131755388;

  private View view2131755384;

  private View view2131755378;

  @UiThread
  public AddressAdministrationActivity_ViewBinding(AddressAdministrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAdministrationActivity_ViewBinding(final AddressAdministrationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each description string names the field or method and goes into the exception message if the
    // id is missing or the view has the wrong type.
    target.addAddressLayout = Utils.findRequiredViewAsType(source, R.id.add_address_layout, "field 'addAddressLayout'", RelativeLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.add_address_name_et, "field 'nameEt'", EditText.class);
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.add_address_phone_num_et, "field 'phoneNumEt'", EditText.class);
    target.detailedAddressEt = Utils.findRequiredViewAsType(source, R.id.add_address_detailed_address_et, "field 'detailedAddressEt'", EditText.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.add_address_region_but, "field 'addAddressRegion' and method 'onClick'");
    target.addAddressRegion = Utils.castView(view, R.id.add_address_region_but, "field 'addAddressRegion'", TextView.class);
    view2131755384 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_confirm_but, "field 'confirmBut' and method 'onClick'");
    target.confirmBut = Utils.castView(view, R.id.add_address_confirm_but, "field 'confirmBut'", Button.class);
    view2131755388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_but, "field 'addressBut' and method 'onClick'");
    target.addressBut = Utils.castView(view, R.id.add_address_but, "field 'addressBut'", TextView.class);
    view2131755378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checBox = Utils.findRequiredViewAsType(source, R.id.add_address_chec_box, "field 'checBox'", CheckBox.class);
    target.titleGoback = Utils.findRequiredViewAsType(source, R.id.toolbar_title_goback, "field 'titleGoback'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.add_address_list_view, "field 'listView'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // The close button has no field on the activity; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.add_address_close_but, "method 'onClick'");
    view2131755387 = view;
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
    AddressAdministrationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's view references; any use of them after unbind
    // gets null.
    target.addAddressLayout = null;
    target.nameEt = null;
    target.phoneNumEt = null;
    target.detailedAddressEt = null;
    target.addAddressRegion = null;
    target.confirmBut = null;
    target.addressBut = null;
    target.checBox = null;
    target.titleGoback = null;
    target.listView = null;
    target.loadingLayout = null;

    // Listeners are removed from the stored views so they no longer call the released target.
    view2131755384.setOnClickListener(null);
    view2131755384 = null;
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
    view2131755378.setOnClickListener(null);
    view2131755378 = null;
    view2131755387.setOnClickListener(null);
    view2131755387 = null;
  }
}
