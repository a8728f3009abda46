// Plain stand-in, written for this project, for the JD Kepler SDK's KelperTask (com.kepler.jd):
// the handle of an open-page request; the stand-in's requests end at once.
package com.kepler.jd.sdk.bean;

public class KelperTask {
}
