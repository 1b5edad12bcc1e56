/*
 * Level select with a LevelMovementScene row of cards, one screen width apart, that slides so one
 * card is in view, and a close box that hides the scene. Touches go first to registered touch
 * areas. The rest are read as a horizontal swipe, measured from down to up, or as a tap on the
 * card in view, which calls onStartGame with its 0-based index.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.IncreaseSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Level cards in a row, one in view. A swipe moves by one level, a tap on the card in view starts
 * its level if it is open, and the close box hides the scene. Level 1 is always open; the others
 * open with their saved lvl_open_N flag.
 */
public class LevelSelectScene extends VisibleMonitoringScene {

	/**
	 * One card per 800-pixel screen, so shifting the row by this amount moves one level.
	 */
	private static final float	LEVEL_SPACING	= 800f;
	/**
	 * Horizontal travel of this or less, in either direction, counts as a tap.
	 */
	private static final float	SWIPE_DISTANCE	= 100f;

	private LevelMovementScene	levelMovementScene;
	private IncreaseSprite		spCloseBox;

	private float				touchDownX;

	public LevelSelectScene() {
		// Binding sends the rest of a gesture to the touch area that took its down event, so the
		// close box still sees its own up when the finger ends off its bounds.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	public LevelMovementScene getLevelMovementScene() {
		return levelMovementScene;
	}

	protected void onStartGame(int index) {
	}

	@Override
	protected void onShow() {
		// Lock icons are refreshed on every show, so a level opened since the last visit appears
		// unlocked.
		levelMovementScene.updateLevelOpen();

		super.onShow();
	}

	@Override
	protected void onLoad() {
		levelMovementScene = new LevelMovementScene();
		attachChild(levelMovementScene);

		spCloseBox = new IncreaseSprite(704, 14, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.CLOSE_BOX_ID)) {
			@Override
			protected void onButtonPress() {
				// Plays sound id 4, then hides this scene.
				MainStateAudio.getSoundPacker().play(4);
				LevelSelectScene.this.hide();

				super.onButtonPress();
			}
		};
		attachChild(spCloseBox);
		registerTouchArea(spCloseBox);
	}

	@Override
	protected void onUnload() {
		levelMovementScene.detachSelf();
		levelMovementScene = null;
		spCloseBox.detachSelf();
		spCloseBox.dispose();
		spCloseBox = null;
		// Also drops the close box's touch-area registration.
		clearTouchAreas();
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// The close box first; any other touch is a swipe or a tap on the cards.
		if (super.onSceneTouchEvent(pSceneTouchEvent)) return true;

		// Only down and up are used; moves are ignored, so the row does not follow the finger.
		if (pSceneTouchEvent.isActionDown()) {
			touchDownX = pSceneTouchEvent.getX();
		} else if (pSceneTouchEvent.isActionUp()) {
			// The distance is up x minus down x: a down at 500 and an up at 350 give -150, a swipe
			// to the next level.
			levelMovementScene.onTouchUp(pSceneTouchEvent.getX() - touchDownX, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		}
		return true;
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}

	/**
	 * The row of cards; it moves so that the level in view is on the screen.
	 */
	public class LevelMovementScene extends Entity {

		private final Sprite[]	spCards	= new Sprite[MainSaveData.LEVEL_COUNT];
		private final Sprite[]	spLocks	= new Sprite[MainSaveData.LEVEL_COUNT];

		private int				levelIndex;

		LevelMovementScene() {
			final ITextureRegion trLock = MainStateTexturePacker.levelTextureRegionLibrary.get(MainStateTexturePacker.LEVEL_LOCK_ID);
			for (int i = 0; i < spCards.length; i++) {
				final ITextureRegion trCard = MainStateTexturePacker.levelTextureRegionLibrary.get(i);
				// Card i sits at i times 800 plus the centring offset; a 500-wide card 1 is at x
				// 950, y 60.
				spCards[i] = new Sprite(i * LEVEL_SPACING + (LEVEL_SPACING - trCard.getWidth()) / 2, 60f, trCard);
				// The lock is a child of its card, so its position is in card coordinates, centred
				// on the card.
				spLocks[i] = new Sprite((trCard.getWidth() - trLock.getWidth()) / 2, (trCard.getHeight() - trLock.getHeight()) / 2, trLock);
				spCards[i].attachChild(spLocks[i]);
				attachChild(spCards[i]);
			}
		}

		public void changePositionToLevel(int index) {
			// Clamped to 0 to LEVEL_COUNT minus 1: index 5 gives 2 and moves the row to x -1600,
			// and -1 gives 0.
			levelIndex = Math.max(0, Math.min(spCards.length - 1, index));
			setPosition(-levelIndex * LEVEL_SPACING, 0);
		}

		public void updateLevelOpen() {
			for (int i = 0; i < spLocks.length; i++) {
				spLocks[i].setVisible(!isLevelOpen(i));
			}
		}

		private boolean isLevelOpen(int index) {
			// Index 0 is open whatever lvl_open_1 holds.
			return index == 0 || MainSaveData.levelOpen[index];
		}

		private void onTouchUp(float distanceX, float x, float y) {
			if (distanceX < -SWIPE_DISTANCE) {
				changePositionToLevel(levelIndex + 1);
			} else if (distanceX > SWIPE_DISTANCE) {
				changePositionToLevel(levelIndex - 1);
			} else if (spCards[levelIndex].contains(x, y) && isLevelOpen(levelIndex)) {
				onStartGame(levelIndex);
			}
		}
	}

}
