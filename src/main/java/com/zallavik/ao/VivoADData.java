package com.zallavik.ao;

/**
 * Handed to the game's VivoReadyCback when a native ad is shown.
 */
public class VivoADData {
}
