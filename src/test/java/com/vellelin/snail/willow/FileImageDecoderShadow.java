package com.vellelin.snail.willow;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric 4.18's legacy graphics (the only mode on this host: its native graphics library is not
 * built for linux-aarch64) decode ImageDecoder sources from streams, not from file descriptors.
 * MediaStore.Images.Media.insertImage (API 35) decodes the saved file through a file descriptor, as a
 * device does; this shadow reads that file descriptor as a stream instead.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class FileImageDecoderShadow extends ShadowImageDecoder {

    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                          ImageDecoder.Source src) throws IOException {
        // The descriptor is read as a stream, so length goes unused. The 16 * 1024 = 16384-byte
        // array is the scratch buffer the stream decoder reads through.
        return ShadowImageDecoder.nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
    }
}
