// Stand-in for the not-served library VasSonic (com.tencent.sonic): the process-wide engine that creates one session per page URL.
package com.tencent.sonic.sdk;

public class SonicEngine {

    private static SonicEngine instance;

    private SonicEngine() {
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) instance = new SonicEngine();
        return instance;
    }

    /** Throws if createInstance has not run. */
    public static synchronized SonicEngine getInstance() {
        if (instance == null) throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        return instance;
    }

    /**
     * Always returns a new session and ignores the config; VasSonic's createSession can return
     * null, so callers there check for it.
     */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        return new SonicSession(url);
    }
}
