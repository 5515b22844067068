package example;

import cat.gencat.ctti.canigo.arch.test.BaseTest;
import cat.gencat.ctti.canigo.arch.test.rule.Repeat;
import cat.gencat.ctti.canigo.arch.web.test.MockWebContextLoader;
import cat.gencat.ctti.canigo.arch.web.test.utils.Utils;

import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * A test written with arch-test: a mock web context, the JSON helpers and {@link Repeat}.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(loader = MockWebContextLoader.class, locations = "classpath:example-context.xml")
public class GreetingTest extends BaseTest {

	/**
	 * The greeting bean of example-context.xml.
	 */
	@Autowired
	private Map.Entry<String, String> greeting;

	/**
	 * The greeting serializes to JSON, on each of three runs.
	 */
	@Test
	@Repeat(policy = Repeat.Policy.LOOP, times = 3)
	public void greetingIsJson() {
		Assert.assertEquals("{\"greeting\":\"hello\"}", Utils.asJsonString(greeting));
	}
}
