// Stands in for IAIK-JCE: a value that can not be encoded or decoded.
package iaik.asn1;

public class CodingException extends Exception {

	public CodingException(String message) {
		super(message);
	}
}
