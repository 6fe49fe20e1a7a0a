/*
 * Dagger component for RedEnvelopesCampaignActivity. inject supplies its fields from
 * RedEnvelopesCampaignModule and from whatever AppComponent exposes, sharing ActivityScope objects
 * inside one instance.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.RedEnvelopesCampaignModule;
import com.eltetor.app.mvp.ui.activity.RedEnvelopesCampaignActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RedEnvelopesCampaignModule.class)
public interface RedEnvelopesCampaignComponent {
    void inject(RedEnvelopesCampaignActivity activity);
}
