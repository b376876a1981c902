/*
 * Installs a temporary security manager whose exit check throws a private exception, then runs the
 * action. The previous manager is restored in finally, even when the action throws something else.
 * All other permission checks pass, so the test code itself keeps running.
 */
package com.belronix;

import static org.junit.Assert.assertTrue;

import java.security.Permission;

/** Runs code that ends in System.exit(0) and stops it there, so a test can check what came before. */
final class Exits {

	private static final class ExitCalled extends SecurityException {
	}

	static void expectExit(Runnable action) {
		assertTrue("System.exit was not called", exits(action));
	}

	/** Runs the action and tells whether it called System.exit, which is stopped there. */
	static boolean exits(Runnable action) {
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				// The private type keeps other SecurityExceptions from being counted as an exit.
				throw new ExitCalled();
			}

			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}
		});
		try {
			action.run();
			return false;
		} catch (ExitCalled expected) {
			return true;
		} finally {
			System.setSecurityManager(old);
		}
	}
}
