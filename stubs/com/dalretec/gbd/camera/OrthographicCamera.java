package com.dalretec.gbd.camera;

import com.dalretec.gbd.math.Matrix4;
import com.dalretec.gbd.math.Vector3;

/**
 * Stand-in for the renderer's camera: nothing is drawn here. It keeps its viewport and
 * position, and update() puts the box that they give into the combined matrix.
 */
public class OrthographicCamera {
	public final Vector3 position = new Vector3();
	public final Matrix4 combined = new Matrix4();
	public float viewportWidth;
	public float viewportHeight;

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		updateViewport(viewportWidth, viewportHeight);
	}

	public void updateViewport(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	public void update() {
		combined.setToOrtho2D(position.x - viewportWidth / 2, position.y - viewportHeight / 2,
				viewportWidth, viewportHeight, 0, 100);
	}
}
