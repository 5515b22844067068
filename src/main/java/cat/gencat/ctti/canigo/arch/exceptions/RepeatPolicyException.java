package cat.gencat.ctti.canigo.arch.exceptions;

/**
 * Thrown when a {@code @Repeat} policy cannot be applied, as when it asks for fewer than one run.
 */
public class RepeatPolicyException extends RuntimeException {

  /**
   * Creates the exception.
   *
   * @param message the detail message
   */
  public RepeatPolicyException(String message) {
    super(message);
  }
}
