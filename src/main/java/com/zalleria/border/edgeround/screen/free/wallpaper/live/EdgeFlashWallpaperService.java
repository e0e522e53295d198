/*
 * Runs an OpenGL ES 2.0 live wallpaper whose engine drives a WallpaperRenderer from three inputs:
 * launcher page offsets, a tilt sensor and stored preferences. onCreate builds the EGL setup and
 * GLThread, pushes five stored settings into the renderer, and then listens for later changes
 * through onSharedPreferenceChanged. Visibility starts or stops a repeating animation task on the
 * renderer's executor and, outside battery saving, the tilt sensor. When battery saving is on and
 * enabled in the preferences, the sensor stays off and the offset is reset to zero. onDestroy
 * undoes the registrations and frees the picture textures before the base engine shuts down.
 */
package com.zalleria.border.edgeround.screen.free.wallpaper.live;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.PowerManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import android.util.Log;
import com.zalleria.border.edgeround.screen.free.gl.BaseConfigChooser;
import com.zalleria.border.edgeround.screen.free.gl.DefaultContextFactory;
import com.zalleria.border.edgeround.screen.free.gl.DefaultWindowSurfaceFactory;
import com.zalleria.border.edgeround.screen.free.gl.GLThread;
import com.zalleria.border.edgeround.screen.free.gl.GLWallpaperService;
import com.zalleria.border.edgeround.screen.free.gl.renderer.Picture;
import com.zalleria.border.edgeround.screen.free.gl.renderer.WallpaperRenderer;
import com.zalleria.border.edgeround.screen.free.gl.sensor.OffsetSensor;
import prefs.AppPreferences;

import java.util.concurrent.TimeUnit;

