package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * Builds the player's renderer list. It holds a core MediaCodec renderer each for video and audio,
 * optional extension renderers found by class name, then metadata, text and camera motion
 * renderers.
 */
public class DefaultRenderersFactory implements RendererFactory {

  public int extensionRendererMode;
  public long allowedVideoJoiningTimeMs;
  public boolean enableAudioTrackPlayback;
  public boolean enableFloatOutput;
  public MediaCodecSelector mediaCodecSelector;
  public DrmSessionManager<ExoMediaCrypto> drmSessionManager;
  public final Context context;
  /**
   * Defaults are extension mode 0 (core renderers only) and 5000 ms joining time. Both flags are
   * false, and there is no DRM session manager until one is assigned.
   */
  public DefaultRenderersFactory(Context context) {
    this.context = context;
    extensionRendererMode = 0;
    allowedVideoJoiningTimeMs = 5000L;
    mediaCodecSelector = MediaCodecSelector.DEFAULT;
  }

  /**
   * Builds the renders for playback.
   *
   * @param videoRendererEventListener An event listener for video renderers.
   * @param audioRendererEventListener An event listener for audio renderers.
   * @param textRendererOutput An output for text renderers.
   * @param metadataRendererOutput An output for metadata renderers.
   * @param mainHandler The handler to construct all renderers with.
   * @param drmSessionManager An optional DRM session manager; the factory's own is used when null.
   * @return The renderers created by this factory.
   */
  @Override
  public Renderer[] createRenderers(
      Handler mainHandler,
      VideoRendererEventListener videoRendererEventListener,
      AudioRendererEventListener audioRendererEventListener,
      MetadataOutput metadataRendererOutput,
      TextOutput textRendererOutput,
      DrmSessionManager<ExoMediaCrypto> drmSessionManager) {
    // The field may also be null, and that null is then handed to the video and audio renderers.
    if (drmSessionManager == null) {
      drmSessionManager = this.drmSessionManager;
    }

    ArrayList<Renderer> renderers = new ArrayList<>();
    // enableAudioTrackPlayback and enableFloatOutput feed both builders. Here they are
    // playClearSamplesWithoutKeys and enableDecoderFallback; below they are enableDecoder and
    // floatOutput.
    buildVideoRenderers(
        context,
        extensionRendererMode,
        mediaCodecSelector,
        drmSessionManager,
        enableAudioTrackPlayback,
        enableFloatOutput,
        mainHandler,
        videoRendererEventListener,
        allowedVideoJoiningTimeMs,
        renderers);
    // This runs after the video build. In mode 2 its extensions go just before the core audio
    // renderer, never ahead of any video renderer.
    buildAudioRenderers(
        context,
        extensionRendererMode,
        mediaCodecSelector,
        drmSessionManager,
        enableAudioTrackPlayback,
        enableFloatOutput,
        getAudioProcessors(),
        mainHandler,
        audioRendererEventListener,
        renderers);

    // mainHandler must be non-null, since its looper is read here. This call adds the
    // MetadataRenderer and buildMetadataRenderers adds the CameraMotionRenderer. The final order
    // is video, audio, metadata, text, camera motion, then misc.
    buildCameraMotionRenderers(context, metadataRendererOutput, mainHandler.getLooper(), extensionRendererMode, renderers);

    buildTextRenderers(context, textRendererOutput, mainHandler.getLooper(), extensionRendererMode, renderers);
    buildMetadataRenderers(context, extensionRendererMode, renderers);
    buildMiscRenderers(context, mainHandler, extensionRendererMode, renderers);

    // A zero-length array lets toArray allocate one of exactly the list's size.
    return renderers.toArray(new Renderer[0]);
  }

