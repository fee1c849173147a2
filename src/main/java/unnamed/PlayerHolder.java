/*
 * Keeps a PlayerView together with a tag string, but holds the view only through a weak reference,
 * so the holder does not keep the view alive.
 */
package unnamed;

import com.google.android.exoplayer2.ui.PlayerView;

import java.lang.ref.WeakReference;

/**
 * PlayerView封装类
 */
public class PlayerHolder {

    public WeakReference<PlayerView> playerRef;
    public String tag;

    public PlayerHolder(PlayerView player, String tag) {
        this.playerRef = new WeakReference<>(player);
        this.tag = tag;
    }

    public PlayerView getPlayer() {
        // Returns null when the reference field is null or the view has already been collected.
        if (playerRef == null || playerRef.get() == null) {
            return null;
        }
        return playerRef.get();
    }

    public String getTag() {
        return tag;
    }

}
