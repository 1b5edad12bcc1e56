/* Stand-in for AndEngine's ZoomCamera: the part of the scene that the surface shows. */
package org.andengine.engine.camera;

/**
 * Unlike AndEngine's ZoomCamera, which extends BoundCamera, this stub has no parent class and no
 * bounds.
 */
public class ZoomCamera {

    private final float mWidth;
    private final float mHeight;
    private float mCenterX;
    private float mCenterY;
    private float mZoomFactor = 1;

    public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
        setCenter(pX + pWidth / 2, pY + pHeight / 2);
    }

    public void setCenter(float pCenterX, float pCenterY) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
    }

    public float getCenterX() {
        return mCenterX;
    }

    public float getCenterY() {
        return mCenterY;
    }

    public float getZoomFactor() {
        return mZoomFactor;
    }

    public void setZoomFactor(float pZoomFactor) {
        mZoomFactor = pZoomFactor;
    }

    public float getWidth() {
        return mWidth / mZoomFactor;
    }

    public float getHeight() {
        return mHeight / mZoomFactor;
    }

    public float getXMin() {
        return mCenterX - getWidth() / 2;
    }

    public float getYMin() {
        return mCenterY - getHeight() / 2;
    }
}
