// Stand-in for the phone's camera, written for this project: there is no camera device here.
package com.dorsatix.camera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The camera's preview as the scanner reads it: one frame in NV21 (the Y plane, one luminance byte
 * per pixel, then the interleaved chroma), taken from the picture file that the setting
 * {@value #PICTURE} names (a system property, set as the backend's URL is). With no picture set,
 * or one that can't be read, the camera gives no frame.
 */
public final class CameraStandIn {

    /** System property: the picture file the camera "sees". */
    public static final String PICTURE = "dorsatix.camera.picture";

    /** One preview frame. */
    public static final class Frame {
        public final byte[] data;
        public final int width;
        public final int height;

        Frame(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    private CameraStandIn() {
    }

    /** The current preview frame, or null when the camera sees nothing. */
    public static Frame previewFrame() {
        String path = System.getProperty(PICTURE, "");
        if (path.isEmpty() || !new File(path).isFile()) {
            return null;
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new File(path));
        } catch (IOException e) {
            return null;
        }
        if (image == null) {
            return null;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        byte[] nv21 = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                nv21[y * w + x] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
            }
        }
        for (int i = w * h; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        return new Frame(nv21, w, h);
    }
}
