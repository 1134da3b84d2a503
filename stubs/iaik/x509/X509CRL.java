// Stands in for IAIK-JCE: an X.509 CRL (CertificateList), parsed by the JDK.
package iaik.x509;

import iaik.asn1.ASN1Object;
import iaik.asn1.ASN1Type;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;

public class X509CRL implements ASN1Type {

	private byte[] encoded;

	public X509CRL(byte[] encoded) throws CodingException {
		decode(DerCoder.decode(encoded));
	}

	public X509CRL(ASN1Object obj) throws CodingException {
		decode(obj);
	}

	/**
	 * A value that is not a CRL is refused, and this object keeps its earlier content.
	 */
	public void decode(ASN1Object obj) throws CodingException {
		byte[] der = DerCoder.encode(obj);
		try {
			CertificateFactory.getInstance("X.509").generateCRL(new ByteArrayInputStream(der));
		} catch (Exception e) {
			throw new CodingException("Not a CRL: " + e.getMessage());
		}
		encoded = der;
	}

	public ASN1Object toASN1Object() throws CodingException {
		return DerCoder.decode(encoded);
	}

	public byte[] getEncoded() {
		return encoded.clone();
	}
}
