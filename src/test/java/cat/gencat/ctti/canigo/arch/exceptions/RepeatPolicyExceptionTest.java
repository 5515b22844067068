/*
 * Checks that RepeatPolicyException is unchecked and can be built with an empty message, as JUnit
 * expects it thrown.
 */
package cat.gencat.ctti.canigo.arch.exceptions;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RepeatPolicyExceptionTest {

  @Test(expected = RepeatPolicyException.class)
  public void testRepeatPolicyException() {
    throw new RepeatPolicyException("");
  }
}
