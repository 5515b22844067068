package cat.gencat.ctti.canigo.arch.exceptions;

/**
 * Thrown when an object cannot be converted to JSON.
 */
public class JsonConversionException extends RuntimeException {

  /**
   * Creates the exception.
   *
   * @param cause the failure of the JSON conversion
   */
  public JsonConversionException(Throwable cause) {
    super(cause);
  }
}
