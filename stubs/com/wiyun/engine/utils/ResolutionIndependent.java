// Stand-in for the 2D engine, which no registry serves: scales art rectangles to the display's density.
package com.wiyun.engine.utils;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYRect;

public class ResolutionIndependent {
	public static WYRect resolve(WYRect rect) {
		float density = Director.getInstance().getContext().getResources().getDisplayMetrics().density;
		return WYRect.make(rect.x * density, rect.y * density, rect.width * density, rect.height * density);
	}
}
