package com.pelvatix.mendianbao.v2.placeorder.checkout.scannerv2;

import android.hardware.Camera;

/**
 * Tells the scanner screens whether the device has a camera at all, so they can show the
 * "no camera" panel instead of the barcode view.
 */
public class CameraProvider {

    private CameraProvider() {
    }

    public static boolean hasCamera() {
        return Camera.getNumberOfCameras() > 0;
    }
}
