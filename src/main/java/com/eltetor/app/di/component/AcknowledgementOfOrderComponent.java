/*
 * Dagger component for AcknowledgementOfOrderActivity. It takes app-wide objects from AppComponent
 * and the screen's view and model from AcknowledgementOfOrderModule, all scoped to one component
 * instance.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.AcknowledgementOfOrderModule;
import com.eltetor.app.mvp.ui.activity.AcknowledgementOfOrderActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AcknowledgementOfOrderModule.class)
public interface AcknowledgementOfOrderComponent {
    void inject(AcknowledgementOfOrderActivity activity);
}
