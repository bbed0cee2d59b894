package com.dalretec.gbd.math;

/**
 * Stand-in for the renderer's vector: it only keeps its three values.
 */
public class Vector3 {
	public float x, y, z;

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}
}
