package cat.gencat.ctti.canigo.arch.test.rule;

import cat.gencat.ctti.canigo.arch.exceptions.RepeatPolicyException;
import cat.gencat.ctti.canigo.arch.test.BaseTest;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/**
 * @see RepeatRule
 */
public class RepeatRuleTest {

	/**
	 * Test class whose methods fail (F), throw an error (E) or pass (P) on each run by a script.
	 */
	public static class Fixture extends BaseTest {

		/**
		 * Runs made since the last reset.
		 */
		static int runs;

		/**
		 * Makes one run by the script; runs past its end pass.
		 *
		 * @param script
		 *            the outcome of each run
		 */
		private static void run(final String script) {
			int run = ++runs;
			char outcome = run <= script.length() ? script.charAt(run - 1) : 'P';
			if (outcome == 'F') {
				throw new AssertionError("run " + run);
			}
			if (outcome == 'E') {
				throw new IllegalStateException("run " + run);
			}
		}

		/** Fails once, without {@link Repeat}. */
		@Test
		public void plain() {
			run("F");
		}

		/** Stops at the first failure. */
		@Test
		@Repeat(policy = Repeat.Policy.WHILE_SUCCESS, times = 5)
		public void whileSuccess() {
			run("PPF");
		}

		/** Passes on the third run. */
		@Test
		@Repeat(policy = Repeat.Policy.UNTIL_SUCCESS, times = 5)
		public void untilSuccess() {
			run("EF");
		}

		/** Never passes. */
		@Test
		@Repeat(policy = Repeat.Policy.UNTIL_SUCCESS, times = 2)
		public void untilSuccessNever() {
			run("FE");
		}

		/** Goes on past an error, stops at a failure. */
		@Test
		@Repeat(policy = Repeat.Policy.UNTIL_FAILURE, times = 5)
		public void untilFailure() {
			run("EPF");
		}

		/** Goes on past a failure, stops at an error. */
		@Test
		@Repeat(policy = Repeat.Policy.UNTIL_ERROR, times = 5)
		public void untilError() {
			run("FPE");
		}

		/** Makes every run. */
		@Test
		@Repeat(policy = Repeat.Policy.LOOP, times = 4)
		public void loop() {
			run("PFE");
		}

		/** Asks for no run. */
		@Test
		@Repeat(policy = Repeat.Policy.LOOP, times = 0)
		public void noTimes() {
			run("");
		}
	}

	/**
	 * When a fixture method runs under its policy then its runs and its outcome follow it.
	 */
	@Test
	public void whenRepeatThenRunsAndOutcomeFollowPolicy() {
		assertRuns("plain", 1, AssertionError.class, "run 1");
		assertRuns("whileSuccess", 3, AssertionError.class, "run 3");
		assertRuns("untilSuccess", 3, null, null);
		assertRuns("untilSuccessNever", 2, IllegalStateException.class, "run 2");
		assertRuns("untilFailure", 3, IllegalStateException.class, "run 1");
		assertRuns("untilError", 3, AssertionError.class, "run 1");
		assertRuns("loop", 4, AssertionError.class, "run 2");
		assertRuns("noTimes", 0, RepeatPolicyException.class, "Repeat times must be at least 1, not 0");
	}

	/**
	 * Runs a fixture method and checks its runs and its outcome.
	 *
	 * @param method
	 *            the fixture method
	 * @param runs
	 *            the runs expected
	 * @param failure
	 *            the class of the throwable that fails the test, or null when it passes
	 * @param message
	 *            the message of that throwable
	 */
	private static void assertRuns(final String method, final int runs,
			final Class<? extends Throwable> failure, final String message) {
		Fixture.runs = 0;
		Result result = new JUnitCore().run(Request.method(Fixture.class, method));
		Assert.assertEquals(method, runs, Fixture.runs);
		Assert.assertEquals(method, failure == null, result.wasSuccessful());
		if (failure != null) {
			Throwable thrown = result.getFailures().get(0).getException();
			Assert.assertEquals(method, failure, thrown.getClass());
			Assert.assertEquals(method, message, thrown.getMessage());
		}
	}
}