    /**
     * Builds audio renderers used by the player.
     *
     * @param context The {@link Context} associated with the player.
     * @param extensionRendererMode The extension renderer mode.
     * @param mediaCodecSelector A decoder selector.
     * @param drmSessionManager An optional drm session manager.
     * @param enableDecoder Flag passed to the core audio renderer.
     * @param floatOutput Flag passed to the core audio renderer.
     * @param audioProcessors The audio processors for the audio sink and the extension renderers.
     *     May be empty.
     * @param eventHandler A handler to use when delivering events to listeners.
     * @param eventListener An event listener.
     * @param out A list to which the built renderers should be appended.
     */
  public void buildAudioRenderers(
        Context context,
        int extensionRendererMode,
        MediaCodecSelector mediaCodecSelector,
        DrmSessionManager<ExoMediaCrypto> drmSessionManager,
        boolean enableDecoder,
        boolean floatOutput,
        AudioProcessor[] audioProcessors,
        Handler eventHandler,
        AudioRendererEventListener eventListener,
        ArrayList<Renderer> out) {
        /* Request to build the system audio renderer */
    out.add(
          new MediaCodecAudioRenderer(
          context,
          mediaCodecSelector,
          drmSessionManager,
          enableDecoder,
          floatOutput,
          eventHandler,
          eventListener,
          new DefaultAudioSink(
                  AudioCapabilities.getCapabilities(context), audioProcessors)));

    /* Nothing left to do */
    if (extensionRendererMode == 0) {
      // Mode 0 stops after the core renderer, so no extension class is even looked up.
      return;
    }

    // Mode 2 places the extension renderers before the core renderer.
    int extensionRendererIndex = out.size();
    // Any mode other than 0 and 2 appends extensions after the core renderer. Example: out is
    // [video, audio], size 2, so mode 2 gives index 1. Opus lands at 1 and FLAC at 2, giving
    // [video, opus, flac, audio].
    if (extensionRendererMode == 2) {
      extensionRendererIndex--;
    }

    // A missing class is skipped silently. Any other failure aborts the whole build with a
    // RuntimeException, including a constructor whose parameter types differ from those listed or
    // a class that is not a Renderer.
    try {
      Class<?> clazz =
              Class.forName("com.google.android.exoplayer2.ext.opus.LibopusAudioRenderer");
      Constructor<?> constructor =
              clazz.getConstructor(
                      Handler.class,
                      AudioRendererEventListener.class,
                      AudioProcessor[].class);
      Renderer renderer =
              (Renderer)
                      constructor.newInstance(eventHandler, eventListener, audioProcessors);
              // The post-increment keeps extensions in Opus, FLAC, FFmpeg order, each placed after
              // the previous one.
              out.add(extensionRendererIndex++, renderer);
              LogUtil.error("DefaultRenderersFactory", "Loaded LibopusAudioRenderer.");
    } catch (ClassNotFoundException e) {
          /* Expected if the app was built without the extension. */
    } catch (Exception e) {
        // The extension is present, but instantiation failed.
        throw new RuntimeException("Error instantiating Opus extension", e);
    }

    try {
        Class<?> clazz =
                Class.forName("com.google.android.exoplayer2.ext.flac.LibflacAudioRenderer");
        Constructor<?> constructor =
                clazz.getConstructor(
                        Handler.class,
                        AudioRendererEventListener.class,
                        AudioProcessor[].class);
        Renderer renderer =
                (Renderer)
                        constructor.newInstance(eventHandler, eventListener, audioProcessors);
        out.add(extensionRendererIndex++, renderer);
        LogUtil.error("DefaultRenderersFactory", "Loaded LibflacAudioRenderer.");
    } catch (ClassNotFoundException e) {
        /* Expected if the app was built without the extension. */
    } catch (Exception e) {
        // The extension is present, but instantiation failed.
        throw new RuntimeException("Error instantiating FLAC extension", e);
    }

    try {
        Class<?> clazz =
                Class.forName("com.google.android.exoplayer2.ext.ffmpeg.FfmpegAudioRenderer");
        Constructor<?> constructor =
                clazz.getConstructor(
                        Handler.class,
                        AudioRendererEventListener.class,
                        AudioProcessor[].class);
        Renderer renderer =
                (Renderer)
                        constructor.newInstance(eventHandler, eventListener, audioProcessors);
        out.add(extensionRendererIndex++, renderer);
        LogUtil.error("DefaultRenderersFactory", "Loaded FfmpegAudioRenderer.");
    } catch (ClassNotFoundException e) {
        /* Expected if the app was built without the extension. */
    } catch (Exception e) {
        // The extension is present, but instantiation failed.
        throw new RuntimeException("Error instantiating FFmpeg extension", e);
    }
  }

    /**
     * Builds camera motion renderers.
     *
     * @param context The {@link Context} associated with the player.
     * @param extensionRendererMode The extension renderer mode.
     * @param out A list to which the built renderers should be appended.
     */
  public void buildMetadataRenderers(
          Context context, int extensionRendererMode, ArrayList<Renderer> out) {
    // Only a CameraMotionRenderer is added; context and extensionRendererMode are ignored.
    out.add(new CameraMotionRenderer());
  }

    /**
     * Builds text renderers.
     *
     * @param context The {@link Context} associated with the player.
     * @param output An output for the renderers.
     * @param outputLooper The looper passed to the renderers together with the output.
     * @param extensionRendererMode The extension renderer mode.
     * @param out A list to which the built renderers should be appended.
     */
  public void buildTextRenderers(
      Context context,
      TextOutput output,
      Looper outputLooper,
      int extensionRendererMode,
      ArrayList<Renderer> out) {
    // outputLooper comes from mainHandler in createRenderers; context and extensionRendererMode
    // are ignored.
    out.add(new TextRenderer(output, outputLooper));
  }

    /**
     * Builds metadata renderers.
     *
     * @param context The {@link Context} associated with the player.
     * @param output An output for the renderers.
     * @param outputLooper The looper passed to the renderers together with the output.
     * @param extensionRendererMode The extension renderer mode.
     * @param out A list to which the built renderers should be appended.
     */
  public void buildCameraMotionRenderers(
          Context context, MetadataOutput output, Looper outputLooper, int extensionRendererMode, ArrayList<Renderer> out) {
    // Adds the MetadataRenderer; context and extensionRendererMode are ignored.
    out.add(new MetadataRenderer(output, outputLooper));
  }

