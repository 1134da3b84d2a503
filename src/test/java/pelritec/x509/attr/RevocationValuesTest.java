/*
 * Checks that RevocationValues survives a DER round trip. CRLs and OCSP responses go in as lists,
 * are encoded, and are decoded into a fresh object. The results are compared byte for byte with
 * the files under src/test/resources. It also checks that empty or null lists add nothing to the
 * encoding and that an element of the wrong type makes encoding fail.
 */
package pelritec.x509.attr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.asn1.SEQUENCE;
import iaik.x509.X509CRL;
import iaik.x509.ocsp.BasicOCSPResponse;
import iaik.x509.ocsp.OCSPResponse;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import org.junit.Test;

public class RevocationValuesTest {

	private static byte[] read(String name) throws Exception {
		return Files.readAllBytes(Paths.get("src/test/resources", name));
	}

	/** The basic response inside a whole OCSP response, as Bouncy Castle reads it. */
	private static byte[] basicOf(String name) throws Exception {
		return org.bouncycastle.asn1.ocsp.OCSPResponse.getInstance(read(name)).getResponseBytes().getResponse().getOctets();
	}

	private static RevocationValues decoded(RevocationValues values) throws Exception {
		RevocationValues decoded = new RevocationValues();
		// Going through bytes and back means the result depends only on the DER, not on objects
		// shared with the input.
		decoded.decode(DerCoder.decode(DerCoder.encode(values.toASN1Object())));
		return decoded;
	}

	@Test
	public void crlsAndOcspResponsesComeBack() throws Exception {
		Vector crls = new Vector();
		crls.add(new X509CRL(read("crl1.der")));
		crls.add(new X509CRL(read("crl2.der")));
		Vector ocsps = new Vector();
		// One list mixes a basic response and a whole response, so both input forms are covered;
		// each comes back as a BasicOCSPResponse.
		ocsps.add(new BasicOCSPResponse(basicOf("ocsp1.der")));
		ocsps.add(new OCSPResponse(read("ocsp2.der")));

		RevocationValues decoded = decoded(new RevocationValues(crls, ocsps));
		assertEquals(2, decoded.getCRLs().size());
		// Order is kept: the CRLs return in the order they were added.
		assertArrayEquals(read("crl1.der"), ((X509CRL) decoded.getCRLs().get(0)).getEncoded());
		assertArrayEquals(read("crl2.der"), ((X509CRL) decoded.getCRLs().get(1)).getEncoded());
		assertEquals(2, decoded.getOCSPs().size());
		assertArrayEquals(basicOf("ocsp1.der"), ((BasicOCSPResponse) decoded.getOCSPs().get(0)).getEncoded());
		assertArrayEquals(basicOf("ocsp2.der"), ((BasicOCSPResponse) decoded.getOCSPs().get(1)).getEncoded());
	}

	@Test
	public void emptyListsAreLeftOutAndWrongTypesRefused() throws Exception {
		Vector ocsps = new Vector();
		ocsps.add(new OCSPResponse(read("ocsp1.der")));
		RevocationValues onlyOcsps = decoded(new RevocationValues(new Vector(), ocsps));
		// Without CRLs the decoded list is empty rather than null, since size() is called on it.
		assertEquals(0, onlyOcsps.getCRLs().size());
		assertEquals(1, onlyOcsps.getOCSPs().size());
		// With no CRLs and a null OCSP list the value is an empty SEQUENCE.
		assertEquals(0, ((SEQUENCE) new RevocationValues(new Vector(), null).toASN1Object()).countComponents());

		// A String in the OCSP list is refused only when encoding, with CodingException, not when
		// it is added.
		ocsps.add("not an OCSP response");
		assertThrows(CodingException.class, () -> new RevocationValues(null, ocsps).toASN1Object());
	}
}
