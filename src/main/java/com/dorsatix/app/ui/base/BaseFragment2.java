package com.dorsatix.app.ui.base;

/**
 * The base that the home pages, detail pages, order list and search pages name; it works as
 * BaseFragment does.
 */
public abstract class BaseFragment2 extends BaseFragment {
}
