/*
 * Stand-in for AndEngine's Entity (GLES2, top-left origin), with no drawing: position relative to
 * the parent, scale about the scale centre, children, alpha (not inherited by children), visible,
 * ignore-update, entity modifiers and update handlers.
 */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {

    private final List<Entity> mChildren = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private Entity mParent;
    protected float mX;
    protected float mY;
    protected float mScaleCenterX;
    protected float mScaleCenterY;
    private float mScale = 1;
    private float mAlpha = 1;
    private boolean mVisible = true;
    private boolean mIgnoreUpdate;

    public Entity() {
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    public void setScale(float pScale) {
        mScale = pScale;
    }

    @Override
    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public boolean isIgnoreUpdate() {
        return mIgnoreUpdate;
    }

    public void setIgnoreUpdate(boolean pIgnoreUpdate) {
        mIgnoreUpdate = pIgnoreUpdate;
    }

    public boolean hasParent() {
        return mParent != null;
    }

    public void attachChild(Entity pEntity) {
        if (pEntity.hasParent()) throw new IllegalStateException("pEntity already has a parent!");
        mChildren.add(pEntity);
        pEntity.mParent = this;
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    public boolean detachChild(Entity pEntity) {
        if (!mChildren.remove(pEntity)) return false;
        pEntity.mParent = null;
        return true;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public Entity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    /** Scene coordinates to this entity's own, through its parents. */
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        // This stub undoes only the position and the scale about the scale centre, because it has
        // no rotation or skew; AndEngine's Entity undoes those too.
        final float[] point = mParent == null ? new float[]{pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
        point[0] = (point[0] - mX - mScaleCenterX) / mScale + mScaleCenterX;
        point[1] = (point[1] - mY - mScaleCenterY) / mScale + mScaleCenterY;
        return point;
    }

    public final void onUpdate(float pSecondsElapsed) {
        if (!mIgnoreUpdate) onManagedUpdate(pSecondsElapsed);
    }

    protected void onManagedUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) handler.onUpdate(pSecondsElapsed);
        for (IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) mEntityModifiers.remove(modifier);
        }
        for (Entity child : new ArrayList<>(mChildren)) child.onUpdate(pSecondsElapsed);
    }

    public void dispose() {
        // No OpenGL buffers to free.
    }
}
