/*
 * Checks the SigningCertificate layout against Bouncy Castle's own reading of two certificates.
 * For each certificate, the ESSCertID must hold the SHA-1 of the whole DER and an issuerSerial.
 * That issuerSerial must give the certificate's issuer as a [4] directoryName, plus its serial
 * number. Decoding and re-encoding must reproduce the same bytes, policies included. The second
 * test feeds hand-made DER to cover an ESSCertID without issuerSerial, a top-level value that is
 * not a SEQUENCE, and an ESSCertID that fails to decode.
 */
package pelritec.x509.attr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import iaik.asn1.CON_SPEC;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.asn1.INTEGER;
import iaik.asn1.OCTET_STRING;
import iaik.asn1.ObjectID;
import iaik.asn1.SEQUENCE;
import iaik.asn1.structures.PolicyInformation;
import iaik.x509.X509Certificate;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class SigningCertificateTest {

	@Test
	public void signerEncodesAndVerifierDecodes() throws Exception {
		byte[][] ders = { Files.readAllBytes(Paths.get("src/test/resources/ca.der")),
				Files.readAllBytes(Paths.get("src/test/resources/leaf.der")) };
		SigningCertificate signer = new SigningCertificate(
				new X509Certificate[] { new X509Certificate(ders[0]), new X509Certificate(ders[1]) });
		ObjectID policy = new ObjectID("1.2.3.4.5", "policy");
		signer.setPolicies(new PolicyInformation[] { new PolicyInformation(policy) });
		byte[] der = DerCoder.encode(signer.toASN1Object());

		SigningCertificate verifier = new SigningCertificate(DerCoder.decode(der));
		// Identical bytes after re-encoding show that decoding kept every field, including the
		// policies.
		assertArrayEquals(der, DerCoder.encode(verifier.toASN1Object()));
		assertEquals(2, verifier.getCerts().length);
		// getPolicies gives the raw SEQUENCE; each PolicyInformation is a SEQUENCE whose first
		// component is its id.
		assertEquals(policy, ((SEQUENCE) verifier.getPolicies().getComponentAt(0)).getComponentAt(0));
		// The checks below read the DER directly, so they test the encoding itself rather than the
		// class's own decoder.
		SEQUENCE certs = (SEQUENCE) ((SEQUENCE) DerCoder.decode(der)).getComponentAt(0);
		for (int i = 0; i < 2; i++) {
			// Bouncy Castle parses each certificate separately, so the expected issuer and serial
			// do not come from the code under test.
			Certificate expected = Certificate.getInstance(ders[i]);
			byte[] hash = MessageDigest.getInstance("SHA-1").digest(ders[i]);
			SEQUENCE essCertID = (SEQUENCE) certs.getComponentAt(i);
			assertArrayEquals(hash, ((OCTET_STRING) essCertID.getComponentAt(0)).getWholeValue());
			SEQUENCE issuerSerial = (SEQUENCE) essCertID.getComponentAt(1);
			CON_SPEC directoryName = (CON_SPEC) ((SEQUENCE) issuerSerial.getComponentAt(0)).getComponentAt(0);
			// Tag 4 marks the directoryName choice of GeneralName, the only form ESSCertID writes.
			assertEquals(4, directoryName.getAsnType().getTag());
			assertArrayEquals(expected.getIssuer().getEncoded(), DerCoder.encode(directoryName.getComponentAt(0)));
			assertEquals(expected.getSerialNumber().getValue(), ((INTEGER) issuerSerial.getComponentAt(1)).getValue());
			assertTrue(verifier.toString().contains(Hex.toHexString(hash)));
		}
	}

	@Test
	public void issuerSerialIsOptionalAndOnlySequencesDecode() throws Exception {
		// SEQUENCE { SEQUENCE { ESSCertID { certHash } } }
		SigningCertificate hashOnly = new SigningCertificate(DerCoder.decode(Hex.decode("300730053003040100")));
		// Re-encoding gives back only the certHash, so no issuerSerial appears when none was read.
		assertArrayEquals(Hex.decode("3003040100"), DerCoder.encode(hashOnly.getCerts()[0].toASN1Object()));
		// A top-level value that is not a SEQUENCE is refused when the object is built.
		assertThrows(CodingException.class, () -> new SigningCertificate(new OCTET_STRING(new byte[20])));
		// SEQUENCE { SEQUENCE { ESSCertID { INTEGER 0 } } }: a malformed id is told in toString
		SigningCertificate malformed = new SigningCertificate(DerCoder.decode(Hex.decode("300730053003020100")));
		// A certHash that is an INTEGER does not make the constructor throw; the ESSCertID
		// decoding error shows up in toString instead.
		assertTrue(malformed.toString().contains("dekodowania obiektu ESSCertID"));
	}
}
