package cat.gencat.ctti.canigo.arch.web.test.utils;

import cat.gencat.ctti.canigo.arch.exceptions.JsonConversionException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON helpers for web tests.
 */
public final class Utils {

	/**
	 * Mapper shared by the helpers.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	/**
	 * Not instantiable.
	 */
	private Utils() {
		throw new IllegalStateException("Utility class");
	}

	/**
	 * Gives the JSON text of an object.
	 *
	 * @param object
	 *            the object to convert
	 * @return the object's JSON
	 * @throws JsonConversionException
	 *             when the object cannot be converted
	 */
	public static String asJsonString(final Object object) {
		try {
			return MAPPER.writeValueAsString(object);
		} catch (JsonProcessingException e) {
			throw new JsonConversionException(e);
		}
	}

	/**
	 * Gives the JSON text of an object wrapped as a JSONP call.
	 *
	 * @param object
	 *            the object to convert
	 * @param function
	 *            the name of the function called
	 * @return {@code function(json)}
	 * @throws JsonConversionException
	 *             when the object cannot be converted
	 */
	public static String asJsonpString(final Object object, final String function) {
		return function + "(" + asJsonString(object) + ")";
	}

	/**
	 * Gives the JSON of an object as bytes, for a request body.
	 *
	 * @param object
	 *            the object to convert
	 * @return the object's JSON bytes
	 * @throws IOException
	 *             when the object cannot be converted
	 */
	public static byte[] convertObjectToJsonBytes(final Object object) throws IOException {
		return MAPPER.writeValueAsBytes(object);
	}
}
