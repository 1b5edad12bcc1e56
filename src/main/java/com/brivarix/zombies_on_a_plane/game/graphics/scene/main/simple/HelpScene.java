/*
 * Help screen that pages through four full-size images using left and right touch areas, and
 * closes through a close-box sprite. helpPartState holds the current page, and onChangePart is the
 * one path that changes it. onChangePart rejects out-of-range pages, hides every image and shows
 * the chosen one. Each show starts again at the first page.
 */
package com.brivarix.zombies_on_a_plane.game.graphics.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.engine.monitoring.VisibleMonitoringScene;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.Sprite;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.EasyTouchShape;
import com.brivarix.zombies_on_a_plane.game.engine.sprite.button.IncreaseSprite;
import com.brivarix.zombies_on_a_plane.game.engine.texture.TexturePackerMenu;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.MainStateTexturePacker;

public class HelpScene extends VisibleMonitoringScene {

	private Sprite[]			spHelp				= new Sprite[4];

	private IncreaseSprite		spCloseBox;

	private int					helpPartState;

	// ===========================================================
	// Constructors
	// ===========================================================

	public HelpScene() {
		// Binding on down and move keeps a touch bound to the area where it began, so the page
		// arrows and close box keep receiving its later events.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	protected void onChangePart(int index) {
		// Indexes outside 0..3 are ignored, so pressing left on the first page or right on the
		// last leaves the page unchanged. For example, from page 3 a right press asks for 4 and
		// nothing happens.
		if (index < spHelp.length && index > -1) {
			helpPartState = index;

			hideAllHelpPart();
			showHelpPart(index);
		}
	}

	private void hideAllHelpPart() {
		for (int i = 0; i < spHelp.length; i++) {
			spHelp[i].setVisible(false);
			// Hidden pages also skip updates, so only the visible page is updated each frame.
			spHelp[i].setIgnoreUpdate(true);
		}
	}

	private void showHelpPart(int index) {
		spHelp[index].setVisible(true);
		spHelp[index].setIgnoreUpdate(false);
	}

	@Override
	protected void onShow() {
		onChangePart(0);

		super.onShow();
	}

	@Override
	protected void onHide() {
		super.onHide();
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onLoad() {
		spHelp[0] = new Sprite(50, 31, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_PART_1_ID));
		spHelp[1] = new Sprite(50, 31, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_PART_2_ID));
		spHelp[2] = new Sprite(50, 31, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_PART_3_ID));
		spHelp[3] = new Sprite(50, 31, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_PART_4_ID));

		for (int i = 0; i < spHelp.length; i++) {
			attachChild(spHelp[i]);
		}

		// All pages start hidden until onShow picks the first one.
		hideAllHelpPart();

		EasyTouchShape leftButton = new EasyTouchShape(354, 411, 40, 40) {
			@Override
			protected void onButtonPress() {
				MainStateAudio.getSoundPacker().play(4);
				onChangePart(helpPartState - 1);

				super.onButtonPress();
			}
		};
		EasyTouchShape rightButton = new EasyTouchShape(411, 411, 40, 40) {
			@Override
			protected void onButtonPress() {
				MainStateAudio.getSoundPacker().play(4);
				onChangePart(helpPartState + 1);

				super.onButtonPress();
			}
		};
		registerTouchArea(leftButton);
		registerTouchArea(rightButton);

		// Unlike the page arrows, which are invisible touch areas, the close box is a drawn
		// sprite; it must be both attached and registered to be seen and tapped.
		spCloseBox = new IncreaseSprite(704, 14, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.CLOSE_BOX_ID)) {
			@Override
			protected void onButtonPress() {
				MainStateAudio.getSoundPacker().play(4);
				HelpScene.this.hide();

				super.onButtonPress();
			}
		};
		attachChild(spCloseBox);
		registerTouchArea(spCloseBox);
	}

	@Override
	protected void onUnload() {
		for (int i = 0; i < spHelp.length; i++) {
			spHelp[i].detachSelf();
			spHelp[i].dispose();
			spHelp[i] = null;
		}

		spCloseBox.detachSelf();
		spCloseBox.dispose();
		spCloseBox = null;
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}

}
