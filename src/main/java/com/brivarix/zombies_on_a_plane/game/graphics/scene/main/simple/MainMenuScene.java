/*
 * Main menu that builds the background, logo, buttons, settings panel, level select and pop-up
 * scenes and wires their callbacks together. Each show first rebuilds the save database. It then
 * either plays the logo animation, which reveals the buttons and settings, or jumps straight to
 * level select with a fade-in. Touches are accepted only after an animation ends and go to the
 * top-most visible pop-up. Picking a level fades out, then switches the root state to the game
 * scene.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.util.Log;
import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.texture.SpriteBatch;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.AdHelper;
import com.brivarix.zombies_on_a_plane.util.LocationHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.DataHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

@SuppressWarnings("unused")
public class MainMenuScene extends VisibleMonitoringScene {

	private SpriteBatch			menuBackgroundSpriteBatch;

	private MenuInterface		menuInterface;
	private MenuLogo			menuLogo;

	private ResetScene			resetScene;
	private RateScene			rateScene;
	private HelpScene			helpScene;
	private SettingsScene		settingsScene;

	private LevelSelectScene	levelSelectScene;

	private boolean				isAllowMenuTouchable;

	private FadeInOutScene		fadeOutScene;

	/**
	 * indexLevel is the level picked in level select, kept for the fade-out callback. The other
	 * two fields make the next onShow open level select scrolled to a given index.
	 */
	private int					indexLevel;
	private boolean				isStartOnLevelSelect;
	private int					indexLevelVisibleOnLevelSelect;

	// ===========================================================
	// Constructors
	// ===========================================================

	public MainMenuScene() {
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	// ===========================================================
	// Getters / Setters
	// ===========================================================

	public void startOnLevelSelect(int indexLevel) {
		// Takes effect on the next onShow, which reads the flag once and clears it.
		this.isStartOnLevelSelect = true;
		this.indexLevelVisibleOnLevelSelect = indexLevel;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	/**
	 * Пересоздаёт БД, сохраняя открытые уровни
	 * */
	private void prepareDatabase() {
		// Only lvl_open_1 to lvl_open_3 are read before the delete and written back after it, on
		// top of the settings values added by updateDatabaseFromSettings. The activity then
		// reloads its game data from the fresh database.
		boolean[] lvlOpenArray = new boolean[3];

		Log.d("DebugDev", "=================");

		for (int i = 0; i < 3; i++) {
			lvlOpenArray[i] = ZombieActivity.database.isEvent("lvl_open_" + (i + 1));

			Log.d("DebugDev", "LVL" + (i + 1) + " = " + lvlOpenArray[i]);
		}

		ZombieActivity.database.deleteDatabase();
		ZombieActivity.database = new DataHelper(ZombieActivity.mainActivity.getBaseContext());

		MainSaveData.updateDatabaseFromSettings(ZombieActivity.database);

		for (int i = 0; i < 3; i++) {
			ZombieActivity.database.setEvent("lvl_open_" + (i + 1), lvlOpenArray[i]);

			Log.d("DebugDev", "LVL_" + (i + 1) + " = " + lvlOpenArray[i]);
		}

		ZombieActivity.mainActivity.updateGameDataFromDatabase();
	}

	@Override
	protected void onShow() {
		prepareDatabase();

		// Menu touches stay off until the logo, buttons, settings or fade-in finish animating and
		// set the flag back to true.
		isAllowMenuTouchable = false;
		AdHelper.getInstance().offAd();
		AdHelper.getInstance().hideAd();

		if (!isStartOnLevelSelect) {
			menuLogo.show();
			menuLogo.animate();
		} else {
			isStartOnLevelSelect = false;

			menuLogo.hide();
			menuInterface.show();
			settingsScene.show();

			levelSelectScene.show();
			// Level select is scrolled to the requested level, and its open states are refreshed
			// from the database just rebuilt above.
			levelSelectScene.getLevelMovementScene().changePositionToLevel(indexLevelVisibleOnLevelSelect);

			levelSelectScene.getLevelMovementScene().updateLevelOpen();

			fadeOutScene.show();
			fadeOutScene.startAnimateIn();
		}

		super.onShow();
	}

	@Override
	protected void onHide() {
		isAllowMenuTouchable = false;
		super.onHide();
	}

	@Override
	protected void onLoad() {
		// Resetting the counter makes onManagedUpdate skip the first frame after each load.
		managerUpdateValue = 0;

		final ITextureRegion trBackground = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.BACKGROUND_ID);
		// A batch with capacity 1 that draws the full background region once at (0, 0), with white
		// color and full alpha.
		menuBackgroundSpriteBatch = new SpriteBatch(MainStateTexturePacker.menuTexturePack.getTexture(), 1);
		menuBackgroundSpriteBatch.draw(trBackground, 0, 0, trBackground.getWidth(), trBackground.getHeight(), 1, 1, 1, 1);
		menuBackgroundSpriteBatch.submit();

		menuInterface = new MenuInterface() {
			@Override
			protected void onAnimateEnd() {
				isAllowMenuTouchable = true;

				super.onAnimateEnd();
			}

			@Override
			protected void onPlayButtonPress() {
				levelSelectScene.show();

				super.onPlayButtonPress();
			}

			@Override
			protected void onResetButtonPress() {
				resetScene.show();

				super.onResetButtonPress();
			}
		};
		menuInterface.load();

		resetScene = new ResetScene() {
			@Override
			protected void onResetData() {
				super.onResetData();
				// After the base reset, prepareDatabase rebuilds the database so the level list
				// can be refreshed from it.
				prepareDatabase();
				
				levelSelectScene.getLevelMovementScene().updateLevelOpen();
			}
		};
		resetScene.load();

		rateScene = new RateScene();
		rateScene.load();

		helpScene = new HelpScene();
		helpScene.load();

		settingsScene = new SettingsScene() {
			@Override
			protected void onAnimationEnd() {
				isAllowMenuTouchable = true;

				super.onAnimationEnd();
			}

			@Override
			protected void onHelpButtonPress() {
				helpScene.show();

				super.onHelpButtonPress();
			}
		};
		settingsScene.load();

		menuLogo = new MenuLogo() {
			@Override
			protected void onAnimateEnd() {
				super.onAnimateEnd();

				// Both panels start at alpha 0, so they stay invisible until their own animations
				// run; starting those animations is posted to the update thread.
				menuInterface.setAlpha(0);
				menuInterface.show();
				settingsScene.setAlpha(0);
				settingsScene.show();

				ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						menuInterface.startAnimate();
						settingsScene.startAnimate();
					}
				});
			}
		};
		menuLogo.load();

		levelSelectScene = new LevelSelectScene() {
			@Override
			protected void onStartGame(int index) {
				// The chosen index is stored so the fade-out callback, which runs later, knows
				// which level to start.
				indexLevel = index;

				fadeOutScene.show();
				fadeOutScene.startAnimateOut();
			}
		};
		levelSelectScene.load();

		fadeOutScene = new FadeInOutScene() {
			@Override
			protected void onAnimateInEnd() {
				// A finished fade-in re-enables touches and hides the fade scene, which blocks all
				// menu input while it is shown.
				isAllowMenuTouchable = true;
				hide();
			}

			@Override
			protected void onAnimateOutEnd() {
				ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// Sets the game scene's start location from the picked level before
						// switching; both steps run on the update thread.
						ZombieActivity.mainState.mGameScene.setLevelStart(LocationHelper.getStartLocationFromLevelIndex(indexLevel));
						
						ZombieActivity.mainState.showGameScene();
					}
				});
			}
		};
		fadeOutScene.load();

		// Children are drawn in attach order, so the background is below everything and the fade
		// scene is on top of everything.
		attachChild(menuBackgroundSpriteBatch);
		attachChild(settingsScene);
		attachChild(menuInterface);
		attachChild(resetScene);
		attachChild(rateScene);
		attachChild(helpScene);
		attachChild(menuLogo);
		attachChild(levelSelectScene);
		attachChild(fadeOutScene);
	}

	@Override
	protected void onUnload() {
		menuBackgroundSpriteBatch.detachSelf();
		menuBackgroundSpriteBatch.dispose();
		menuBackgroundSpriteBatch = null;

		menuInterface.detachSelf();
		menuInterface.unload();
		menuInterface = null;

		settingsScene.detachSelf();
		settingsScene.unload();
		settingsScene = null;

		menuLogo.detachSelf();
		menuLogo.unload();
		menuLogo = null;

		resetScene.detachSelf();
		resetScene.unload();
		resetScene = null;

		rateScene.detachSelf();
		rateScene.unload();
		rateScene = null;

		helpScene.detachSelf();
		helpScene.unload();
		helpScene = null;

		levelSelectScene.detachSelf();
		levelSelectScene.unload();
		levelSelectScene = null;

		fadeOutScene.detachSelf();
		fadeOutScene.unload();
		fadeOutScene = null;

		ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				clearUpdateHandlers();
				clearTouchAreas();
			}
		});
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (isAllowMenuTouchable && (fadeOutScene == null || !fadeOutScene.isShow())) {
			// Only one target gets the event. Level select, reset, rate and help are checked in
			// that order, and only when none is showing do the menu buttons and settings both get
			// it.
			if (levelSelectScene.isShow()) {
				levelSelectScene.onSceneTouchEvent(pSceneTouchEvent);
			}
			else if (resetScene.isShow()) {
				resetScene.onSceneTouchEvent(pSceneTouchEvent);
			}
			else if (rateScene.isShow()) {
				rateScene.onSceneTouchEvent(pSceneTouchEvent);
			}
			else if (helpScene.isShow()) {
				helpScene.onSceneTouchEvent(pSceneTouchEvent);
			}
			else {
				if (menuInterface.isShow()) menuInterface.onSceneTouchEvent(pSceneTouchEvent);
				if (settingsScene.isShow()) settingsScene.onSceneTouchEvent(pSceneTouchEvent);
			}
		}

		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		// Any key opens the rate scene unless it or the reset scene is already showing; the key
		// code is not checked.
		if (!resetScene.isShow() && !rateScene.isShow()) {
			rateScene.show();
		}
	}

	private int	managerUpdateValue;

	// the first update after load is skipped
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The counter only ever goes from 0 to 1, so after that first skipped frame every update
		// reaches the base class.
		if (managerUpdateValue == 0) {
			managerUpdateValue++;
			return;
		}

		super.onManagedUpdate(pSecondsElapsed);
	}

}
