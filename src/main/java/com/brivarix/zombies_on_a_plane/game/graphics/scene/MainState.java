/*
 * Root scene that holds the main menu and the game scene as children and switches between them.
 * Each show method toggles which child is visible, sets the camera, and records the choice in the
 * static SCENE_STATE. Key and touch input then goes only to the child that value names. instance
 * points at the last object built, so other code can reach it.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.ZombieAdsActivity;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.game.MainGameScene;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple.MainMenuScene;
import com.brivarix.zombies_on_a_plane.util.Data;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

@SuppressWarnings("unused")
public class MainState extends Scene {

	// ===========================================================
	// Constants
	// ===========================================================

	private final static int	MAIN_MENU_STATE				= 0;
	/**
	 * SCENE_STATE is static and starts at 0, so before any show call all input is routed to the
	 * main menu.
	 */
	private final static int	GAME_STATE					= 1;

	// ===========================================================
	// Fields
	// ===========================================================

	private static int			SCENE_STATE;

	public MainMenuScene		mMainMenuScene				= new MainMenuScene();
	public MainGameScene		mGameScene					= new MainGameScene();

	public static MainState		instance;

	// ===========================================================
	// Constructors
	// ===========================================================

	public MainState() {
		instance = this;

		attachChild(mMainMenuScene);
		attachChild(mGameScene);
	}

	// ===========================================================
	// Getters / Setters
	// ===========================================================

	public void showMainMenuScene() {
		mMainMenuScene.show();
		mGameScene.hide();

		// Resets the zoom and re-centers the camera on the middle of the screen, undoing the
		// zoomed view the game scene may have set.
		ZombieActivity.mCamera.setZoomFactor(1.0f);
		ZombieActivity.mCamera.setCenter(Data.CAMERA.CAMERA_WIDTH / 2, Data.CAMERA.CAMERA_HEIGHT / 2);

		SCENE_STATE = MAIN_MENU_STATE;
	}

	public void showTransitionMainMenuScene() {
		// The switch waits for the pre-game screen's out animation to end. It then posts
		// showMainMenuScene to the update thread, so the children are swapped there instead of
		// inside the animation callback.
		mGameScene.getPreGameScreen().startAnimationOut(new Runnable() {
			@Override
			public void run() {
				ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						MainState.this.showMainMenuScene();
					}
				});
			}
		});
	}

	public void showGameScene() {
		mMainMenuScene.hide();
		mGameScene.show();

		// The camera is zoomed to 0.8875 and centered at (400, 275) only when the activity is not
		// unlocked. Otherwise it keeps its prior setting, which is 1.0 and the screen middle if
		// showMainMenuScene ran first.
		if (!ZombieAdsActivity.mainActivity.isUnlocked()) {
			ZombieActivity.mCamera.setZoomFactor(0.8875f);
			ZombieActivity.mCamera.setCenter(800 / 2, 550 / 2);
		}

		SCENE_STATE = GAME_STATE;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public void onKeyDown(int keyCode, KeyEvent event) {
		if (SCENE_STATE == MAIN_MENU_STATE) {
			mMainMenuScene.onKeyDown(keyCode, event);
		} else if (SCENE_STATE == GAME_STATE) {
			mGameScene.onKeyDown(keyCode, event);
		}
	}

	private Scene getScene() {
		return SCENE_STATE == MAIN_MENU_STATE ? mMainMenuScene : SCENE_STATE == GAME_STATE ? mGameScene : null;
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (SCENE_STATE == MAIN_MENU_STATE) {
			mMainMenuScene.onSceneTouchEvent(pSceneTouchEvent);
		} else if (SCENE_STATE == GAME_STATE) {
			mGameScene.onSceneTouchEvent(pSceneTouchEvent);
		}

		// The active child handles the event first; the returned value comes from the base Scene
		// handling, not from the child.
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

}
