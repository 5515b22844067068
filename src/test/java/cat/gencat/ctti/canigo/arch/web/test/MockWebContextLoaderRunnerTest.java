package cat.gencat.ctti.canigo.arch.web.test;

import cat.gencat.ctti.canigo.arch.model.TestBean;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * A Spring test that gets its context from {@link MockWebContextLoader}.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(loader = MockWebContextLoader.class, locations = "classpath:conf-example.xml")
public class MockWebContextLoaderRunnerTest {

	/**
	 * The loaded context.
	 */
	@Autowired
	private ApplicationContext applicationContext;

	/**
	 * The bean of conf-example.xml.
	 */
	@Autowired
	private TestBean testBean;

	/**
	 * When the runner loads the context then it is a mock web context with the shared servlet
	 * context.
	 */
	@Test
	public void whenRunnerLoadsContextThenMockWebContextIsInjected() {
		Assert.assertTrue(applicationContext instanceof MockWebApplicationContext);
		Assert.assertSame(MockWebContextLoader.getServletContext(),
				((MockWebApplicationContext) applicationContext).getServletContext());
		Assert.assertEquals("TestValue", testBean.getProperty());
	}
}
