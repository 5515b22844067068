package cat.gencat.ctti.canigo.arch.web.test;

import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.annotation.AnnotationConfigUtils;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.web.context.support.GenericWebApplicationContext;

/**
 * Web application context for tests, refreshed from XML bean definitions on the classpath.
 */
public class MockWebApplicationContext extends GenericWebApplicationContext {

	/**
	 * Reads the bean definitions, registers the annotation processors and refreshes the context.
	 *
	 * @param locations
	 *            XML config locations, read from the classpath
	 */
	public MockWebApplicationContext(final String... locations) {
		XmlBeanDefinitionReader reader = new XmlBeanDefinitionReader(this);
		// Plain paths would go through the servlet context, which is not set yet.
		reader.setResourceLoader(new DefaultResourceLoader());
		reader.loadBeanDefinitions(locations);
		// Lets @Autowired and the other annotations reach the beans and the test instances.
		AnnotationConfigUtils.registerAnnotationConfigProcessors(this);
		refresh();
	}
}
