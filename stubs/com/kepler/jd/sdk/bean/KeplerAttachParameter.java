// Plain stand-in, written for this project, for the JD Kepler SDK's KeplerAttachParameter
// (com.kepler.jd): extra tracking parameters of a Kepler page request (none are set by the app).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
