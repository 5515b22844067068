package cat.gencat.ctti.canigo.arch.test.rule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Repeats a test method by a policy, through {@link RepeatRule}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Repeat {

	/**
	 * When the runs stop and how the test ends.
	 *
	 * @return the repeat policy
	 */
	Policy policy();

	/**
	 * Most runs of the test, at least 1.
	 *
	 * @return the number of runs
	 */
	int times();

	/**
	 * Repeat policies. A failure is an {@link AssertionError}; an error is any other throwable.
	 */
	enum Policy {
		/** Runs while each run passes; the first throwable stops the runs and fails the test. */
		WHILE_SUCCESS,
		/** Runs until a run passes; when none does, the test fails with the last throwable. */
		UNTIL_SUCCESS,
		/** Runs until a run fails; the test fails with the first throwable seen. */
		UNTIL_FAILURE,
		/** Runs until a run throws an error; the test fails with the first throwable seen. */
		UNTIL_ERROR,
		/** Runs every time; the test fails with the first throwable seen. */
		LOOP
	}
}
