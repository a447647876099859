// Stand-in for the 2D engine, which no registry serves: a method of a target named by a string such as
// "minusTime(float)" or "playGame", called by reflection.
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final Method method;

	public TargetSelector(Object target, String selector, Object[] args) {
		this.target = target;
		int open = selector.indexOf('(');
		String name = open < 0 ? selector : selector.substring(0, open);
		boolean takesDelta = open >= 0 && selector.substring(open + 1, selector.indexOf(')')).trim().equals("float");
		try {
			method = target.getClass().getMethod(name, takesDelta ? new Class<?>[] { float.class } : new Class<?>[0]);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(selector, e);
		}
	}

	/** Calls the method, handing it the seconds elapsed where it takes a float. */
	public void invoke(float delta) {
		try {
			method.invoke(target, method.getParameterCount() == 1 ? new Object[] { delta } : new Object[0]);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
