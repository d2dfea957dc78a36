package gateway.v1

/**
 * Kotlin wrapper around a [DeveloperConsentOuterClass.DeveloperConsentOption] builder.
 */
public class DeveloperConsentDsl private constructor(
  private val builder: DeveloperConsentOuterClass.DeveloperConsentOption.Builder
) {
  public companion object {
    /**
     * The returned wrapper writes into the given builder, so the caller's builder sees every
     * change.
     */
    public fun newBuilder(
      builder: gateway.v1.DeveloperConsentOuterClass.DeveloperConsentOption.Builder
    ): gateway.v1.DeveloperConsentDsl =
      gateway.v1.DeveloperConsentDsl(builder)
  }

  /**
   * Each call builds from the wrapped builder's current state; later setter calls are not
   * reflected in earlier results.
   */
  public fun build(): gateway.v1.DeveloperConsentOuterClass.DeveloperConsentOption =
    builder.build()

  /**
   * Consent type.
   */
  public var type: gateway.v1.ConsentType
    get() = builder.getType()
    set(value) {
      builder.setType(value)
    }

  /**
   * Sets the string value on the builder.
   */
  public fun setValue(value: String) {
    builder.setValue(value)
  }

  /**
   * Sets the consent scope on the builder.
   */
  public fun setScope(value: gateway.v1.ConsentScope) {
    builder.setScope(value)
  }
}