    /**
     * Builds video renderers for use by the player.
     *
     * @param context The {@link Context} associated with the player.
     * @param extensionRendererMode The extension renderer mode.
     * @param mediaCodecSelector A decoder selector.
     * @param drmSessionManager An optional drm session manager.
     * @param playClearSamplesWithoutKeys Flag passed to the core video renderer.
     * @param enableDecoderFallback Flag passed to the core video renderer.
     * @param eventHandler A handler to use when delivering events to listeners.
     * @param eventListener An event listener.
     * @param allowedVideoJoiningTimeMs The allowed video joining time in milliseconds.
     * @param out A list to which the built renderers should be appended.
     */
  public void buildVideoRenderers(
        Context context,
        int extensionRendererMode,
        MediaCodecSelector mediaCodecSelector,
        DrmSessionManager<ExoMediaCrypto> drmSessionManager,
        boolean playClearSamplesWithoutKeys,
        boolean enableDecoderFallback,
        Handler eventHandler,
        VideoRendererEventListener eventListener,
        long allowedVideoJoiningTimeMs,
        ArrayList<Renderer> out) {
    // The trailing 50 is also passed to each video extension renderer below.
    out.add(
        new MediaCodecVideoRenderer(
            context,
            mediaCodecSelector,
            allowedVideoJoiningTimeMs,
            drmSessionManager,
            playClearSamplesWithoutKeys,
            enableDecoderFallback,
            eventHandler,
            eventListener,
            50));

    if (extensionRendererMode == 0) {
      return;
    }

    // Mode 2 places the extension renderers before the core renderer.
    int extensionRendererIndex = out.size();
    // Placement matches audio. Mode 2 targets the core video renderer's index, which is 0 when
    // called from createRenderers, so VP9 and AV1 renderers precede it. Other nonzero modes
    // append.
    if (extensionRendererMode == 2) {
      extensionRendererIndex--;
    }

    try {
      Class<?> clazz =
              Class.forName("com.google.android.exoplayer2.ext.vp9.LibvpxVideoRenderer");
      // getConstructor needs an exact public (long, Handler, VideoRendererEventListener, int)
      // signature. Otherwise NoSuchMethodException reaches the catch below and is rethrown.
      Constructor<?> constructor =
              clazz.getConstructor(
                      long.class,
                      Handler.class,
                      VideoRendererEventListener.class,
                      int.class);
      // allowedVideoJoiningTimeMs is boxed for newInstance and unboxed into the long parameter.
      Renderer renderer =
              (Renderer)
                      constructor.newInstance(
                              allowedVideoJoiningTimeMs,
                              eventHandler,
                              eventListener,
                              50);
      out.add(extensionRendererIndex++, renderer);
              LogUtil.error("DefaultRenderersFactory", "Loaded LibvpxVideoRenderer.");
    } catch (ClassNotFoundException e) {
          /* Expected if the app was built without the extension. */
    } catch (Exception e) {
        // The extension is present, but instantiation failed.
        throw new RuntimeException("Error instantiating VP9 extension", e);
    }

    try {
      Class<?> clazz =
              Class.forName("com.google.android.exoplayer2.ext.av1.Libgav1VideoRenderer");
      Constructor<?> constructor =
              clazz.getConstructor(
                      long.class,
                      Handler.class,
                      VideoRendererEventListener.class,
                      int.class);
      Renderer renderer =
              (Renderer)
                      constructor.newInstance(
                              allowedVideoJoiningTimeMs,
                              eventHandler,
                              eventListener,
                              50);
      out.add(extensionRendererIndex++, renderer);
              LogUtil.error("DefaultRenderersFactory", "Loaded Libgav1VideoRenderer.");
    } catch (ClassNotFoundException e) {
          /* Expected if the app was built without the extension. */
    } catch (Exception e) {
        // The extension is present, but instantiation failed.
        throw new RuntimeException("Error instantiating AV1 extension", e);
    }
  }

    /**
     * Returns the audio processors handed to the audio renderers. Empty by default.
     */
  public AudioProcessor[] getAudioProcessors() {
    // Each call returns a new empty array. One build shares it between the audio sink and every
    // audio extension renderer.
    return new AudioProcessor[0];
  }

    /**
     * Hook for building further renderers.
     *
     * @param context The {@link Context} associated with the player.
     * @param eventHandler The handler the other renderers were built with.
     * @param extensionRendererMode The extension renderer mode.
     * @param out A list to which the built renderers should be appended.
     */
  public void buildMiscRenderers(Context context,
          Handler eventHandler, int extensionRendererMode, ArrayList<Renderer> out) {
    // Do nothing by default.
  }
}
