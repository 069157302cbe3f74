/*
 * Builds the camera screen's state when the view model is created. It fetches the shared engine,
 * reads the optional camera input from the saved state, and builds a preview use case sized from
 * the settings' preview size. It then wires one recorder-backed output provider into both the
 * camera controller and the recording controller. The engine is stopped again in onCleared. The
 * three index fields start at -1.
 */
package app.camera;

import usecase.ConfigBuilder;
import usecase.PreviewUseCase;

import cameraconfig.MutableOptions;
import cameraconfig.OptionKey;
import cameraconfig.OptionsBundle;

import resolution.ResolutionSelector;
import resolution.ResolutionSize;
import resolution.ResolutionStrategy;

import app.scene.assets.EngineInstance;

import capture.CameraPreviewSize;
import capture.CameraSettings;
import capture.CameraSnapshot;

import app.tasks.CameraSelector;
import app.tasks.OutputProvider;
import app.tasks.Recorder;

import output.OutputConfig;

import quality.QualityOption;

import app.camera.ui2.CameraController;

import recording.RecordingController;

import kotlinx.coroutines.CoroutineScope;

import recording.RecorderHolder;

import app.sdk.helpers.SdkUtils;

import androidx.camera.core.Preview;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import android.util.Size;
import android.util.SizeF;

import org.jetbrains.annotations.NotNull;

public final class CameraViewModel extends ViewModel {

  @Override
  public final void onCleared() {
        // Runs when the ViewModel is cleared and ends the engine that the constructor fetched and
        // switched to rendering.
        camera.stopEngine();
    }
  @NotNull
   public final EngineInstance camera;
   public final CameraPreviewSize cameraSettings;
   public final CameraSettings cameraState;
   public final PreviewUseCase preview;
   public final CameraController controller;
   @NotNull
   public final RecordingController recordingController;
   /**
    * All three indices are set to -1 at the end of the constructor, so -1 is their starting value.
    */
   public int selectedIndex;
   public int previousIndex;
   public int pendingIndex;
   /** Ids of the camera scene's blocks: the scene block, the block named "Rect" and that block's fill (SceneLoader sets them). */
   public int sceneBlockId;
   public int rectBlockId;
   public int rectFillId;
   /** The screen's UI state (SceneResetAction shows the UI through it). */
   public final CameraUiState uiState = new CameraUiState();

   /** The scene's size and the camera's settings from the input (null without an input): cameraSettings, as the screen reads it. */
   public final CameraPreviewSize getEngineConfiguration() {
      return cameraSettings;
   }

   public CameraViewModel(@NotNull SavedStateHandle savedStateHandle) {
    super();

      EngineInstance engine = SdkUtils.getOrCreateEngine("ly.img.camera");
      engine.checkMainThread();
      engine.rendering = true;
      this.camera = engine;
      CameraSnapshot input = savedStateHandle.get("imgly_camera_input");
      this.cameraSettings = input != null ? input.getCameraSettings() : null;
      CameraSettings settings;
      // Falls back to a new default CameraSettings both when no input was saved and when the input
      // carries no settings, so cameraState is never null after this.
      if (input == null || (settings = input.getSettings()) == null) {
         settings = new CameraSettings();
      }
      this.cameraState = settings;

      Preview.Builder builder = new Preview.Builder();
      SizeF previewSize = this.cameraState.getPreviewSize();
      float width = previewSize.getWidth();
      float height = previewSize.getHeight();
      // The float preview size is truncated toward zero, e.g. 1080.7 x 1920.2 becomes a 1080 x
      // 1920 Size.
      Size size = new Size((int)width, (int)height);
      ResolutionSize resolutionSize;
      resolutionSize = new ResolutionSize(size);
      ResolutionSelector resolutionSelector;
      resolutionSelector = new ResolutionSelector(ResolutionStrategy.DEFAULT, resolutionSize, null, 0);
      // The selector goes into the builder's mutable config before build() is called, so the built
      // Preview is made with it.
      builder.getMutableConfig().put(OptionKey.RESOLUTION_SELECTOR, resolutionSelector);
      this.preview = builder.build();

      QualityOption quality = Recorder.DEFAULT_QUALITY;
      CameraSelector selector = CameraSelector.builder().build();
      Recorder recorder;
      // The same default quality is passed in both quality positions.
      recorder = new Recorder(null, selector, 0, quality, quality);
      ConfigBuilder configBuilder;
      configBuilder = new ConfigBuilder(recorder);
      // target rotation of the video output
      Integer rotation = 2;
      MutableOptions options = configBuilder.options;
      options.put(OptionKey.TARGET_ROTATION, rotation);

      OutputProvider outputProvider;
      // This single OutputProvider is handed both to the camera controller below and, through
      // RecorderHolder, to the recording controller.
      outputProvider = new OutputProvider(new OutputConfig(OptionsBundle.copyOf(options)));
      this.controller = new CameraController(this.preview, outputProvider);
      // Both values come from cameraState, so they are the defaults of CameraSettings whenever the
      // input had no settings.
      long maxDuration = this.cameraState.getMaxDurationNanos();
      boolean unlimited = this.cameraState.isUnlimited();
      // Recording work runs in the ViewModel's own coroutine scope, which androidx cancels when
      // the ViewModel is cleared.
      CoroutineScope scope = ViewModelKt.getViewModelScope(this);
      RecorderHolder recorderHolder;
      recorderHolder = new RecorderHolder(outputProvider);
      this.recordingController = RecordingController.create(maxDuration, unlimited, scope, recorderHolder);
      this.selectedIndex = -1;
      this.previousIndex = -1;
      this.pendingIndex = -1;
   }

}
