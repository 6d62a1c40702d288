// Stands in for the device DRM client's com.talletia.drm.datastructure.DRMFileInfo: a plain result type
// that the proxies only pass through. The stand-in holds no data.
package com.talletia.drm.datastructure;

public class DRMFileInfo {
}
