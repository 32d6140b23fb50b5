package com.zallavik.ao;

/**
 * Holds the game's ad values once ChggTakeValueDeal has read them.
 */
public class ChggManager {
	private static ChggManager instance = new ChggManager();
	/**
	 * Null until ChggTakeValueDeal.init runs, and it stays null when the manifest lacks the key.
	 */
	public String vivo_ad_splashPoId;

	public static ChggManager getInstance() {
		return instance;
	}
}
