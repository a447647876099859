/*
 * Wraps a target scene in a 3D page-turn, top push-in or bottom push-in transition. Each is built
 * by the engine's make_2 with 1 as the first argument, marked autoRelease, and then cast to
 * TransitionScene.
 */
package com.fenlafen.hamster.util;

import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.transitions.BottomPushInTransition;
import com.wiyun.engine.transitions.PageTurn3DTransition;
import com.wiyun.engine.transitions.TopPushInTransition;
import com.wiyun.engine.transitions.TransitionScene;

public class TransitionUtil {

	public static TransitionScene get3DTransition(Scene scene)
	{
		return (TransitionScene) PageTurn3DTransition.make_2(1, scene).autoRelease();
	}
        
        /**
         * Built the same way as the 3D transition, using only the top push-in class.
         */
        public static TransitionScene getTopTransition(Scene scene)
	{
            return (TransitionScene) TopPushInTransition.make_2(1,scene).autoRelease();
	}
        
        public static TransitionScene getBottomTransition(Scene scene)
	{
                return (TransitionScene) BottomPushInTransition.make_2(1, scene).autoRelease();
	}

}
