/*
 * Declares no members, so nothing implements or requires anything through it.
 */
package com.eltetor.app.mvp.contract;

public interface MainContract {
}
