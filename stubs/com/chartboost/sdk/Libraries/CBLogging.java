package com.chartboost.sdk.Libraries;

/**
 * Stand-in for the Chartboost SDK's logging levels: it serves no ad and logs nothing.
 */
public class CBLogging {
	public enum Level {
		ALL
	}
}
