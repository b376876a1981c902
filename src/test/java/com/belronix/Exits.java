package com.belronix;

import static org.junit.Assert.fail;

import java.security.Permission;

/** Runs code that ends in System.exit(0) and stops it there, so a test can check what came before. */
final class Exits {

	private static final class ExitCalled extends SecurityException {
	}

	static void expectExit(Runnable action) {
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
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
			fail("System.exit was not called");
		} catch (ExitCalled expected) {
			// the exit was reached
		} finally {
			System.setSecurityManager(old);
		}
	}
}
