// Stand-in for the not-served library BaseRecyclerViewAdapterHelper (com.chad.library): names the row type and layout of a BaseItemProvider.
package com.chad.library.adapter.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemProviderTag {
    int viewType();

    int layout();
}
