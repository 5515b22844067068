package cat.gencat.ctti.canigo.arch.test;

import cat.gencat.ctti.canigo.arch.test.rule.Repeat;

import org.junit.Assert;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @see BaseTest
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BaseTestTest  extends BaseTest {

	/**
	 * The Constant log.
	 */
	private static final Logger log = LoggerFactory
			.getLogger(BaseTestTest.class);

	/**
	 * JUNIT_RULE_AVAILABLE
	 */
	public static final String JUNIT_RULE_AVAILABLE = "Junit Rule available [{}]";

	/**
	 * When repeat while sucess then rule exists.
	 */
	@Test
	@Repeat(policy = Repeat.Policy.WHILE_SUCCESS, times = 2)
	public void whenRepeatWhileSucessThenRuleExists() {
		// The assertion passes the same way on every run, so this log line is the only visible
		// trace of each repetition.
		log.info(JUNIT_RULE_AVAILABLE, Repeat.Policy.WHILE_SUCCESS.name());
		// ruleChain comes from BaseTest, and this test fails if it is not set by the time the
		// method body runs.
		Assert.assertNotNull(ruleChain);
	}

	/**
	 * When repeat until sucess then rule exists.
	 */
	@Test
	@Repeat(policy = Repeat.Policy.UNTIL_SUCCESS, times = 1)
	public void whenRepeatUntilSucessThenRuleExists() {
		log.info(JUNIT_RULE_AVAILABLE, Repeat.Policy.UNTIL_SUCCESS.name());
		Assert.assertNotNull(ruleChain);
	}

	/**
	 * When repeat until failure then rule exists.
	 */
	@Test
	@Repeat(policy = Repeat.Policy.UNTIL_FAILURE, times = 3)
	public void whenRepeatUntilFailureThenRuleExists() {
		// The body never fails, so no run stops early for failing, whichever count the rule
		// applies.
		log.info(JUNIT_RULE_AVAILABLE, Repeat.Policy.UNTIL_FAILURE.name());
		Assert.assertNotNull(ruleChain);
	}

	/**
	 * When repeat until error then rule exists.
	 */
	@Test
	@Repeat(policy = Repeat.Policy.UNTIL_ERROR, times = 1)
	public void whenRepeatUntilErrorThenRuleExists() {
		log.info(JUNIT_RULE_AVAILABLE, Repeat.Policy.UNTIL_ERROR.name());
		Assert.assertNotNull(ruleChain);
	}

	/**
	 * When repeat loop then rule exists.
	 */
	@Test
	@Repeat(policy = Repeat.Policy.LOOP, times = 1)
	public void whenRepeatLoopThenRuleExists() {
		log.info(JUNIT_RULE_AVAILABLE, Repeat.Policy.LOOP.name());
		Assert.assertNotNull(ruleChain);
	}
}