public class EdgeFlashWallpaperService extends GLWallpaperService
{
	public static final String TAG = EdgeFlashWallpaperService.class.getSimpleName();


	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new FlashEngine();
	}

	public class FlashEngine extends GLWallpaperService.GLEngine implements WallpaperRenderer.Callback,
			SharedPreferences.OnSharedPreferenceChangeListener, OffsetSensor.Listener
	{
		public WallpaperRenderer renderer;
		public OffsetSensor offsetSensor;
		public BroadcastReceiver powerSaveReceiver;
		public boolean powerEnabled = false;
		public boolean powerSaveMode = false;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			checkRenderThreadState();
			// Version 2 is used both by the config chooser and by any default context factory
			// created below, so the two agree on OpenGL ES 2.0.
			eglContextClientVersion = 2;
			BaseConfigChooser.ComponentSizeChooser configChooser =
					new BaseConfigChooser.ComponentSizeChooser(8, 8, 8, 0, 0, 0, eglContextClientVersion);
			checkRenderThreadState();
			eglConfigChooser = configChooser;

			renderer = new WallpaperRenderer(getApplicationContext(),
					this);

			// Set up the GL thread with defaults for anything not configured yet
			checkRenderThreadState();
			if (eglConfigChooser == null) {
				eglConfigChooser = new BaseConfigChooser.SimpleEGLConfigChooser(true, eglContextClientVersion);
			}
			if (eglContextFactory == null) {
				eglContextFactory = new DefaultContextFactory(eglContextClientVersion);
			}
			if (eglWindowSurfaceFactory == null) {
				eglWindowSurfaceFactory = new DefaultWindowSurfaceFactory();
			}
			glThread = new GLThread(renderer, eglConfigChooser, eglContextFactory,
					eglWindowSurfaceFactory, glWrapper);
			glThread.start();
			// In this mode frames are drawn only when requestRender is called, so every settings
			// change that alters the picture must request a render itself.
			glThread.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

			offsetSensor = new OffsetSensor(getApplicationContext(), this, 60);

			AppPreferences.getInstance(getApplicationContext())
					.preferences.registerOnSharedPreferenceChangeListener(this);

			renderer.setRange(AppPreferences.getInstance(getApplicationContext()).preferences.getInt("RANGE", 4));
			// The stored value is inverted, so a higher setting gives a shorter delay: the default
			// 4 gives 17, and 20 gives 1.
			renderer.delay = 21 - AppPreferences.getInstance(getApplicationContext()).preferences.getInt("DELAY", 4);
			renderer.setScroll(AppPreferences.getInstance(getApplicationContext()).preferences.getBoolean("SCROLL", true));
			renderer.useDefaultWallpaper = AppPreferences.getInstance(getApplicationContext()).preferences.getInt("DEFAULT_WALLPAPER", 0) == 0;
			// The flag tells the renderer to reload the picture on its next frame, and the render
			// request that follows makes sure that frame is drawn.
			renderer.wallpaperChanged = true;

			((FlashEngine) renderer.callback).glThread.requestRender();

			// powerEnabled starts false, so a stored true gets past the early return in
			// updatePowerSaveReceiver and registers the receiver.
			updatePowerSaveReceiver(AppPreferences.getInstance(getApplicationContext()).preferences.getBoolean("POWER", true));
		}

		@Override
		public void onDestroy() {
			// Tear-down runs roughly in the reverse order of onCreate, so no sensor, broadcast or
			// preference callback reaches a renderer that is being shut down.
			offsetSensor.stop();
			if (powerSaveReceiver != null) {
				unregisterReceiver(powerSaveReceiver);
				powerSaveReceiver = null;
			}
			AppPreferences.getInstance(getApplicationContext())
					.preferences.unregisterOnSharedPreferenceChangeListener(this);
			if (renderer != null) {
				// Release the textures of the current picture
				Picture picture = renderer.picture;
				if (picture != null) {
					int[] textureIds = picture.textureIds;
					if (textureIds != null) {
						GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
						Log.d(TAG, "Destroy picture");
					}
				}
				renderer.stopAnimation();
				// Shutting down the executor after stopAnimation prevents any further animation
				// tasks from being scheduled.
				renderer.executor.shutdown();
			}

			super.onDestroy();
		}

		@Override
		public void onOffsetChanged(float x, float y) {
			// The device tilt, in radians since the sensor started, is where the picture heads.
			renderer.setOffset(x, y);
		}

		@Override
		public void onOffsetsChanged(final float xOffset, float yOffset, float xOffsetStep,
									 float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			if (!isPreview()) {
				// Offsets are recorded only outside the preview. They are queued only when the
				// renderer asks for them, and the latest value is always kept in xOffset.
				final boolean queueOffsets = renderer.queueOffsets;
				renderer.xOffset = xOffset;
				if (queueOffsets) {
					renderer.offsetQueue.offer(xOffset);
				}
				// updateOffsetStep runs only when the page step changes, such as 0.25 for five
				// launcher pages, not on every scroll.
				if (renderer.xOffsetStep != xOffsetStep) {
					renderer.xOffsetStep = xOffsetStep;
					renderer.updateOffsetStep();
				}
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			// With battery saving active, the animation still runs but the tilt sensor is never
			// started.
			if (powerEnabled && powerSaveMode) {
				if (visible) {
					renderer.stopAnimation();
					// Calling stopAnimation first cancels any earlier future, so two schedules
					// never run together. The 16 ms period gives about 62 ticks per second.
					renderer.animationFuture = renderer.executor.scheduleAtFixedRate(
							renderer.animationTask, 0, 16, TimeUnit.MILLISECONDS);
				} else {
					renderer.stopAnimation();
				}
			} else {
				if (visible) {
					offsetSensor.start();
					renderer.stopAnimation();
					renderer.animationFuture = renderer.executor.scheduleAtFixedRate(
							renderer.animationTask, 0, 16, TimeUnit.MILLISECONDS);
				} else {
					offsetSensor.stop();
					renderer.stopAnimation();
				}
			}
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
			switch (key) {
				case "RANGE":
					renderer.setRange(prefs.getInt(key, 4));
					break;
				case "DELAY":
					renderer.delay = 21 - prefs.getInt(key, 4);
					break;
				case "SCROLL":
					renderer.setScroll(prefs.getBoolean(key, true));
					break;
				case "POWER":
					updatePowerSaveReceiver(prefs.getBoolean(key, true));
					break;
				case "DEFAULT_WALLPAPER":
					renderer.useDefaultWallpaper = prefs.getInt(key, 0) == 0;
					renderer.wallpaperChanged = true;
					((FlashEngine) renderer.callback).glThread.requestRender();
					break;
			}
		}

		public void updatePowerSaveReceiver(boolean enabled) {
			// Returning early when nothing changed prevents registering a second receiver or
			// unregistering one twice.
			if (powerEnabled == enabled) {
				return;
			}
			powerEnabled = enabled;
			final PowerManager powerManager = (PowerManager)getSystemService(POWER_SERVICE);
			if (powerManager != null) {
				if (powerEnabled) {
					powerSaveReceiver = new BroadcastReceiver() {

						@TargetApi(Build.VERSION_CODES.LOLLIPOP)
						@Override
						public void onReceive(Context context, Intent intent) {
							// The broadcast only reports that the mode changed, so the current
							// state is read again from PowerManager each time.
							FlashEngine.this.powerSaveMode = powerManager.isPowerSaveMode();
							if (FlashEngine.this.powerSaveMode && isVisible()) {
								offsetSensor.stop();
								renderer.setOffset(0, 0);
							} else if (!FlashEngine.this.powerSaveMode && isVisible()) {
								offsetSensor.start();
							}
						}
					};
					IntentFilter homeFilter = new IntentFilter();
					homeFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
					registerReceiver(powerSaveReceiver, homeFilter);
					// The state is read once right away, because no broadcast arrives until the
					// mode next changes.
					FlashEngine.this.powerSaveMode = powerManager.isPowerSaveMode();
					if (FlashEngine.this.powerSaveMode && isVisible()) {
						offsetSensor.stop();
						// Resetting the offset to 0, 0 recentres the picture once the tilt input
						// stops.
						renderer.setOffset(0, 0);
					}
				} else {
					// This branch runs only after an earlier call enabled the feature, so the
					// receiver is registered at this point.
					unregisterReceiver(powerSaveReceiver);
					powerSaveReceiver = null;
					FlashEngine.this.powerSaveMode = powerManager.isPowerSaveMode();
					if (FlashEngine.this.powerSaveMode && isVisible()) {
						offsetSensor.start();
					}
				}
			}
		}
	}
}
