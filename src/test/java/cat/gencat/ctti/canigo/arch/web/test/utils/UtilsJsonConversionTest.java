/*
 * Checks that serialization failures come out of the text helpers as JsonConversionException with
 * a cause.
 */
package cat.gencat.ctti.canigo.arch.web.test.utils;

import cat.gencat.ctti.canigo.arch.exceptions.JsonConversionException;

import org.junit.Assert;
import org.junit.Test;

/**
 * @see Utils
 */
public class UtilsJsonConversionTest {

	/**
	 * When the object cannot be serialized then both text helpers throw JsonConversionException.
	 */
	@Test
	public void whenObjectNotSerializableThenJsonConversionException() {
		// A plain Object has no properties, and Jackson's default mapper refuses such empty beans,
		// so serializing it fails.
		Object notSerializable = new Object();
		try {
			Utils.asJsonString(notSerializable);
			Assert.fail("asJsonString");
		} catch (JsonConversionException e) {
			Assert.assertNotNull(e.getCause());
		}
		try {
			// The JSONP helper serializes through asJsonString, so it throws before any wrapping.
			Utils.asJsonpString(notSerializable, "callback");
			Assert.fail("asJsonpString");
		} catch (JsonConversionException e) {
			Assert.assertNotNull(e.getCause());
		}
	}
}
