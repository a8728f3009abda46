// Plain stand-in, written for this project, for the JD Kepler SDK's OpenAppAction (com.kepler.jd):
// told the status of an open-page request (1 started, 3 no JD app: open url, 2/4/-1100 failed).
package com.kepler.jd.Listener;

public interface OpenAppAction {

    void onStatus(int status, String url);
}
