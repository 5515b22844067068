package cat.gencat.ctti.canigo.arch.web.test;

import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.context.MergedContextConfiguration;
import org.springframework.test.context.support.AbstractContextLoader;

/**
 * Spring TestContext loader that gives a {@link MockWebApplicationContext} backed by a shared
 * {@link MockServletContext}.
 */
public class MockWebContextLoader extends AbstractContextLoader {

	/**
	 * Servlet context shared by every loaded context.
	 */
	private static final MockServletContext SERVLET_CONTEXT = new MockServletContext();

	/**
	 * Gives the shared servlet context.
	 *
	 * @return the servlet context of the loaded contexts
	 */
	public static MockServletContext getServletContext() {
		return SERVLET_CONTEXT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ApplicationContext loadContext(final MergedContextConfiguration mergedConfig) {
		return loadContext(mergedConfig.getLocations());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ApplicationContext loadContext(final String... locations) {
		MockWebApplicationContext context = new MockWebApplicationContext(locations);
		context.setServletContext(SERVLET_CONTEXT);
		return context;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getResourceSuffix() {
		return ".xml";
	}
}
