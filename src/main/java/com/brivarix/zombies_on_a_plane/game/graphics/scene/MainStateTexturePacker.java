/*
 * Loads the game's TexturePacker packs from assets/gfx into static fields that scenes read while
 * they load. load must therefore run before any such scene loads, or the libraries are still null.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene;

import android.content.res.AssetManager;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;

import java.io.IOException;

/**
 * The texture packs in assets/gfx. Menu region ids are in TexturePackerMenu; the level pack holds
 * the level cards (ids 0-2) and the lock (LEVEL_LOCK_ID).
 */
public class MainStateTexturePacker {

    /**
     * Follows the three card regions 0 to 2 of level.xml, one for each of MainSaveData.LEVEL_COUNT
     * levels.
     */
    public static final int LEVEL_LOCK_ID = 3;

    public static TexturePack menuTexturePack;
    public static TexturePackTextureRegionLibrary menuTextureRegionLibrary;
    public static TexturePackTextureRegionLibrary levelTextureRegionLibrary;

    public static void load(AssetManager assets) {
        menuTexturePack = loadTexturePack(assets, "menu.xml");
        menuTextureRegionLibrary = menuTexturePack.getTexturePackTextureRegionLibrary();
        levelTextureRegionLibrary = loadTexturePack(assets, "level.xml").getTexturePackTextureRegionLibrary();
    }

    public static TexturePack loadTexturePack(AssetManager assets, String name) {
        try {
            // The XML is read from gfx/ plus the name, and its image paths resolve under gfx/; a
            // read failure becomes an IllegalStateException that names the pack.
            return new TexturePackLoader(assets).loadFromAsset("gfx/" + name, "gfx/");
        } catch (IOException e) {
            throw new IllegalStateException("The texture pack " + name + " can't be loaded", e);
        }
    }
}
