// Stand-in for cn.bingoogolapple.qrcode.core.QRCodeView (BGA-qrcode, not served): a camera
// preview that, while spotting, hands preview frames to processData (on a worker thread) until one
// decodes, then stops spotting and tells the Delegate the text. It also reports when the scene is
// dark and when the camera cannot be opened, draws the scan rectangle, and drives the torch.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback {
    private static final String TAG = "QRCodeView";
    /** Mean luminance (0-255) below which the scene counts as dark. */
    private static final int DARK_LUMINANCE = 60;

    private final CameraPreview mPreview;
    private final ScanBoxView mScanBox;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mDecoder = Executors.newSingleThreadExecutor();
    private Camera mCamera;
    private Delegate mDelegate;
    private boolean mSpotAble;
    private boolean mDecoding;
    private Boolean mLastDark;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to FrameLayout here, and the scan box is always drawn the same way.
     * BGA-qrcode's own QRCodeView also reads its qrcv_ layout attributes to style the scan box,
     * such as its size and corner colour.
     */
    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPreview = new CameraPreview(context);
        mScanBox = new ScanBoxView(context);
        mScanBox.setVisibility(GONE);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mScanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the back camera and shows its preview. */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        try {
            mCamera = Camera.open(cameraId);
            Camera.getCameraInfo(cameraId, info);
            mCamera.setDisplayOrientation(displayOrientation(info));
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mPreview.setCamera(mCamera);
        } catch (Exception e) {
            Log.w(TAG, "camera open failed", e);
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    private int displayOrientation(Camera.CameraInfo info) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = wm == null ? Surface.ROTATION_0 : wm.getDefaultDisplay().getRotation();
        int degrees = rotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** Stops spotting and the preview, and releases the camera. */
    public void stopCamera() {
        stopSpot();
        mScanBox.setVisibility(GONE);
        if (mCamera != null) {
            mPreview.setCamera(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /** Starts decoding preview frames (opening the camera if needed). */
    public void startSpot() {
        mSpotAble = true;
        startCamera();
        requestFrame();
    }

    public void stopSpot() {
        mSpotAble = false;
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(null);
        }
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanBox.setVisibility(VISIBLE);
    }

    public void openFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    private void requestFrame() {
        if (mSpotAble && mCamera != null && !mDecoding) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!mSpotAble || data == null || mCamera == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        reportBrightness(data, width, height);
        mDecoding = true;
        mDecoder.execute(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    result = processData(data, width, height);
                } catch (Exception e) {
                    Log.w(TAG, "decode failed", e);
                    result = null;
                }
                final String text = result;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mDecoding = false;
                        if (!mSpotAble) {
                            return;
                        }
                        if (text != null && !text.isEmpty()) {
                            mSpotAble = false;
                            if (mDelegate != null) {
                                mDelegate.onScanQRCodeSuccess(text);
                            }
                        } else {
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    /** Mean of the luminance plane (every 10th sample); the Delegate hears when dark turns to light or back. */
    private void reportBrightness(byte[] data, int width, int height) {
        int count = Math.min(data.length, width * height);
        if (count == 0) {
            return;
        }
        long sum = 0;
        int samples = 0;
        for (int i = 0; i < count; i += 10) {
            sum += data[i] & 0xff;
            samples++;
        }
        boolean dark = sum / samples < DARK_LUMINANCE;
        if (mLastDark == null || mLastDark != dark) {
            mLastDark = dark;
            if (mDelegate != null) {
                mDelegate.onCameraAmbientBrightnessChanged(dark);
            }
        }
    }

    /**
     * Decodes one preview frame (NV21, luminance plane first).
     *
     * @return the text of the code, or null when the frame holds none
     */
    protected abstract String processData(byte[] data, int width, int height);

    @Override
    protected void onDetachedFromWindow() {
        stopCamera();
        super.onDetachedFromWindow();
    }

    /** The camera preview surface; the preview runs while it has both a camera and a surface. */
    private static final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
        private Camera mCamera;
        private boolean mSurfaceReady;

        CameraPreview(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        void setCamera(Camera camera) {
            if (mCamera != null) {
                mCamera.stopPreview();
            }
            mCamera = camera;
            startPreview();
        }

        private void startPreview() {
            if (mCamera == null || !mSurfaceReady) {
                return;
            }
            try {
                mCamera.setPreviewDisplay(getHolder());
                mCamera.startPreview();
            } catch (Exception e) {
                Log.w(TAG, "preview failed", e);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mSurfaceReady = true;
            startPreview();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceReady = false;
            if (mCamera != null) {
                mCamera.stopPreview();
            }
        }
    }

    /** The scan rectangle: a square of corners in the middle, the rest dimmed. */
    private static final class ScanBoxView extends View {
        private final Paint mMaskPaint = new Paint();
        private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScanBoxView(Context context) {
            super(context);
            mMaskPaint.setColor(0x66000000);
            mCornerPaint.setColor(Color.WHITE);
            mCornerPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            int side = Math.min(w, h) * 2 / 3;
            int left = (w - side) / 2;
            int top = (h - side) / 2;
            int right = left + side;
            int bottom = top + side;
            canvas.drawRect(0, 0, w, top, mMaskPaint);
            canvas.drawRect(0, top, left, bottom, mMaskPaint);
            canvas.drawRect(right, top, w, bottom, mMaskPaint);
            canvas.drawRect(0, bottom, w, h, mMaskPaint);
            int c = side / 8;
            canvas.drawLine(left, top, left + c, top, mCornerPaint);
            canvas.drawLine(left, top, left, top + c, mCornerPaint);
            canvas.drawLine(right, top, right - c, top, mCornerPaint);
            canvas.drawLine(right, top, right, top + c, mCornerPaint);
            canvas.drawLine(left, bottom, left + c, bottom, mCornerPaint);
            canvas.drawLine(left, bottom, left, bottom - c, mCornerPaint);
            canvas.drawLine(right, bottom, right - c, bottom, mCornerPaint);
            canvas.drawLine(right, bottom, right, bottom - c, mCornerPaint);
        }
    }
}
