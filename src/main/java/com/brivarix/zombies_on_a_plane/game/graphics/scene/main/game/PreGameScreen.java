/*
 * Pre-level screen holding one card sprite per level, with a BannerScene over them. showLevel
 * makes the chosen card the only visible one, shows the screen and starts the banner.
 * startAnimationOut fades that card, hides the screen, then runs the caller's callback; the
 * callback field doubles as the busy flag.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.game;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple.BannerScene;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * What shows when a level starts: the level's card, with the cross-promotion banner over it.
 * While the banner shows, touches go to it.
 */
public class PreGameScreen extends VisibleMonitoringScene {

	private static final float	ANIMATION_TIME	= 0.5f;

	/**
	 * Index i shows region i of the level pack.
	 */
	private final Sprite[]		spCards			= new Sprite[MainSaveData.LEVEL_COUNT];

	private BannerScene			bannerScene;

	private int					levelIndex;

	// Set while the screen fades out.
	private Runnable			onAnimationOutEnd;

	public void showLevel(int index) {
		levelIndex = index;
		for (int i = 0; i < spCards.length; i++) {
			// Alpha is reset because an earlier fade-out leaves the card at 0; an index outside 0
			// to LEVEL_COUNT minus 1 leaves every card hidden.
			spCards[i].setVisible(i == index);
			spCards[i].setAlpha(1);
		}
		show();
		bannerScene.startAnimation();
	}

	/**
	 * Fades the card out, hides the screen, then runs onEnd. A call while it fades is ignored.
	 */
	public void startAnimationOut(Runnable onEnd) {
		// A second call during the 0.5-second fade keeps the first callback and drops this one.
		if (onAnimationOutEnd != null) return;
		onAnimationOutEnd = onEnd;

		spCards[levelIndex].registerEntityModifier(new AlphaModifier(ANIMATION_TIME, 1, 0) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				hide();
				Runnable onEnd = onAnimationOutEnd;
				// Cleared before running, so onEnd may start another fade-out.
				onAnimationOutEnd = null;
				onEnd.run();
			}
		});
	}

	@Override
	protected void onLoad() {
		for (int i = 0; i < spCards.length; i++) {
			final ITextureRegion trCard = MainStateTexturePacker.levelTextureRegionLibrary.get(i);
			// Centred in an 800 by 480 area: a 600 by 300 card sits at (100, 90).
			spCards[i] = new Sprite((800 - trCard.getWidth()) / 2, (480 - trCard.getHeight()) / 2, trCard);
			attachChild(spCards[i]);
		}

		bannerScene = new BannerScene();
		bannerScene.load();
		// Attached after the cards, so it draws over them.
		attachChild(bannerScene);
	}

	@Override
	protected void onUnload() {
		bannerScene.detachSelf();
		bannerScene.unload();
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (bannerScene.isShow()) {
			bannerScene.onSceneTouchEvent(pSceneTouchEvent);
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
	}
}
