/*
 * Draws the parent layout's content scaled by ZOOM about its centre and shifted by device tilt, so
 * the enlarged image slides within its own overflow. Accelerometer readings arrive only between
 * registerSensorManager and unregisterSensorManager, which detaching also calls. Each reading is
 * normalised, smoothed into tiltX and tiltY, and triggers a redraw that onDraw turns into a
 * translation.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;

/**
 * 随手机倾斜移动的封面图: 高度按 percentage 比例随宽度 (见 PercentageImageLayout); 图片放大 ZOOM 倍
 * 绘制, registerSensorManager 后按重力方向在放大出的边距内平移, unregisterSensorManager 后停止
 */
public class SensorPercentageImageLayout extends PercentageImageLayout implements SensorEventListener {

    private static final float ZOOM = 1.2f;
    private static final float SMOOTHING = 0.1f;

    private SensorManager sensorManager;
    /**
     * Prevents a second registration. It stays false when there is no accelerometer or
     * registration fails.
     */
    private boolean registered;
    private float tiltX;
    private float tiltY;

    public SensorPercentageImageLayout(Context context) {
        this(context, null);
    }

    public SensorPercentageImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SensorPercentageImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void registerSensorManager() {
        if (registered) {
            return;
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unregisterSensorManager() {
        if (registered && sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        registered = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterSensorManager();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 重力分量 -g..g 归一到 -1..1, 并做平滑
        float x = Math.max(-1f, Math.min(1f, event.values[0] / SensorManager.GRAVITY_EARTH));
        float y = Math.max(-1f, Math.min(1f, event.values[1] / SensorManager.GRAVITY_EARTH));
        // Moves 10% of the way toward each new reading; for example, tiltX 0 with repeated
        // readings of 1 becomes 0.1 and then 0.19.
        tiltX += (x - tiltX) * SMOOTHING;
        tiltY += (y - tiltY) * SMOOTHING;
        invalidate();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half of the extra size created by zooming. For example, width 1000 at ZOOM 1.2 gives 100
        // px per side, which is the furthest the image can shift before an edge shows.
        float maxDx = getWidth() * (ZOOM - 1f) / 2f;
        float maxDy = getHeight() * (ZOOM - 1f) / 2f;
        int save = canvas.save();
        // Applied before the scale, so the shift is in unscaled view pixels and stays within maxDx
        // and maxDy; the Y reading is negated relative to X.
        canvas.translate(tiltX * maxDx, -tiltY * maxDy);
        canvas.scale(ZOOM, ZOOM, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
