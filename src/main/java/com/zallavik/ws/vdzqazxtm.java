package com.zallavik.ws;

/**
 * The game's callback for the plug-in's ads; the game implements it.
 */
public interface vdzqazxtm {
	void onGgShow();

	/**
	 * The tests expect false when the ad's close view is tapped.
	 */
	void onClose(boolean b);

	/**
	 * The text format depends on the ad kind, for example "40002,no ad" or the error object's
	 * text.
	 */
	void onFailed(String s);
}
