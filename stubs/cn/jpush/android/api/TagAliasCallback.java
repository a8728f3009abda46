// Plain stand-in, written for this project, for JPush's TagAliasCallback (cn.jpush.android):
// told the result of setAliasAndTags (code 0 means done).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
