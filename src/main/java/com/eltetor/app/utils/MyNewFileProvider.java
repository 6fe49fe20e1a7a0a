/*
 * Adds nothing to the support library FileProvider; all its behavior is inherited.
 */
package com.eltetor.app.utils;

import android.support.v4.content.FileProvider;

public class MyNewFileProvider extends FileProvider {
}
