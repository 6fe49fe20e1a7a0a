/*
 * FragmentScope component for RedPacketRecordFragment. It resolves the fragment's injected fields
 * from RedPacketRecordFragmentModule and AppComponent, reusing scoped objects within one instance.
 */
package com.eltetor.app.di.component;

import com.eltetor.app.di.module.RedPacketRecordFragmentModule;
import com.eltetor.app.mvp.ui.fragment.RedPacketRecordFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = RedPacketRecordFragmentModule.class)
public interface RedPacketRecordFragmentComponent {
    void inject(RedPacketRecordFragment fragment);
}
