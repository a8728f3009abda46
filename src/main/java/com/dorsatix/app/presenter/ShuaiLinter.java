/*
 * Callback interface passing an id and a title together to its implementer.
 */
package com.dorsatix.app.presenter;

public interface ShuaiLinter {
     void linterId(String id, String title);
}
