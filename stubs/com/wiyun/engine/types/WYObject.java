// Stand-in for the 2D engine, which no registry serves: the base of its objects. Memory is the JVM's here.
package com.wiyun.engine.types;

public class WYObject {
	public WYObject autoRelease() {
		return this;
	}

	public WYObject autoRelease(boolean release) {
		return this;
	}
}
