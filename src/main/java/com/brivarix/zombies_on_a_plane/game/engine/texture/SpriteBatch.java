/*
 * Subclass of AndEngine's SpriteBatch bound to ZombieActivity's shared vertexBufferObjectManager,
 * so callers give only a texture and a capacity.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture;

import com.brivarix.zombies_on_a_plane.ZombieActivity;

import org.andengine.opengl.texture.ITexture;

/**
 * A sprite batch on the game's vertex buffer object manager.
 */
public class SpriteBatch extends org.andengine.entity.sprite.batch.SpriteBatch {

    public SpriteBatch(ITexture texture, int capacity) {
        super(texture, capacity, ZombieActivity.vertexBufferObjectManager);
    }
}
