/*
 * Checks that BaseStatementException, built from a message, is unchecked: the method has no throws
 * clause, and JUnit passes only when it escapes.
 */
package cat.gencat.ctti.canigo.arch.exceptions;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BaseStatementExceptionTest {

	@Test(expected = BaseStatementException.class)
	public void testBaseStatementException() {
		throw new BaseStatementException("Statement evaluate error");
	}
}
