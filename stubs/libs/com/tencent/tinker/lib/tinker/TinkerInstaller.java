// Stand-in for the not-served library Tinker (com.tencent.tinker): hot patching is not rebuilt; a received patch is left on disk unapplied and the app keeps running its current code.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class TinkerInstaller {

    /**
     * Tinker proper hands this file to its patch process here.
     */
    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        // No patch process here: the file at patchLocation is not applied.
    }
}
