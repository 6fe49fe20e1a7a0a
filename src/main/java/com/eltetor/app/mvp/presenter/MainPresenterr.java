/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.eltetor.app.mvp.presenter;

public class MainPresenterr {}
