// Stands in for IAIK-JCE: a value that turns into its ASN.1 form and back.
package iaik.asn1;

public interface ASN1Type {

	ASN1Object toASN1Object() throws CodingException;

	void decode(ASN1Object obj) throws CodingException;
}
