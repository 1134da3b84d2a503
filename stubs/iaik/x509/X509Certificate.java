// Stands in for IAIK-JCE: an X.509 certificate, parsed by the JDK.
package iaik.x509;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.security.auth.x500.X500Principal;

/**
 * Wraps a JDK certificate with three getters; the IAIK class itself extends
 * java.security.cert.X509Certificate.
 */
public class X509Certificate {

	private java.security.cert.X509Certificate certificate;

	public X509Certificate(byte[] encoded) throws CertificateException {
		certificate = (java.security.cert.X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(encoded));
	}

	public byte[] getEncoded() throws CertificateEncodingException {
		return certificate.getEncoded();
	}

	public X500Principal getIssuerX500Principal() {
		return certificate.getIssuerX500Principal();
	}

	public BigInteger getSerialNumber() {
		return certificate.getSerialNumber();
	}
}
