// Stand-in for Minecraft's Options: camera type, hidden GUI, field of view and the keys the player holds.
package net.minecraft.client;

/**
 * Keeps these values in memory only, unlike Minecraft's Options, which loads and saves them from
 * an options file.
 */
public class Options {
	public boolean hideGui;
	private CameraType cameraType = CameraType.FIRST_PERSON;
	private final OptionInstance<Integer> fov = new OptionInstance<>(70);
	public final KeyMapping keyUp = new KeyMapping();
	public final KeyMapping keyDown = new KeyMapping();
	public final KeyMapping keyLeft = new KeyMapping();
	public final KeyMapping keyRight = new KeyMapping();
	public final KeyMapping keyJump = new KeyMapping();
	public final KeyMapping keyShift = new KeyMapping();
	public final KeyMapping keySprint = new KeyMapping();
	public final KeyMapping keyUse = new KeyMapping();
	public final KeyMapping keyDrop = new KeyMapping();

	public CameraType getCameraType() {
		return cameraType;
	}

	public void setCameraType(CameraType cameraType) {
		this.cameraType = cameraType;
	}

	public OptionInstance<Integer> fov() {
		return fov;
	}
}
