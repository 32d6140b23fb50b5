/*
 * Callback interface that hands a VivoADData to doCallBack.
 */
package com.zallavik.ao;

public interface VivoReadyCback {
	void doCallBack(VivoADData vivoADData);
}
