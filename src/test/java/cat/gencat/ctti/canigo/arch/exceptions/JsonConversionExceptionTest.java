/*
 * Checks that JsonConversionException wraps a Throwable cause and is unchecked, so JUnit sees the
 * expected type thrown without any throws clause.
 */
package cat.gencat.ctti.canigo.arch.exceptions;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JsonConversionExceptionTest {

  @Test(expected = JsonConversionException.class)
  public void testJsonConversionException() {
    throw new JsonConversionException(new Throwable());
  }
}
