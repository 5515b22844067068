package cat.gencat.ctti.canigo.arch.test;

import cat.gencat.ctti.canigo.arch.test.rule.RepeatRule;

import org.junit.Rule;
import org.junit.rules.RuleChain;

/**
 * Base class of tests: its rules give every test method {@link cat.gencat.ctti.canigo.arch.test.rule.Repeat}.
 */
public abstract class BaseTest {

	/**
	 * Rules applied to each test method.
	 */
	@Rule
	public RuleChain ruleChain = RuleChain.outerRule(new RepeatRule());
}
