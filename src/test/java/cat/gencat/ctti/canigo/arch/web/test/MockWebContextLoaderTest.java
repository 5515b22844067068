/*
 * Tests MockWebContextLoader and MockWebApplicationContext, a servlet-aware application context
 * built from conf-example.xml. One test feeds loadContext a null configuration, one checks the
 * loader's static servlet context and resource suffix, and one sets a MockServletContext on a new
 * application context and runs it through four helper groups. The helpers assert non-null, null,
 * true and false results of the context's bean-factory and context methods against the testBean
 * definition.
 */
package cat.gencat.ctti.canigo.arch.web.test;

import cat.gencat.ctti.canigo.arch.model.TestBean;

import org.junit.Assert;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.springframework.core.ResolvableType;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.context.MergedContextConfiguration;

/**
 * @see MockWebContextLoader
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MockWebContextLoaderTest {

	/**
	 * CONF_EXAMPLE_XML
	 */
	private static final String CONF_EXAMPLE_XML = "conf-example.xml";

	/**
	 * TEST_BEAN
	 */
	private static final String TEST_BEAN = "testBean";

	/**
	 * When load context then return exception.
	 *
	 * @throws Exception
	 *             the exception
	 */
	@Test(expected = NullPointerException.class)
	public void whenLoadContextThenReturnException() throws Exception {
		MockWebContextLoader contextLoader = new MockWebContextLoader();
		MergedContextConfiguration mergedConfig = null;
		// The test passes only if loadContext throws NullPointerException when given no merged
		// configuration.
		contextLoader.loadContext(mergedConfig);
	}

	/**
	 * When load context then return context.
	 */
	@Test
	public void whenLoadContextThenReturnContext() {
		MockWebContextLoader contextLoader = new MockWebContextLoader();
		Assert.assertNotNull(contextLoader);
		// getServletContext is static, and here it is non-null right after construction, before
		// any context is loaded.
		Assert.assertNotNull(MockWebContextLoader.getServletContext());
		// The ".xml" suffix matches the file name in CONF_EXAMPLE_XML.
		Assert.assertEquals(".xml", contextLoader.getResourceSuffix());
	}

	/**
	 * When load context then return mock web application context.
	 */
	@Test
	public void whenLoadContextThenReturnMockWebApplicationContext() {
		MockServletContext mockServletContext = new MockServletContext();
		// conf-example.xml must define a singleton bean named testBean of type TestBean, or the
		// getBean, containsBean and isTypeMatch checks below fail.
		MockWebApplicationContext applicationContext = new MockWebApplicationContext(
				CONF_EXAMPLE_XML);
		// The servlet context must be set before assertAllNotNulls, which requires
		// getServletContext to be non-null.
		applicationContext.setServletContext(mockServletContext);
		assertAllNotNulls(applicationContext);
		assertAllNulls(applicationContext);
		assertAllTrue(applicationContext);
		assertAllFalse(applicationContext);
	}

	/**
	 * Assert all not nulls.
	 *
	 * @param applicationContext
	 *            the application context
	 */
	private static void assertAllNotNulls(
			final MockWebApplicationContext applicationContext) {
		Assert.assertNotNull(applicationContext.getId());
		Assert.assertNotNull(applicationContext.getApplicationName());
		Assert.assertNotNull(applicationContext.getServletContext());
		Assert.assertNotNull(applicationContext.getDisplayName());
		Assert.assertNotNull(applicationContext.getAutowireCapableBeanFactory());
		Assert.assertNotNull(applicationContext.getEnvironment());
		Assert.assertNotNull(applicationContext.getBeanDefinitionNames());
		Assert.assertNotNull(applicationContext.getClassLoader());
		// Only a non-null handle is asserted, not that the file exists.
		Assert.assertNotNull(applicationContext.getResource(CONF_EXAMPLE_XML));
		// Lookups by type return arrays or maps that may be empty, so these lines only check that
		// the calls succeed, even for the test class, which is not a bean.
		Assert.assertNotNull(applicationContext
				.getBeanNamesForType(ResolvableType.NONE));
		Assert.assertNotNull(applicationContext
				.getBeanNamesForType(MockWebContextLoaderTest.class));
		// The two flags are Spring's includeNonSingletons and allowEagerInit.
		Assert.assertNotNull(applicationContext.getBeanNamesForType(
				MockWebContextLoaderTest.class, true, true));
		Assert.assertNotNull(applicationContext
				.getBeansOfType(MockWebContextLoaderTest.class));
		Assert.assertNotNull(applicationContext.getBeansOfType(
				MockWebContextLoaderTest.class, true, true));
		// A bean provider is returned even when no bean matches the type.
		Assert.assertNotNull(applicationContext.getBeanProvider(ResolvableType.NONE));
		Assert.assertNotNull(applicationContext
				.getBeanProvider(MockWebContextLoaderTest.class));
		Assert.assertNotNull(applicationContext.getBean(TEST_BEAN));
		Assert.assertNotNull(applicationContext.getBean(TEST_BEAN, TestBean.class));
		// The "Args" array is passed with the name or type lookup, and the result must still be
		// non-null.
		Assert.assertNotNull(applicationContext.getBean(TEST_BEAN, new Object[] {
				"Args" }));
		Assert.assertNotNull(applicationContext.getBean(TestBean.class));
		Assert.assertNotNull(applicationContext.getBean(TestBean.class,
				new Object[] { "Args" }));
		Assert.assertNotNull(applicationContext.getAliases(TEST_BEAN));
		Assert.assertNotNull(applicationContext.getType(TEST_BEAN));
	}

	/**
	 * Assert all nulls.
	 *
	 * @param applicationContext
	 *            the application context
	 */
	private static void assertAllNulls(
			final MockWebApplicationContext applicationContext) {
		// The context has no parent, so both parent lookups are null.
		Assert.assertNull(applicationContext.getParent());
		Assert.assertNull(applicationContext.getParentBeanFactory());
	}

	/**
	 * Assert all true.
	 *
	 * @param applicationContext
	 *            the application context
	 */
	private static void assertAllTrue(
			final MockWebApplicationContext applicationContext) {
		// Both bounds accept zero, so these two lines mainly check that the calls succeed.
		Assert.assertTrue(applicationContext.getBeanDefinitionCount() >= 0);
		Assert.assertTrue(applicationContext.getStartupDate() >= 0L);
		// containsLocalBean is true only because testBean is defined in this context itself, not
		// in a parent.
		Assert.assertTrue(applicationContext.containsLocalBean(TEST_BEAN));
		Assert.assertTrue(applicationContext.containsBeanDefinition(TEST_BEAN));
		Assert.assertTrue(applicationContext.containsBean(TEST_BEAN));
		Assert.assertTrue(applicationContext.isSingleton(TEST_BEAN));
		Assert.assertTrue(applicationContext.isTypeMatch(TEST_BEAN, TestBean.class));
	}

	/**
	 * Assert all false.
	 *
	 * @param applicationContext
	 *            the application context
	 */
	private static void assertAllFalse(
			final MockWebApplicationContext applicationContext) {
		// Pairs with isSingleton above: testBean is not prototype-scoped.
		Assert.assertFalse(applicationContext.isPrototype(TEST_BEAN));
		// ResolvableType.NONE matches no type, so testBean never matches it.
		Assert.assertFalse(applicationContext.isTypeMatch(TEST_BEAN,
				ResolvableType.NONE));
	}
}
