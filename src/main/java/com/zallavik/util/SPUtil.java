package com.zallavik.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the game's values, which ship in the app's manifest as application <meta-data>.
 */
public class SPUtil {

	public static String getValue(Context context, String key, String defValue) {
		try {
			// The meta-data is read on every call, and nothing is cached.
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (metaData != null && metaData.containsKey(key)) {
				// String.valueOf turns a numeric meta-data value into its text, so 123 becomes
				// "123".
				return String.valueOf(metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Also returned when the package can't be found or there is no meta-data.
		return defValue;
	}
}
