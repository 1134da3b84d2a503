// Stands in for IAIK-JCE: a BasicOCSPResponse, parsed by Bouncy Castle.
package iaik.x509.ocsp;

import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;

public class BasicOCSPResponse {

	private ASN1Object response;

	public BasicOCSPResponse() {
	}

	public BasicOCSPResponse(byte[] encoded) throws CodingException {
		decode(DerCoder.decode(encoded));
	}

	/**
	 * A value that is not a basic OCSP response is refused, and this object keeps its earlier
	 * content.
	 */
	public void decode(ASN1Object obj) throws CodingException {
		try {
			org.bouncycastle.asn1.ocsp.BasicOCSPResponse.getInstance(DerCoder.encode(obj)).getTbsResponseData().getResponses();
		} catch (RuntimeException e) {
			throw new CodingException("Not a basic OCSP response: " + e.getMessage());
		}
		response = obj;
	}

	public ASN1Object toASN1Object() {
		return response;
	}

	public byte[] getEncoded() throws CodingException {
		return DerCoder.encode(response);
	}
}
