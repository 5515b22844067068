package cat.gencat.ctti.canigo.arch.model;

/**
 * Bean with one property, for the tests.
 */
public class TestBean {

	/**
	 * The property.
	 */
	private final String property;

	/**
	 * Creates the bean.
	 *
	 * @param property
	 *            the property's value
	 */
	public TestBean(final String property) {
		this.property = property;
	}

	/**
	 * Gives the property.
	 *
	 * @return the property's value
	 */
	public String getProperty() {
		return property;
	}
}
