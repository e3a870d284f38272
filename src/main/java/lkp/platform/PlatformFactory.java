/*
 * Gives the platform that the programs run their actions on.
 */
package lkp.platform;

import lkp.base.Platform;

public class PlatformFactory {

	public static Platform createDefaultPlatform() {
		return new BasicPlatform();
	}
}
