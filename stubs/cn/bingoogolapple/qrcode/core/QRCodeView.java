package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the QR scanner library's camera view (a device, not rebuilt): it opens no camera and
 * reads no frames, so it reports no scan by itself; it only keeps whether the camera and spotting
 * were started. Its delegate is told what a scan gives.
 */
public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate delegate;
    public boolean cameraOn;
    public boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        cameraOn = false;
        spotting = false;
    }

    public void startSpot() {
        spotting = cameraOn;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }
}
