// Stand-in for the ID-card reader SDK's IZMobileReaderCommon (not served by any registry):
// the base class of IZMobileReaderJNI. IZMobileReaderJNI uses no member of it.
package com.quariro.izmobilereader;

public class IZMobileReaderCommon {
}
