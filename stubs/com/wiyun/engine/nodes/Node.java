// Stand-in for the 2D engine, which no registry serves: a node of the scene tree. Children are drawn in z-order;
// a node with a relative anchor (sprites, labels) is placed by its anchor point, the others by their origin.
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYObject;

import java.util.ArrayList;
import java.util.List;

public class Node extends WYObject {
	final List<Node> children = new ArrayList<Node>();
	private final List<Action> actions = new ArrayList<Action>();
	private Node parent;
	private float x, y, anchorX = 0.5f, anchorY = 0.5f, scale = 1;
	float width, height;
	boolean relativeAnchor = true;
	private int zOrder, alpha = 255;
	private boolean visible = true;
	INodeVirtualMethods virtualMethods;

	public void addChild(Node child) {
		child.parent = this;
		children.add(child);
	}

	public void removeChild(Node child, boolean cleanup) {
		children.remove(child);
		if (cleanup) {
			child.stopAllActions();
		}
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setZOrder(int zOrder) {
		this.zOrder = zOrder;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public int getAlpha() {
		return alpha;
	}

	public void setJavaVirtualMethods(INodeVirtualMethods methods) {
		virtualMethods = methods;
	}

	public void runAction(Action action) {
		actions.add(action);
		action.start(this);
	}

	public void stopAction(int tag) {
		for (Action action : new ArrayList<Action>(actions)) {
			if (action.getTag() == tag) {
				actions.remove(action);
				action.end();
			}
		}
	}

	public void stopAllActions() {
		for (Action action : new ArrayList<Action>(actions)) {
			actions.remove(action);
			action.end();
		}
	}

	/** Advances this node's actions and those below it by the seconds elapsed. */
	void tick(float delta) {
		for (Action action : new ArrayList<Action>(actions)) {
			if (actions.contains(action) && action.step(delta)) {
				actions.remove(action);
				action.end();
			}
		}
		for (Node child : new ArrayList<Node>(children)) {
			child.tick(delta);
		}
	}

	/** The window coordinates of a point given in this node's own coordinates. */
	float[] toWindow(float localX, float localY) {
		float px = x + scale * (localX - (relativeAnchor ? anchorX * width : 0));
		float py = y + scale * (localY - (relativeAnchor ? anchorY * height : 0));
		return parent == null ? new float[] { px, py } : parent.toWindow(px, py);
	}

	/** The renderer's stand-in: a line for what this node shows, at its position in window coordinates. */
	void draw(StringBuilder screen) {
	}

	void line(StringBuilder screen, String kind, String what) {
		float[] at = parent.toWindow(x, y);
		screen.append(kind).append(' ').append(what).append(" at ").append(Math.round(at[0])).append(',')
				.append(Math.round(at[1])).append('\n');
	}

	void visit(StringBuilder screen) {
		if (!visible || alpha == 0) {
			return;
		}
		draw(screen);
		List<Node> sorted = new ArrayList<Node>(children);
		sorted.sort((a, b) -> Integer.compare(a.zOrder, b.zOrder));
		for (Node child : sorted) {
			child.visit(screen);
		}
	}
}
