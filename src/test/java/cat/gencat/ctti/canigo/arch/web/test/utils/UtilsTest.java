package cat.gencat.ctti.canigo.arch.web.test.utils;

import cat.gencat.ctti.canigo.arch.model.TestBean;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.junit.Assert;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * @see Utils
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UtilsTest {

	/**
	 * TEST_VALUE
	 */
	private static final String TEST_VALUE = "TestValue";

	/**
	 * FUNCTION_VALUE
	 */
	private static final String FUNCTION_VALUE = "FunctionValue";

	/**
	 * Validates that class is not instantiable.
	 *
	 * @throws InstantiationException
	 *             the instantiation exception
	 * @throws IllegalAccessException
	 *             the illegal access exception
	 * @throws NoSuchMethodException
	 *             the no such method exception
	 * @throws InvocationTargetException
	 *             the invocation target exception
	 */
	@Test(expected = IllegalStateException.class)
	public void validatesThatClassIsNotInstantiable()
			throws InstantiationException, IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {

		final Constructor<Utils> constructor = Utils.class
				.getDeclaredConstructor();
		// Without this, a non-public constructor would throw IllegalAccessException before its
		// body runs.
		constructor.setAccessible(true);
		try {
			constructor.newInstance();
		} catch (InvocationTargetException e) {
			// Reflection wraps the thrown exception, so it is unwrapped here for JUnit to match.
			// Any other cause is swallowed. The test then fails because the expected exception
			// never arrives, and it also fails if newInstance returns normally.
			if (e.getTargetException() instanceof IllegalStateException) {
				throw (IllegalStateException) e.getTargetException();
			}
		}
	}

	/**
	 * When as json string then return string.
	 */
	@Test
	public void whenAsJsonStringThenReturnString() {
		TestBean testBean = new TestBean(TEST_VALUE);
		String result = Utils.asJsonString(testBean);
		Assert.assertNotNull(result);
		Assert.assertTrue(result.contains(TEST_VALUE));
	}

	/**
	 * When as jsonp string then return string.
	 */
	@Test
	public void whenAsJsonpStringThenReturnString() {
		TestBean testBean = new TestBean(TEST_VALUE);
		String result = Utils.asJsonpString(testBean, FUNCTION_VALUE);
		Assert.assertNotNull(result);
		Assert.assertTrue(result.contains(TEST_VALUE));
		// JSONP output must carry both the serialized data and the callback name.
		Assert.assertTrue(result.contains(FUNCTION_VALUE));
	}

	/**
	 * When convert object to json bytes then return byte array.
	 *
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	@Test
	public void whenConvertObjectToJsonBytesThenReturnByteArray()
			throws IOException {
		TestBean testBean = new TestBean(TEST_VALUE);
		byte[] result = Utils.convertObjectToJsonBytes(testBean);
		Assert.assertNotNull(result);
		// This is the exact serialized length for a TestBean holding TEST_VALUE. Changing the
		// value, the bean's fields or the serializer settings changes it.
		Assert.assertEquals(24L, result.length);
	}

}
