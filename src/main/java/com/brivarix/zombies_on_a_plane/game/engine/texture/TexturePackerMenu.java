/*
 * Integer ids for the menu texture regions. Each id is the key passed to
 * MainStateTexturePacker.menuTextureRegionLibrary.get to fetch one region, as the menu scenes do
 * for the background, banner, help pages and close box.
 */
package com.brivarix.zombies_on_a_plane.game.engine.texture;

public interface TexturePackerMenu {

	/**
	 * The ids run from 0 to 23 with no gaps and must match the keys the region library was built
	 * with; changing one makes every caller of that id get a different region.
	 */
	public static final int ADS_TILED_ID = 0;
	public static final int BACKGROUND_ID = 1;
	public static final int BANNER_ID = 2;
	public static final int CANCEL_TILED_ID = 3;
	public static final int CLOSE_BOX_ID = 4;
	public static final int EXIT_TILED_ID = 5;
	public static final int FACEBOOK_TILED_ID = 6;
	public static final int HELP_PART_1_ID = 7;
	public static final int HELP_PART_2_ID = 8;
	public static final int HELP_PART_3_ID = 9;
	public static final int HELP_PART_4_ID = 10;
	public static final int HELP_TILED_ID = 11;
	public static final int LINE_ID = 12;
	public static final int LOGO_ID = 13;
	public static final int LOGO_LIGHT_ID = 14;
	public static final int MORE_TILED_ID = 15;
	public static final int NO_TILED_ID = 16;
	public static final int PLAY_TILED_ID = 17;
	public static final int RATE_TILED_ID = 18;
	public static final int RATE_WINDOW_ID = 19;
	public static final int RESET_TILED_ID = 20;
	public static final int RESET_WINDOW_ID = 21;
	public static final int VOLUME_TILED_ID = 22;
	public static final int YES_TILED_ID = 23;
	
}
