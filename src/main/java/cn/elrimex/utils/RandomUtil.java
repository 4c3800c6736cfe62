/*
 * Returns uniform random ints from min to max inclusive, so min 1 and max 3 becomes nextInt(3)+1,
 * giving 1 to 3.
 */
package cn.elrimex.utils;

import java.util.Random;

public class RandomUtil {
	private static Random random = new Random(System.currentTimeMillis());
	
	public static int randomInt(int min, int max) {
		return random.nextInt(max - min + 1) + min;
	}
}
