/*
 * Builds the game's state by loading shared assets in a fixed order: the texture packs go into
 * MainStateTexturePacker's static libraries first, because scenes read them while they load. Then
 * come the sounds, then the inherited menu and game scenes, and last the onLoadMenu hook.
 */
package com.brivarix.zombies_on_a_plane.game.audio;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainState;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;

/**
 * The game's state with its art and sounds. It is built off the UI thread: it loads the texture
 * packs and the sounds, then the menu and game scenes, then calls onLoadMenu.
 */
public class MainStateAudio extends MainState {

    /**
     * Static so that any scene can reach it through getSoundPacker; each new state replaces it.
     */
    private static SoundPacker soundPacker;

    public MainStateAudio() {
        MainStateTexturePacker.load(ZombieActivity.mainActivity.getAssets());
        soundPacker = new SoundPacker(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity);

        mMainMenuScene.load();
        mGameScene.load();

        onLoadMenu();
    }

    public static SoundPacker getSoundPacker() {
        return soundPacker;
    }

    protected void onLoadMenu() {
    }
}
