// Stand-in for the ID-card reader SDK's IZMobileReaderResult (not served by any registry):
// a result parameter type of IZMobileReaderJNI's native calls. IZMobileReaderJNI uses no member of it.
package com.quariro.izmobilereader;

public class IZMobileReaderResult {
}
