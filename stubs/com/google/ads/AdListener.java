package com.google.ads;

/**
 * Stand-in for the older ad SDK's listener: it serves no ad. The game only names the type.
 */
public interface AdListener {
}
