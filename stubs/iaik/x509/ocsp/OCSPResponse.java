// Stands in for IAIK-JCE: a whole OCSPResponse of the basic type, parsed by Bouncy Castle.
package iaik.x509.ocsp;

import iaik.asn1.CodingException;

import org.bouncycastle.asn1.ocsp.ResponseBytes;

public class OCSPResponse {

	private BasicOCSPResponse response;

	public OCSPResponse(byte[] encoded) throws CodingException {
		ResponseBytes responseBytes;
		try {
			responseBytes = org.bouncycastle.asn1.ocsp.OCSPResponse.getInstance(encoded).getResponseBytes();
		} catch (RuntimeException e) {
			throw new CodingException("Not an OCSP response: " + e.getMessage());
		}
		if (responseBytes != null) {
			response = new BasicOCSPResponse(responseBytes.getResponse().getOctets());
		}
	}

	/**
	 * null when the response is unsuccessful, and so carries none.
	 */
	public BasicOCSPResponse getResponse() {
		return response;
	}
}
