/*
 * Abstract volume contract: subclasses expose a stream, set volume and mode, and register
 * listeners that receive the controller on change.
 */
package unnamed;

public abstract class VolumeController {

	public abstract Object getStream();

	public abstract void setVolume(int vol);

	public final int getVolume() {
		throw null;
	}

	public abstract void setMode(int mode);

	public abstract void addVolumeListener(VolumeListener l);

	public abstract static class VolumeListener {
		public abstract void onVolumeChanged(VolumeController controller);
	}
}
