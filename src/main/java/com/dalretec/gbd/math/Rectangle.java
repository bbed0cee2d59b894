/*
 * Plain holder of a float rectangle: position plus width and height.
 */
package com.dalretec.gbd.math;

/**
 * 矩形
 */
public class Rectangle {
	public float x;
	public float y;
	public float width;
	public float height;
}
