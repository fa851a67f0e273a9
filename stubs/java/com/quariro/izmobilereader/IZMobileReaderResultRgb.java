// Stand-in for the ID-card reader SDK's IZMobileReaderResultRgb (not served by any registry):
// the RGB result parameter type of IZMobileReaderJNI's native calls. IZMobileReaderJNI uses no member of it.
package com.quariro.izmobilereader;

public class IZMobileReaderResultRgb {
}
