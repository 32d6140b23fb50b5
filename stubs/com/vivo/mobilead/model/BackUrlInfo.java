// Stand-in for the ad SDK (not served by any registry): only what this project calls.
package com.vivo.mobilead.model;

/**
 * Where to go back to from an ad, and its button's text; the stand-in shows no such button.
 */
public class BackUrlInfo {

    public BackUrlInfo(String backUrl, String buttonText) {
    }
}
