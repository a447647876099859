// Stand-in for the 2D engine, which no registry serves: moves a node through points, each reached in its own time.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

import java.util.ArrayList;
import java.util.List;

public class MoveByPath extends IntervalAction {
	private final List<float[]> points = new ArrayList<float[]>();
	private float startX, startY;

	private MoveByPath() {
		super(0);
	}

	public static MoveByPath make() {
		return new MoveByPath();
	}

	public void addPoint(float x, float y, float duration) {
		points.add(new float[] { x, y, duration });
		this.duration += duration;
	}

	@Override
	public void start(Node target) {
		startX = target.getPositionX();
		startY = target.getPositionY();
		super.start(target);
	}

	@Override
	protected void update() {
		float fromX = startX, fromY = startY, time = elapsed;
		for (float[] point : points) {
			if (time < point[2]) {
				float part = time / point[2];
				target.setPosition(fromX + (point[0] - fromX) * part, fromY + (point[1] - fromY) * part);
				return;
			}
			time -= point[2];
			fromX = point[0];
			fromY = point[1];
		}
		target.setPosition(fromX, fromY);
	}
}
