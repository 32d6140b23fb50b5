package com.zallavik.ao;

import android.content.Context;

import com.zallavik.util.SPUtil;

/**
 * Takes the game's ad values from SPUtil into ChggManager.
 */
public class ChggTakeValueDeal {
	private static ChggTakeValueDeal instance = new ChggTakeValueDeal();

	public static ChggTakeValueDeal getInstance() {
		return instance;
	}

	public void init(Context context) {
		// With a null default, a missing key leaves the id null, while an empty manifest value
		// gives "".
		ChggManager.getInstance().vivo_ad_splashPoId = SPUtil.getValue(context, "vivo_ad_splashPoId", null);
	}
}
