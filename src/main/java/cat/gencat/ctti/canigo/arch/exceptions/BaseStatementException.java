package cat.gencat.ctti.canigo.arch.exceptions;

/**
 * Thrown when a test statement cannot be evaluated.
 */
public class BaseStatementException extends RuntimeException {

  /**
   * Creates the exception.
   *
   * @param message the detail message
   */
  public BaseStatementException(String message) {
    super(message);
  }
}
