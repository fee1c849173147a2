package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

/**
 * Builds the {@link Renderer} instances for a player.
 */
public interface RendererFactory {

  /**
   * Constructs and returns {@link Renderer} instances.
   *
   * @param eventHandler A handler for events.
   * @param videoRendererEventListener A listener of events that occur in video renderers.
   * @param audioRendererEventListener A listener of events that occur in audio renderers.
   * @param metadataRendererOutput An output for metadata renderers.
   * @param textRendererOutput An output for text renderers.
   * @param drmSessionManager A DRM session manager that can be passed to renderers.
   * @return The {@link Renderer} instances.
   */
  Renderer[] createRenderers(
      Handler eventHandler,
      VideoRendererEventListener videoRendererEventListener,
      AudioRendererEventListener audioRendererEventListener,
      MetadataOutput metadataRendererOutput,
      TextOutput textRendererOutput,
      DrmSessionManager drmSessionManager);
}
