package cat.gencat.ctti.canigo.arch.test.rule;

import cat.gencat.ctti.canigo.arch.exceptions.RepeatPolicyException;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Rule that evaluates a test method again and again by its {@link Repeat} policy. A method
 * without {@link Repeat} runs once.
 */
public class RepeatRule implements TestRule {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Statement apply(final Statement base, final Description description) {
		final Repeat repeat = description.getAnnotation(Repeat.class);
		if (repeat == null) {
			return base;
		}
		return new Statement() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void evaluate() throws Throwable {
				repeat(base, repeat);
			}
		};
	}

	/**
	 * Runs the statement by the policy.
	 *
	 * @param base
	 *            the test statement
	 * @param repeat
	 *            the policy and the most runs
	 * @throws Throwable
	 *             the throwable that fails the test, by the policy
	 */
	private static void repeat(final Statement base, final Repeat repeat) throws Throwable {
		if (repeat.times() < 1) {
			throw new RepeatPolicyException("Repeat times must be at least 1, not " + repeat.times());
		}
		Throwable first = null;
		Throwable last = null;
		for (int run = 0; run < repeat.times(); run++) {
			try {
				base.evaluate();
				last = null;
			} catch (Throwable thrown) {
				last = thrown;
				if (first == null) {
					first = thrown;
				}
			}
			if (stops(repeat.policy(), last)) {
				break;
			}
		}
		Throwable result = repeat.policy() == Repeat.Policy.UNTIL_SUCCESS ? last : first;
		if (result != null) {
			throw result;
		}
	}

	/**
	 * Tells whether a run's outcome ends the runs.
	 *
	 * @param policy
	 *            the repeat policy
	 * @param thrown
	 *            what the run threw, or null when it passed
	 * @return true when no more runs are made
	 */
	private static boolean stops(final Repeat.Policy policy, final Throwable thrown) {
		switch (policy) {
		case WHILE_SUCCESS:
			return thrown != null;
		case UNTIL_SUCCESS:
			return thrown == null;
		case UNTIL_FAILURE:
			return thrown instanceof AssertionError;
		case UNTIL_ERROR:
			return thrown != null && !(thrown instanceof AssertionError);
		default:
			return false;
		}
	}
}
