/*
 * Full-screen black rectangle whose alpha is animated over 0.5 seconds. startAnimateOut darkens it
 * from 0 to 1 and ends in onAnimateOutEnd; startAnimateIn clears it from 1 to 0 and ends in
 * onAnimateInEnd. load must have run first, since the rectangle is created there.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;

/**
 * A black screen that fades in over everything (startAnimateOut) or fades away (startAnimateIn),
 * then calls the matching hook.
 */
public class FadeInOutScene extends VisibleMonitoringScene {

    private static final float ANIMATION_TIME = 0.5f;

    private Rectangle rectangle;

    public void startAnimateOut() {
        fade(0, 1);
    }

    public void startAnimateIn() {
        fade(1, 0);
    }

    private void fade(float fromAlpha, final float toAlpha) {
        rectangle.registerEntityModifier(new AlphaModifier(ANIMATION_TIME, fromAlpha, toAlpha) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                // Only the target alpha tells the two directions apart: a target of exactly 1 is
                // the fade-out.
                if (toAlpha == 1) onAnimateOutEnd();
                else onAnimateInEnd();
                // The hook runs before the modifier's own finish handling.
                super.onModifierFinished(pItem);
            }
        });
    }

    protected void onAnimateOutEnd() {
    }

    protected void onAnimateInEnd() {
    }

    @Override
    protected void onLoad() {
        // Covers the whole 800 by 480 area.
        rectangle = new Rectangle(0, 0, 800, 480, ZombieActivity.vertexBufferObjectManager);
        rectangle.setColor(0, 0, 0);
        attachChild(rectangle);
    }

    @Override
    protected void onUnload() {
        rectangle.detachSelf();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }
}
