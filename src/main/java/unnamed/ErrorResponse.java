/*
 * Fields default to 0 and null, so an unset code reads as success.
 */
package unnamed;

/** The attribution server's reply: code 0 means success. */
public class ErrorResponse {
    public int code;
    public String message;
}
