/*
 * Stand-in for android-gif-drawable's native GIF decoder, which is built for Android and cannot
 * load on the JVM. Registered for every Robolectric run in robolectric.properties. It answers every
 * open as the real decoder does for a picture that is not a GIF, so GifTextView falls back to the
 * plain drawable.
 */
package pl.droidsonroids.gif;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static void __staticInitializer__() {
    }

    private static GifIOException notGif() {
        return GifIOException.fromCode(GifError.OPEN_FAILED.errorCode);
    }

    @Implementation
    protected static long openNativeFileDescriptor(int fd, long offset) throws GifIOException {
        throw notGif();
    }

    @Implementation
    protected static long openByteArray(byte[] bytes) throws GifIOException {
        throw notGif();
    }

    @Implementation
    protected static long openDirectByteBuffer(ByteBuffer buffer) throws GifIOException {
        throw notGif();
    }

    @Implementation
    protected static long openStream(InputStream stream) throws GifIOException {
        throw notGif();
    }

    @Implementation
    protected static long openFile(String path) throws GifIOException {
        throw notGif();
    }

    @Implementation
    protected static int extractNativeFileDescriptor(FileDescriptor fd, boolean closeOriginal) {
        return 0;
    }

    @Implementation
    protected static int createTempNativeFileDescriptor() {
        return 0;
    }
}
