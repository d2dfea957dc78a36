package unnamed;

/** The attribution server's reply to a registration: code 0 means success. */
public class RegistrationResponse extends ErrorResponse {
}
