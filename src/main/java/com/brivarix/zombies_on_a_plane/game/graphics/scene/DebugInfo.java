/*
 * Wrapper scene the engine runs after loading; it has no content of its own and sets the game
 * state as its child scene.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.scene.Scene;

/**
 * The engine's scene after loading while debugging. The game's state is its child scene, so
 * updates, drawing and touches reach it.
 */
public class DebugInfo extends Scene {

    public DebugInfo(ZoomCamera camera, MainStateAudio mainState) {
        setChildScene(mainState);
    }
}
