// Stand-in for the not-served uni-app host SDK (io.dcloud.feature.uniapp): base of a native module; the host sets mWXSDKInstance before calling the module's @UniJSMethod methods.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public abstract class UniModule {

    public UniSDKInstance mWXSDKInstance;
}
