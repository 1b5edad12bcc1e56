/*
 * Pop-up banner that fades in, opens a store page when its body is tapped, and fades out when its
 * close area is tapped. Each fade is one reused AlphaModifier registered on the scene itself. The
 * overridden setAlpha pushes each alpha step to every child, and the isAnimate flag blocks all
 * touch input while a fade runs. onLoad must have run before startAnimation, which uses the sprite
 * and modifiers that onLoad creates.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.ZombieActivity;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BannerScene extends VisibleMonitoringScene {

	private final static float		ANIMATION_TIME	= 1f;

	private Sprite					bannerSprite;

	private AlphaModifier			fadeInModifier;
	private AlphaModifier			fadeOutModifier;

	private boolean					isAnimate		= false;

	// ===========================================================
	// Constructors
	// ===========================================================

	public BannerScene() {

	}

	// ===========================================================
	// Getters / Setters
	// ===========================================================

	public void startAnimation() {
		onAnimationFadeInStart();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	protected void onAnimationFadeInStart() {
		// Alpha starts at 0 so nothing flashes before the first fade step. reset() is needed
		// because the same modifier is reused and would otherwise stay finished after its first
		// run.
		isAnimate = true;
		bannerSprite.setAlpha(0);
		show();
		fadeInModifier.reset();
		this.registerEntityModifier(fadeInModifier);
	}

	/**
	 * Called from the fade-in modifier's finish hook; clearing the flag lets touches reach the
	 * buttons again.
	 */
	protected void onAnimationFadeInFinish() {
		isAnimate = false;
	}

	protected void onAnimationFadeOutStart() {
		isAnimate = true;
		fadeOutModifier.reset();
		this.registerEntityModifier(fadeOutModifier);
	}

	/**
	 * Ends with hide(), so a finished fade-out leaves the banner hidden, not just transparent.
	 */
	protected void onAnimationFadeOutFinish() {
		isAnimate = false;
		hide();
	}

	public boolean isAnimate() {
		return this.isAnimate;
	}

	@Override
	protected void onLoad() {
		fadeInModifier = new AlphaModifier(ANIMATION_TIME, 0, 1) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				onAnimationFadeInFinish();
				super.onModifierFinished(pItem);
			}
		};

		fadeOutModifier = new AlphaModifier(ANIMATION_TIME, 1, 0) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				onAnimationFadeOutFinish();
				super.onModifierFinished(pItem);
			}
		};

		final ITextureRegion trBanner = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.BANNER_ID);
		bannerSprite = new Sprite(58, 35, trBanner);

		attachChild(bannerSprite);

		// This area covers the banner body, x 50..750 and y 40..440. The close area at (660, 33,
		// 80, 80) overlaps its top-right corner, so the close area is registered first and takes
		// the touch there.
		EasyTouchShape playTouchEvent = new EasyTouchShape(50, 40, 700, 400) {
			@Override
			protected void onButtonPress() {
				Uri address = Uri.parse("market://details?id=com.brivarix.elevator_escape.android");
				Intent openlink = new Intent(Intent.ACTION_VIEW, address);
				ZombieActivity.mainActivity.startActivity(openlink);
				// Hides the banner at once, with no fade, after the store page has been opened.
				onAnimationFadeOutFinish();

				super.onButtonPress();
			}
		};

		EasyTouchShape exitTouchEvent = new EasyTouchShape(660, 33, 80, 80) {
			@Override
			protected void onButtonPress() {
				onAnimationFadeOutStart();

				super.onButtonPress();
			}
		};
		registerTouchArea(exitTouchEvent);
		registerTouchArea(playTouchEvent);
	}

	@Override
	protected void onUnload() {
		// Disposes and detaches the sprite and drops both modifiers; a later startAnimation call
		// needs onLoad to run again first.
		bannerSprite.dispose();
		bannerSprite.detachSelf();
		bannerSprite = null;

		fadeInModifier = null;
		fadeOutModifier = null;

		clearTouchAreas();
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}

	@Override
	public void setAlpha(float pAlpha) {
		// Copies each alpha step to every child, so the modifier registered on the scene also
		// fades the banner sprite from 0 to 1 or 1 to 0.
		for (int i = 0; i < this.getChildCount(); i++) {
			this.getChildByIndex(i).setAlpha(pAlpha);
		}

		super.setAlpha(pAlpha);
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// Returns false without dispatching while a fade runs, so neither touch area can fire
		// mid-animation.
		return isAnimate ? false : super.onSceneTouchEvent(pSceneTouchEvent);
	}

}
