/*
 * Runs the game on AndEngine. It sizes a camera to the display, builds a 60 FPS-limited engine and
 * loads saved data. It shows a logo scene while the main audio/game state is built in the
 * background, and switches to the main menu only after both have finished. Static fields publish
 * the activity, engine, camera and buffer manager to the rest of the game. Pause and resume mute
 * the audio and freeze the main state. Ad and unlock hooks do nothing here and are overridden by a
 * subclass, and finish() saves the settings and then ends the process.
 */
package com.brivarix.zombies_on_a_plane;

import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import com.brivarix.zombies_on_a_plane.game.audio.MainStateAudio;
import com.brivarix.zombies_on_a_plane.game.graphics.ContextSaver;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.DebugInfo;
import com.brivarix.zombies_on_a_plane.game.graphics.scene.LogoScene;
import com.brivarix.zombies_on_a_plane.util.Data;
import com.brivarix.zombies_on_a_plane.util.Display;
import com.brivarix.zombies_on_a_plane.util.savedata.DataHelper;
import com.brivarix.zombies_on_a_plane.util.savedata.MainSaveData;
import com.brivarix.zombies_on_a_plane.util.thread.AsyncTaskLoader;
import com.brivarix.zombies_on_a_plane.util.thread.IAsyncCallback;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class ZombieActivity extends SimpleBaseGameActivity {

    /**
     * Debug mode registers an FPS logger and, once the menu is up, swaps the engine scene to a
     * debug overlay built around the main state.
     */
    public static final boolean IS_DEBUG = true;
    public static final boolean IS_DB_ENABLED = true;

    public static final int FPS_COUNT = 60;

    /**
     * Full-screen table layout overlaid on the render surface; it is added hidden, so other code
     * must make it visible.
     */
    public static TableLayout textTableLayout;

    public static DataHelper database;

    public static ZoomCamera mCamera;
    public static Engine mEngine;
    public static VertexBufferObjectManager vertexBufferObjectManager;

    public static int CAMERA_HEIGHT;
    public static int CAMERA_WIDTH;

    /**
     * Set in onCreateEngineOptions, which runs before onSetContentView, so loadTextLayout can
     * already use it.
     */
    public static ZombieActivity mainActivity;

    public static boolean isGameOnPause = false;
    public static boolean isBackButtonEnabled = true; // back button can be disabled

    private static LogoScene logoScene;

    private static Scene debugScene;

    // counts finished steps (logo shown, game loaded); menu starts at 2
    private int loadReady;

    public static FPSLogger fpsCounter;
    public static MainStateAudio mainState;

    /**
     * Becomes true only when the main state has loaded its menu; until then touches are ignored
     * and the back key is not forwarded.
     */
    private boolean fGameLoaded = false;

    /**
     * The ad and unlock hooks below are no-ops here, so this class never shows ads and always
     * reports itself as locked.
     */
    public void showBlockAds() {
    }

    public void hideBlockAds() {
    }

    public void displayInterstitial() {
    }

    public void unlock() {

    }

    public boolean isUnlocked() {
        return false;
    }

    /**
     * The view is built on the UI thread because Android views may only be touched there; the
     * method itself can be called from any thread.
     */
    private void loadTextLayout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                textTableLayout = new TableLayout(ZombieActivity.this);
                textTableLayout.setVerticalGravity(Gravity.BOTTOM);
                textTableLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                textTableLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                // Padding is taken from the display size stored in Data.CAMERA, so that size must
                // be filled in first, as onCreateEngineOptions does.
                textTableLayout.setPadding(Data.CAMERA.CAMERA_WIDTH / 2, Data.CAMERA.CAMERA_WIDTH / 2, Data.CAMERA.CAMERA_HEIGHT / 2, Data.CAMERA.CAMERA_HEIGHT / 2);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mainActivity.addContentView(textTableLayout, lp);
                textTableLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onSetContentView() {

        ContextSaver contextSaver = new ContextSaver();

        // The empty onResume/onPause overrides skip the surface view's own pause and resume
        // handling; pausing is done through onPauseGame/onResumeGame instead.
        mRenderSurfaceView = new RenderSurfaceView(this) {
            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {

            }
        };

        // The EGL context factory must be set before setRenderer, because GLSurfaceView rejects
        // the factory once a renderer is attached.
        mRenderSurfaceView.setEGLContextFactory(contextSaver);
        mRenderSurfaceView.setRenderer(this.getEngine(), this);

        this.setContentView(this.mRenderSurfaceView, createSurfaceViewLayoutParams());

        loadTextLayout();
    }

    @Override
    public synchronized void onResumeGame() {
        setVolumeOn();
        if (mainState != null) mainState.setIgnoreUpdate(false);
        super.onResumeGame();
    }

    @Override
    public synchronized void onPauseGame() {
        setVolumeOff();
        if (mainState != null) mainState.setIgnoreUpdate(true);
        super.onPauseGame();
    }

    public void setVolumeOn() {
        if (MainSaveData.optionVolume) {
            mEngine.getMusicManager().setMasterVolume(1);
            mEngine.getSoundManager().setMasterVolume(1);
        }
    }

    public void setVolumeOff() {
        mEngine.getSoundManager().setMasterVolume(0);
        mEngine.getMusicManager().setMasterVolume(0);
    }

    /**
     * The static mEngine hides the base-class field of the same name; copying it here is what lets
     * the static helpers such as setVolumeOn reach the engine.
     */
    @Override
    protected void onCreateResources() {
        this.mEngine = super.mEngine;
        this.vertexBufferObjectManager = this.getVertexBufferObjectManager();
    }

    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        return new LimitedFPSEngine(pEngineOptions, FPS_COUNT);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        mainActivity = this;
        // The camera size is the raw display size in pixels, so one world unit maps to one screen
        // pixel under FillResolutionPolicy.
        Display display = new Display(getWindowManager().getDefaultDisplay());
        Data.CAMERA.CAMERA_WIDTH = (int) display.getWidth();
        Data.CAMERA.CAMERA_HEIGHT = (int) display.getHeight();

        CAMERA_WIDTH = Data.CAMERA.CAMERA_WIDTH;
        CAMERA_HEIGHT = Data.CAMERA.CAMERA_HEIGHT;
        mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        EngineOptions engineOp = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), mCamera);

        engineOp.getTouchOptions().setNeedsMultiTouch(true);

        engineOp.getAudioOptions().setNeedsSound(true);
        engineOp.getAudioOptions().setNeedsMusic(true);

        engineOp.getRenderOptions().setDithering(true);

        // Saved progress and settings are loaded before the engine exists, so
        // MainSaveData.optionVolume is valid by the time audio is used.
        if (IS_DB_ENABLED) {
            updateGameDataFromDatabase();
        }

        return engineOp;
    }

    /**
     * Each call makes a new DataHelper and replaces the shared database field, which finish()
     * later uses to save settings.
     */
    public void updateGameDataFromDatabase() {
        database = new DataHelper(getBaseContext());
        MainSaveData.updateDataFromDatabase(database);
        MainSaveData.updateSettingsFromDatabase(database);
    }

    public void updateDataFromDatabase() {
        database = new DataHelper(getBaseContext());
        MainSaveData.updateDataFromDatabase(database);
    }

    public void updateSettingsFromDatabase() {
        database = new DataHelper(getBaseContext());
        MainSaveData.updateSettingsFromDatabase(database);
    }

    @Override
    protected Scene onCreateScene() {
        if (IS_DEBUG) {
            fpsCounter = new FPSLogger();
            super.mEngine.registerUpdateHandler(fpsCounter);
        }

        // Two independent events must both finish before the menu opens. For example, if the logo
        // finishes first the counter reaches 1, and when the loader completes it reaches 2 and
        // onLogoComplete runs; the order can also be the other way round.
        loadReady = 0;

        logoScene = new LogoScene() {
            @Override
            protected void onLogoCompleteShow() {
                super.onLogoCompleteShow();
                if(++ZombieActivity.this.loadReady == 2) {
                    onLogoComplete();
                }
            }
        };

        IAsyncCallback callback = new IAsyncCallback() {
            @Override
            public void workToDo() {
                // Building the main state in workToDo keeps the heavy loading off the thread that
                // is drawing the logo scene.
                mainState = new MainStateAudio() {
                    @Override
                    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
                        if(!fGameLoaded) return false;
                        return super.onSceneTouchEvent(pSceneTouchEvent);
                    }

                    @Override
                    protected void onLoadMenu() {
                        super.onLoadMenu();
                        fGameLoaded = true;
                    }
                };
                // The debug scene wraps mainState, so it can only be built after mainState exists.
                if (IS_DEBUG) debugScene = new DebugInfo(mCamera, mainState);
            }

            @Override
            public void onComplete() {
                if(++ZombieActivity.this.loadReady == 2) {
                    onLogoComplete();
                }
            }
        };

        // The async loader is started from the UI thread, as Android's AsyncTask needs.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AsyncTaskLoader().execute(callback);
            }
        });

        return logoScene;
    }

    /**
     * Needs mainState, which is created before the loader's onComplete can add the second count.
     */
    private void onLogoComplete() {
        mainState.showMainMenuScene();

        if (IS_DEBUG) {
            // In debug builds the debug scene, which contains the main state, replaces whatever
            // scene showMainMenuScene set.
            mEngine.setScene(debugScene);
        }

        if (MainSaveData.optionVolume) setVolumeOn();
        else setVolumeOff();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && isBackButtonEnabled) {
            if(fGameLoaded && mainState != null) {
                mainState.onKeyDown(keyCode, event);
                result = true;
            }            
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    public void onDestroyApp() {
        Log.d("DebugNick", "destroy");
    }

    public void testFunction() {
        Log.d("DebugNick", "test");
        finish();
    }

    /**
     * Settings are written to the database before the activity finishes, and then the process is
     * killed, so nothing runs after this call.
     */
    @Override
    public void finish() {
        Log.d("DebugNick", "finish");
        MainSaveData.updateDatabaseFromSettings(database);
        super.finish();
        Process.killProcess(Process.myPid());
    }

}
