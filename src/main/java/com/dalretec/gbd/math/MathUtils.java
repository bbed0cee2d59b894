/*
 * A single shared Random instance for engine code that needs random numbers.
 */
package com.dalretec.gbd.math;

import java.util.Random;

/**
 * 引擎共用的随机数
 */
public class MathUtils {
	public static final Random random = new Random();
}
