/*
 * Subclass of AndEngine's Sprite that always uses ZombieActivity's shared
 * vertexBufferObjectManager, so callers give only a position and a texture region.
 */
package com.brivarix.zombies_on_a_plane.game.engine.sprite;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A sprite on the game's vertex buffer object manager.
 */
public class Sprite extends org.andengine.entity.sprite.Sprite {

    public Sprite(float x, float y, ITextureRegion textureRegion) {
        super(x, y, textureRegion, ZombieActivity.vertexBufferObjectManager);
    }
}
