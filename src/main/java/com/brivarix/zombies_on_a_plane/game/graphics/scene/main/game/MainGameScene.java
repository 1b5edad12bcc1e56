/*
 * Scene for playing a level. setLevelStart stores the level to start, and showing the scene turns
 * ads on and opens PreGameScreen on that level. Any key returns to the menu's level select, placed
 * on the same level.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.game;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.util.AdHelper;

import org.andengine.input.touch.TouchEvent;

/**
 * The game: a level starts at the location set before it shows, with its pre-game screen. Ads
 * show while it shows. A key leaves the level for the menu's level select on that level, with a
 * full-screen ad.
 */
public class MainGameScene extends VisibleMonitoringScene {

	private PreGameScreen	preGameScreen;

	/**
	 * Read in onShow and onKeyDown, so it must be set before show.
	 */
	private int				levelStart;

	public void setLevelStart(int location) {
		levelStart = location;
	}

	public PreGameScreen getPreGameScreen() {
		return preGameScreen;
	}

	@Override
	protected void onShow() {
		AdHelper.getInstance().showAd();
		preGameScreen.showLevel(levelStart);

		super.onShow();
	}

	@Override
	protected void onLoad() {
		preGameScreen = new PreGameScreen();
		preGameScreen.load();
		attachChild(preGameScreen);
	}

	@Override
	protected void onUnload() {
		preGameScreen.detachSelf();
		preGameScreen.unload();
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		AdHelper.getInstance().showInterstitial();

		// The menu is told the level before the transition starts, so it opens on that level.
		ZombieActivity.mainState.mMainMenuScene.startOnLevelSelect(levelStart);
		ZombieActivity.mainState.showTransitionMainMenuScene();
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// PreGameScreen is attached as an entity, not as a child scene, so its touches are
		// forwarded by hand here; the forwarded call's result is ignored.
		if (preGameScreen.isShow()) {
			preGameScreen.onSceneTouchEvent(pSceneTouchEvent);
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}
}
