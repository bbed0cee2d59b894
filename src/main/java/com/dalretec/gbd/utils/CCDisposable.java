/*
 * Implementers release their resources in dispose; the callers decide when it runs.
 */
package com.dalretec.gbd.utils;

/**
 * 需要释放资源的模块
 */
public interface CCDisposable {
	public void dispose();
}
